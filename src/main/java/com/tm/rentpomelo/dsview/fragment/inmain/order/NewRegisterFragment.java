/*
 * Shows a paged list of square entries loaded from the register endpoint, with pull-to-refresh,
 * load-more and playback of each row's voice clip with a seconds countdown. getOrder appends
 * server rows to the shared data list, skipping repeated user ids, then posts a message whose
 * handler pushes the list to the adapter. A tap on a row's voice control goes through the walk
 * listener, which either stops the current clip or starts the tapped one through voiceStart. The
 * playback state is the player, the tapped position, the clip uri, the remaining seconds and the
 * row's label, and the listener, voiceStart, the prepared callback and both handlers all read and
 * change it.
 */
package com.tm.rentpomelo.dsview.fragment.inmain.order;

import android.app.Activity;
import android.content.Context;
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
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.dsadapter.fragment.Fragment_Frist_Register_Adapter;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.home.SquareBean;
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

public class NewRegisterFragment extends BaseFragment {
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    /**
     * One-based page number sent to the server; reset to 1 on pull-to-refresh and raised only
     * while hasmore is true.
     */
    private int page = 1;
    /**
     * Copied from the server's hasNext flag after each successful load; when false, load-more only
     * ends the loading animation.
     */
    private boolean hasmore = true;
    /**
     * Adapter position of the last tapped clip, -1 before any tap; used to spot a second tap on
     * the same row and to find that row's view once the clip is prepared.
     */
    private int position = -1;
    MediaPlayer mediaPlayer;
    Uri uri;
    Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    Thread thread;

    public NewRegisterFragment() {
    }

    public static NewRegisterFragment newInstance(String title) {
        NewRegisterFragment fragment = new NewRegisterFragment();
        Bundle args = new Bundle();
        args.putString("from", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order;
    }

    private Fragment_Frist_Register_Adapter adapter;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The adapter is built on the same list object that getOrder fills, so list indexes are
        // adapter positions.
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Frist_Register_Adapter(data);
        firstChildRv.setAdapter(adapter);
        firstChildRv.setNestedScrollingEnabled(false);
        // Restarts paging before fetching; with page at 1, getOrder clears both the list and the
        // user-id set.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            refreshFind.finishRefresh(1000);
            getOrder();
        });

        // finishLoadMore runs whether or not a page was requested, so the footer never stays
        // spinning after the last page.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
            //刷新加载更多

        });
        // A second tap on the row that is playing posts 122 (stop only); a tap on another row
        // while one plays posts 121 (stop, then play the new uri); with nothing playing the new
        // clip starts at once.
        adapter.setWalkListener(position -> {
            if (this.position == position) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    handler.obtainMessage(122).sendToTarget();
                    return;
                }
            }
            this.position = position;
            uri = Uri.parse(data.get(position).getVoice());
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.obtainMessage(121).sendToTarget();
            } else {
                voiceStart();
            }
        });

    }


    public void Refresh() {

        // 测试是否可见必须添加上这两行，不加的话直接执行
        if (!(isAdded() && isVisible())) {
            return;
        }
        refreshFind.post(() -> {
            try {
                Thread.sleep(300);
                refreshFind.autoRefresh();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The data source is set on a worker thread, but preparation is asynchronous. The prepared
     * callback then finds the tapped row's view, shows the clip length in whole seconds and starts
     * the countdown.
     */
    private void voiceStart() {
        // Releasing the old player and cancelling pending ticks first keeps an old countdown from
        // writing into the next row's label.
        if (mediaPlayer != null) {
            mHander.removeCallbacks(runnable);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        thread = new Thread(() -> {
            try {
                player.setDataSource(activity, uri);
                player.prepareAsync();
                player.setOnPreparedListener(mp -> {
                    View row = firstChildRv.getLayoutManager().findViewByPosition(position);
                    // If the row has scrolled off screen, the prepared player is never started.
                    if (row == null) {
                        return;
                    }
                    yuyin_tv = row.findViewById(R.id.yuyin_tv);
                    // getDuration is in milliseconds and integer division drops the rest, so a
                    // 4500 ms clip shows 4.
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                    mediaPlayer.start();
                    mHander.postDelayed(runnable, 1000);
                });

            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            }
        });
        thread.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only stops playback; the player is released later by onDestroy or by the next
        // voiceStart.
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

    private int duration = 0;
    TextView yuyin_tv;

    /**
     * Sends the current seconds, then lowers duration by one; for a 3-second clip the ticks carry
     * 3, 2, 1 and then 0.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("count", duration--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };

    /**
     * Each positive count updates the label and schedules the next tick one second later, so the
     * countdown keeps itself going until a tick carries 0.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int count = msg.getData().getInt("count");
            // At zero the label goes back to the full clip length and no further tick is
            // scheduled.
            if (count == 0) {
                if (mediaPlayer != null) {
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                }
            } else if (count > 0) {
                if (mediaPlayer != null) {
                    mHander.postDelayed(runnable, 1000);
                    yuyin_tv.setText(count + " ″");
                }
            }
        }
    };


    /**
     * Handles the stop messages from the walk listener and the empty message from getOrder.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 121) {
                mHander.removeCallbacks(runnable);
                // yuyin_tv still points at the previous row here, so that row's label resets to
                // its full length before voiceStart plays the new uri.
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                voiceStart();
            } else if (msg.what == 122) {
                mHander.removeCallbacks(runnable);
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } else {
                adapter.setData(data, squareBeanBaseBean.getData().getCity());
                if (page > 1) {
                    // Example: 10 rows shown, page 2 brings 10 with 3 repeated user ids, so start
                    // is 10 and 7 rows are inserted from position 10.
                    adapter.notifyItemRangeInserted(start, data.size() - start);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    private List<SquareBean.DataBean> data = new ArrayList<>();
    private int start = 0;
    /**
     * User ids already in data for the current paging run; a row whose id is already present is
     * dropped.
     */
    private Set<String> setSum = new HashSet<>();

    private BaseBean<SquareBean> squareBeanBaseBean;

    /**
     * Posts the current page with getPublish set to 1 and parses the body as BaseBean<SquareBean>.
     */
    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("getPublish", 1);
        PostRequest postRequest = OkGo.<String>post(URLs.REGISTER).params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<SquareBean>>() {
                }.getType();
                squareBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (squareBeanBaseBean.isSuccess()) {
                    hasmore = squareBeanBaseBean.getData().isHasNext();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // Page 1 replaces the list instead of appending to it.
                    if (page == 1) {
                        data.clear();
                        setSum.clear();
                    }
                    // start marks where this page's new rows begin, for the range insert in the
                    // handler.
                    start = data.size();
                    for (SquareBean.DataBean bean : squareBeanBaseBean.getData().getData()) {
                        if (setSum.add(bean.getUser_id())) {
                            data.add(bean);
                        }
                    }

                    refreshFind.finishRefresh(1000);
                    // Adapter updates go through handler rather than running here.
                    handler.obtainMessage().sendToTarget();
                    if (data.size() > 0) {
                        // The empty-state layout shows only when no rows are left after merging.
                        settingLayout.setVisibility(View.GONE);
                    } else {
                        settingLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A server-side failure shows the server's message and leaves the list as it
                    // was.
                    UIhelper.ToastMessage(squareBeanBaseBean.getMsg());
                    refreshFind.finishRefresh();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                // Network or parse errors only end the refresh animation; page keeps any value
                // already raised by load-more.
                super.onError(response);
                refreshFind.finishRefresh();
            }
        });
    }
}
