/*
 * Shows a paged list of entries for one skill category, whose id comes from the launching intent,
 * and lets the user play an entry's voice clip, unlock an entry's wx or qq contact, sign up for an
 * entry or start a quick invite. Startup runs getCateDetail first, and only when it succeeds with
 * at least one form does it set the order to hot and load page one through getCateScreen.
 * getCateScreen interleaves two lists parsed from the same response, in random order, into the
 * shared data list that the adapter displays. Refresh, load-more, the sort tabs and the sort
 * drop-down all reset or advance page, order and hasmore, then call getCateScreen again. Many
 * actions depend on shared-preference values (is_pay, sex, is_member, is_mkf, is_real) and show
 * certification, membership or top-up popups instead. Voice playback keeps one MediaPlayer in a
 * field, and two Handlers coordinate stopping it, switching rows and a once-per-second countdown.
 */
package com.tm.rentpomelo.view.activity.home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.FristChildBean;
import com.tm.rentpomelo.bean.InviteUpdate;
import com.tm.rentpomelo.bean.QQWXbean;
import com.tm.rentpomelo.bean.activity.LightingLableBean;
import com.tm.rentpomelo.bean.activity.MessageCountBean;
import com.tm.rentpomelo.bean.activity.NeedBean;
import com.tm.rentpomelo.bean.home.CateDetailBean;
import com.tm.rentpomelo.bean.home.ClassStatic_bean;
import com.tm.rentpomelo.bean.home.First_ChildBean;
import com.tm.rentpomelo.bean.home.First_ChildBean.DataBean;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.user.Add_Detail_Acticity;
import com.tm.rentpomelo.view.activity.user.ChangeSendActivity;
import com.tm.rentpomelo.view.activity.user.HasPutaway_Activity;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.adapter.activity.CJ_Adapter;
import com.tm.rentpomelo.view.adapter.activity.Child_List_Hot_Adapter;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;
import com.tm.rentpomelo.view.popwindows.Change_List_Popwindows;
import com.tm.rentpomelo.view.popwindows.City_Type_PopupWindows;
import com.tm.rentpomelo.view.popwindows.FragmentPublishPopWindows;
import com.tm.rentpomelo.view.popwindows.Lightning_PopWindows;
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
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;

/**
 * BaseActivity gets its layout from addContentView and its setup from initData. The
 * CJ_Adapter.CJListener callback cjOnclick resets paging and the form filter, then reloads the
 * list.
 */
