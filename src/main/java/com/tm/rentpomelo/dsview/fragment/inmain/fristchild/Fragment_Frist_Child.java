/*
 * Shows a paged feed in a pull-to-refresh list, plays a row's voice clip with a seconds countdown,
 * and runs a multi-step sign-up flow for a row's need. The refresh and load-more listeners set
 * page and hasmore and call getSquare. getSquare merges each page into data, drops repeated user
 * ids through setSum, and sends a message to handler to update the adapter. Voice taps go through
 * handler codes 121 and 122 and through voiceStart, which share mediaPlayer, position, duration
 * and yuyin_tv with the countdown runnable and mHander. voice_iv starts inviteUpdate, whose
 * response picks a popup, and the last popup's callback calls inviteSign.
 */
package com.tm.rentpomelo.dsview.fragment.inmain.fristchild;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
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
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.dsview.activity.user.DsAdd_Detail_Acticity;
import com.tm.rentpomelo.dsview.dsadapter.fragment.Fragment_Frist_Child_Adapter;
import com.tm.rentpomelo.dsview.dspopwindows.SkilTruelPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.SkillPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.TrueRePopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.UserInfoNeedPopWiondows;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.InviteUpdate;
import com.tm.rentpomelo.bean.activity.EvenSkillBean;
import com.tm.rentpomelo.bean.home.SquareBean;
import com.tm.rentpomelo.common.AppContext;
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
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the adapter's InviteSign callback in initAllMembersView, so the adapter's sign-up
 * tap reaches voice_iv.
 */
