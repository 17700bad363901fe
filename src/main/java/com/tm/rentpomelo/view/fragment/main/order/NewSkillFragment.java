/*
 * Shows a paged list of skill entries fetched from the server, plays each row's voice clip with a
 * seconds countdown, and lets the user unlock a row's wx or qq contact for free uses or diamonds.
 * getOrder appends a deduplicated page to data, then posts a message whose handler pushes data
 * into the adapter. getBalance runs on every resume and must have succeeded before a row tap opens
 * an unlock popup. Playback goes through voiceStart, which prepares a fresh player on a worker
 * thread, while runnable and mHander tick the row label down once a second and handler's messages
 * 121 and 122 stop the current clip.
 */
package com.tm.rentpomelo.view.fragment.main.order;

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
import android.widget.Toast;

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
import com.tm.rentpomelo.bean.SkillBean;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Frist_Skill_Adapter;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.SkiillNoNumPopWiondow;
import com.tm.rentpomelo.view.popwindows.UserQQPopWiondow;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class NewSkillFragment extends BaseFragment {
    Activity activity;
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    /**
     * Page requested next; set to 1 on refresh, raised on load more, and lowered again if that
     * load fails.
     */
    private int page = 1;
    /**
     * Copied from the server's isHasNext; load more requests nothing once it is false.
     */
    private boolean hasmore = true;
    private Fragment_Frist_Skill_Adapter adapter;
    private BaseBean<SkillBean> squareBeanBaseBean;
    BaseBean<BalanceBean> balanceBeanBaseBean;
    MediaPlayer mediaPlayer;
    /**
     * Index in data of the row whose clip was last chosen; -1 until a clip is tapped.
     */
    private int position = -1;
    private Uri uri;
    /**
     * Seconds left in the playing clip, posted and then decremented by runnable on each tick.
     */
    private int duration = 0;
    /**
     * Label inside the playing row, looked up when the clip is prepared; the countdown writes to
     * it.
     */
    TextView yuyin_tv;
    /**
     * Free unlocks left, read from the "Free_nums" preference on each tap and decremented and
     * saved after each successful unlock.
     */
    int free_num;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    /**
     * Stores the given value under the "from" argument key.
     */
    public static NewSkillFragment newInstance(String from) {
        NewSkillFragment fragment = new NewSkillFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    // Counts the remaining playback seconds down, one tick per second
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Post-decrement sends the current value, then lowers it: with duration 5 the message
            // carries 5 and duration becomes 4.
            Message msg = new Message();
            msg.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("count", duration--);
            msg.setData(bundle);
            mHander.sendMessage(msg);
        }
    };
    /**
     * A count of 0 resets the label to the full clip length and schedules nothing more; a positive
     * count shows the value and schedules the next tick one second later. For a 3 s clip the label
     * reads 3, 2, 1, then resets to 3.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.getData().getInt("count");
            if (i == 0) {
                // A released player ends the chain here, so no further ticks are scheduled.
                if (mediaPlayer == null) {
                    return;
                }
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " ″");

            } else if (i > 0) {
                if (mediaPlayer == null) {
                    return;
                }
                mHander.postDelayed(runnable, 1000);
                yuyin_tv.setText(i + " ″");
            }
        }
    };
    /**
     * Message 121 stops the current clip and plays the newly chosen row, 122 only stops it, and
     * any other code (getOrder sends the default 0) pushes data into the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 121) {
                // The pending tick is removed first so the countdown cannot write to the label
                // after the clip stops.
                mHander.removeCallbacks(runnable);
                // The label is reset while the player is still alive, because getDuration cannot
                // be called after release.
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " ″");

                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;

                // voiceStart reads uri, which the tap listener already switched to the new row.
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
                // On later pages only the appended rows are announced: with start 20 and 35 rows,
                // 15 items are inserted from index 20.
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
     * User ids already shown; a repeated id from a later page is dropped, and it is cleared on
     * page 1.
     */
    private Set<String> setSum = new HashSet<>();

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Frist_Skill_Adapter(data);
        firstChildRv.setAdapter(adapter);

        firstChildRv.getLayoutManager().setAutoMeasureEnabled(false);

        // Pull-to-refresh restarts paging from page 1 and re-enables load more before fetching.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            refreshFind.finishRefresh(1000);
            getOrder();
        });
        // finishLoadMore runs whether or not a request is sent, so the footer never stays
        // spinning.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                ++page;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        adapter.setWalkListener(new Fragment_Frist_Skill_Adapter.WalkListener() {
            @Override
            public void voice_iv(int positions) {
                // Tapping the row that is already playing sends 122 to stop it.
                if (position == positions && mediaPlayer != null && mediaPlayer.isPlaying()) {
                    //相同的音频就停止
                    handler.obtainMessage(122).sendToTarget();
                } else {
                    position = positions;
                    // uri must be set before either path below, since voiceStart plays whatever
                    // uri holds.
                    uri = Uri.parse(data.get(position).getVoice());
                    //不同的就播放,
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        //判断是开启了哪一条，开启了就直接关，开启这一条
                        handler.obtainMessage(121).sendToTarget();
                    } else {
                        voiceStart();
                    }
                }
            }

            @Override
            public void itemOnclick(int position, int type) {
                //1=微信；2=QQ
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(activity);
                    return;
                }
                // gets holds the channel tags already unlocked for the row; two tags means both
                // are open and the tap does nothing. With one tag, tapping that same channel also
                // returns.
                if (data.get(position).getGets().size() != 2) {
                    if (type == 1 && data.get(position).getGets().size() > 0 && data.get(position).getGets().get(0).equals("wx")
                            || type == 2 && data.get(position).getGets().size() > 0 && data.get(position).getGets().get(0).equals("qq")
                    ) {
                        return;
                    }
                    free_num = Tools.getSharedPreferencesValues(activity, "Free_nums", 0);
                    String money;
                    // Rows with a skill name price by skill_type (1 uses "unlock_money_line",
                    // others "unlock_money"); rows without one use "unlock_money_line".
                    if (!Tools.isEmpty(data.get(position).getSkill_name())) {
                        money = Tools.getSharedPreferencesValues(activity, data.get(position).getSkill_type() == 1 ? "unlock_money_line" : "unlock_money");
                    } else {
                        money = Tools.getSharedPreferencesValues(activity, "unlock_money_line");
                    }
                    // The popups need the balance total, so a missing balance triggers a fetch and
                    // the user has to tap again.
                    if (balanceBeanBaseBean == null || balanceBeanBaseBean.getData() == null) {
                        getBalance();
                        return;
                    }
                    // With free uses left, confirming the popup unlocks directly.
                    if (free_num > 0) {
                        UserQQPopWiondow userQQPopWiondow = new UserQQPopWiondow(activity, refreshFind, type == 1 ? "wx" : "qq", money
                                , free_num, balanceBeanBaseBean.getData().getTotal());
                        userQQPopWiondow.setTg_listener(view -> {
                            userQQPopWiondow.dismiss();
                            if (free_num > 0) {
                                UNLOCK(type == 1 ? "wx" : "qq", position);
                            }
                        });
                    } else {
                        // With no free uses, confirming compares the balance total with the price
                        // as doubles and unlocks only when the total covers it.
                        SkiillNoNumPopWiondow userQQPopWiondow = new SkiillNoNumPopWiondow(activity, refreshFind, type == 1 ? "wx" : "qq",
                                money, free_num, balanceBeanBaseBean.getData().getTotal());
                        userQQPopWiondow.setTg_listener(view -> {
                            userQQPopWiondow.dismiss();
                            if (Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(money)) {
                                UNLOCK(type == 1 ? "wx" : "qq", position);
                            } else {
                                // Members get a toast and go straight to top-up; others see a
                                // popup whose button leads to top-up.
                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    Toast.makeText(activity, "钻石不足", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(activity, Top_Uping_Activity.class));
                                } else {
                                    new NoMoneyWiondow(activity, refreshFind, "钻石不足，请充值！").setTg_listener(
                                            () -> startActivity(new Intent(activity, Top_Uping_Activity.class)));
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume so the popups show the current total.
        getBalance();
    }

    private void getBalance() {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        PostRequest<String> postRequest = OkGo.<String>post(URLs.BALANCE)
                .params(httpParams);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean<BalanceBean>>() {
                }.getType();
                // Kept even when isSuccess is false; only the message is toasted, and a null data
                // part makes the next row tap fetch again.
                balanceBeanBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                if (!balanceBeanBaseBean.isSuccess()) {
                    UIhelper.ToastMessage(balanceBeanBaseBean.getMsg());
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

    /**
     * Posts the channel, the row's user id and decMoney 1. On success free_num is decremented on
     * either popup path, the tag is added to the row's gets, and the list and balance are
     * refreshed.
     */
    private void UNLOCK(final String type, int position) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        httpParams.put("id", data.get(position).getUser_id());
        httpParams.put("decMoney", 1);
        Tools.getSign(httpParams);
        PostRequest<String> postRequest = OkGo.<String>post(URLs.UNLOCK)
                .params(httpParams);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed in both onSuccess and onError.
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type jsonType = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean aBase = GsonHelper.gson.fromJson(response.body(), jsonType);
                if (aBase.isSuccess()) {
                    free_num--;
                    Tools.setSharedPreferencesValues(activity, "Free_nums", free_num);
                    if (type.equals("wx")) {
                        // Adding the tag makes the tap check skip this channel for the row
                        // afterwards.
                        data.get(position).getGets().add("wx");
                    } else {
                        data.get(position).getGets().add("qq");
                    }
                    adapter.notifyDataSetChanged();
                    //更新余额
                    getBalance();
                } else {
                    Toast.makeText(activity, "" + aBase.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * Runs only while the fragment is attached and visible. The posted block sleeps 300 ms on the
     * main thread, then autoRefresh fires the refresh listener, which reloads page 1.
     */
    public void Refresh() {
        if (!isAdded() || !isVisible())
            return;
        refreshFind.post(() -> {
            try {
                Thread.sleep(300);
                refreshFind.autoRefresh();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

    Thread thread;

    private void voiceStart() {
        // The player's data source is set on a new thread. prepareAsync returns immediately, and
        // playback starts in the prepared listener. The earlier player is released first.
        if (mediaPlayer != null) {
            // The pending tick is removed and the old player released before the field is
            // replaced.
            mHander.removeCallbacks(runnable);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The local reference keeps the worker thread and prepared listener on this player even if
        // a later tap replaces mediaPlayer.
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        thread = new Thread(() -> {
            try {
                player.setDataSource(activity, uri);
                player.prepareAsync();
                player.setOnPreparedListener(mp -> {

                    // The label is taken from the row view currently laid out at position. If the
                    // row is off screen when preparation finishes, the clip is released unplayed.
                    View row = firstChildRv.getLayoutManager().findViewByPosition(position);
                    if (row == null) {
                        mp.release();
                        // The field is cleared only if it still points at this player, so a newer
                        // player is left alone.
                        if (mediaPlayer == mp) mediaPlayer = null;
                        return;
                    }
                    yuyin_tv = (TextView) row.findViewById(R.id.yuyin_tv);

                    // Integer division truncates: a 4500 ms clip shows 4.
                    duration = mp.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");

                    mp.start();
                    // The first countdown tick comes one second after playback starts.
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
        // Playback is stopped on pause, but the player is released only in onDestroy or when the
        // next clip starts.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();//释放资源
        }
        mediaPlayer = null;
        thread = null;
    }

    /**
     * Size of data before the latest page was appended; handler uses it as the insert position.
     */
    private int start = 0;
    /**
     * The same list is handed to the adapter at creation and again through setData after each
     * load.
     */
    private List<SkillBean.DataBean> data = new ArrayList<>();

    private void getOrder() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        Tools.getSign(httpParams);
        PostRequest<String> postRequest = OkGo.<String>post(URLs.LATESTSKIKK)
                .params(httpParams);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean<SkillBean>>() {
                }.getType();
                squareBeanBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                if (squareBeanBaseBean.isSuccess()) {
                    hasmore = squareBeanBaseBean.getData().isHasNext();
                    if (data == null) data = new ArrayList<>();
                    // Page 1 clears both the rows and the seen ids, so a refresh replaces the
                    // list.
                    if (page == 1) {
                        data.clear();
                        setSum.clear();
                    }
                    start = data.size();
                    for (SkillBean.DataBean dataBean : squareBeanBaseBean.getData().getData()) {
                        // add returns false for an id already seen: if page 2 brings A and B and A
                        // was on page 1, only B is appended.
                        if (setSum.add(dataBean.getUser_id())) {
                            data.add(dataBean);
                        }
                    }
                    // obtainMessage() has what 0, which selects the adapter update branch.
                    handler.obtainMessage().sendToTarget();
                    // The empty-state layout is shown only when no rows are loaded.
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
                // A failed load more steps page back, so the next attempt asks for the same page.
                if (page > 1) page--;
                refreshFind.finishRefresh();
            }
        });
    }

    /**
     * Posts a user id and remark; on success it sets MainActivity.changNum to 1 and opens
     * MainActivity. The server message is toasted in either case.
     */
    private void inviteSign(String user_id, String remark) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", user_id);
        httpParams.put("remark", remark);
        Tools.getSign(httpParams);
        PostRequest<String> postRequest = OkGo.<String>post(URLs.INVITESIGN)
                .params(httpParams);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean aBase = GsonHelper.gson.fromJson(response.body(), jsonType);
                UIhelper.ToastMessage(aBase.getMsg());
                if (aBase.isSuccess()) {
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
