/*
 * Shows a paged, pull-to-refresh list of nearby users fetched from URLs.CATE_SCREEN with order
 * "city", and handles three row actions on it: playing a voice clip with a seconds countdown,
 * unlocking a "wx" or "qq" contact, and signing up for a posted need. Page results are merged into
 * one shared list, with each user id kept only once, and that list backs the adapter. Playback
 * state is spread over several fields: mediaPlayer, position, uri, duration and yuyin_tv. Two
 * Handlers read and change these fields: handler stops or restarts the player, and mHander drives
 * the countdown. Unlock and sign-up each run a chain of server requests and popups, and unlock
 * popups need the balance that getBalance loads.
 */
package com.tm.rentpomelo.view.fragment.main.fristchild;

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
import com.tm.rentpomelo.bean.InviteUpdate;
import com.tm.rentpomelo.bean.QQWXbean;
import com.tm.rentpomelo.bean.home.First_ChildBean;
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
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.user.Add_Detail_Acticity;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_List_Hot_Adapter;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.SkiillNoNumPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkilTruelPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkillPopWiondow;
import com.tm.rentpomelo.view.popwindows.TrueRePopWiondow;
import com.tm.rentpomelo.view.popwindows.UserInfoNeedPopWiondows;
import com.tm.rentpomelo.view.popwindows.UserQQPopWiondow;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

/**
 * The fields below are shared by the click listeners, the OkGo callbacks and both Handlers, so a
 * change to one field's meaning affects all of them.
 */
public class Fragment_SameCity extends BaseFragment {