public class Fragment_Frist_Child extends BaseFragment implements Fragment_Frist_Child_Adapter.InviteSign {
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.frist_scrv)
    NestedScrollView frist_scrv;
    private Fragment_Frist_Child_Adapter adapter;
    private Activity activity;
    private MediaPlayer mediaPlayer;
    private Uri uri;
    private Thread thread;
    private TextView yuyin_tv;
    /**
     * Static, so every instance shares it. onResume auto-refreshes only while it is true and then
     * clears it, so later resumes do not reload unless other code sets it back to true.
     */
    public static boolean refresh = true;
    /**
     * Adapter index of the row whose clip was last started, or -1 before any tap. The walk
     * listener compares it to tell a second tap on the same row (stop) from a tap on another row
     * (switch).
     */
    private int position = -1;
    /**
     * Seconds left on the countdown shown in yuyin_tv. It is reset to the full clip length in
     * seconds whenever playback starts or stops.
     */
    private int duration = 0;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            // Postfix decrement sends the value before lowering it, so a 5 s clip sends 5, 4, 3,
            // 2, 1, 0 on successive ticks.
            bundle.putInt("count", duration--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };
    /**
     * Drives the countdown. A positive count is shown and the next tick is scheduled one second
     * later. A count of 0 resets the label to the full length and stops rescheduling. Each branch
     * does nothing once mediaPlayer is null, so releasing the player ends the loop.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.getData().getInt("count");
            if (i == 0) {
                if (mediaPlayer != null) {
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                }
            } else if (i > 0) {
                if (mediaPlayer != null) {
                    mHander.postDelayed(runnable, 1000);
                    yuyin_tv.setText(i + " ″");
                }
            }
        }
    };

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        // The popups and Intents below need an Activity; attaching to a context that is not an
        // Activity would throw ClassCastException here.
        this.activity = (Activity) mContext;
    }

    public static Fragment_Frist_Child newInstance(String from) {
        Fragment_Frist_Child fragmentFristChild = new Fragment_Frist_Child();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragmentFristChild.setArguments(bundle);
        return fragmentFristChild;
    }

    /**
     * Any EvenSkillBean event reloads the feed from page one on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenSkillBean rpEvenSkillBean) {
        refreshFind.autoRefresh();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_frist_child;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Frist_Child_Adapter();
        firstChildRv.setAdapter(adapter);
        // Nested scrolling is off for the list, so scollToTop scrolls frist_scrv as well as the
        // list.
        firstChildRv.setNestedScrollingEnabled(false);
        // Pull-to-refresh restarts paging: page 1 makes onSuccess clear data and setSum before it
        // adds results.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            getSquare();
        });
        // Load-more requests the next page only while the last response reported hasNext. The
        // footer is finished at once either way, because getSquare only finishes the refresh
        // state.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getSquare();
            }
            refreshFind.finishLoadMore();
        });
        // There are three cases. The same row tapped while playing sends 122, which only stops.
        // Another row tapped while something plays sends 121, which stops and then starts the new
        // uri. Otherwise any idle player is released and voiceStart begins the new clip.
        adapter.setWalkListener(pos -> {
            if (position == pos && mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.obtainMessage(122).sendToTarget();
            } else {
                position = pos;
                // uri is set before 121 is sent, because voiceStart in the 121 branch reads this
                // field.
                uri = Uri.parse(data.get(pos).getVoice());
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    handler.obtainMessage(121).sendToTarget();
                } else {
                    if (mediaPlayer != null) {
                        // Removing the pending tick before release keeps the old countdown from
                        // running on into the new clip.
                        mHander.removeCallbacks(runnable);
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    voiceStart();
                }
            }
        });

        adapter.setInviteSign(this);
    }

    /**
     * Codes 121 and 122 reset the countdown label and release the player, and 121 then starts the
     * new uri. Any other what pushes data into the adapter; the bare obtainMessage() from
     * getSquare gives what 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 121) {
                mHander.removeCallbacks(runnable);
                // duration is read before stop and release, because MediaPlayer cannot report its
                // duration after release.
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
                adapter.setData(data);
                // Later pages announce only the rows appended after start. For example, start 10
                // and size 18 inserts 8 items at index 10; there can be fewer than 10 because
                // duplicates are dropped. Page 1 redraws everything because onSuccess cleared the
                // list.
                if (page > 1) {
                    adapter.notifyItemRangeInserted(start, data.size() - start);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Creates a fresh player for the current uri and position. The caller must already have
     * released the previous player, as both the 121 branch and the walk listener do.
     */
    private void voiceStart() {
        // Player setup runs off the main thread. The prepared callback, which touches views,
        // does not start playback when the tapped row has scrolled off, since
        // findViewByPosition returns null for it.
        mediaPlayer = new MediaPlayer();
        // Copies are taken into locals, so the background thread works on this player and uri even
        // if a later tap replaces the fields.
        final MediaPlayer player = mediaPlayer;
        final Uri source = uri;
        thread = new Thread(() -> {
            try {
                player.setDataSource(activity, source);
                player.prepareAsync();
                player.setOnPreparedListener(mediaPlayer -> {
                    // Reads the position field when preparation finishes. yuyin_tv is re-pointed
                    // at that row, and later countdown ticks write into that view.
                    View row = Objects.requireNonNull(firstChildRv.getLayoutManager()).findViewByPosition(position);
                    if (row == null) {
                        return;
                    }
                    yuyin_tv = row.findViewById(R.id.yuyin_tv);
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                    mediaPlayer.start();
                    // The first tick comes one second after start; after that the runnable keeps
                    // itself going through mHander.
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
        // Only stops playback. The player is released later, in onDestroy or on the next tap.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here and nulling the field also ends the countdown loop, which checks
        // mediaPlayer before it reschedules.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        thread = null;
    }

    /**
     * Called after a page-1 load so that fresh results are shown from the first row.
     */
    private void scollToTop() {
        firstChildRv.scrollToPosition(0);
        firstChildRv.smoothScrollToPosition(0);
        frist_scrv.smoothScrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to refreshFind, so it runs on the main thread after layout. It sleeps 300 ms
        // there before deciding, and the flag is cleared whether or not a refresh ran.
        refreshFind.post(() -> {
            try {
                Thread.sleep(300);
                Log.v("this", "refresh==" + refresh);
                if (refresh)
                    refreshFind.autoRefresh();
                refresh = false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The last parsed feed response, replaced on each success.
     */
    private BaseBean<SquareBean> squareBeanBaseBean;
    private int page = 1;
    private boolean hasmore = true;
    /**
     * Rows shown by the adapter. The voice, sign-up and paging logic all index into this list by
     * adapter position.
     */
    private List<SquareBean.DataBean> data = new ArrayList<>();
    /**
     * Size of data before the latest page was appended; handler passes it to
     * notifyItemRangeInserted.
     */
    private int start = 0;
    /**
     * User ids already present in data. Across pages, a later entry with a repeated user id is
     * skipped until page 1 clears the set.
     */
    private Set<String> setSum = new HashSet<>();

    /**
     * Posts the current page, 10 rows per page, to URLs.SQUARE. It relies on page and hasmore
     * having been set by the refresh or load-more listener.
     */
    private void getSquare() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The sex filter is sent only when a stored sexType other than the default -1 exists.
        if (-1 != Tools.getSharedPreferencesValues(AppContext.applicationContext, "sexType", -1))
            params.put("sex", Tools.getSharedPreferencesValues(AppContext.applicationContext, "sexType", -1));
        params.put("pageSize", 10);
        OkGo.<String>post(URLs.SQUARE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<SquareBean>>() {
                        }.getType();
                        squareBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (squareBeanBaseBean.isSuccess()) {
                            // hasmore gates later load-more requests.
                            hasmore = squareBeanBaseBean.getData().isHasNext();

                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            if (page == 1) {
                                data.clear();
                                setSum.clear();
                            }
                            start = data.size();
                            for (SquareBean.DataBean t : squareBeanBaseBean.getData().getData()) {
                                if (setSum.add(t.getUser_id()))
                                    data.add(t);
                            }

                            // finishRefresh is delayed 1000 ms. The adapter is updated through
                            // handler's default branch.
                            refreshFind.finishRefresh(1000);
                            handler.obtainMessage().sendToTarget();
                            if (page == 1)
                                scollToTop();
                        } else {
                            UIhelper.ToastMessage(squareBeanBaseBean.getMsg());
                            refreshFind.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the page counter is rolled back, so the next load-more asks
                        // for the same page again. Page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        refreshFind.finishRefresh();
                    }
                });
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Compares each returned service's class name with className and requires an exact match.
        // An empty list returns false.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);

        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                return true;
            }
        }
        return false;
    }

    @Override//签到
    public void voice_iv(int position) {
        String need_id = "" + data.get(position).getNeed().getSkill_id();
        inviteUpdate(need_id, position);
    }

    /**
     * Branches on the response. is_real 0 shows a popup that opens TwoTrueActivity. hasSkill 1
     * runs a count check and a self check, then chained popups ending in inviteSign. Anything else
     * shows a skill-type mismatch popup or a prompt to add the skill.
     */
    private void inviteUpdate(String id, int position) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.<String>post(URLs.INVITEUPDATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<InviteUpdate>>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            if (((InviteUpdate) baseBean.getData()).getIs_real() == 0) {
                                new TrueRePopWiondow(activity, refreshFind, 1, "报名").setTg_listener(view -> {
                                    startActivity(new Intent(activity, TwoTrueActivity.class));
                                });
                            } else {//判断能否签到
                                if (((InviteUpdate) baseBean.getData()).getHasSkill() == 1) {   //可以报名的情况
                                    // Sign-ups are used up once num reaches needSignNum. For
                                    // example, num 3 with a limit of 3 shows the limit toast.
                                    // Otherwise the next popup receives the remainder, limit minus
                                    // num.
                                    if (((InviteUpdate) baseBean.getData()).getNum() >= ((InviteUpdate) baseBean.getData()).getNeedSignNum()) {
                                        Toast.makeText(activity, "今日" + ((InviteUpdate) baseBean.getData()).getNeedSignNum() + "次报名次数已用完", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The row is refused when its user id equals the first 8
                                        // characters of the stored token. substring needs a token
                                        // of at least 8 characters.
                                        String user_id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                                        if (data.get(position).getUser_id().equals(user_id)) {
                                            Toast.makeText(activity, "不能报名自己发布的需求！", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // Confirming this popup opens UserInfoNeedPopWiondows with
                                        // the response's tags. Its remark callback calls
                                        // inviteSign with the row's need id, not the skill id that
                                        // was sent to inviteUpdate.
                                        new SkilTruelPopWiondow(activity, refreshFind, ((InviteUpdate) baseBean.getData()).getNeedSignNum() - ((InviteUpdate) baseBean.getData()).getNum())
                                                .setTg_listener(() -> {
                                                    new UserInfoNeedPopWiondows(activity, refreshFind, ((InviteUpdate) baseBean.getData()).getTags())
                                                            .setTg_listener(remark -> {
                                                                inviteSign("" + data.get(position).getNeed().getId(), remark);
                                                            });

                                                });
                                    }
                                } else {    //不可以报名提示开通技能
                                    // A response type of 0 skips this branch. A non-zero type that
                                    // differs from the need's skill_type shows a SkillPopWiondow
                                    // whose message depends on whether the type is 2, and the
                                    // method stops there.
                                    if (((InviteUpdate) baseBean.getData()).getType() != 0 && data.get(position).getNeed().getSkill_type() != ((InviteUpdate) baseBean.getData()).getType()) {  //需求钥匙线上线下,再次提示
                                        if (((InviteUpdate) baseBean.getData()).getType() == 2) {
                                            new SkillPopWiondow(activity, refreshFind, data.get(position).getNeed().getSkill_type(), "你已经拥有线下技能，暂时无法报名线上技能");
                                        } else {
                                            new SkillPopWiondow(activity, refreshFind, data.get(position).getNeed().getSkill_type(), "你已经拥有线上技能，暂时无法报名线下技能");
                                        }
                                        return;
                                    }
                                    // Otherwise the popup's action opens DsAdd_Detail_Acticity,
                                    // passing the skill id that was sent to inviteUpdate.
                                    new SkillPopWiondow(activity, refreshFind, -1, "当前未申请【" + data.get(position).getNeed().getSkill_name() + "】技能\n无法报名，去申请技能吧")
                                            .setTg_listener(view -> {
                                                startActivity(new Intent(activity, DsAdd_Detail_Acticity.class)
                                                        .putExtra("id", id));
                                            });
                                }
                            }
                        } else {
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Submits the sign-up with the need id and the remark from the info popup. The server message
     * is toasted for any parsed response, and on success MainActivity.changNum is set to 1 before
     * MainActivity is started.
     */
    private void inviteSign(String id, String remark) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("remark", remark);
        OkGo.<String>post(URLs.INVITESIGN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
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


}