public class Frist_Child_List_Activity extends BaseActivity implements CJ_Adapter.CJListener {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.lx_tv)
    TextView lx_tv;
    @BindView(R.id.lx_tv11)
    TextView lx_tv11;
    @BindView(R.id.lx_tv12)
    TextView lx_tv12;
    @BindView(R.id.lx_tv2)
    TextView lx_tv2;
    @BindView(R.id.lx_layout)
    RelativeLayout lx_layout;
    @BindView(R.id.si_tv)
    TextView si_tv;
    @BindView(R.id.hot_list_rv)
    RecyclerView hotListRv;
    @BindView(R.id.publish_layout)
    LinearLayout publish_layout;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    @BindView(R.id.new_layout)
    RelativeLayout new_layout;
    @BindView(R.id.first_child_layout)
    RelativeLayout first_child_layout;
    Child_List_Hot_Adapter adapter;
    /**
     * type comes from the intent extra "type" in initViewPager. Several paging and display rules
     * compare it with "2".
     */
    String sex;
    String type;
    String form_id;
    String grade;
    String city;
    /**
     * Holds at most one player at a time. voiceStart replaces it, the 121/122 messages and the
     * voice tap release it, and onPause and onDestroy read it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Points at the duration label of the row whose clip was last prepared. It is captured in the
     * prepared callback, so it is null until a clip has been prepared once.
     */
    TextView yuyin_tv;
    Lightning_PopWindows lightning_popWindows;
    /**
     * Message 121 switches playback to another row: the old player is stopped and released, then
     * voiceStart plays the row already stored in position and uri. Message 122 only stops the
     * current row. Both cancel the countdown and restore the label to the full length in whole
     * seconds, for example 7500 ms shown as 7.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 121) {
                mHander.removeCallbacks(runnable);
                // The length has to be read before release, because the field is nulled right
                // after.
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " \u2033");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                animationDrawable.stop();
                voice_iv.setImageResource(R.mipmap.image_03);
                voiceStart();
            } else if (msg.what == 122) {
                mHander.removeCallbacks(runnable);
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " \u2033");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                animationDrawable.stop();
                voice_iv.setImageResource(R.mipmap.image_03);
            }
        }
    };
    /**
     * Source of the next voiceStart call. The voice tap sets it before sending message 121, so the
     * restart in the handler plays the newly tapped row.
     */
    Uri uri;

    /**
     * Result of getInvite. The publish flow uses it to decide which screen to open.
     */
    BaseListBean<NeedBean> needistBean;
    FragmentPublishPopWindows fragmentPublishPopWindows;
    Thread thread;
    /**
     * Clicking right_image replaces the title with a fixed text. When the lightning popup closes,
     * this puts the category's skill name back, or an empty title if the detail has not loaded.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            activityTitleIncludeCenterTv.setText(beanBaseBean != null && beanBaseBean.getData() != null ? "" + beanBaseBean.getData().getSkill_name() : "");

        }
    };
    /**
     * Category detail from getCateDetail. It stays null until that request succeeds, which is why
     * the sort drop-down, onResume and the lightning popup check it first.
     */
    BaseBean<CateDetailBean> beanBaseBean;
    private String skill_name;

    /**
     * Rebuilt, all unchecked, on each successful getCateDetail. startNewActivity joins the entries
     * whose check flag is set into the grade and tag extras. Because they are static, they are
     * shared by every instance of this activity.
     */
    public static List<ClassStatic_bean> classStatic_beans = new ArrayList<>();
    public static List<LightingLableBean> lightingLableBeans = new ArrayList<>();
    /**
     * Adapter index of the row whose voice was last requested. -1 means no row has been tapped
     * yet. The prepared callback uses it to find that row's views.
     */
    private int position = -1;
    /**
     * Seconds left in the countdown. It is seeded with the clip length when playback starts, and
     * runnable decrements it.
     */
    private int duration = 0;
    private ImageView voice_iv;
    /**
     * Set by the time picker in the lightning popup. startNewActivity refuses to continue while it
     * is empty.
     */
    String order_time;
    /**
     * Defaults sent with the quick invite when the user picks no sex or count. showSex and
     * Poponclick overwrite them.
     */
    String sexs = "0";
    String num = "1";
    /**
     * Sends the current duration and then decrements it (post-decrement): with duration 3, the
     * message carries 3 and duration becomes 2. It first runs one second after playback starts,
     * and mHander reposts it.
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
     * A positive count is displayed and the runnable is reposted one second later, as long as a
     * player exists. A count of 0 shows 0, resets duration to the full clip length and posts
     * nothing more, so the countdown ends. For a 3-second clip the label reads 3 at start, then 3,
     * 2, 1 and 0 at one-second steps. Negative counts are ignored.
     */
    private Handler mHander = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int i = msg.getData().getInt("count");
            if (i == 0) {
                if (mediaPlayer != null) {
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(i + " \u2033");

                }
            } else {
                if (i > 0) {
                    if (mediaPlayer != null) {
                        mHander.postDelayed(runnable, 1000);
                        yuyin_tv.setText(i + " \u2033");

                    }

                }
            }


        }


    };

    /**
     * Name of the category's first form. It becomes the style text of the lightning popup.
     */
    private String form_name = "";
    /**
     * Filled by getCOUNT on every onResume. Nothing in this class reads it beyond the success
     * check.
     */
    BaseBean<MessageCountBean> countBeanBaseBean;
    /**
     * The user's balance. itemOnclick will not open an unlock popup until this has loaded, and
     * compares its total with the unlock price.
     */
    BaseBean<BalanceBean> balanceBeanBaseBean;
    /**
     * Category id from the intent extra "id". It is sent as the detail id, as skill_id for each
     * page, and as skill_id in the quick invite.
     */
    private String id;
    City_Type_PopupWindows city_type_popupWindows;
    private List<CateDetailBean.FormBean> form;

    @Override
    public int addContentView() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.activity_frist_child_list;
    }

    /**
     * Reads the id and name extras, then wires the list and starts the detail request. The title
     * stays blank until the detail arrives. The balance is requested early so that unlock taps
     * normally find it loaded.
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("name")) {
            skill_name = getIntent().getStringExtra("name");
        }
        activityTitleIncludeCenterTv.setText("");
        initViewPager();
        getBalance();
        // The tag must be set before any click, because onViewClicked unboxes lx_tv.getTag() to an
        // int. The two tabs flip it between 0 and 1.
        lx_tv.setTag(0);
    }

    /**
     * Posts a signed request with no other parameters and stores the parsed result in
     * countBeanBaseBean. The success branch does nothing further.
     */
    private void getCOUNT() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHECKCOUNT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type tp = new TypeToken<BaseBean<MessageCountBean>>() {
                }.getType();
                countBeanBaseBean = GsonHelper.gson.fromJson(response.body(), tp);
                if (countBeanBaseBean.isSuccess()) {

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
     * Size of data before the latest page was merged. It is the insertion start passed to
     * notifyItemRangeInserted.
     */
    private int start = 0;
    /**
     * Sort mode sent as the order parameter: "hot", "city", "new" or "" for the default. "city"
     * also adds the stored city.
     */
    String order = "";
    /**
     * Copied from the server's isHasNext after each page. Load-more asks for another page only
     * while it is true.
     */
    private boolean hasmore;

    /**
     * Connects pull-to-refresh and load-more to getCateScreen, sets up the list and its row
     * callbacks, reads the type extra and starts getCateDetail. type must be read here, before any
     * page result or load-more runs, because those code paths call type.equals.
     */
    private void initViewPager() {
        // With is_mkf at 0 the sort drop-down button is hidden. itemOnclick also ignores contact
        // taps in that case.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
            si_tv.setVisibility(View.GONE);
        }

        // A refresh always starts again from page 1 with more pages assumed. finishRefresh(1000)
        // closes the indicator after one second, whether or not the request has finished.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            hasmore = true;
            page = 1;
            getCateScreen();
            refreshFind.finishRefresh(1000);
        });
        // Load-more is handled below.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                // An unpaid user with sex 1 in a type "2" category is sent to certification
                // instead of getting the next page.
                if (page >= 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1 && type.equals("2")) {
                    goToCertification(this);
                    refreshFind.finishLoadMore();
                    return;

                } else if (page >= 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1 && Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "0") && type.equals("2")) {
                    //类目会员限制
                    refreshFind.finishLoadMore();
                    // Choice 1 in the membership popup opens the recharge screen with a "type"
                    // extra. Any other choice just leaves the list as it is.
                    CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(this, first_child_layout, 2);
                    categoryPopWiondow.setTg_listener(i -> {
                        if (i == 1) {
                            startActivity(new Intent(this, HeartBRechargeActivity.class).putExtra("type", "type"));
                        }
                    });
                    return;
                }

                // page is advanced before the request, so getCateScreen asks for the next page and
                // takes the append path.
                page++;
                getCateScreen();
            }
            // The footer is closed here even when hasmore is false, so an exhausted list stops
            // loading at once.
            refreshFind.finishLoadMore();
        });

        hotListRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Child_List_Hot_Adapter();

        hotListRv.getLayoutManager().setAutoMeasureEnabled(false);
        hotListRv.setAdapter(adapter);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }


        getCateDetail(id);

        // Sign-up taps come from lighting rows, so the item at that position is cast to
        // FristChildBean.ListBean and its skill id is checked by inviteUpdate.
        adapter.setInviteSign(position -> {
            FristChildBean.ListBean bean = (FristChildBean.ListBean) data.get(position);
            inviteUpdate("" + bean.getSkill_id(), bean);
        });

        adapter.setWalkListener(new Child_List_Hot_Adapter.WalkListener() {
            @Override
            public void voice_iv(int position) {
                // Voice taps come from regular rows, which are DataBean items carrying a skill
                // with a voice URL.
                DataBean dataBean = (DataBean) data.get(position);

                // Tapping the row that is playing again only stops it, through message 122.
                if (Frist_Child_List_Activity.this.position == position && mediaPlayer != null && mediaPlayer.isPlaying()) {

                    handler.obtainMessage(122).sendToTarget();
                    return;
                }
                // position and uri are updated before message 121 is sent, so the handler's call
                // to voiceStart plays the newly tapped row.
                Frist_Child_List_Activity.this.position = position;
                String voice = dataBean.getSkill().getVoice();
                uri = Uri.parse(voice);

                // If another row is playing, message 121 stops it and then starts this one.
                // Otherwise any idle player, for example one stopped in onPause or one that never
                // finished preparing, is released first and the countdown cancelled before
                // voiceStart.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    handler.obtainMessage(121).sendToTarget();
                } else {
                    if (mediaPlayer != null) {
                        mHander.removeCallbacks(runnable);
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    voiceStart();
                }
            }

            @Override
            public void itemOnclick(int position, int type) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                    return;
                }
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(Frist_Child_List_Activity.this);
                    return;
                }
                DataBean bean = (DataBean) data.get(position);

                // gets lists the contact kinds already unlocked for this row. Two entries means
                // both are unlocked, so there is nothing left to do.
                if (bean.getGets().size() == 2) {
                    return;
                }

                // With one entry, nothing happens when that entry is the kind just tapped. The
                // other kind can still be unlocked.
                if (type == 1 && bean.getGets().size() > 0 && bean.getGets().get(0).equals("wx")) {
                    return;
                } else if (type == 2 && bean.getGets().size() > 0 && bean.getGets().get(0).equals("qq")) {
                    return;
                }

                // Without a loaded balance the tap only triggers a new balance request, and the
                // user has to tap again.
                if (balanceBeanBaseBean == null || balanceBeanBaseBean.getData() == null) {
                    getBalance();
                    return;
                }
                // Remaining free unlocks, persisted under "Free_nums" and lowered by UNLOCK.
                free_num = Tools.getSharedPreferencesValues(Frist_Child_List_Activity.this, "Free_nums", 0);

                // The price is read from unlock_money_line when the skill name is empty or the
                // skill type is 1, and from unlock_money otherwise.
                String tags;
                if (Tools.isEmpty(bean.getSkill().getSkill_name())) {
                    tags = Tools.getSharedPreferencesValues(Frist_Child_List_Activity.this, "unlock_money_line");
                } else {
                    if (bean.getSkill().getType() != 1) {
                        tags = Tools.getSharedPreferencesValues(Frist_Child_List_Activity.this, "unlock_money");
                    } else {
                        tags = Tools.getSharedPreferencesValues(Frist_Child_List_Activity.this, "unlock_money_line");
                    }
                }

                // With free unlocks left, the free-unlock popup is shown. Otherwise the paid popup
                // is shown, which compares balance against price.
                if (free_num > 0) {

                    UserQQPopWiondow wiondow = new UserQQPopWiondow(
                            Frist_Child_List_Activity.this,
                            refreshFind,
                            type == 1 ? "wx" : "qq",
                            tags,
                            free_num,
                            balanceBeanBaseBean.getData().getTotal());
                    wiondow.setTg_listener(choice -> {
                        wiondow.dismiss();
                        // free_num is checked again on confirm, since it may have changed while
                        // the popup was open.
                        if (free_num > 0) {
                            UNLOCK(type == 1 ? "wx" : "qq", position);
                        }
                    });
                } else {

                    // A copy of the price string, so the confirm lambda below can use it.
                    String finalTags = tags;
                    SkiillNoNumPopWiondow wiondow = new SkiillNoNumPopWiondow(
                            Frist_Child_List_Activity.this,
                            refreshFind,
                            type == 1 ? "wx" : "qq",
                            tags,
                            free_num,
                            balanceBeanBaseBean.getData().getTotal());
                    wiondow.setTg_listener(choice -> {
                        wiondow.dismiss();
                        // Balance and price are compared as numbers. With total "12.5" and price
                        // "10" the unlock proceeds. With total "8" the user is sent toward top-up.
                        if (Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(finalTags)) {
                            UNLOCK(type == 1 ? "wx" : "qq", position);
                        } else {
                            // Members get a toast and go straight to the top-up screen. Everyone
                            // else first sees a popup, and confirming it opens the same screen.
                            if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                Toast.makeText(Frist_Child_List_Activity.this, "钻石不足", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(Frist_Child_List_Activity.this, Top_Uping_Activity.class));
                            } else {

                                new NoMoneyWiondow(Frist_Child_List_Activity.this, refreshFind, "钻石不足，请充值！").setTg_listener(() -> {
                                    startActivity(new Intent(Frist_Child_List_Activity.this, Top_Uping_Activity.class));
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads the balance into balanceBeanBaseBean and toasts the server message when the call
     * reports failure. It runs at startup, when a contact tap finds no balance, and after each
     * successful unlock.
     */
    private void getBalance() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.BALANCE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type tp = new TypeToken<BaseBean<BalanceBean>>() {
                }.getType();
                balanceBeanBaseBean = GsonHelper.gson.fromJson(response.body(), tp);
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
     * One-based page index sent to the list request. Refresh and every sort change reset it to 1.
     * Load-more increments it.
     */
    private int page = 1;

    /**
     * Unlocks the given kind ("wx" or "qq") for the row's user, with decMoney 1. On success the
     * row's gets list is extended, so the row redraws as unlocked without a reload.
     */
    private void UNLOCK(String types, int position) {

        DataBean bean = (DataBean) data.get(position);
        HttpParams params = new HttpParams();
        params.put("type", types);
        params.put("id", bean.getUser_id());
        params.put("decMoney", 1);
        Tools.getSign(params);
        OkGo.<String>post(URLs.UNLOCK).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                // Parsed as a raw BaseBean because only the success flag and message are read.
                Type tp = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean<MessageCountBean> baseBean = GsonHelper.gson.fromJson(response.body(), tp);
                if (baseBean.isSuccess()) {
                    // Decremented and saved on every success, including paid unlocks made at 0.
                    // Those store -1, which the > 0 checks treat the same as 0.
                    free_num = free_num - 1;
                    Tools.setSharedPreferencesValues(Frist_Child_List_Activity.this, "Free_nums", (free_num));
                    if (types.equals("wx")) {
                        bean.getGets().add("wx");
                    } else {
                        bean.getGets().add("qq");
                    }
                    adapter.notifyDataSetChanged();
                    // The balance is reloaded so the next price comparison uses the charged total.
                    getBalance();
                } else {
                    Toast.makeText(Frist_Child_List_Activity.this, "" + baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed in both onSuccess and onError.
                UIhelper.showLoadingDialog(Frist_Child_List_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    int free_num;

    /**
     * Mixed rows: FristChildBean.ListBean lighting items and DataBean regular items. Adapter
     * callbacks index into this list by position, and the adapter is handed this same list.
     */
    private List<Object> data = new ArrayList<>();
    /**
     * Sent as get_number with each page request. Nothing in this class changes it from 0.
     */
    private int get_number = 0;

    /**
     * EventBus subscriber that marks the posted kind as unlocked on every DataBean row with the
     * same user id. Both ids are compared as strings, so a numeric id and its text form match.
     */
    @Subscribe
    public void onEventRefresh(QQWXbean qqwXbean) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof DataBean) {
                DataBean bean = (DataBean) data.get(i);
                if (String.valueOf(bean.getUser_id()).equals(String.valueOf(qqwXbean.getUser_id()))) {
                    if (qqwXbean.getTypes().equals("wx")) {
                        bean.getGets().add("wx");
                    } else {
                        bean.getGets().add("qq");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private AnimationDrawable animationDrawable;

    /**
     * Creates the player for the row stored in uri and position.
     */
    private void voiceStart() {

        // The data source is set on a new thread; preparation finishes in the prepared callback.
        // The callback looks up the row view at position; if the row is no longer on screen, the
        // player is released without playing.
        final MediaPlayer player = new MediaPlayer();
        // The field is set at once, so a tap or lifecycle call made while the clip is still
        // preparing can find and release this player.
        mediaPlayer = player;
        thread = new Thread(() -> {
            try {
                player.setDataSource(
                        Frist_Child_List_Activity.this,
                        uri);
                player.prepareAsync();
                player.setOnPreparedListener(mp -> {//当音频资源准备好的时候，自动回调这个方法
                    View view = hotListRv.getLayoutManager().findViewByPosition(position);
                    if (view == null) {
                        mp.release();
                        // The field is cleared only if it still holds this player, so a newer
                        // player started meanwhile is not lost.
                        if (mediaPlayer == mp) mediaPlayer = null;
                        return;
                    }

                    yuyin_tv = view.findViewById(R.id.yuyin_tv);

                    voice_iv = view.findViewById(R.id.voice_iv);

                    // Whole seconds, for example 12800 ms gives 12. This value seeds both the
                    // label and the countdown.
                    duration = mediaPlayer.getDuration() / 1000;

                    yuyin_tv.setText(duration + " \u2033");
                    voice_iv.setImageResource(R.drawable.scale_50_to_100);
                    // The cast assumes scale_50_to_100 resolves to an AnimationDrawable. Stopping
                    // it later depends on this field.
                    animationDrawable = (AnimationDrawable) voice_iv.getDrawable();
                    animationDrawable.start();
                    mediaPlayer.start();
                    //定时器开启
                    mHander.postDelayed(runnable, 1000);//这个类似定时器每隔1秒调用
                });


            } catch (IOException | IllegalStateException e) {
                // On failure the player stays in the field unprepared. The next voice tap finds it
                // not playing and releases it before starting again.
                e.printStackTrace();
            }

        });
        thread.start();
    }

    /**
     * Checks whether the user may sign up for a lighting item. A user who is not real-name
     * verified is sent to verification. A user without the skill is asked to apply for it or told
     * the skill types conflict. A user with the skill is checked against the daily quota and
     * against the item being their own, and only then reaches the remark popup and inviteSign.
     */
    private void inviteUpdate(String id, FristChildBean.ListBean listBean) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITEUPDATE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type tp = new TypeToken<BaseBean<InviteUpdate>>() {
                }.getType();
                BaseBean<InviteUpdate> baseBean = GsonHelper.gson.fromJson(response.body(), tp);
                if (baseBean.isSuccess()) {

                    if (baseBean.getData().getIs_real() == 0) {
                        new TrueRePopWiondow(Frist_Child_List_Activity.this,
                                refreshFind,
                                1, "报名").setTg_listener(choice -> {
                            // open_auto_check "1" chooses the first verification screen. Any other
                            // value chooses the two-step one.
                            if (Tools.getSharedPreferencesValues(getApplicationContext(), "open_auto_check").equals("1")) {
                                startActivity(new Intent(Frist_Child_List_Activity.this, GirlTrueActivity.class));
                            } else {
                                startActivity(new Intent(Frist_Child_List_Activity.this, TwoTrueActivity.class));
                            }
                        });

                    } else {
                        if (!(baseBean.getData().getHasSkill() == 1)) {

                            // A user type of 0, or one that matches the item's skill type, leads
                            // to the apply prompt, which opens the skill form with this skill id.
                            // Otherwise one of two fixed messages is shown, depending on whether
                            // the user's type is 2.
                            if (baseBean.getData().getType() == 0 || listBean.getSkill_type() == baseBean.getData().getType()) {
                                new SkillPopWiondow(
                                        Frist_Child_List_Activity.this,
                                        refreshFind,
                                        -1, "当前未申请【" + listBean.getSkill_name() + "】技能\n无法报名，去申请技能吧").setTg_listener(choice -> {
                                    startActivity(new Intent(Frist_Child_List_Activity.this, Add_Detail_Acticity.class).putExtra("id", id));
                                });
                            } else {
                                if (baseBean.getData().getType() == 2) {
                                    new SkillPopWiondow(
                                            Frist_Child_List_Activity.this,
                                            refreshFind,
                                            listBean.getSkill_type(), "你已经拥有线下技能，暂时无法报名线上技能");
                                } else {
                                    new SkillPopWiondow(
                                            Frist_Child_List_Activity.this,
                                            refreshFind,
                                            listBean.getSkill_type(), "你已经拥有线上技能，暂时无法报名线下技能");
                                }

                            }
                        } else {
                            // num is today's sign-ups and NeedSignNum the daily limit. With a
                            // limit of 3 and num 3 a toast ends the flow. With num 1 the popup
                            // shows 2 remaining.
                            if (baseBean.getData().getNum() >= baseBean.getData().getNeedSignNum()) {
                                Toast.makeText(Frist_Child_List_Activity.this, "今日" + baseBean.getData().getNeedSignNum() + "次报名次数已用完", Toast.LENGTH_SHORT).show();
                            } else {
                                // The user's own id is taken as the first eight characters of the
                                // stored token and compared with the item's user id, so a user
                                // cannot sign up for their own item.
                                String user_id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                                if (listBean.getUser_id().equals(user_id)) {
                                    Toast.makeText(Frist_Child_List_Activity.this, "不能报名自己发布的需求！", Toast.LENGTH_SHORT).show();
                                } else {
                                    new SkilTruelPopWiondow(
                                            Frist_Child_List_Activity.this,
                                            refreshFind,
                                            baseBean.getData().getNeedSignNum() - baseBean.getData().getNum()).setTg_listener(() -> {
                                        new UserInfoNeedPopWiondows(
                                                Frist_Child_List_Activity.this,
                                                refreshFind,
                                                baseBean.getData().getTags()
                                        ).setTg_listener(remark -> inviteSign("" + listBean.getId(), remark));
                                    });
                                }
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
     * Sends the sign-up with dec_money 1 and always toasts the server message. On success,
     * MainActivity.changNum is set to 1 before MainActivity is opened and this screen finishes.
     */
    private void inviteSign(String id, String remark) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("remark", remark);
        params.put("dec_money", 1);
        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITESIGN).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type tp = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean<MessageCountBean> baseBean = GsonHelper.gson.fromJson(response.body(), tp);
                UIhelper.ToastMessage(baseBean.getMsg());
                if (baseBean.isSuccess()) {
                    MainActivity.changNum = 1;
                    startActivity(new Intent(Frist_Child_List_Activity.this, MainActivity.class));
                    finish();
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
     * Playback stops without a release. The stopped player is released on the next voice tap or in
     * onDestroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            animationDrawable.stop();
            voice_iv.setImageResource(R.mipmap.image_03);
        }
    }

    /**
     * Releases any player and drops the references to it, its animation and its thread.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            animationDrawable.stop();
            voice_iv.setImageResource(R.mipmap.image_03);
        }
        animationDrawable = null;
        mediaPlayer = null;
        thread = null;
    }

    /**
     * Puts the skill name back in the title after other screens or popups changed it. The message
     * count is fetched again on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (beanBaseBean != null && beanBaseBean.getData() != null) {

            if (!Tools.isEmpty(beanBaseBean.getData().getSkill_name())) {
                activityTitleIncludeCenterTv.setText("" + beanBaseBean.getData().getSkill_name());

            }
        }

        getCOUNT();
    }

    /**
     * Called from the publish popup for sex 1. Opens PublishNeedActivity when the user already has
     * at least one row, and ChangeSendActivity otherwise.
     */
    private void getInvite() {
        HttpParams params = new HttpParams();

        Tools.getSign(params);
        OkGo.<String>post(URLs.MYINVITED)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type token = new TypeToken<BaseListBean<NeedBean>>() {
                        }.getType();
                        needistBean = GsonHelper.gson.fromJson(response.body(), token);
                        if (needistBean.isSuccess()) {
                            if (needistBean.getRows().size() > 0) {
                                startActivity(new Intent(Frist_Child_List_Activity.this, PublishNeedActivity.class));
                            } else {
                                startActivity(new Intent(Frist_Child_List_Activity.this, ChangeSendActivity.class));
                            }
                        } else {
                            UIhelper.ToastMessage(needistBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.publish_layout, R.id.lx_tv

            , R.id.right_image, //头部
            R.id.lx_layout, R.id.si_tv})
    public void onViewClicked(View view) {
        // Current toggle state, 0 or 1. Both tabs flip it and derive their text colours from its
        // value before the flip.
        int lx_flag = (int) lx_tv.getTag();
        switch (view.getId()) {
            // City tab. In order, an unpaid user (when is_mkf is not 0) goes to certification, a
            // sex 2 user who is not verified gets the verification popup, and a non-member who is
            // not sex 2 (when is_mkf is not 0) gets the membership popup. Only the remaining users
            // switch to city order.
            case R.id.lx_layout:

                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0
                        && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                    goToCertification(Frist_Child_List_Activity.this);
                    return;
                }
                if (Tools.getSharedPreferencesValues(this, "is_real", 0) != 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                    new TrueRePopWiondow(this,
                            first_child_layout,
                            Tools.getSharedPreferencesValues(this, "is_real", 0), "").setTg_listener(choice -> {
                        if (Tools.getSharedPreferencesValues(this, "open_auto_check").equals("1")) {
                            startActivity(new Intent(this, GirlTrueActivity.class));
                        } else {
                            startActivity(new Intent(this, TwoTrueActivity.class));
                        }
                    });
                    return;
                } else {
                    if (!Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) != 2) {
                        CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(this, first_child_layout, 2);
                        categoryPopWiondow.setTg_listener(i -> {
                            if (i == 1) {
                                startActivity(new Intent(this, HeartBRechargeActivity.class));
                            }
                        });
                        return;
                    } else {
                        lx_tv11.setVisibility(View.GONE);
                        lx_tv12.setVisibility(View.VISIBLE);
                        lx_tv.setTextSize(16);
                        lx_tv2.setTextSize(18);
                        lx_tv2.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                        lx_tv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                        // Colours come from the flag before it flips. With lx_flag 0 both texts
                        // get #666666 and the tag becomes 1. On the next tap both get #333333 and
                        // the tag returns to 0.
                        lx_tv.setTextColor(Color.parseColor(lx_flag == 1 ? "#333333" : "#666666"));
                        lx_tv.setTag(lx_flag != 1 ? 1 : 0);
                        lx_tv2.setTextColor(Color.parseColor(lx_flag == 0 ? "#666666" : "#333333"));
                        hasmore = true;
                        page = 1;
                        order = "city";
                        // autoRefresh runs the refresh listener, which resets the page and calls
                        // getCateScreen with the new order.
                        refreshFind.autoRefresh();
                    }
                }
                break;
            // The hot tab has no gating and always switches the order to "hot".
            case R.id.lx_tv: //热门


                lx_tv.setTextSize(18);
                lx_tv2.setTextSize(16);
                lx_tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                lx_tv2.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                lx_tv.setTextColor(Color.parseColor(lx_flag == 1 ? "#333333" : "#666666"));
                lx_tv.setTag(lx_flag == 1 ? 0 : 1);
                lx_tv2.setTextColor(Color.parseColor(lx_flag == 0 ? "#666666" : "#333333"));
                lx_tv11.setVisibility(View.VISIBLE);
                lx_tv12.setVisibility(View.GONE);
                order = "hot";
                hasmore = true;
                page = 1;
                refreshFind.autoRefresh();
                break;
            case R.id.activity_title_include_left_iv: //返回
                finish();

                break;
            // Only logged-in users get the popup, and a second tap while it is showing is ignored.
            // Confirming calls getInvite for sex 1 and opens the publish screen for everyone else.
            case R.id.publish_layout:
                if (Login_Activity.isLogin(AppContext.applicationContext)) {
                    if (fragmentPublishPopWindows != null && fragmentPublishPopWindows.isShowing()) {
                        return;
                    }
                    int sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1);
                    fragmentPublishPopWindows = new FragmentPublishPopWindows(this, first_child_layout, sex);
                    fragmentPublishPopWindows.setFragmentPublishPopWindowsListener(() -> {
                        if (sex == 1) {
                            getInvite();
                        } else {
                            startActivity(new Intent(this, HasPutaway_Activity.class).putExtra("Publish", "Publish"));
                        }
                    });
                }
                break;

            // The sort drop-down needs the category detail and a paid user. Choice 1 sets the
            // default order and choice 2 sets "new". Choice 3 sets "city" for members or sex 2
            // users. Other users see the membership popup, and if they decline it the order falls
            // back to the default.
            case R.id.si_tv:

                if (beanBaseBean == null) {
                    return;
                }
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(Frist_Child_List_Activity.this);

                    return;
                }
                city_type_popupWindows = new City_Type_PopupWindows(this, 0);
                showAsDropDown(city_type_popupWindows, new_layout, 0, 0);
                city_type_popupWindows.setPopOnClick(choice -> {
                    switch (choice) {
                        case 1:
                            order = "";
                            city_type_popupWindows.dismiss();
                            hasmore = true;
                            page = 1;
                            refreshFind.autoRefresh();
                            break;
                        case 2:
                            order = "new";
                            city_type_popupWindows.dismiss();
                            hasmore = true;
                            page = 1;
                            refreshFind.autoRefresh();
                            break;
                        case 3:
                            if (!Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) != 2) {
                                CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(this, first_child_layout, 2);
                                categoryPopWiondow.setTg_listener(i -> {
                                    if (i == 1) {
                                        startActivity(new Intent(this, HeartBRechargeActivity.class));
                                    } else {
                                        order = "";
                                        city_type_popupWindows.dismiss();
                                        hasmore = true;
                                        page = 1;
                                        refreshFind.autoRefresh();
                                    }
                                });

                            } else {
                                order = "city";
                                city_type_popupWindows.dismiss();
                                hasmore = true;
                                page = 1;
                                refreshFind.autoRefresh();
                            }

                            break;
                    }
                });

                break;
            // Opens the quick-invite popup, filled with the category's grades, tags, skill name
            // and form name. The title shows a fixed text until mDismissListener restores it.
            case R.id.right_image:
                activityTitleIncludeCenterTv.setText("闪电邀约");
                lightning_popWindows = new Lightning_PopWindows(this, titleLayout);
                showAsDropDown(lightning_popWindows, titleLayout, 0, 0);

                if (beanBaseBean != null) {
                    lightning_popWindows.setGrade(beanBaseBean.getData().getGrade());
                    lightning_popWindows.setTags(beanBaseBean.getData().getTags());
                    lightning_popWindows.setClassname(beanBaseBean.getData().getSkill_name());
                    lightning_popWindows.setStyle(form_name);
                }

                lightning_popWindows.setOnDismissListener(mDismissListener);
                lightning_popWindows.setShowPopwindows(new Lightning_PopWindows.showPopwindows() {
                    @Override
                    public void show() {

                        // Time and count picker. Poponclick stores the chosen time as order_time
                        // and the count as num. The popup only gets options and a listener when
                        // the category detail is loaded.
                        Change_List_Popwindows change_List_Popwindows = new Change_List_Popwindows(Frist_Child_List_Activity.this, null);
                        showAsDropDown(change_List_Popwindows, titleLayout, 0, 0);

                        if (beanBaseBean != null) {
                            change_List_Popwindows.setPopString(beanBaseBean.getData().getSpec());
                            change_List_Popwindows.setListOnlcick(new Change_List_Popwindows.ListOnlcick() {

                                @Override
                                public void Poponclick(String choice, String choice1, String spec) {
                                    lightning_popWindows.setTimetext(choice);
                                    order_time = choice;
                                    num = spec;

                                }
                            });
                        }
                    }

                    @Override
                    public void showSex(String sex) {
                        sexs = sex;

                    }

                    // Builds the quick invite for Call_okami_Activity. Checked grades and tags are
                    // joined with commas and the trailing comma is dropped, so checked grades A
                    // and C become "A,C". No checks give "".
                    @Override
                    public void startNewActivity() {
                        Intent intent = new Intent(Frist_Child_List_Activity.this, Call_okami_Activity.class);

                        if (Tools.isEmpty(order_time)) {
                            Toast.makeText(Frist_Child_List_Activity.this, "请选择预约时间 ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String grads = "";
                        for (int i = 0; i < classStatic_beans.size(); i++) {
                            if (classStatic_beans.get(i).isCheck()) {
                                grads += classStatic_beans.get(i).getGrade() + ",";
                            }
                        }

                        if (grads.length() > 0) {
                            grads = grads.substring(0, grads.length() - 1);
                        }

                        String labels = "";
                        for (int i = 0; i < lightingLableBeans.size(); i++) {
                            if (lightingLableBeans.get(i).isCheck()) {
                                labels += lightingLableBeans.get(i).getTag() + ",";
                            }
                        }

                        if (labels.length() > 0) {
                            labels = labels.substring(0, labels.length() - 1);
                        }

                        intent.putExtra("skill_id", "" + id);
                        // Seconds are appended to the chosen time, so "14:30" is sent as
                        // "14:30:00".
                        intent.putExtra("order_time", order_time + ":00");


                        intent.putExtra("grade", "" + grads);

                        intent.putExtra("tag", "" + labels);
                        intent.putExtra("sex", "" + sexs);
                        intent.putExtra("num", "" + num);
                        // Holds the first form from the detail, unless onActivityResult or
                        // cjOnclick replaced it.
                        intent.putExtra("form_id", "" + form_ids);

                        startActivity(intent);

                    }

                    @Override
                    public void startStyle() {
                        // Launched with request code 121. onActivityResult reacts to result code
                        // 122 and does not look at the request code.
                        startActivityForResult(new Intent(Frist_Child_List_Activity.this, Offer_Style_Activity.class).putExtra("bean", beanBaseBean.getData()), 121);
                    }
                });
                break;
        }
    }

    /**
     * Form id sent with the quick invite. getCateDetail, onActivityResult and cjOnclick set it.
     */
    private String form_ids = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned FormBean replaces the invite's form id and the popup's style text.
        if (resultCode == 122 && data.hasExtra("FormBean")) {
            CateDetailBean.FormBean bean = (CateDetailBean.FormBean) data.getSerializableExtra("FormBean");

            form_ids = "" + bean.getForm_id();

            lightning_popWindows.setStyle(bean.getForm_name());
        }
    }

    /**
     * On API 24 and above the popup height is set to the space between the anchor's bottom edge
     * and the bottom of the screen. With a 2000 px screen and an anchor bottom at 300, the height
     * is 1700. Older versions keep the popup's own height.
     */
    public static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }

    }

    /**
     * Loads the category detail and prepares the screen from it. The first parse only checks
     * success, and a failed or empty reply is ignored. On code 1 the second, typed parse sets the
     * title and hides the quick-invite button unless is_fast is 1. When there is at least one
     * form, the first one is selected and page one is loaded. It also rebuilds the static grade
     * and tag lists.
     */
    private void getCateDetail(final String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE_DETAIL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type tp = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean1 = GsonHelper.gson.fromJson(response.body(), tp);
                if ((null == baseBean1) || !baseBean1.isSuccess()) {


                } else {
                    Type tp1 = new TypeToken<BaseBean<CateDetailBean>>() {
                    }.getType();
                    beanBaseBean = GsonHelper.gson.fromJson(response.body(), tp1);
                    if (beanBaseBean.getCode() == 1) {
                        activityTitleIncludeCenterTv.setText(beanBaseBean.getData().getSkill_name());

                        if (beanBaseBean.getData().getIs_fast() != 1) {
                            rightImage.setVisibility(View.GONE);
                        }

                        // Without any form, no list request is made here, so the list stays empty
                        // until a refresh or a sort change.
                        if (beanBaseBean.getData().getForm().size() > 0) {
                            form_name = beanBaseBean.getData().getForm().get(0).getForm_name();
                            form_id = beanBaseBean.getData().getForm().get(0).getForm_id() + "";
                            form_ids = form_id;
                            order = "hot";
                            UIhelper.showLoadingDialog(Frist_Child_List_Activity.this);
                            getCateScreen();
                        }

                        classStatic_beans.clear();
                        for (int i = 0; i < beanBaseBean.getData().getGrade().size(); i++) {
                            ClassStatic_bean bean = new ClassStatic_bean();
                            bean.setGrade(beanBaseBean.getData().getGrade().get(i));
                            bean.setCheck(false);
                            bean.setPosition(i);
                            classStatic_beans.add(bean);
                        }

                        lightingLableBeans.clear();
                        for (int i = 0; i < beanBaseBean.getData().getTags().size(); i++) {
                            LightingLableBean bean = new LightingLableBean();
                            bean.setCheck(false);
                            bean.setTag(beanBaseBean.getData().getTags().get(i).getTag());
                            bean.setTag_name(beanBaseBean.getData().getTags().get(i).getTag_name());
                            bean.setPosition(i);
                            lightingLableBeans.add(bean);
                        }
                    } else {
                        UIhelper.ToastMessage(beanBaseBean.getMsg());
                    }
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
     * Requests one page of 10 for this skill with the current order. The stored city is added only
     * for "city" order, and get_debug_user only when is_mkf is 0.
     */
    private void getCateScreen() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("order", order);
        if (order.equals("city")) {
            httpParams.put("city", Tools.getSharedPreferencesValues(this, "City"));
        }

        httpParams.put("pageSize", 10);
        httpParams.put("get_number", get_number);
        httpParams.put("skill_id", id);

        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
            httpParams.put("get_debug_user", 1);
        }
        httpParams.put("top", 1);

        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.CATE_SCREEN).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type beanType = new TypeToken<BaseBean<First_ChildBean>>() {
                }.getType();
                // The same body is parsed twice. This parse supplies the regular items, the code
                // and hasNext.
                BaseBean<First_ChildBean> baseBean = GsonHelper.gson.fromJson(response.body(), beanType);

                Type lightType = new TypeToken<FristChildBean>() {
                }.getType();
                // This parse supplies the lighting items from the same body.
                FristChildBean baseBeanList = GsonHelper.gson.fromJson(response.body(), lightType);


                if (baseBean.getCode() == 1) {
                    invite_no_layout.setVisibility(View.GONE);
                    // Page one replaces data entirely, so start is 0 and the adapter redraws
                    // everything.
                    if (page == 1) {
                        data.clear();


                        start = data.size();

                        int lightingCource = 0;
                        int occurSource = 0;

                        // The loop runs once per item across both lists. Each step randomly takes
                        // the next lighting item, or else the next regular item, falling back to
                        // lighting items once the regular ones run out. With 2 lighting and 3
                        // regular items, all 5 are added, each list keeps its own order, and only
                        // the interleaving is random.
                        for (int i = 0; i < baseBeanList.getList().size() + baseBean.getData().getData().size(); i++) {

                            int n = new Random().nextInt(2) + 1;
                            if (n == 1 && lightingCource < baseBeanList.getList().size()) {
                                if (lightingCource <= baseBeanList.getList().size() - 1) {
                                    data.add(baseBeanList.getList().get(lightingCource));
                                    lightingCource++;
                                } else {
                                    if (occurSource <= baseBean.getData().getData().size() - 1) {
                                        data.add(baseBean.getData().getData().get(occurSource));
                                        occurSource++;
                                    }
                                }
                            } else {
                                if (baseBean.getData().getData().size() == 0) {
                                    if (lightingCource <= baseBeanList.getList().size() - 1) {
                                        data.add(baseBeanList.getList().get(lightingCource));
                                        lightingCource++;
                                    }
                                } else {
                                    if (occurSource <= baseBean.getData().getData().size() - 1) {
                                        data.add(baseBean.getData().getData().get(occurSource));
                                        occurSource++;
                                    } else {
                                        if (lightingCource <= baseBeanList.getList().size() - 1) {
                                            data.add(baseBeanList.getList().get(lightingCource));
                                            lightingCource++;
                                        }
                                    }
                                }
                            }
                            // For a paid, non-member sex 1 user in a type "2" category, the first
                            // page stops at five items, except for the one skill name excluded
                            // here.
                            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1
                                    && !Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && type.equals("2") && !"一起运动".equals(skill_name)) {
                                if (data.size() >= 5) {
                                    break;
                                }
                            }
                        }

                    } else {
                        start = data.size();

                        int size = data.size();

                        List<Object> newData = new ArrayList<>();

                        int lightingCource = 0;
                        int occurSource = 0;
                        // Later pages mix the two lists the same way into newData, falling back
                        // to the lighting list when the regular list is used up, so every step
                        // adds one item.
                        for (int i = 0; i < baseBeanList.getList().size() + baseBean.getData().getData().size(); i++) {
                            int n = new Random().nextInt(2) + 1;
                            if (n == 1 && lightingCource < baseBeanList.getList().size()) {

                                newData.add(baseBeanList.getList().get(lightingCource));
                                lightingCource++;
                            } else {
                                if (baseBean.getData().getData().size() == 0) {
                                    if (lightingCource <= baseBeanList.getList().size() - 1) {
                                        newData.add(baseBeanList.getList().get(lightingCource));
                                        lightingCource++;
                                    }
                                } else {
                                    if (occurSource < baseBean.getData().getData().size()) {
                                        newData.add(baseBean.getData().getData().get(occurSource));
                                        occurSource++;
                                    } else if (lightingCource < baseBeanList.getList().size()) {
                                        newData.add(baseBeanList.getList().get(lightingCource));
                                        lightingCource++;
                                    }
                                }
                            }
                        }


                        // A new DataBean is skipped when its user id matches a DataBean that was
                        // already in data before this page. Lighting items are always appended.
                        // New items are not compared with each other, because only the first size
                        // entries are scanned. If the old rows hold user 42 and the new page has
                        // 42 and 43, only 43 is added.
                        boolean dieDai = false;
                        for (int j = 0; j < newData.size(); j++) {
                            for (int i = 0; i < size; i++) {

                                if (data.get(i) instanceof DataBean) {
                                    DataBean dataBean = (DataBean) data.get(i);
                                    if (newData.get(j) instanceof DataBean) {
                                        DataBean newBean = (DataBean) newData.get(j);
                                        if (dataBean.getUser_id().equals(newBean.getUser_id())) {
                                            dieDai = true;
                                        }
                                    }
                                }
                            }
                            if (!dieDai) {
                                data.add(newData.get(j));
                            }
                            dieDai = false;
                        }


                    }

                    hasmore = baseBean.getData().isHasNext();

                    int sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1);

                    // publish_layout is shown when the list is exhausted for sex 1, and when fewer
                    // than 10 rows are loaded for sex 1 outside the five-item limit. Both cases
                    // also require is_mkf to be non-zero, and when it is 0 the visibility is left
                    // unchanged. Every other case hides it.
                    if (!hasmore && sex == 1) {
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                            publish_layout.setVisibility(View.VISIBLE);
                        }
                    } else if (data.size() < 10) {
                        if (sex == 1) {
                            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 1
                                    && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1
                                    && !Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && type.equals("2")) {
                                publish_layout.setVisibility(View.GONE);
                            } else {
                                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                                    publish_layout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            publish_layout.setVisibility(View.GONE);
                        }
                    } else {
                        publish_layout.setVisibility(View.GONE);
                    }
                    adapter.setData(data, city);
                    adapter.setOrder(order);
                    // Only the rows actually appended are announced. With start 10 and 17 rows
                    // after de-duplication, 7 rows are inserted at position 10.
                    if (page > 1) {
                        adapter.notifyItemRangeInserted(start, data.size() - start);
                    } else {
                        adapter.notifyDataSetChanged();

                    }
                    if (data.size() == 0) {
                        Toast.makeText(Frist_Child_List_Activity.this, "暂时没有数据哦", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On a non-1 code only the message is shown. data and the adapter keep their
                    // previous rows.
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
                // The loading dialog from getCateDetail is closed on error as well as on success.
                UIhelper.stopLoadingDialog();
            }
        });
    }


    /**
     * Resets paging and the sex and grade fields, and uses position as both form ids. autoRefresh
     * then reloads from page 1.
     */
    @Override
    public void cjOnclick(int position, int cai_id) {
        page = 1;
        hasmore = true;
        sex = "";
        grade = "";
        form_id = position + "";
        form_ids = position + "";

        refreshFind.autoRefresh();
    }

    /**
     * Scans the running services for one whose class name equals className. Since Android 8.0,
     * getRunningServices returns only the calling app's own services.
     */
    @Override
    public boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);

        // An empty list returns false at once.
        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }

        return false;
    }


}