    /**
     * ButterKnife fills these three views from their layout ids, and they stay null until binding
     * has run.
     */
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.samecity_rv)
    RecyclerView samecityRv;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    /**
     * Set in onAttach and used as the Context for popups, preferences, intents and toasts.
     */
    private Activity activity;
    /**
     * At most one player is kept: voiceStart releases the old one before it creates a new one. The
     * 121 and 122 messages and onDestroy release it and set it to null.
     */
    MediaPlayer mediaPlayer;
    /**
     * Adapter position of the row whose clip was started last, or -1 before any. voice_iv compares
     * it to the tapped row to spot a second tap on the clip that is playing.
     */
    private int position = -1;
    private Uri uri;
    private Fragment_List_Hot_Adapter adapter;
    Thread thread;
    /**
     * Seconds still to show in yuyin_tv. runnable sends the current value and then lowers it by
     * one.
     */
    private int duration = 0;
    /**
     * Countdown label inside the playing row, looked up again each time a player is prepared.
     */
    TextView yuyin_tv;
    /**
     * Free unlocks left. It is read again from "Free_nums" on each item tap and lowered after each
     * successful UNLOCK.
     */
    int free_num;
    /**
     * Latest balance response. It is null until the first getBalance reply arrives.
     */
    BaseBean<BalanceBean> balanceBeanBaseBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached with a Context that is
        // not an Activity.
        this.activity = (Activity) context;
    }


    /**
     * The "from" argument is read back in getCateScreen to choose the sort parameters.
     */
    public static Fragment_SameCity newInstance(String from) {
        Fragment_SameCity fragment = new Fragment_SameCity();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * One countdown tick. With duration 5 it sends 5 and leaves 4. Because mHander posts it again
     * while the count is above 0, a 5-second clip shows 5, 4, 3, 2, 1, and then a 0 message resets
     * the label.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 0;
            Bundle bb = new Bundle();
            bb.putInt("count", duration--);
            msg.setData(bb);
            mHander.sendMessage(msg);
        }
    };

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the fragment.
     */
    private Handler mHander = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            int count = msg.getData().getInt("count");
            // A count of 0 ends the loop: the label goes back to the full clip length and nothing
            // is posted again.
            if (count == 0) {
                if (mediaPlayer != null) {
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                }
            } else if (count > 0) {
                if (mediaPlayer != null) {
                    // The tick is posted again only while a player exists, so once the player is
                    // released and set to null the loop stops at the next tick.
                    mHander.postDelayed(runnable, 1000);
                    yuyin_tv.setText(count + " ″");
                }
            }
        }
    };

    private int page = 1;//开始页面

    /**
     * Backing list that the adapter shares. Positions the adapter reports index into it directly.
     */
    private List<First_ChildBean.DataBean> data = new ArrayList<>();

    /**
     * User ids already in data. Since rows are added only after setSum.add succeeds, data never
     * holds two rows for the same user id.
     */
    private Set<String> setSum = new HashSet<>();

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        samecityRv.setLayoutManager(new MyLinearLayoutManager(activity));
        // requireNonNull cannot fail here, because the layout manager was set on the line above.
        Objects.requireNonNull(samecityRv.getLayoutManager()).setAutoMeasureEnabled(false);

        // The adapter is given this same list instance, so changes to data show up after a notify
        // call.
        adapter = new Fragment_List_Hot_Adapter(data);
        samecityRv.setAdapter(adapter);

        // A pull refresh sets hasmore back to true and page back to 1, so that a successful reply
        // clears data and setSum before new rows are added.
        refreshFind.setOnRefreshListener(refreshFind -> {
            hasmore = true;
            page = 1;
            getCateScreen();
        });
        // page goes up before hasmore is checked, and the footer is closed at once instead of when
        // the reply arrives.
        refreshFind.setOnLoadMoreListener(refreshFind -> {
            page++;
            if (hasmore) {
                //请求没有完毕
                getCateScreen();
            }
            refreshFind.finishLoadMore();
        });

        // A sign-up tap passes the need's skill id, which decides eligibility, and the whole need
        // bean, whose own id is later used by inviteSign.
        adapter.setInviteSign(position -> inviteUpdate("" + data.get(position).getNeed().getSkill_id(), data.get(position).getNeed()));

        adapter.setWalkListener(new Fragment_List_Hot_Adapter.WalkListener() {
            // Three cases: a tap on the row that is playing sends 122, which stops it; a tap on
            // another row while a clip plays sends 121, which stops it and starts the new one;
            // otherwise voiceStart runs at once. position and uri are set before 121 is sent, so
            // the restart plays the new clip.
            @Override
            public void voice_iv(int position) {
                First_ChildBean.DataBean myListBean = data.get(position);
                if (Fragment_SameCity.this.position == position && mediaPlayer != null && mediaPlayer.isPlaying()) {
                    handler.obtainMessage(122).sendToTarget();
                } else {
                    Fragment_SameCity.this.position = position;

                    uri = Uri.parse(myListBean.getSkill().getVoice());
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        handler.obtainMessage(121).sendToTarget();
                    } else {
                        voiceStart();
                    }
                }
            }

            @Override
            public void itemOnclick(int position, int type) {
                // An is_pay value of 0, which is also the default when the key is unset, sends the
                // user to goToCertification instead of the unlock flow.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(activity);
                } else {
                    // gets lists the kinds already unlocked for this row. Size 2 means both "wx"
                    // and "qq" are unlocked, so the tap is ignored.
                    if (data.get(position).getGets().size() == 2) {
                        return;
                    }
                    // && binds tighter than ||, so this reads as (type 1 and the first entry is
                    // "wx") or (type 2 and the first entry is "qq"). A tap on a kind already
                    // unlocked returns early.
                    if (type == 1 && data.get(position).getGets().size() > 0 && (data.get(position).getGets().get(0)).equals("wx") || type == 2 && data.get(position).getGets().size() > 0 && (data.get(position).getGets().get(0)).equals("qq")) {
                        return;
                    }
                    free_num = Tools.getSharedPreferencesValues(activity, "Free_nums", 0);
                    String unlock_money;
                    // The price key depends on the skill: type 1 uses "unlock_money_line", any
                    // other type uses "unlock_money", and an empty skill name falls back to
                    // "unlock_money_line".
                    if (!Tools.isEmpty(data.get(position).getSkill().getSkill_name())) {
                        unlock_money = Tools.getSharedPreferencesValues(activity, data.get(position).getSkill().getType() == 1 ? "unlock_money_line" : "unlock_money");
                    } else {
                        //技能是null
                        unlock_money = Tools.getSharedPreferencesValues(activity, "unlock_money_line");
                    }
                    // The popups need balanceBeanBaseBean to be filled in by getBalance(), which
                    // runs only at the end of view setup; a tap with no balance yet asks for it.
                    if (balanceBeanBaseBean == null || balanceBeanBaseBean.getData() == null) {
                        getBalance();
                        return;
                    }
                    // With free unlocks left, the popup confirms straight into UNLOCK. Otherwise
                    // it shows the price against the balance and the confirm checks whether the
                    // user can pay.
                    if (free_num > 0) {
                        UserQQPopWiondow userQQPopWiondow = new UserQQPopWiondow(activity, refreshFind, type == 1 ? "wx" : "qq", unlock_money, free_num, balanceBeanBaseBean.getData().getTotal());
                        userQQPopWiondow.setTg_listener(view -> {
                            userQQPopWiondow.dismiss();
                            // free_num is checked again when the user confirms, not only when the
                            // popup opens.
                            if (free_num > 0) {
                                UNLOCK(type == 1 ? "wx" : "qq", position);
                            }
                        });
                    } else {
                        SkiillNoNumPopWiondow skiillNoNumPopWiondow = new SkiillNoNumPopWiondow(activity, refreshFind, type == 1 ? "wx" : "qq", unlock_money, free_num, balanceBeanBaseBean.getData().getTotal());
                        skiillNoNumPopWiondow
                                .setTg_listener(view -> {
                                    skiillNoNumPopWiondow.dismiss();
                                    // Both strings are parsed as doubles. A total of "12.5"
                                    // against a price of "10" unlocks, while a total of "5" goes
                                    // to the low-balance branch. Text that is not a number throws
                                    // NumberFormatException.
                                    if (Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(unlock_money)) {
                                        UNLOCK(type == 1 ? "wx" : "qq", position);
                                    } else {
                                        // Members, meaning is_member is "1", see a toast and go
                                        // straight to top-up. Everyone else gets NoMoneyWiondow,
                                        // whose confirm opens top-up.
                                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                            Toast.makeText(activity, "钻石不足", Toast.LENGTH_SHORT).show();
                                            startActivity(new Intent(activity, Top_Uping_Activity.class));
                                        } else {
                                            NoMoneyWiondow noMoneyWiondow = new NoMoneyWiondow(activity, refreshFind, "钻石不足，请充值！");
                                            noMoneyWiondow.setTg_listener(() -> {
                                                startActivity(new Intent(activity, Top_Uping_Activity.class));
                                            });
                                        }
                                    }
                                });
                    }
                }
            }
        });
        getBalance();
    }

    /**
     * Posts a signed request to URLs.BALANCE and stores the parsed reply. It runs at the end of
     * initAllMembersView, after an item tap that finds no balance, and after each successful
     * UNLOCK so later popups show the new total. onError leaves the previous value in place.
     */
    private void getBalance() {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        PostRequest<String> post = OkGo.post(URLs.BALANCE);
        post.params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<BalanceBean>>() {
                }.getType();
                // The field is replaced even when isSuccess is false, in which case getData may be
                // null. itemOnclick checks for that before it uses the value.
                balanceBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (!balanceBeanBaseBean.isSuccess()) {
                    UIhelper.ToastMessage(balanceBeanBaseBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * EventBus subscriber. It marks the row of the event's user as unlocked for the event's type,
     * and any type other than "wx" is stored as "qq". Because setSum keeps user ids unique in
     * data, at most one row matches.
     */
    @Subscribe
    public void onEventRefresh(QQWXbean zgbEventBus) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUser_id().equals(zgbEventBus.getUser_id())) {
                if (zgbEventBus.getTypes().equals("wx")) {
                    data.get(i).getGets().add("wx");
                } else {
                    data.get(i).getGets().add("qq");
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Posts the unlock kind, the row's user id and decMoney 1. A loading dialog is shown in
     * onStart and closed in onSuccess and onError. On success it saves the lowered free count,
     * records the kind in the row's gets and reloads the balance.
     */
    private void UNLOCK(String types, int position) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", types);
        // The row is read when the request is built, using the position captured at tap time. The
        // success callback uses that same position again.
        httpParams.put("id", data.get(position).getUser_id());
        httpParams.put("decMoney", 1);
        Tools.getSign(httpParams);
        PostRequest<String> post = OkGo.post(URLs.UNLOCK);
        post.params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    free_num--;
                    Tools.setSharedPreferencesValues(activity, "Free_nums", free_num);
                    if (types.equals("wx")) {
                        data.get(position).getGets().add("wx");
                    } else {
                        data.get(position).getGets().add("qq");
                    }
                    adapter.notifyDataSetChanged();
                    getBalance();
                } else {
                    // The server message goes into a string concatenation, so a null message shows
                    // as the text "null" instead of throwing.
                    Toast.makeText(activity, "" + baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * The new player is stored in mediaPlayer before the background thread runs, so handler
     * messages can reach it while it is still preparing. Android delivers MediaPlayer callbacks on
     * the looper of the thread that created the player, which is the main thread here, so the
     * prepared listener can touch views.
     */
    private void voiceStart() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        thread = new Thread(() -> {
            try {
                mp.setDataSource(activity, uri);
                mp.prepareAsync();
                mp.setOnPreparedListener(player -> {
                    // Looks up the row view by adapter position; if that row has scrolled off
                    // screen, findViewByPosition returns null and the clip is dropped.
                    View row = Objects.requireNonNull(samecityRv.getLayoutManager()).findViewByPosition(position);
                    if (row == null) {
                        player.release();
                        if (mediaPlayer == player) mediaPlayer = null;
                        return;
                    }
                    yuyin_tv = row.findViewById(R.id.yuyin_tv);
                    // getDuration is in milliseconds and integer division drops the fraction, so
                    // 7800 ms is shown as 7.
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                    mediaPlayer.start();
                    // The first tick comes one second after start. It shows the full duration and
                    // then starts lowering it.
                    mHander.postDelayed(runnable, 1000);
                });

            } catch (IOException | IllegalStateException e) {
                // After a failure the player stays in mediaPlayer unprepared. It never plays, so
                // the next tap goes through voiceStart, which releases it.
                e.printStackTrace();
            }

        });
        thread.start();
    }

    /**
     * Index where the rows added by the current page begin, used for notifyItemRangeInserted.
     */
    private int start = 0;//上拉加载从第几个开始

    /**
     * Asks the server whether the user may sign up. The checks run in this order: real-person
     * verification, then owning the skill, then the daily sign-up limit, then not signing up for
     * one's own need, and only then two confirmation popups that lead to inviteSign.
     */
    private void inviteUpdate(String id, First_ChildBean.DataBean.NeedBean needBean) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        PostRequest<String> postRequest = OkGo.post(URLs.INVITEUPDATE);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<InviteUpdate>>() {
                }.getType();
                BaseBean<InviteUpdate> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    if (baseBean.getData().getIs_real() == 0) {//没有真人认证
                        TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(activity, refreshFind, 1, "报名");
                        // The verification page depends on the "open_auto_check" preference: "1"
                        // opens GirlTrueActivity and any other value opens TwoTrueActivity.
                        trueRePopWiondow.setTg_listener(index -> {
                            //跳转认没有证界面
                            if (Tools.getSharedPreferencesValues(activity, "open_auto_check").equals("1")) {
                                startActivity(new Intent(activity, GirlTrueActivity.class));
                            } else {
                                startActivity(new Intent(activity, TwoTrueActivity.class));
                            }
                        });
                    } else if (baseBean.getData().getHasSkill() != 1) {
                        // A type of 0, or a type that matches the need's skill type, gives a popup
                        // leading to Add_Detail_Acticity with the skill id. Otherwise type 2 and
                        // any other type each get a message-only popup with no listener.
                        if (baseBean.getData().getType() == 0 || needBean.getSkill_type() == baseBean.getData().getType()) {
                            SkillPopWiondow skillPopWiondow = new SkillPopWiondow(activity, refreshFind, -1, "当前未申请【" + needBean.getSkill_name() + "】技能\n无法报名，去申请技能吧");
                            skillPopWiondow.setTg_listener(p -> {
                                startActivity(new Intent(activity, Add_Detail_Acticity.class).putExtra("id", id));
                            });
                        } else {
                            if (baseBean.getData().getType() == 2) {
                                SkillPopWiondow skillPopWiondow = new SkillPopWiondow(activity, refreshFind, needBean.getSkill_type(), "你已经拥有线下技能，暂时无法报名线上技能");
                            } else {
                                SkillPopWiondow skillPopWiondow = new SkillPopWiondow(activity, refreshFind, needBean.getSkill_type(), "你已经拥有线上技能，暂时无法报名线下技能");
                            }
                        }
                    } else {
                        // With NeedSignNum 3 and num 3 the toast shows. With num 1 the popup is
                        // given 3 - 1 = 2 sign-ups left.
                        if (baseBean.getData().getNum() >= baseBean.getData().getNeedSignNum()) {
                            Toast.makeText(activity, "今日" + baseBean.getData().getNeedSignNum() + "次报名次数已用完", Toast.LENGTH_SHORT).show();
                        } else {
                            // The first eight characters of the stored token are compared with the
                            // need's user id as text. A match blocks signing up for the user's own
                            // need.
                            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8).equals("" + needBean.getUser_id())) {
                                Toast.makeText(activity, "不能报名自己发布的需求！", Toast.LENGTH_SHORT).show();
                            } else {
                                SkilTruelPopWiondow skilTruelPopWiondow = new SkilTruelPopWiondow(activity, refreshFind, baseBean.getData().getNeedSignNum() - baseBean.getData().getNum());
                                skilTruelPopWiondow.setTg_listener(() -> {
                                    UserInfoNeedPopWiondows userInfoNeedPopWiondows = new UserInfoNeedPopWiondows(activity, refreshFind, baseBean.getData().getTags());
                                    // The tags popup passes back a string that becomes the sign-up
                                    // remark, sent with the need's own id and not the skill id.
                                    userInfoNeedPopWiondows.setTg_listener(p -> inviteSign("" + needBean.getId(), p));
                                });

                            }
                        }
                    }
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Posts the need id, dec_money 1 and the remark, and shows the server message whether or not
     * the call succeeds. On success it sets MainActivity.changNum to 1 before it starts
     * MainActivity.
     */
    private void inviteSign(String id, String remarks) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("dec_money", 1);
        params.put("remark", remarks);
        Tools.getSign(params);
        PostRequest<String> postRequest = OkGo.post(URLs.INVITESIGN);
        postRequest.params(params).execute(new StringCallback() {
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
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is only stopped here, not released, so it stays in mediaPlayer until the next
        // tap or onDestroy.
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
        // Clearing the reference does not stop the thread. It only drops this fragment's handle to
        // it.
        thread = null;
    }

    /**
     * 刷新
     */
    public void Refresh(int index) {
        // The call does nothing unless the fragment is added and visible.
        if (isAdded() && isVisible()) {
            if (index == 1) {
                //仅仅清除数据不刷新
                data.clear();
                adapter.notifyDataSetChanged();
                // Calls the playback handler with what = 0, which matches neither 121 nor 122, so
                // it does nothing.
                handler.obtainMessage().sendToTarget();
            } else {
                //清空数据并刷新
                refreshFind.post(() -> {
                    try {
                        Thread.sleep(300);
                        refreshFind.autoRefresh();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * Both messages read mediaPlayer and yuyin_tv without null checks, so voice_iv sends them only
     * after it sees a player that is playing. yuyin_tv still points to the previous row's label,
     * which is reset to the full length.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 121) {
                // The countdown is removed before the player is released, so no pending tick runs
                // afterwards.
                mHander.removeCallbacks(runnable);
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
            }
        }
    };

    /**
     * Set from isHasNext in the last successful reply and set to true by a pull refresh. Load-more
     * sends a request only while it is true.
     */
    private boolean hasmore;

    /**
     * 请求数据
     **/
    private void getCateScreen() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("order", "city");
        params.put("pageSize", 10);
        // The argument was stored with putString, so getSerializable returns that same String for
        // comparison. An unknown label falls through to distance order.
        if (Objects.equals(getArguments().getSerializable("from"), "时间排序")) {
            params.put("desc", "time");
        } else if (Objects.equals(getArguments().getSerializable("from"), "微信QQ排序")) {
            params.put("get_number", 1);
            params.put("desc", "distance");
        } else {
            params.put("desc", "distance");
        }
        if (-1 != Tools.getSharedPreferencesValues(AppContext.applicationContext, "sexType", -1)) {
            params.put("sex", Tools.getSharedPreferencesValues(AppContext.applicationContext, "sexType", -1));
        }
        Tools.getSign(params);
        PostRequest<String> postRequest = OkGo.post(URLs.CATE_SCREEN);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<First_ChildBean>>() {
                }.getType();
                BaseBean<First_ChildBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                // Only code 1 counts as success. Any other code closes the header and shows the
                // server message.
                if (baseBean.getCode() == 1) {
                    hasmore = baseBean.getData().isHasNext();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // Page 1 replaces the list and the set of seen ids, and later pages are
                    // appended.
                    if (page == 1) {
                        data.clear();
                        setSum.clear();
                    }
                    //遍历添加不重复的数据
                    start = data.size();
                    for (First_ChildBean.DataBean myListBean : baseBean.getData().getData()) {
                        if (setSum.add(myListBean.getUser_id())) {
                            data.add(myListBean);
                        }
                    }
                    // The refresh header closes 1000 ms after this call.
                    refreshFind.finishRefresh(1000);
                    adapter.setData(data);
                    if (page>1){
                        adapter.notifyItemRangeInserted(start, data.size() - start);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                    if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "city_show")) && Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "city_show"), "1")) {
                        if (Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline")) || !(Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline"), "1") || Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1"))) {
                            invite_no_layout.setVisibility(View.GONE);
                        } else {
                            if (Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "City"))) {
                                invite_no_layout.setVisibility(View.GONE);
                            } else {
                                invite_no_layout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        invite_no_layout.setVisibility(View.GONE);
                    }
                } else {
                    refreshFind.finishRefresh();
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error only closes the refresh header. data and page keep their current
                // values.
                refreshFind.finishRefresh();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_samecity;
    }
}
