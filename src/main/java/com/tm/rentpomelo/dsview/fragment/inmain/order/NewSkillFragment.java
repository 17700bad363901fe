/*
 * Shows a paged list of skill entries loaded from the server, with pull-to-refresh and load-more,
 * and plays a row's voice clip on tap with a per-second countdown shown in that row. getOrder
 * posts the current page, appends entries into the shared data list while dropping repeated user
 * ids, then messages handler, whose default branch notifies the adapter. Row taps go through the
 * adapter's walk listener, which stops the clip (message 122), switches clips (121) or calls
 * voiceStart directly. The prepared callback starts playback and schedules runnable on mHander,
 * which reposts itself each second until the count reaches zero.
 */
package com.tm.rentpomelo.dsview.fragment.inmain.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.dsadapter.fragment.Fragment_Frist_Skill_Adapter;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.SkillBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewSkillFragment extends BaseFragment {

    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    /**
     * Bundle key under which newInstance stores the caller's label.
     */
    private static final String TYPE = "from";

    Activity activity;
    private BaseBean<SkillBean> squareBeanBaseBean;
    /**
     * One-based page sent to the server; reset to 1 on refresh, incremented on load-more, and
     * stepped back by onError.
     */
    private int page = 1;
    /**
     * hasNext from the last successful response; load-more only advances page while this is true.
     */
    private boolean hasmore = true;
    /**
     * Adapter position of the last selected clip, -1 before any tap; the walk listener compares it
     * with the tapped position to tell a repeat tap from a new row.
     */
    private int position = -1;
    private Fragment_Frist_Skill_Adapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    public static NewSkillFragment newInstance(String from) {
        NewSkillFragment fragment = new NewSkillFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, from);
        fragment.setArguments(args);
        return fragment;
    }

    MediaPlayer mediaPlayer;
    Thread thread;
    Uri uri;
    TextView yuyin_tv;
    private int duration = 0;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Frist_Skill_Adapter(data);
        firstChildRv.setAdapter(adapter);
        firstChildRv.setNestedScrollingEnabled(false);

        // Resetting page to 1 before fetching makes onSuccess clear both data and setSum, so the
        // list is replaced rather than appended.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            refreshLayout.finishRefresh(1000);
            getOrder();
        });
        // finishLoadMore is called even when hasmore is false, so the footer closes without a
        // request being made.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshLayout.finishLoadMore();
        });
        adapter.setWalkListener(position -> {
            // Example: tap row 3, then row 3 again while it plays, and 122 stops it; tap row 5
            // instead, and position and uri switch to row 5 and 121 stops the old clip and starts
            // the new one.
            if (NewSkillFragment.this.position == position && mediaPlayer != null && mediaPlayer.isPlaying()) {
               handler.obtainMessage(122).sendToTarget();
            } else {
                NewSkillFragment.this.position = position;
                uri = Uri.parse(data.get(position).getVoice());
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    handler.obtainMessage(121).sendToTarget();
                } else {
                    voiceStart();
                }
            }
        });
    }

    /**
     * The posted runnable runs on the UI thread, sleeps 300 ms there, then autoRefresh fires the
     * refresh listener above. Nothing happens unless the fragment is added and visible.
     */
    public void Refresh() {
        if (isAdded() && isVisible()) {
            refreshFind.post(() -> {
                try {
                    Thread.sleep(300);
                    refreshFind.autoRefresh();;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * prepareAsync returns at once, so duration and the row's text view are read only in the
     * prepared callback. The row is looked up by position; if it is no longer laid out then, the
     * clip is released without playing.
     */
    private void voiceStart() {
        // Releasing any earlier player first keeps one player per fragment.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The local final reference lets the prepared callback act on this exact instance even if
        // mediaPlayer is replaced before preparation ends.
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        thread = new Thread(() -> {
            try {
                player.setDataSource(activity, uri);
                player.prepareAsync();
                //监听是否资源是否准备完毕
                player.setOnPreparedListener(mp -> {
                    View row = firstChildRv.getLayoutManager().findViewByPosition(position);
                    if (row == null) {
                        mp.release();
                        // Clears the field only if it still holds this player, so a newer player
                        // started meanwhile is kept.
                        if (mediaPlayer == mp) mediaPlayer = null;
                        return;
                    }
                    yuyin_tv = row.findViewById(R.id.yuyin_tv);
                    // Whole seconds, e.g. 4700 ms gives 4; the label shows that and the first
                    // countdown tick is due one second later.
                    duration = mp.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                    mp.start();
                    mHander.postDelayed(runnable, 1000);
                });
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            }

        });
        thread.start();
    }




    /**
     * Playback is stopped but the player is kept; only onDestroy releases it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        thread = null;
    }

    /**
     * Sends the current duration and then decrements it. Tracing from 4: the ticks carry 4, 3, 2,
     * 1, then 0, and the 0 tick makes mHander restore the full length.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle b = new Bundle();
            b.putInt("count", duration--);
            message.setData(b);
            mHander.sendMessage(message);
        }
    };

    /**
     * Positive counts update the row label and schedule the next tick, but only while mediaPlayer
     * is non-null. A zero count ends the chain and restores the label to the clip length.
     */
    private Handler mHander = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.getData().getInt("count");
            if (i == 0) {
                if (mediaPlayer != null) {
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                }
                return;
            }
            if (i > 0 && mediaPlayer != null) {
                mHander.postDelayed(runnable, 1000);
                yuyin_tv.setText(i + " ″");
            }
        }
    };

    /**
     * 121 and 122 both cancel the pending tick and restore the row label before releasing the
     * player; 121 then starts the clip at the new uri. Any other what, including the 0 sent by
     * getOrder, refreshes the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==121){
                mHander.removeCallbacks(runnable);
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                voiceStart();
            }else if (msg.what==122){
                mHander.removeCallbacks(runnable);
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }else {
                adapter.setData(data);
                // Later pages notify only the appended range, e.g. start 20 and size 35 inserts 15
                // rows at 20; page 1 redraws everything.
                if (page > 1) {
                    adapter.notifyItemRangeInserted(start, data.size() - start);
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshFind.finishRefresh(1000);
            }
        }
    };

    /**
     * User ids seen since the last page-1 load; an entry whose user id is already present is
     * skipped, so each user id appears at most once in data.
     */
    private Set<String> setSum = new HashSet<>();

    /**
     * Size of data before the current page was appended; handler uses it as the insert start.
     */
    private int start = 0;
    private List<SkillBean.DataBean> data = new ArrayList<>();

    //获取最新技能列表
    private void getOrder() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        OkGo.<String>post(URLs.LATESTSKIKK).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<String> response) {

                Type type = new TypeToken<BaseBean<SkillBean>>() {
                }.getType();
                squareBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (squareBeanBaseBean.isSuccess()) {
                    hasmore = squareBeanBaseBean.getData().isHasNext();
                    if (data == null)
                        data = new ArrayList<>();
                    // Page 1 replaces the list and forgets the seen user ids.
                    if (page == 1) {
                        data.clear();
                        setSum.clear();
                    }
                    // Recorded before appending so handler knows where the new rows begin.
                    start = data.size();
                    for (SkillBean.DataBean dataBean : squareBeanBaseBean.getData().getData()) {
                        if (setSum.add(dataBean.getUser_id()))
                            data.add(dataBean);
                    }
                    // obtainMessage() carries what 0, which selects handler's adapter-refresh
                    // branch.
                    handler.obtainMessage().sendToTarget();//数据刷新了 调用handler
                    // The empty-state layout is shown only when no entries remain after the merge.
                    if (data.size() > 0) {
                        settingLayout.setVisibility(View.GONE);
                    } else {
                        settingLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    UIhelper.ToastMessage(squareBeanBaseBean.getMsg());
                    refreshFind.finishRefresh();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Rolling back lets the next load-more ask for the same page again.
                if (page > 1) page--;
                refreshFind.finishRefresh();
            }
        });
    }

    //一键约技能
    private void inviteSign(String id, String reamrk) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("remark", reamrk);
        OkGo.<String>post(URLs.INVITESIGN).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {
                    MainActivity.changNum = 1;
                    startActivity(new Intent(activity, MainActivity.class));

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order;
    }
}
