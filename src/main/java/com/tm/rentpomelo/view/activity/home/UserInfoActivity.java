/*
 * Shows another member's profile and carries out the viewer's actions on it: voting, liking,
 * blocking, unlocking a WeChat or QQ number, opening a chat, signing up for the member's posted
 * need and sending gifts. initData wires the lists and starts three independent requests whose
 * results land in baseBean (gift catalogue), selfUserinfo (the viewer) and balanceBeanBaseBean.
 * onResume then loads the viewed profile into userInfoBaseBean, which the click handlers read and
 * patch in place. Chat entry passes through canStartChat, getSTRANGE and getSexSTRANGE, and gift
 * payments branch in getSign to Alipay, WeChat Pay or a cashier SDK, all results arriving as OkGo
 * callbacks that update views.
 */
package com.tm.rentpomelo.view.activity.home;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.InviteUpdate;
import com.tm.rentpomelo.bean.NewRegisterBan;
import com.tm.rentpomelo.bean.OtherPayVBean;
import com.tm.rentpomelo.bean.QQWXbean;
import com.tm.rentpomelo.bean.activity.AliPayBean;
import com.tm.rentpomelo.bean.activity.GiftListBean;
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;
import com.tm.rentpomelo.bean.activity.WXPayDemo;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.chatmessage.provider.RedPackedMessage;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.TransitDialog;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.pay.PayResult;
import com.tm.rentpomelo.view.activity.user.Add_Detail_Acticity;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.adapter.UserDynamicAdapter;
import com.tm.rentpomelo.view.adapter.UserInfoPhoneAdapter;
import com.tm.rentpomelo.view.adapter.activity.Interest_Adapter;
import com.tm.rentpomelo.view.adapter.activity.UserSetting_Gift_Adapter;
import com.tm.rentpomelo.view.adapter.activity.UserSetting_Level_Adapter;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;
import com.tm.rentpomelo.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.view.popwindows.JuBaoPopupWindows;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.SkiillLxPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkiillNoNumPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkilTruelPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkillPopWiondow;
import com.tm.rentpomelo.view.popwindows.Svg_Popwindows;
import com.tm.rentpomelo.view.popwindows.TrueRePopWiondow;
import com.tm.rentpomelo.view.popwindows.UserInfoNeedPopWiondows;
import com.tm.rentpomelo.view.popwindows.UserInfoSharePopWindows;
import com.tm.rentpomelo.view.popwindows.UserQQPopWiondow;
import com.tm.rentpomelo.view.popwindows.Zan_Popwindows;
import com.tm.rentpomelo.view.yproject.act.YAdvancedCertificationAct;
import com.tm.rentpomelo.view.yproject.dialog.DialogUtils;
import com.tm.rentpomelo.view.yproject.dialog.ShowVerDialog;
import com.tm.rentpomelo.view.yproject.ent.GetPassDataBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The overriding methods near the end of the class receive the callbacks of the gift-list adapter,
 * the more-menu popup, the post-list adapter and the gift-sending popup, so those components call
 * back into this activity rather than into separate listener objects.
 */
public class UserInfoActivity extends BaseActivity implements UserSetting_Gift_Adapter.GiftOnclick, UserInfoSharePopWindows.UserInfoListener, UserDynamicAdapter.DzListener, Conversation_Gift_Popwindows.sendGiftListener {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.more_iv)
    ImageView more_iv;
    @BindView(R.id.RoundImageView_UserInfo_icon)
    RoundImageView RoundImageView_UserInfo_icon;
    @BindView(R.id.TextView_UserInfo_age)
    TextView TextView_UserInfo_age;
    @BindView(R.id.Linear_UserIn_photo)
    LinearLayout Linear_UserIn_photo;
    /**
     * UserInfo loads the viewed member's header image into this view with rounded corners, and
     * tapping it opens that image full size in Big_Image_Activity.
     */
    @BindView(R.id.recycler)
    ImageView recycler;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.left_layout)
    LinearLayout left_layout;
    @BindView(R.id.zan_num_tv)
    TextView zan_num_tv;
    @BindView(R.id.cai_tv)
    TextView cai_tv;
    @BindView(R.id.wei_tv)
    TextView wei_tv;
    @BindView(R.id.qq_tv)
    TextView qq_tv;
    @BindView(R.id.signature_tv)
    TextView signatureTv;
    @BindView(R.id.job_tv)
    TextView job_tv;
    @BindView(R.id.describe_tv)
    TextView describe_tv;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;
    @BindView(R.id.true_iv)
    ImageView true_iv;
    @BindView(R.id.gitf_rv)
    RecyclerView gitfRv;
    @BindView(R.id.gift_num_tv)
    TextView giftNumTv;
    @BindView(R.id.send_gift_tv)
    TextView send_gift_tv;
    @BindView(R.id.start_tv)
    TextView start_tv;
    @BindView(R.id.start_tv1)
    TextView start_tv1;
    @BindView(R.id.Level_rv)
    RecyclerView LevelRv;
    @BindView(R.id.Level_layout)
    RelativeLayout Level_layout;

    @BindView(R.id.lx_layout)
    LinearLayout lx_layout;
    @BindView(R.id.need_layout)
    RelativeLayout need_layout;
    @BindView(R.id.invite_price_tv)
    TextView invite_price_tv;
    @BindView(R.id.spec_tv)
    TextView spec_tv;
    @BindView(R.id.lm_tv)
    TextView lm_tv;
    @BindView(R.id.interest_rv)
    RecyclerView interest_rv;
    @BindView(R.id.dt_rv)
    RecyclerView dt_rv;
    @BindView(R.id.phone_rv)
    RecyclerView phone_rv;
    @BindView(R.id.phone_layout)
    RelativeLayout phone_layout;
    @BindView(R.id.phone_more_iv)
    ImageView phone_more_iv;
    @BindView(R.id.jiedian_tv)
    TextView jiedian_tv;
    @BindView(R.id.video_layout)
    RelativeLayout video_layout;
    @BindView(R.id.connection_layout)
    LinearLayout connection_layout;
    @BindView(R.id.voice_layout)
    LinearLayout voice_layout;
    @BindView(R.id.voice_tv)
    TextView voice_tv;
    @BindView(R.id.user_info_layout)
    RelativeLayout user_info_layout;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.userinfo_bottom_layout)
    LinearLayout userinfoBottomLayout;
    @BindView(R.id.cont_tv)
    TextView cont_tv;
    @BindView(R.id.phone1_iv)
    ImageView phone1_iv;
    @BindView(R.id.gift_layout)
    RelativeLayout gift_layout;
    @BindView(R.id.phone_num_tv)
    TextView phone_num_tv;
    @BindView(R.id.connection_tv)
    TextView connectionTv;
    @BindView(R.id.look_QQ_layout)
    LinearLayout look_QQ_layout;
    @BindView(R.id.look_QQ_tv)
    TextView look_QQ_tv;
    @BindView(R.id.look_wei_layout)
    LinearLayout look_wei_layout;
    @BindView(R.id.look_wei_tv)
    TextView look_wei_tv;

    @BindView(R.id.TextView_Notion_space)
    TextView TextView_Notion_space;
    @BindView(R.id.TextView_Notion_price)
    TextView TextView_Notion_price;
    @BindView(R.id.View_UserInfo_price)
    View View_UserInfo_price;

    @BindView(R.id.Linear_UserInfo_gerenxuqiu)
    LinearLayout Linear_UserInfo_gerenxuqiu;
    @BindView(R.id.TextView_Notion_price_layout)
    TextView TextView_Notion_price_layout;

    @BindView(R.id.tv_rzViewBtn)
    TextView tv_rzViewBtn;

    @BindView(R.id.dynamic_layout)
    RelativeLayout dynamic_layout;

    @BindView(R.id.user_scroll)
    NestedScrollView user_scroll;

    @BindView(R.id.zl_tv)
    TextView zl_tv;
    @BindView(R.id.jn_tv)
    TextView jn_tv;
    @BindView(R.id.c_tv)
    TextView c_tv;
    @BindView(R.id.dt_tv)
    TextView dt_tv;

    @BindView(R.id.zl_v)
    View zl_v;
    @BindView(R.id.jn_v)
    View jn_v;
    @BindView(R.id.dt_v)
    View dt_v;

    /**
     * Id of the viewed member, read from the "user_id" intent extra. It is compared with the first
     * eight characters of the stored token to recognise the viewer's own profile, and it is the
     * target id of the vote, unlock, chat, block, follow and gift requests.
     */
    String user_id;
    /**
     * The viewed profile as returned by UserInfo; null until the first response arrives and
     * reassigned by each later response. userUp, PullFollow, removeFollow, the block calls, UNLOCK
     * and the payment callbacks patch its data in place so the screen stays consistent without a
     * reload.
     */
    BaseBean<OtherUserInfoBean> userInfoBaseBean;
    UserSetting_Gift_Adapter gift_adapter;
    /**
     * Gift catalogue filled by getGiftList. If the send-gift button is tapped before it arrives,
     * the popup opens without data and without a send listener.
     */
    GiftListBean baseBean;
    /**
     * The viewer's balance from getBalance. Its total is a string that the unlock flow parses as a
     * double and the gift popup displays; the unlock handlers return early while this field is
     * null.
     */
    BaseBean<BalanceBean> balanceBeanBaseBean;

    /**
     * Kept so that a later getBalance response can push the new total into the gift popup that the
     * send-gift button created.
     */
    Conversation_Gift_Popwindows gift_popwindows;
    Interest_Adapter interest_adapter;

    UserDynamicAdapter dynamicAdapter;

    UserInfoPhoneAdapter phoneAdapter;

    UserSetting_Level_Adapter level_adapter;

    /**
     * Place text shown on the member's posts. It is still null when initData runs, so the post
     * adapter starts with the placeholder text, and UserInfo later derives the real value from the
     * subtitle and pushes it to the adapter.
     */
    String address = null;
    /**
     * Tri-state guard: null until the first successful profile load, then true. It makes the
     * voice-prompt thread start once per activity instance although UserInfo runs again on each
     * onResume.
     */
    Boolean page = null;

    /**
     * Media shown in the photo strip, reused across loads: UserInfo clears it and refills it with
     * the video covers first, each carrying its play url, and then the still images.
     */
    final List<ImgsBean> imgsBeans = new ArrayList<>();

    /**
     * Plays the member's voice introduction. Created with the activity, released in onDestroy and
     * set to null there, which is what the null checks in mHander and onPause guard against.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Seconds left in the voice countdown, shared by runnable, which posts and then decrements it,
     * and mHander, which resets it to the full length when the count reaches zero.
     */
    private int duration = 0;
    /**
     * Worker that prepares the voice prompt; a new one is built on each successful load but
     * started only while page is null.
     */
    Thread thread;

    @Override
    public int addContentView() {
        return R.layout.userinfoactivity;
    }


    /**
     * Runs the setup that does not need the profile: it hides the bottom action bar on the
     * viewer's own profile, attaches layout managers to five lists and adapters to four of them,
     * and starts the gift-catalogue, own-profile and balance requests. The viewed profile itself
     * is loaded from onResume.
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        user_id = getIntent().getStringExtra("user_id");
        // The first eight characters of the stored token are treated as the viewer's id. Example:
        // a token beginning "10234567..." yields "10234567"; if the intent's user_id equals it,
        // this is the viewer's own page. The "user_id" extra must be present and the token at
        // least eight characters long, or this step throws.
        String token = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
        String user_idd = token.substring(0, 8);
        if (user_id.equals(user_idd))
            userinfoBottomLayout.setVisibility(View.GONE);
        gitfRv.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        interest_rv.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        gift_adapter = new UserSetting_Gift_Adapter();
        gitfRv.setAdapter(gift_adapter);
        gift_adapter.setGiftOnclick(this);
        dynamicAdapter = new UserDynamicAdapter(this);
        dt_rv.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the post list scrolls as part of the outer
        // NestedScrollView instead of on its own; the skills grid below is set up the same way.
        dt_rv.setNestedScrollingEnabled(false);
        // address is null on this first pass, so posts start with the placeholder; UserInfo
        // replaces it once the member's place is known.
        if (address != null) {
            dynamicAdapter.Set_Address(address);
        } else {
            dynamicAdapter.Set_Address("保密");
        }
        dt_rv.setAdapter(dynamicAdapter);
        dynamicAdapter.setDzListener(this);

        // Skills are shown in a two-column grid; allTv toggles the adapter's show-all flag when
        // there are more than two.
        LevelRv.setLayoutManager(new GridLayoutManager(this, 2));
        LevelRv.setNestedScrollingEnabled(false);
        level_adapter = new UserSetting_Level_Adapter();
        LevelRv.setAdapter(level_adapter);
        phone_rv.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        phoneAdapter = new UserInfoPhoneAdapter();
        phone_rv.setAdapter(phoneAdapter);

        // These three requests run in parallel and finish in no fixed order; the gift popup, the
        // unlock flow and the chat gates later read the fields they fill.
        getGiftList();
        getUserInfo();
        getBalance();


    }

    /**
     * Checks with the server whether the viewer may sign up for the member's first posted need,
     * then walks the viewer through the matching popup. The id argument is the need's skill id,
     * which is also passed to the skill application screen; the final sign-up sends the need's own
     * id instead. The response carries the viewer's verification state, skill ownership and type,
     * today's sign-up count and limit, and the tags offered as remarks.
     */
    private void inviteUpdate(final String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITEUPDATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        java.lang.reflect.Type type = new TypeToken<BaseBean<InviteUpdate>>() {
                        }.getType();
                        final BaseBean<InviteUpdate> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            // Checked first: an unverified viewer gets the verification prompt,
                            // whose button opens GirlTrueActivity when the "open_auto_check"
                            // preference is "1" and TwoTrueActivity otherwise.
                            if (bean.getData().getIs_real() == 0) {
                                //未认证
                                TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(UserInfoActivity.this, user_info_layout, 1, "报名");
                                trueRePopWiondow.setTg_listener(i -> {
                                    if (Tools.getSharedPreferencesValues(getApplicationContext(), "open_auto_check").equals("1")) {
                                        startActivity(new Intent(UserInfoActivity.this, GirlTrueActivity.class));
                                    } else {
                                        startActivity(new Intent(UserInfoActivity.this, TwoTrueActivity.class));
                                    }
                                });
                            } else if (bean.getData().getHasSkill() != 1) {
                                //没有技能
                                if (bean.getData().getType() != 0 &&
                                        userInfoBaseBean.getData().getNeeds().get(0).getSkill_type() != bean.getData().getType()) {
                                    // Reached when the viewer's skill type is not 0 and differs
                                    // from the need's skill_type; the popup only explains the
                                    // conflict, its text chosen by whether the viewer's type is 2,
                                    // and no follow-up action is attached.
                                    if (bean.getData().getType() == 2) {
                                        // type 2 线下
                                        SkillPopWiondow skillPopWiondow = new SkillPopWiondow(UserInfoActivity.this, user_info_layout, userInfoBaseBean.getData().getNeeds().get(0).getSkill_type(), "你已经拥有线下技能，暂时无法报名线上技能");
                                    } else {
                                        // type 1线上
                                        SkillPopWiondow skillPopWiondow = new SkillPopWiondow(UserInfoActivity.this, user_info_layout, userInfoBaseBean.getData().getNeeds().get(0).getSkill_type(), "你已经拥有线上技能，暂时无法报名线下技能");
                                    }
                                } else {
                                    // Otherwise the viewer lacks the required skill: the popup
                                    // names the need's skill and its button opens
                                    // Add_Detail_Acticity with the skill id this method received.
                                    SkillPopWiondow skillPopWiondow = new SkillPopWiondow(UserInfoActivity.this, user_info_layout, -1, "当前未申请【" + userInfoBaseBean.getData().getNeeds().get(0).getSkill_name() + "】技能\n无法报名，去申请技能吧");
                                    // 跳技能申请页面
                                    skillPopWiondow.setTg_listener(i -> {
                                        startActivity(new Intent(UserInfoActivity.this, Add_Detail_Acticity.class).putExtra("id", id));
                                    });
                                }
                            } else {
                                // Daily quota check. Example: needSignNum 3 and num 3 end here
                                // with the used-up toast; num 1 continues, and the confirmation
                                // popup below is told 3 - 1 = 2 sign-ups remain.
                                if (bean.getData().getNum() >= bean.getData().getNeedSignNum()) {
                                    Toast.makeText(UserInfoActivity.this, "今日" + bean.getData().getNeedSignNum() + "次报名次数已用完", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Blocks signing up for one's own need, using the same
                                    // token-prefix rule as initData.
                                    String token = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
                                    String user_idd = token.substring(0, 8);
                                    if (user_id.equals(user_idd)) {
                                        Toast.makeText(UserInfoActivity.this, "不能报名自己发布的需求！", Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    SkilTruelPopWiondow skilTruelPopWiondow = new SkilTruelPopWiondow(UserInfoActivity.this, user_info_layout, bean.getData().getNeedSignNum() - bean.getData().getNum());
                                    skilTruelPopWiondow.setTg_listener(() -> {
                                        // After the viewer confirms, a second popup lists the tags
                                        // from the response; the chosen string becomes the remark
                                        // sent by inviteSign.
                                        UserInfoNeedPopWiondows userInfoNeedPopWiondows = new UserInfoNeedPopWiondows(UserInfoActivity.this, user_info_layout, bean.getData().getTags());
                                        userInfoNeedPopWiondows.setTg_listener(s -> {
                                            // inviteSign receives the need's id, not the skill id
                                            // this method was called with.
                                            inviteSign(userInfoBaseBean.getData().getNeeds().get(0).getId() + "", s);
                                        });
                                    });
                                }

                            }
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the page after the viewer returns from the
        // verification, recharge or chat screens opened from here; UserInfo also re-queries the
        // certification data through getPassData.
        UserInfo(user_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the native player; the field is then nulled, so mHander's null checks
        // stop further countdown ticks.
        mediaPlayer.release();
        mediaPlayer = null;
        thread = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the page leaves the foreground. Because page stays true, returning
        // to the page does not start the voice prompt again.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }


    /**
     * Loads the viewed profile and fills the page from it. On a successful parse it updates, in
     * order, the posts, vote counters, contact numbers, age and gender, avatar, photo strip, name,
     * signature, badge, gifts, skills, like button, need card and bottom bar, interest tags and
     * the status/job/place line, then starts the voice prompt. The own-profile check at the end of
     * onSuccess runs whether or not the load succeeded, and getPassData is started alongside.
     */
    final void UserInfo(String userId) {
        HttpParams params = new HttpParams();
        params.put("id", userId);
        params.put("getPublish", 1);
        Tools.getSign(params);
        OkGo.<String>post(URLs.OTHERINFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        java.lang.reflect.Type type = new TypeToken<BaseBean<OtherUserInfoBean>>() {
                        }.getType();
                        // A null or unsuccessful result skips the whole page update below but not
                        // the own-profile check after it.
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (userInfoBaseBean != null && userInfoBaseBean.isSuccess()) {

                            //发布的动态
                            if (userInfoBaseBean.getData().getPosts().size() > 0) {
                                // The adapter receives the member id and the whole profile along
                                // with the posts.
                                dynamicAdapter.setData(userInfoBaseBean.getData().getPosts(), userId, userInfoBaseBean.getData());
                                dynamicAdapter.notifyDataSetChanged();
                            } else {
                                dynamic_layout.setVisibility(View.GONE);
                            }
                            //有技能或不是男用户时显示左侧点赞布局
                            if (userInfoBaseBean.getData().getSkill_list().size() > 0 || userInfoBaseBean.getData().getSex() != 1) {
                                left_layout.setVisibility(View.VISIBLE);
                                zan_num_tv.setText("" + userInfoBaseBean.getData().getUp_num());
                                cai_tv.setText("" + userInfoBaseBean.getData().getDown_num());
                                // Vote icons follow up_status: 1 uses aixin with cai1, 2 uses zan3
                                // with cai2, and any other value zan3 with cai1. userUp sets the
                                // same pairs after a vote, so both places must change together.
                                if (userInfoBaseBean.getData().getUp_status() == 2) {
                                    Drawable nav_up = getResources().getDrawable(R.mipmap.zan3);
                                    nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getMinimumHeight());
                                    zan_num_tv.setCompoundDrawables(nav_up, null, null, null);
                                    zan_num_tv.setCompoundDrawablePadding(5);
                                    Drawable nav_ups = getResources().getDrawable(R.mipmap.cai2);
                                    nav_ups.setBounds(0, 0, nav_ups.getIntrinsicWidth(), nav_ups.getMinimumHeight());
                                    cai_tv.setCompoundDrawables(nav_ups, null, null, null);
                                    cai_tv.setCompoundDrawablePadding(5);
                                } else if (userInfoBaseBean.getData().getUp_status() == 1) {
                                    Drawable nav_up = getResources().getDrawable(R.mipmap.aixin);
                                    nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getMinimumHeight());
                                    zan_num_tv.setCompoundDrawables(nav_up, null, null, null);
                                    zan_num_tv.setCompoundDrawablePadding(5);
                                    Drawable nav_ups = getResources().getDrawable(R.mipmap.cai1);
                                    nav_ups.setBounds(0, 0, nav_ups.getIntrinsicWidth(), nav_ups.getMinimumHeight());
                                    cai_tv.setCompoundDrawables(nav_ups, null, null, null);
                                    cai_tv.setCompoundDrawablePadding(5);
                                } else {
                                    Drawable nav_up = getResources().getDrawable(R.mipmap.zan3);
                                    nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getMinimumHeight());
                                    zan_num_tv.setCompoundDrawables(nav_up, null, null, null);
                                    zan_num_tv.setCompoundDrawablePadding(5);
                                    Drawable nav_ups = getResources().getDrawable(R.mipmap.cai1);
                                    nav_ups.setBounds(0, 0, nav_ups.getIntrinsicWidth(), nav_ups.getMinimumHeight());
                                    cai_tv.setCompoundDrawables(nav_ups, null, null, null);
                                    cai_tv.setCompoundDrawablePadding(5);
                                }
                            }
                            // The contact section is hidden for a male profile (sex 1) or when the
                            // "is_mkf" preference is 0. Otherwise numbers stay masked until
                            // unlocked, and a missing number shows asterisks with the invite label
                            // as its action text.
                            if (userInfoBaseBean.getData().getSex() == 1 ||
                                    (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0)
                            ) {
                                lx_layout.setVisibility(View.GONE);
                            } else {
                                lx_layout.setVisibility(View.VISIBLE);
                                if (Tools.isEmpty(userInfoBaseBean.getData().getWx_number())) {
                                    look_wei_tv.setVisibility(View.VISIBLE);
                                    wei_tv.setText("*******");
                                    look_wei_tv.setText("邀请填写");
                                } else {
                                    // Masking keeps the first two and last two characters around
                                    // three asterisks. Example: "abcdef" becomes "ab***ef" and
                                    // "ab" becomes "ab***ab"; a one-character number leaves the
                                    // text unchanged.
                                    if (userInfoBaseBean.getData().getWx_number().length() > 1) {
                                        wei_tv.setText(userInfoBaseBean.getData().getWx_number().substring(0, 2) + "***" + userInfoBaseBean.getData().getWx_number().substring(userInfoBaseBean.getData().getWx_number().length() - 2));
                                    }
                                }
                                if (Tools.isEmpty(userInfoBaseBean.getData().getQq_number())) {
                                    look_QQ_tv.setVisibility(View.VISIBLE);
                                    qq_tv.setText("*******");
                                    look_QQ_tv.setText("邀请填写");
                                } else {
                                    if (userInfoBaseBean.getData().getQq_number().length() > 1) {
                                        qq_tv.setText(userInfoBaseBean.getData().getQq_number().substring(0, 2) + "***" + userInfoBaseBean.getData().getQq_number().substring(userInfoBaseBean.getData().getQq_number().length() - 2));
                                    }
                                }
                                // Entries of gets containing "wx" or "qq" mark numbers the viewer
                                // has already unlocked; those are shown in full and their action
                                // labels hidden.
                                for (String s : userInfoBaseBean.getData().getGets()) {
                                    if (s.contains("wx") && !Tools.isEmpty(userInfoBaseBean.getData().getWx_number())) {
                                        look_wei_tv.setVisibility(View.GONE);
                                        wei_tv.setText(userInfoBaseBean.getData().getWx_number());
                                    }
                                    if (s.contains("qq") && !Tools.isEmpty(userInfoBaseBean.getData().getQq_number())) {
                                        qq_tv.setText(userInfoBaseBean.getData().getQq_number());
                                        look_QQ_tv.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // For one distribution channel the whole contact section is hidden,
                            // whatever was decided above.
                            if (Tools.getChannelName(UserInfoActivity.this).equals("Oppo")){
                                lx_layout.setVisibility(View.GONE);
                            }
                            // With "is_mkf" at 0 no unlocking applies: present numbers are written
                            // in full and absent ones have their rows hidden.
                            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                                if (!Tools.isEmpty(userInfoBaseBean.getData().getWx_number())) {
                                    wei_tv.setText(userInfoBaseBean.getData().getWx_number());
                                    look_wei_tv.setVisibility(View.GONE);
                                } else {
                                    look_wei_layout.setVisibility(View.GONE);
                                }
                                if (!Tools.isEmpty(userInfoBaseBean.getData().getQq_number())) {
                                    qq_tv.setText(userInfoBaseBean.getData().getQq_number());
                                    look_QQ_tv.setVisibility(View.GONE);
                                } else {
                                    look_QQ_layout.setVisibility(View.GONE);
                                }
                            }
                            //数据更新

                            age_tv.setText(userInfoBaseBean.getData().getAge().replace("岁", ""));
                            // The server's age text has its "岁" suffix stripped for both age
                            // labels, e.g. "23岁" becomes "23"; getAge must not be null.
                            TextView_UserInfo_age.setText(userInfoBaseBean.getData().getAge().replace("岁", ""));
                            if (userInfoBaseBean.getData().getSex() == 1) {
                                Drawable nav_up = getResources().getDrawable(R.mipmap.nan);
                                nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getMinimumHeight());
                                age_tv.setCompoundDrawables(nav_up, null, null, null);
                                age_tv.setBackground(getResources().getDrawable(R.drawable.boder_all__sex_mnan));
                                TextView_UserInfo_age.setCompoundDrawables(nav_up, null, null, null);
                                TextView_UserInfo_age.setBackground(getResources().getDrawable(R.drawable.boder_all__sex_mnan));
                            } else {
                                Drawable nav_up = getResources().getDrawable(R.mipmap.nv);
                                nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getMinimumHeight());
                                age_tv.setCompoundDrawables(nav_up, null, null, null);
                                age_tv.setBackground(getResources().getDrawable(R.drawable.boder_all__sex_womnan));
                                TextView_UserInfo_age.setCompoundDrawables(nav_up, null, null, null);
                                TextView_UserInfo_age.setBackground(getResources().getDrawable(R.drawable.boder_all__sex_womnan));
                            }
                            // The remaining update is skipped if the page was destroyed while the
                            // request was in flight; the views above have already been written by
                            // then.
                            if(isDestroyed()){
                                return;
                            }
                            ImageLoaderUtil.getInstance().loadRoundImage(UserInfoActivity.this, userInfoBaseBean.getData().getHeader_img(), recycler, 18);
                            //设置照片
                            imgsBeans.clear();
                            // The adapter is attached again and imgsBeans rebuilt: each video
                            // becomes an item with its cover as img and its play_url as url,
                            // followed by the still images.
                            phone_rv.setAdapter(phoneAdapter);
                            if (userInfoBaseBean.getData().getVod().size() > 0) {
                                for (int i = 0; i < userInfoBaseBean.getData().getVod().size(); i++) {
                                    ImgsBean imgsBean = new ImgsBean();//视频封面
                                    imgsBean.setImg(userInfoBaseBean.getData().getVod().get(i).getImg());
                                    imgsBean.setUrl(userInfoBaseBean.getData().getVod().get(i).getPlay_url());
                                    imgsBeans.add(imgsBean);
                                }
                            }
                            if (userInfoBaseBean.getData().getImgs().size() > 0) {
                                imgsBeans.addAll(userInfoBaseBean.getData().getImgs());
                            }
                            // With neither videos nor photos both the strip and its header row are
                            // hidden; otherwise the adapter gets the shared list.
                            if (imgsBeans.size() > 0) {
                                phoneAdapter.setImgs(imgsBeans);
                            } else {
                                phone_layout.setVisibility(View.GONE);
                                Linear_UserIn_photo.setVisibility(View.GONE);
                            }


                            userName.setText("" + userInfoBaseBean.getData().getNick_name());
                            // The short name keeps three characters plus an ellipsis. Example:
                            // "Alexander" gives "Ale..."; names of three characters or fewer
                            // appear unchanged.
                            if (userInfoBaseBean.getData().getNick_name().length() > 3) {
                                name_tv.setText(userInfoBaseBean.getData().getNick_name().substring(0, 3) + "...");
                            } else {
                                name_tv.setText("" + userInfoBaseBean.getData().getNick_name());
                            }

                            if (Tools.isEmpty(userInfoBaseBean.getData().getSign())) {
                                signatureTv.setText("你不主动，我们之间怎么会有故事～");
                            } else {
                                signatureTv.setText("" + userInfoBaseBean.getData().getSign());
                            }

                            // Badge rules: a female member (sex 2) with is_real not 0 gets the
                            // real-person badge; a male member (sex 1) with is_pay 1 gets a badge
                            // by coin_sort, where 5 picks user_shhy, 1 to 4 pick user_cjhy and any
                            // other value user_jyrz; other members show none.
                            if (userInfoBaseBean.getData().getSex() == 2 && userInfoBaseBean.getData().getIs_real() != 0) {//用户是女显示真人认证
                                true_iv.setImageResource(R.mipmap.user_zrrz);
                                true_iv.setVisibility(View.VISIBLE);
                            } else if (userInfoBaseBean.getData().getSex() == 1 && userInfoBaseBean.getData().getIs_pay() == 1) {
                                true_iv.setVisibility(View.VISIBLE);
                                if (userInfoBaseBean.getData().getCoin_sort() == 5) {//顶级会员
                                    true_iv.setImageResource(R.mipmap.user_shhy);
                                } else if (userInfoBaseBean.getData().getCoin_sort() > 0 && userInfoBaseBean.getData().getCoin_sort() < 5) {
                                    true_iv.setImageResource(R.mipmap.user_cjhy);
                                } else {
                                    true_iv.setImageResource(R.mipmap.user_jyrz);
                                }
                            } else {
                                true_iv.setVisibility(View.GONE);
                            }
                            // Without received gifts both the list and its section are hidden; the
                            // count label is set either way.
                            if (userInfoBaseBean.getData().getGift_list().size() > 0) {
                                gift_adapter.setGift_list(userInfoBaseBean.getData().getGift_list());

                            } else {
                                //隐藏礼物
                                gitfRv.setVisibility(View.GONE);
                                gift_layout.setVisibility(View.GONE);
                            }
                            giftNumTv.setText("（共" + userInfoBaseBean.getData().getGift_count() + "个）");

                            // Both branches write the same label. The show-all toggle only acts
                            // above two skills, so allTv is hidden at two or fewer.
                            if (userInfoBaseBean.getData().getSkill_list().size() > 0) {
                                level_adapter.setSkill_list(userInfoBaseBean.getData().getSkill_list());
                                if (userInfoBaseBean.getData().getSkill_list().get(0).getType() == 2) {
                                    c_tv.setText("个人技能");
                                } else {
                                    c_tv.setText("个人技能");
                                }
                                if (userInfoBaseBean.getData().getSkill_list().size() <= 2) {
                                    allTv.setVisibility(View.GONE);
                                }
                            } else {
                                Level_layout.setVisibility(View.GONE);
                            }

                            // The like button label follows is_like, where 1 shows the unlike
                            // text; PullFollow and removeFollow keep it in step afterwards.
                            if (userInfoBaseBean.getData().getIs_like() == 1) {
                                cont_tv.setText("取消喜欢");
                                cont_tv.setBackground(getResources().getDrawable(R.mipmap.userinfo_xihuan));
                            } else {
                                cont_tv.setBackground(getResources().getDrawable(R.mipmap.userinfo_xihuan));
                                cont_tv.setText("喜欢");
                            }
                            Log.d("id:", user_id);


                            // The need card is filled inside a try block: an exception is printed
                            // and the rest of the page update continues. Only the first need is
                            // shown.
                            try {
                                if (userInfoBaseBean.getData().getNeeds().size() > 0) {
                                    if (userInfoBaseBean.getData().getHeader_img() != null) {
                                        //发布者头像
                                        Glide.with(AppContext.applicationContext).load(userInfoBaseBean.getData().getHeader_img()).into(RoundImageView_UserInfo_icon);
                                    }
                                    Linear_UserInfo_gerenxuqiu.setVisibility(View.VISIBLE);
                                    // skill_type 1 shows price, unit and skill name; any other
                                    // type hides the price, its layout and the divider before it.
                                    if(userInfoBaseBean.getData().getNeeds().get(0).getSkill_type()==1){
                                        TextView_Notion_price.setText(userInfoBaseBean.getData().getNeeds().get(0).getPrice());
                                        TextView_Notion_space.setText(userInfoBaseBean.getData().getNeeds().get(0).getSpec());
                                        start_tv1.setText(userInfoBaseBean.getData().getNeeds().get(0).getSkill_name());
                                        TextView_Notion_price.setVisibility(View.VISIBLE);
                                        TextView_Notion_space.setVisibility(View.VISIBLE);
                                        start_tv1.setVisibility(View.VISIBLE);
                                    }else {
                                        //线下不需要显示price
                                        TextView_Notion_price_layout.setVisibility(View.GONE);
                                        TextView_Notion_space.setText(userInfoBaseBean.getData().getNeeds().get(0).getSpec());
                                        start_tv1.setText(userInfoBaseBean.getData().getNeeds().get(0).getSkill_name());
                                        TextView_Notion_price.setVisibility(View.GONE);
                                        TextView_Notion_space.setVisibility(View.VISIBLE);
                                        start_tv1.setVisibility(View.VISIBLE);
                                        View_UserInfo_price.setVisibility(View.GONE);
                                    }

                                    // A negative top padding pulls the unit text up when the price
                                    // above it is gone.
                                    if (TextView_Notion_price.getVisibility() == View.GONE) {
                                         TextView_Notion_space.setPadding(0, -10, 0, 0);
                                   }

                                } else {
                                    Linear_UserInfo_gerenxuqiu.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The action bar is made visible on each successful load; the
                            // own-profile check at the end of onSuccess hides it again on the
                            // viewer's own page.
                            userinfoBottomLayout.setVisibility(View.VISIBLE);
                            if (userInfoBaseBean.getData().getNeeds().size() > 0) {
                                need_layout.setVisibility(View.VISIBLE);
                                // Same price rule for the bottom need summary: price and "/unit"
                                // appear only for skill_type 1. Example: price "99" and spec
                                // "hour" read "99" and "/hour".
                                if (userInfoBaseBean.getData().getNeeds().get(0).getSkill_type() == 1) {
                                    spec_tv.setVisibility(View.VISIBLE);
                                    invite_price_tv.setVisibility(View.VISIBLE);
                                    invite_price_tv.setText(userInfoBaseBean.getData().getNeeds().get(0).getPrice());
                                    spec_tv.setText("/" + userInfoBaseBean.getData().getNeeds().get(0).getSpec());
                                }else {
                                    spec_tv.setVisibility(View.GONE);
                                    invite_price_tv.setVisibility(View.GONE);
                                }
                                lm_tv.setText("想找人" + userInfoBaseBean.getData().getNeeds().get(0).getSkill_name());
                            } else {
                                need_layout.setVisibility(View.GONE);
                            }

                            // Tags arrive as one comma-separated string; "music,travel" becomes
                            // two chips. An empty value hides the list.
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getTag())) {
                                String[] interests = userInfoBaseBean.getData().getTag().split(",");
                                interest_adapter = new Interest_Adapter(interests);
                                interest_rv.setAdapter(interest_adapter);
                            } else {
                                interest_rv.setVisibility(View.GONE);
                            }

                            // Builds the subtitle "status | job", then appends the place. With
                            // skills, the place is added when the first skill's type is not 1, or
                            // when it is 1 and the member is male; with no skills it is always
                            // prefixed by "·". Example: status "Student", job "Designer", place
                            // "Paris" and no skills give "Student | Designer·Paris"; with status
                            // and job empty the result is "·Paris". getPassData repeats these
                            // rules.
                            StringBuffer stringBuffer = new StringBuffer();
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getStatus())) {
                                stringBuffer.append(userInfoBaseBean.getData().getStatus());
                                if (!Tools.isEmpty(userInfoBaseBean.getData().getJob())) {
                                    stringBuffer.append(" | ");
                                    stringBuffer.append(userInfoBaseBean.getData().getJob());
                                }
                            } else {
                                if (!Tools.isEmpty(userInfoBaseBean.getData().getJob())) {
                                    stringBuffer.append(userInfoBaseBean.getData().getJob());
                                }
                            }
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getPlace())) {
                                if (userInfoBaseBean.getData().getSkill_list().size() > 0) {
                                    if (userInfoBaseBean.getData().getSkill_list().get(0).getType() == 1) {
                                        if (userInfoBaseBean.getData().getSex() == 1) {
                                            if (stringBuffer.length() == 0) {
                                                stringBuffer.append(userInfoBaseBean.getData().getPlace());
                                            } else {
                                                stringBuffer.append("·");
                                                stringBuffer.append(userInfoBaseBean.getData().getPlace());
                                            }
                                        }
                                    } else {
                                        if (stringBuffer.length() == 0) {
                                            stringBuffer.append(userInfoBaseBean.getData().getPlace());
                                        } else {
                                            stringBuffer.append("·");
                                            stringBuffer.append(userInfoBaseBean.getData().getPlace());
                                        }
                                    }
                                } else {
                                    if (!Tools.isEmpty(userInfoBaseBean.getData().getPlace())) {
                                        stringBuffer.append("·");
                                        stringBuffer.append(userInfoBaseBean.getData().getPlace());
                                    }
                                }
                            }
                            job_tv.setText(stringBuffer);
                            // address is derived from the subtitle: when splitting yields two or
                            // more pieces only the last is kept, and more than four characters are
                            // cut to four plus "...". Example: a result of "Designer·Paris" shows
                            // "Desi...".
                            address = stringBuffer.toString();
                            String[] split = address.split(" | ");
                            if (split.length >= 2) {
                                address = split[split.length - 1];
                            }
                            if (address.length() > 4) {
                                describe_tv.setText(address.substring(0, 4) + "...");
                            } else {
                                describe_tv.setText(address);
                            }
                            // Posts are re-rendered so they show the new address.
                            dynamicAdapter.Set_Address(address);
                            dynamicAdapter.notifyDataSetChanged();

                            // The voice thread only decides what to do: with a voice url it resets
                            // the player, hands the url to prepareAsync and starts playback from
                            // the prepared callback; without one it sends message 2451, which
                            // mHander handles by hiding the voice row.
                            thread = new Thread(() -> {
                                if (!Tools.isEmpty(userInfoBaseBean.getData().getVoice())) {
                                    Uri uri = Uri.parse(userInfoBaseBean.getData().getVoice());
                                    try {
                                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                            mediaPlayer.stop();
                                            mediaPlayer.release();
                                        }
                                        mediaPlayer.reset();
                                        mediaPlayer.setDataSource(UserInfoActivity.this, uri);
                                        mediaPlayer.prepareAsync();
                                        mediaPlayer.setOnPreparedListener(player -> {
                                            mediaPlayer.start();
                                            // duration holds whole seconds, e.g. 15400 ms gives
                                            // 15; the first countdown tick is posted one second
                                            // after playback starts.
                                            duration = mediaPlayer.getDuration() / 1000;
                                            mHander.postDelayed(runnable, 1000);
                                        });
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    }
                                } else {
                                    mHander.obtainMessage(2451).sendToTarget();
                                }
                            });
                            // page turns true after the first start, so later loads build a thread
                            // but do not start it.
                            if (page == null) {
                                thread.start();
                                page = true;
                            }

                        }
                        // Runs whether or not the load succeeded: on the viewer's own page the
                        // contact and like controls become invisible and the action bar is hidden.
                        String token = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
                        String user_idd = token.substring(0, 8);
                        if (user_idd.equals(user_id)) {
                            connection_layout.setVisibility(View.INVISIBLE);
                            cont_tv.setVisibility(View.INVISIBLE);
                            userinfoBottomLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
        // getPassData starts right after this request is queued, not after its response, so the
        // two may finish in either order.
        getPassData(false,user_id);
    }

    /**
     * Fetches the member's certification data. A non-empty list shows the certification button.
     * With isShowDialog it also rebuilds the subtitle from userInfoBaseBean using UserInfo's rules
     * and opens the certification dialog, whose button leads to YAdvancedCertificationAct. The
     * user_id parameter shadows the field of the same name.
     */
    public  void getPassData(boolean isShowDialog,String user_id){
        HttpParams params = new HttpParams();
        params.put("user_id", user_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.GetPassData)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            GetPassDataBean bean = new Gson().fromJson(response.body(), GetPassDataBean.class);
                            // Only code 1 counts as success; other codes change nothing, and
                            // exceptions while handling the response are discarded by the empty
                            // catch at the end.
                            if (bean != null && bean.getCode() == 1) {
                                if (bean.getData().size() > 0){
                                    tv_rzViewBtn.setVisibility(View.VISIBLE);
                                }else{ tv_rzViewBtn.setVisibility(View.GONE); }
                                if (isShowDialog){
                                    // The dialog needs the profile's header image, name, sex and
                                    // age, so nothing is shown until UserInfo has loaded.
                                    if (userInfoBaseBean == null || userInfoBaseBean.getData() == null){
                                        return;
                                    }
                                    StringBuffer stringBuffer = new StringBuffer();
                                    if (!Tools.isEmpty(userInfoBaseBean.getData().getStatus())) {
                                        stringBuffer.append(userInfoBaseBean.getData().getStatus());
                                        if (!Tools.isEmpty(userInfoBaseBean.getData().getJob())) {
                                            stringBuffer.append(" | ");
                                            stringBuffer.append(userInfoBaseBean.getData().getJob());
                                        }
                                    } else {
                                        if (!Tools.isEmpty(userInfoBaseBean.getData().getJob())) {
                                            stringBuffer.append(userInfoBaseBean.getData().getJob());
                                        }
                                    }
                                    if (!Tools.isEmpty(userInfoBaseBean.getData().getPlace())) {
                                        if (userInfoBaseBean.getData().getSkill_list().size() > 0) {
                                            if (userInfoBaseBean.getData().getSkill_list().get(0).getType() == 1) {
                                                if (userInfoBaseBean.getData().getSex() == 1) {
                                                    if (stringBuffer.length() == 0) {
                                                        stringBuffer.append(userInfoBaseBean.getData().getPlace());
                                                    } else {
                                                        stringBuffer.append("·");
                                                        stringBuffer.append(userInfoBaseBean.getData().getPlace());
                                                    }
                                                }
                                            } else {
                                                if (stringBuffer.length() == 0) {
                                                    stringBuffer.append(userInfoBaseBean.getData().getPlace());
                                                } else {
                                                    stringBuffer.append("·");
                                                    stringBuffer.append(userInfoBaseBean.getData().getPlace());
                                                }
                                            }
                                        } else {
                                            if (!Tools.isEmpty(userInfoBaseBean.getData().getPlace())) {
                                                stringBuffer.append("·");
                                                stringBuffer.append(userInfoBaseBean.getData().getPlace());
                                            }
                                        }
                                    }

                                    //身份认证 api
                                    DialogUtils.getInstance().showVerifiedToastDialog(UserInfoActivity.this,
                                            bean.getData(),
                                            userInfoBaseBean.getData().getHeader_img(),
                                            userInfoBaseBean.getData().getNick_name(),
                                            userInfoBaseBean.getData().getSex(),
                                            userInfoBaseBean.getData().getAge(),
                                            stringBuffer.toString(), new ShowVerDialog.SelectDialogListener() {
                                                @Override
                                                public void onOnClick() {
                                                    startActivity(new Intent(UserInfoActivity.this, YAdvancedCertificationAct.class));
                                                }
                                            });
                                }

                            }
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }



    /**
     * Posts the current count and then decrements duration. Example: duration 3 gives ticks
     * carrying 3, 2, 1 and 0; mHander shows 3, 2 and 1 seconds and on 0 restores the full length,
     * ending the countdown.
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
     * Handler for the voice prompt, created while the activity object is constructed, so its
     * messages, including those from the voice thread, are handled on the UI thread. It is
     * separate from mHandler, which receives payment results.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int count = msg.getData().getInt("count");

            switch (msg.what) {
                case 0:
                    // A count of zero ends the countdown: the label goes back to the full length
                    // and duration is reset for the next round.
                    if (count == 0) {
                        if (mediaPlayer != null) {
                            voice_tv.setText((mediaPlayer.getDuration() / 1000) + " ″");
                            duration = mediaPlayer.getDuration() / 1000;
                        }
                    } else if (count > 0) {
                        // Positive counts show the seconds and schedule the next tick through the
                        // label; no tick is scheduled once the player has been released.
                        if (mediaPlayer != null) {
                            voice_tv.setText(count + " ″");
                            voice_tv.postDelayed(runnable, 1000);
                        }
                    }
                    break;
                case 2451:
                    voice_layout.setVisibility(View.GONE);
                    break;
            }

        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page directly and returns true, so the base class never sees this key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Spends one trial chat on the viewed member. On success it stores the server's list of used
     * ids comma-joined (["7","9"] becomes "7,9,") and the remaining count, then opens the private
     * chat; the bottom-bar handler reads both values back. A refused result falls back to
     * canStartChat.
     */
    private void Use_Experience() {
        HttpParams params = new HttpParams();
        params.put("id", user_id);//接收人id
        Tools.getSign(params);
        OkGo.<String>post(URLs.Use_Experience)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        java.lang.reflect.Type type = new TypeToken<BaseBean<NewRegisterBan>>() {
                        }.getType();
                        BaseBean<NewRegisterBan> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            StringBuilder stringBuffer = new StringBuilder();
                            for (String s : bean.getData().getUsed()) {
                                stringBuffer.append(s);
                                stringBuffer.append(",");
                            }
                            Tools.setSharedPreferencesValues(UserInfoActivity.this, "used", stringBuffer.toString());
                            Tools.setSharedPreferencesValues(UserInfoActivity.this, "used_num", bean.getData().getNum());

                            RongIM.getInstance().startConversation(UserInfoActivity.this, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());
                        } else {
                            canStartChat();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        // A network error is handled like a refused trial: the paid gates in
                        // canStartChat take over.
                        canStartChat();
                    }
                });
    }

    /**
     * Unlocks the member's WeChat ("wx") or QQ ("qq") number. On success it lowers the stored
     * free-unlock count, posts the unlock on EventBus, reveals the number, enables voting on this
     * profile and refreshes the balance. selfUserinfo must already be loaded.
     */
    private void UNLOCK(final String types) {
        HttpParams params = new HttpParams();
        params.put("type", types);//解锁类型 wx/qq
        params.put("id", user_id);//对方id
        params.put("decMoney", 1);
        Tools.getSign(params);
        OkGo.<String>post(URLs.UNLOCK)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            // The stored count uses the same free pool as the click handler, minus
                            // one: free_nums plus free_num for coin_sort 5, otherwise free_nums
                            // alone. Example: coin_sort 5, free_nums 2 and free_num 3 store 4.
                            Tools.setSharedPreferencesValues(UserInfoActivity.this, "Free_nums",
                                    (
                                            selfUserinfo.getData().getCoin_sort() == 5 ? selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num() : selfUserinfo.getData().getFree_nums()
                                    ) - 1);
                            QQWXbean qqWXbean = new QQWXbean();
                            qqWXbean.setUser_id(user_id);
                            qqWXbean.setTypes(types);
                            // The posted QQWXbean carries the member id and the unlocked type for
                            // EventBus subscribers.
                            EventBus.getDefault().post(qqWXbean);
                            selfUserinfo.getData().setFree_nums(selfUserinfo.getData().getFree_nums() - 1);
                            // have_up_power 1 is what lets the vote buttons call userUp instead of
                            // showing Zan_Popwindows.
                            userInfoBaseBean.getData().setHave_up_power(1);
                            if (types.equals("wx")) {
                                wei_tv.setText(userInfoBaseBean.getData().getWx_number());
                                look_wei_tv.setVisibility(View.GONE);
                            } else {
                                qq_tv.setText(userInfoBaseBean.getData().getQq_number());
                                look_QQ_tv.setVisibility(View.GONE);
                            }
                            getBalance();
                        } else {
                            Toast.makeText(UserInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Asks the member to fill in the missing WeChat or QQ number; the server's message is shown
     * whether or not the request succeeded.
     */
    private void SENINVITEMSG(final String types) {
        HttpParams params = new HttpParams();
        params.put("type", types);//邀请类型 wx/qq
        params.put("id", user_id);//对方id
        Tools.getSign(params);
        OkGo.<String>post(URLs.SENINVITEMSG)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        Toast.makeText(UserInfoActivity.this, bean.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Tab switch for the three sections: 1 scrolls to the top, 2 to the skills section and 3 to
     * the posts section. The active tab gets the darker text colour and a visible underline, the
     * other two the lighter colour with their underline hidden. Other values do nothing.
     */
    void scroolLayout(int i) {
        switch (i) {
            case 1:
                zl_v.setVisibility(View.VISIBLE);
                zl_tv.setTextColor(Color.parseColor("#333333"));
                jn_v.setVisibility(View.GONE);
                jn_tv.setTextColor(Color.parseColor("#666666"));
                dt_v.setVisibility(View.GONE);
                dt_tv.setTextColor(Color.parseColor("#666666"));
                user_scroll.scrollTo(0, 0);
                break;
            case 2:
                zl_v.setVisibility(View.GONE);
                zl_tv.setTextColor(Color.parseColor("#666666"));
                jn_v.setVisibility(View.VISIBLE);
                jn_tv.setTextColor(Color.parseColor("#333333"));
                dt_v.setVisibility(View.GONE);
                dt_tv.setTextColor(Color.parseColor("#666666"));
                user_scroll.scrollTo(0, Level_layout.getTop());
                break;
            case 3:
                zl_v.setVisibility(View.GONE);
                zl_tv.setTextColor(Color.parseColor("#666666"));
                jn_v.setVisibility(View.GONE);
                jn_tv.setTextColor(Color.parseColor("#666666"));
                dt_v.setVisibility(View.VISIBLE);
                dt_tv.setTextColor(Color.parseColor("#333333"));
                user_scroll.scrollTo(0, dynamic_layout.getTop());
                break;
        }
    }

    @OnClick({R.id.back_iv, R.id.recycler, R.id.user_name, R.id.send_gift_tv,
            R.id.look_wei_layout, R.id.look_QQ_layout,
            R.id.zan_num_tv, R.id.cai_tv,
            R.id.zl_layout, R.id.jn_layout, R.id.dt_layout,
            R.id.all_tv, R.id.more_iv, R.id.userinfo_bottom_layout, R.id.cont_tv, R.id.TextView_UserInfo_jiedan, R.id.jiedian_tv, R.id.tv_rzViewBtn})
    public void onViewClicked(View view) {

        // The vote, chat, sign-up and like handlers read userInfoBaseBean directly and assume
        // UserInfo has loaded it; all_tv, more_iv, the unlock rows and the avatar check it for
        // null first.
        switch (view.getId()) {
            // Requests the certification data again with isShowDialog true, so the dialog opens
            // when the response arrives.
            case R.id.tv_rzViewBtn:
                // 弹出技能专属认证窗口
                getPassData(true,user_id);
                break;
            case R.id.zl_layout:
                scroolLayout(1);
                break;
            case R.id.jn_layout:
                scroolLayout(2);
                break;
            case R.id.dt_layout:
                scroolLayout(3);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.zan_num_tv:
                // A female viewer (stored sex 2) whose stored is_real is not 1 gets the
                // verification prompt instead of voting; the same gate guards the down-vote, chat,
                // like and gift buttons.
                if ((Tools.getSharedPreferencesValues(UserInfoActivity.this, "is_real", 0) != 1) && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                    new TrueRePopWiondow(UserInfoActivity.this, user_info_layout, Tools.getSharedPreferencesValues(UserInfoActivity.this, "is_real", 0), "").setTg_listener(i -> {
                        if (Tools.getSharedPreferencesValues(UserInfoActivity.this, "open_auto_check").equals("1")) {
                            startActivity(new Intent(UserInfoActivity.this, GirlTrueActivity.class));
                        } else {
                            startActivity(new Intent(UserInfoActivity.this, TwoTrueActivity.class));
                        }
                    });
                } else {
                    // Voting needs have_up_power 1 on the profile, set after an unlock or a
                    // payment; without it Zan_Popwindows is shown. A vote is sent only while
                    // up_status is 0, so a second tap after voting does nothing.
                    if (userInfoBaseBean.getData().getHave_up_power() != 1) {
                        new Zan_Popwindows(UserInfoActivity.this, user_info_layout);
                    } else {
                        if (userInfoBaseBean.getData().getUp_status() == 0) {
                            userUp(1);
                        }
                    }

                }
                break;
            case R.id.cai_tv:
                if ((Tools.getSharedPreferencesValues(UserInfoActivity.this, "is_real", 0) != 1) && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                    new TrueRePopWiondow(UserInfoActivity.this, user_info_layout, Tools.getSharedPreferencesValues(UserInfoActivity.this, "is_real", 0), "").setTg_listener(i -> {
                        if (Tools.getSharedPreferencesValues(UserInfoActivity.this, "open_auto_check").equals("1")) {
                            startActivity(new Intent(UserInfoActivity.this, GirlTrueActivity.class));
                        } else {
                            startActivity(new Intent(UserInfoActivity.this, TwoTrueActivity.class));
                        }
                    });
                } else {
                    if (userInfoBaseBean.getData().getHave_up_power() != 1) {
                        new Zan_Popwindows(UserInfoActivity.this, user_info_layout);
                    } else {
                        if (userInfoBaseBean.getData().getUp_status() == 0) {
                            // Same gates as the up-vote, sending status 2.
                            userUp(2);
                        }
                    }

                }

                break;
            case R.id.all_tv:
                if (userInfoBaseBean == null || userInfoBaseBean.getData() == null) {
                    return;
                }
                // Toggles the skills grid between collapsed and expanded, swapping the arrow icon
                // and the label; with two or fewer skills nothing changes.
                if (userInfoBaseBean.getData().getSkill_list().size() > 2 && !level_adapter.isShowAll()) {
                    level_adapter.setShowAll(true);
                    Drawable top = getResources().getDrawable(R.mipmap.zsgd_1);
                    top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                    allTv.setText("收起更多");
                    allTv.setCompoundDrawables(null, null, top, null);
                } else if (userInfoBaseBean.getData().getSkill_list().size() > 2 && level_adapter.isShowAll()) {
                    level_adapter.setShowAll(false);
                    Drawable top = getResources().getDrawable(R.mipmap.zsgd);
                    top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                    allTv.setCompoundDrawables(null, null, top, null);
                    allTv.setText("展示更多");
                }
                break;

            case R.id.userinfo_bottom_layout:
                // Chat entry, checked in order: the verification prompt for unverified female
                // viewers; with "is_mkf" 0 the chat opens at once; otherwise trial chats and the
                // canStartChat gates decide.
                if (Tools.getSharedPreferencesValues(UserInfoActivity.this, "is_real", 0) != 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                    new TrueRePopWiondow(UserInfoActivity.this, user_info_layout, Tools.getSharedPreferencesValues(UserInfoActivity.this, "is_real", 0), "").setTg_listener(i -> {
                        if (Tools.getSharedPreferencesValues(UserInfoActivity.this, "open_auto_check").equals("1")) {
                            startActivity(new Intent(UserInfoActivity.this, GirlTrueActivity.class));
                        } else {
                            startActivity(new Intent(UserInfoActivity.this, TwoTrueActivity.class));
                        }
                    });
                    return;
                }
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                    RongIM.getInstance().startConversation(UserInfoActivity.this, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());
                    return;
                }
                // When the Tools channel check at the head of both conditions passes, a member
                // whose id appears in the stored "used" list opens straight into chat; with trial
                // chats left ("used_num", default 3) one is spent through Use_Experience;
                // otherwise canStartChat decides.
                if (Tools.openOppo(UserInfoActivity.this) && Tools.getSharedPreferencesValues(UserInfoActivity.this, "used")!=null && Tools.getSharedPreferencesValues(UserInfoActivity.this, "used").contains(user_id)) {
                    RongIM.getInstance().startConversation(UserInfoActivity.this, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());
                } else {
                    if (Tools.openOppo(UserInfoActivity.this) && Tools.getSharedPreferencesValues(UserInfoActivity.this, "used_num", 3) > 0) {
                        Use_Experience();
                    } else {
                        canStartChat();
                    }
                }
                break;
            case R.id.TextView_UserInfo_jiedan:
            case R.id.jiedian_tv:
                // Signing up requires a stored "is_pay" other than 0, else goToCertification
                // opens. Then inviteUpdate runs with the first need's skill id; a profile without
                // needs does nothing.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(this);
                    return;
                }

                if (userInfoBaseBean.getData().getNeeds().size() > 0) {
                    inviteUpdate(userInfoBaseBean.getData().getNeeds().get(0).getSkill_id() + "");
                }
                break;
            case R.id.cont_tv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(this);
                    return;
                }
                if ((Tools.getSharedPreferencesValues(UserInfoActivity.this, "is_real", 0) != 1) && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                    new TrueRePopWiondow(UserInfoActivity.this, user_info_layout, Tools.getSharedPreferencesValues(UserInfoActivity.this, "is_real", 0), "").setTg_listener(i -> {
                        if (Tools.getSharedPreferencesValues(UserInfoActivity.this, "open_auto_check").equals("1")) {
                            startActivity(new Intent(UserInfoActivity.this, GirlTrueActivity.class));
                        } else {
                            startActivity(new Intent(UserInfoActivity.this, TwoTrueActivity.class));
                        }
                    });
                } else {
                    // is_like 1 means the viewer already likes the member, so the tap removes the
                    // like; otherwise it adds one.
                    if (userInfoBaseBean.getData().getIs_like() == 1) {
                        removeFollow(user_id);
                    } else {
                        PullFollow(user_id);
                    }
                }


                break;
            case R.id.send_gift_tv:
                if ((Tools.getSharedPreferencesValues(UserInfoActivity.this, "is_real", 0) != 1) && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                    new TrueRePopWiondow(UserInfoActivity.this, user_info_layout, Tools.getSharedPreferencesValues(UserInfoActivity.this, "is_real", 0), "").setTg_listener(i -> {
                        if (Tools.getSharedPreferencesValues(UserInfoActivity.this, "open_auto_check").equals("1")) {
                            startActivity(new Intent(UserInfoActivity.this, GirlTrueActivity.class));
                        } else {
                            startActivity(new Intent(UserInfoActivity.this, TwoTrueActivity.class));
                        }
                    });
                } else {
                    // A male viewer whose stored "is_pay" is 0 is sent to certification before
                    // gifting.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                        goToCertification(this);
                        return;
                    }
                    // getBalance runs in the background while the popup opens with the balance
                    // known so far; when the response arrives, getBalance pushes the new total
                    // into this popup.
                    getBalance();
                    gift_popwindows = new Conversation_Gift_Popwindows(UserInfoActivity.this, user_info_layout);
                    // Without the gift catalogue the popup gets no data and no send listener.
                    if (baseBean != null) {
                        gift_popwindows.setData(baseBean.getData());
                        if (balanceBeanBaseBean != null) {
                            gift_popwindows.setPrice(balanceBeanBaseBean.getData().getTotal());
                        }
                        gift_popwindows.setSendGiftListener(this);
                    }
                }
                break;
            case R.id.more_iv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(this);
                    return;
                }
                if (userInfoBaseBean != null) {
                    // The popup receives is_follow; its choice comes back through Onclick(int),
                    // where 2 reports the member and 3 toggles the block.
                    UserInfoSharePopWindows dialog = new UserInfoSharePopWindows(UserInfoActivity.this, user_info_layout, userInfoBaseBean.getData().getIs_follow());
                    dialog.setUserInfoListener(this);
                }
                break;

            case R.id.look_wei_layout:
                // With "is_mkf" 0 the numbers are already written in full, so the row does
                // nothing.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                    return;
                }
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(this);
                    return;
                }
                if (userInfoBaseBean == null) return;
                // When the action label reads "查看" the number is still locked; a number already
                // shown in full (no "*") ends the tap. Otherwise the invite branch at the bottom
                // applies.
                if ((look_wei_tv.getText()).equals("查看")) {
                    if (!wei_tv.getText().toString().contains("*")) {
                        return;
                    }
                    String unlock_money1;
                    // The unlock price comes from preferences: "unlock_money" when the member's
                    // first skill type is not 1, "unlock_money_line" when it is 1 or the member
                    // has no skills.
                    if (userInfoBaseBean.getData().getSkill_list().size() > 0) {
                        if (userInfoBaseBean.getData().getSkill_list().get(0).getType() != 1) {
                            unlock_money1 = Tools.getSharedPreferencesValues(UserInfoActivity.this, "unlock_money");
                        } else {
                            unlock_money1 = Tools.getSharedPreferencesValues(UserInfoActivity.this, "unlock_money_line");
                        }
                    } else {
                        unlock_money1 = Tools.getSharedPreferencesValues(UserInfoActivity.this, "unlock_money_line");
                    }
                    if (balanceBeanBaseBean == null) return;
                    // Free unlocks: for coin_sort 5 the pool is free_nums plus free_num, otherwise
                    // free_nums alone. Example: coin_sort 5, free_nums 0 and free_num 2 open the
                    // free popup showing 2. With no free unlocks the paid popup appears instead.
                    if ((selfUserinfo.getData().getCoin_sort() == 5 && (selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num()) > 0) || (selfUserinfo.getData().getFree_nums() > 0)) {
                        final UserQQPopWiondow userQQPopWiondow = new UserQQPopWiondow(UserInfoActivity.this, user_info_layout, "wx", unlock_money1, (selfUserinfo.getData().getCoin_sort() == 5 ? selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num() : selfUserinfo.getData().getFree_nums()), balanceBeanBaseBean.getData().getTotal());
                        userQQPopWiondow.setTg_listener(i -> {
                            userQQPopWiondow.dismiss();
                            if ((selfUserinfo.getData().getCoin_sort() == 5 ? selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num() : selfUserinfo.getData().getFree_nums()) > 0) {
                                UNLOCK("wx");
                            }
                        });
                    } else {
                        final SkiillNoNumPopWiondow skiillNoNumPopWiondow = new SkiillNoNumPopWiondow(UserInfoActivity.this, user_info_layout, "wx", unlock_money1, (selfUserinfo.getData().getCoin_sort() == 5 ? selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num() : selfUserinfo.getData().getFree_nums()), balanceBeanBaseBean.getData().getTotal());
                        String finalUnlock_money = unlock_money1;
                        skiillNoNumPopWiondow.setTg_listener(i -> {
                            skiillNoNumPopWiondow.dismiss();
                            // The paid path compares balance and price as doubles, so both strings
                            // must be numeric or parseDouble throws. Example: total "30.5" and
                            // price "20" unlock; total "10" goes to recharge, which opens
                            // Top_Uping_Activity directly for "is_member" "1" and otherwise after
                            // a confirmation popup.
                            if (Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(finalUnlock_money)) {
                                //如果金币够的
                                UNLOCK("wx");
                            } else {
                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    Toast.makeText(UserInfoActivity.this, "钻石不足", Toast.LENGTH_SHORT).show();
                                    UserInfoActivity.this.startActivity(new Intent(UserInfoActivity.this, Top_Uping_Activity.class));
                                } else {
                                    final NoMoneyWiondow noMoneyWiondow = new NoMoneyWiondow(UserInfoActivity.this, user_info_layout, "钻石不足，请充值！");
                                    noMoneyWiondow.setTg_listener(() -> {
                                        //充值页面
                                        UserInfoActivity.this.startActivity(new Intent(UserInfoActivity.this, Top_Uping_Activity.class));
                                    });
                                }
                            }
                        });
                    }

                } else {
                    // The invite request goes out only while the action label is visible.
                    if (look_wei_tv.getVisibility() == View.VISIBLE)
                        SENINVITEMSG("wx");
                }
                break;

            case R.id.look_QQ_layout:

                // Mirrors the WeChat row above for the QQ number, with type "qq" and the same
                // price, free-pool and balance rules.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                    return;
                }

                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(this);
                    return;
                }
                if (userInfoBaseBean == null) return;
                if ((look_QQ_tv.getText()).equals("查看")) {
                    if (!qq_tv.getText().toString().contains("*")) {
                        return;
                    }
                    String unlock_money;
                    if (userInfoBaseBean.getData().getSkill_list().size() > 0) {
                        if (userInfoBaseBean.getData().getSkill_list().get(0).getType() != 1) {
                            unlock_money = Tools.getSharedPreferencesValues(UserInfoActivity.this, "unlock_money");
                        } else {
                            unlock_money = Tools.getSharedPreferencesValues(UserInfoActivity.this, "unlock_money_line");
                        }
                    } else {
                        unlock_money = Tools.getSharedPreferencesValues(UserInfoActivity.this, "unlock_money_line");
                    }
                    if (balanceBeanBaseBean == null) return;
                    if ((selfUserinfo.getData().getCoin_sort() == 5 && (selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num()) > 0) || (selfUserinfo.getData().getFree_nums() > 0)) {

                        final UserQQPopWiondow userQQPopWiondow = new UserQQPopWiondow(UserInfoActivity.this, user_info_layout, "qq", unlock_money, (selfUserinfo.getData().getCoin_sort() == 5 ? selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num() : selfUserinfo.getData().getFree_nums()), balanceBeanBaseBean.getData().getTotal());
                        userQQPopWiondow.setTg_listener(i -> {
                            userQQPopWiondow.dismiss();
                            if ((selfUserinfo.getData().getCoin_sort() == 5 ? selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num() : selfUserinfo.getData().getFree_nums()) > 0) {
                                UNLOCK("qq");
                            }
                        });
                    } else {
                        final SkiillNoNumPopWiondow skiillNoNumPopWiondow = new SkiillNoNumPopWiondow(UserInfoActivity.this, user_info_layout, "qq", unlock_money, (selfUserinfo.getData().getCoin_sort() == 5 ? selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num() : selfUserinfo.getData().getFree_nums()), balanceBeanBaseBean.getData().getTotal());
                        String finalUnlock_money = unlock_money;
                        skiillNoNumPopWiondow.setTg_listener(i -> {
                            skiillNoNumPopWiondow.dismiss();
                            if (Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(finalUnlock_money)) {
                                //如果金币够的
                                UNLOCK("qq");
                            } else {
                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    Toast.makeText(UserInfoActivity.this, "钻石不足", Toast.LENGTH_SHORT).show();
                                    UserInfoActivity.this.startActivity(new Intent(UserInfoActivity.this, Top_Uping_Activity.class));
                                } else {
                                    final NoMoneyWiondow noMoneyWiondow = new NoMoneyWiondow(UserInfoActivity.this, user_info_layout, "钻石不足，请充值！");
                                    noMoneyWiondow.setTg_listener(() -> {
                                        //充值页面
                                        UserInfoActivity.this.startActivity(new Intent(UserInfoActivity.this, Top_Uping_Activity.class));
                                    });
                                }
                            }
                        });
                    }

                } else {
                    if (look_QQ_tv.getVisibility() == View.VISIBLE)
                        SENINVITEMSG("qq");
                }
                break;
            case R.id.recycler:
                // Opens Big_Image_Activity with a one-item list holding the header image.
                if (userInfoBaseBean == null || userInfoBaseBean.getData() == null) return;
                ArrayList<ImgsBean> imgs = new ArrayList<>();
                ImgsBean imgsBean = new ImgsBean();
                imgsBean.setImg(userInfoBaseBean.getData().getHeader_img() + "");
                imgsBean.setBid(1);//id 等于1表示是头像
                imgs.add(imgsBean);
                startActivity(new Intent(UserInfoActivity.this, Big_Image_Activity.class).putExtra("ImgsBean", imgs));
                break;
        }
    }

    /**
     * Gate chain for chat when no free route applied. Viewers with "is_pay" 0 are flagged through
     * "show_pay_time" and sent to certification; "is_member" "2" viewers who are not female get
     * the recharge choice popup; unverified female viewers get the verification prompt; everyone
     * else goes on to the pairing rules below.
     */
    void canStartChat() {
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
            Tools.setSharedPreferencesValues(AppContext.applicationContext, "show_pay_time", "1");
            goToCertification(this);
            return;
        }

        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")
                && selfUserinfo != null && selfUserinfo.getData() != null && (selfUserinfo.getData().getSex() != 2)) {
            CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(UserInfoActivity.this, user_info_layout, 3);
            // Choice 1 from the popup opens HeartBRechargeActivity; other choices do nothing here.
            categoryPopWiondow.setTg_listener(i -> {
                if (i == 1) {
                    UserInfoActivity.this.startActivity(new Intent(UserInfoActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                }
            });
            return;
        }


        if (selfUserinfo != null && selfUserinfo.getData() != null && selfUserinfo.getData().getSex() == 2 && selfUserinfo.getData().getIs_real() != 1) {//女用户未真人认证时弹出认证窗口
            TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(UserInfoActivity.this, user_info_layout, selfUserinfo.getData().getIs_real(), "");
            trueRePopWiondow.setTg_listener(i -> {
                if (Tools.getSharedPreferencesValues(getApplicationContext(), "open_auto_check").equals("1")) {
                    startActivity(new Intent(UserInfoActivity.this, GirlTrueActivity.class));
                } else {
                    startActivity(new Intent(UserInfoActivity.this, TwoTrueActivity.class));
                }
            });
        } else {
            if (userInfoBaseBean != null) {
                // A male user opening a female profile pays or confirms only the first time. A
                // later visit is recognised through the "firstName" ids and opens chat directly.
                // Until the own profile has loaded, a tap on a female profile only fetches it again.
                if (userInfoBaseBean.getData().getSex() == 2 && (selfUserinfo == null || selfUserinfo.getData() == null)) {
                    getUserInfo();
                } else if (userInfoBaseBean.getData().getSex() == 2 && selfUserinfo.getData().getSex() == 1) {
                    String firstNames = Tools.getSharedPreferencesValues(AppContext.applicationContext, "firstName");
                    if (firstNames != null && firstNames.contains(user_id))//第二次进入
                    {
                        RongIM.getInstance().startConversation(this, io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                                user_id, userInfoBaseBean.getData().getNick_name());//跳转私信页面
                    } else {//第一次进入
                        getSTRANGE();
                    }
                } else {
                    // Any other pairing, where the member is not female or the viewer is not male,
                    // asks the server through getSexSTRANGE.
                    getSexSTRANGE();
                }
            }
        }
    }

    /**
     * Loads the gift catalogue into baseBean; nothing on screen changes until the send-gift button
     * uses it.
     */
    private void getGiftList() {
        HttpParams params = new HttpParams();
        params.put("type", "1");
        Tools.getSign(params);
        OkGo.<String>post(URLs.GIFT_LIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        java.lang.reflect.Type type = new TypeToken<GiftListBean>() {
                        }.getType();
                        baseBean = GsonHelper.gson.fromJson(response.body(), type);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Last response of getSexSTRANGE.
     */
    BaseBean<XinDongBean> sexstarange;

    /**
     * Asks the server whether the viewer may chat with this member. Code 401 shows that the
     * member's daily chat limit is reached, code 1 opens the private chat, and other codes end
     * without feedback.
     */
    private void getSexSTRANGE() {
        HttpParams params = new HttpParams();
        params.put("id", user_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SEXSTRANGE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        java.lang.reflect.Type type = new TypeToken<BaseBean<XinDongBean>>() {
                        }.getType();
                        sexstarange = GsonHelper.gson.fromJson(response.body(), type);
                        if (sexstarange.getCode() == 401) {
                            Toast.makeText(UserInfoActivity.this, "用户今日聊天次数已达上限", Toast.LENGTH_SHORT).show();
                        } else if (sexstarange.getCode() == 1) {
                            RongIM.getInstance().startConversation(UserInfoActivity.this, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());//跳转私信页面
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads the viewer's own profile into selfUserinfo. It runs at start-up and again from
     * canStartChat when a female profile is tapped before the viewer's profile has arrived.
     */
    private void getUserInfo() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETUSER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        java.lang.reflect.Type type = new TypeToken<BaseBean<UserInfo>>() {
                        }.getType();
                        selfUserinfo = GsonHelper.gson.fromJson(response.body(), type);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Sends a vote on the member: status 1 up, 2 down, anything else clears the vote. The counters
     * and icons are then adjusted locally so no reload is needed. Example: up 10, down 4 and a
     * previous down vote (up_status 2), then status 1, give up 11 and down 3.
     */
    private void userUp(final int status) {
        HttpParams params = new HttpParams();
        params.put("id", user_id);
        params.put("status", status);
        Tools.getSign(params);
        OkGo.<String>post(URLs.USERUP)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        Toast.makeText(UserInfoActivity.this, bean.getMsg() + "", Toast.LENGTH_SHORT).show();
                        if (bean != null) {
                            if (status == 1) {
                                if (userInfoBaseBean.getData().getUp_status() == 2) {
                                    userInfoBaseBean.getData().setDown_num(userInfoBaseBean.getData().getDown_num() - 1);

                                }
                                userInfoBaseBean.getData().setUp_num(userInfoBaseBean.getData().getUp_num() + 1);
                                zan_num_tv.setText("" + userInfoBaseBean.getData().getUp_num());
                                cai_tv.setText("" + userInfoBaseBean.getData().getDown_num());
                                Drawable nav_up = getResources().getDrawable(R.mipmap.aixin);
                                nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getMinimumHeight());
                                zan_num_tv.setCompoundDrawables(nav_up, null, null, null);
                                zan_num_tv.setCompoundDrawablePadding(5);
                                Drawable nav_ups = getResources().getDrawable(R.mipmap.cai1);
                                nav_ups.setBounds(0, 0, nav_ups.getIntrinsicWidth(), nav_ups.getMinimumHeight());
                                cai_tv.setCompoundDrawables(nav_ups, null, null, null);
                                cai_tv.setCompoundDrawablePadding(5);
                                userInfoBaseBean.getData().setUp_status(status);
                            } else if (status == 2) {

                                // A down vote adds one to down_num and, when it replaces an up
                                // vote (up_status 1), takes one from up_num.
                                userInfoBaseBean.getData().setDown_num(userInfoBaseBean.getData().getDown_num() + 1);
                                if (userInfoBaseBean.getData().getUp_status() == 1) {
                                    userInfoBaseBean.getData().setUp_num(userInfoBaseBean.getData().getUp_num() - 1);
                                    zan_num_tv.setText("" + userInfoBaseBean.getData().getUp_num());
                                    cai_tv.setText("" + userInfoBaseBean.getData().getDown_num());
                                } else {
                                    cai_tv.setText("" + userInfoBaseBean.getData().getDown_num());
                                }
                                userInfoBaseBean.getData().setUp_status(status);
                                Drawable nav_up = getResources().getDrawable(R.mipmap.zan3);
                                nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getMinimumHeight());
                                zan_num_tv.setCompoundDrawables(nav_up, null, null, null);
                                zan_num_tv.setCompoundDrawablePadding(5);
                                Drawable nav_ups = getResources().getDrawable(R.mipmap.cai2);
                                nav_ups.setBounds(0, 0, nav_ups.getIntrinsicWidth(), nav_ups.getMinimumHeight());
                                cai_tv.setCompoundDrawables(nav_ups, null, null, null);
                                cai_tv.setCompoundDrawablePadding(5);
                            } else {
                                // Clearing undoes whichever vote was recorded: down_num drops when
                                // up_status was 2, up_num otherwise.
                                if (userInfoBaseBean.getData().getUp_status() == 2) {
                                    userInfoBaseBean.getData().setDown_num(userInfoBaseBean.getData().getDown_num() - 1);

                                } else {
                                    userInfoBaseBean.getData().setUp_num(userInfoBaseBean.getData().getUp_num() - 1);
                                }
                                cai_tv.setText("" + userInfoBaseBean.getData().getDown_num());
                                Drawable nav_ups = getResources().getDrawable(R.mipmap.cai1);
                                nav_ups.setBounds(0, 0, nav_ups.getIntrinsicWidth(), nav_ups.getMinimumHeight());
                                cai_tv.setCompoundDrawables(nav_ups, null, null, null);
                                cai_tv.setCompoundDrawablePadding(5);

                                zan_num_tv.setText("" + userInfoBaseBean.getData().getUp_num());
                                Drawable nav_up = getResources().getDrawable(R.mipmap.zan3);
                                nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getMinimumHeight());
                                zan_num_tv.setCompoundDrawables(nav_up, null, null, null);
                                zan_num_tv.setCompoundDrawablePadding(5);
                                userInfoBaseBean.getData().setUp_status(status);
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Signs the viewer up for the need with the given id, sending the chosen tag as remark. On
     * success it sets MainActivity.changNum to 1, opens MainActivity and closes this page; the
     * server's message is shown either way.
     */
    private void inviteSign(final String id, String remark) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("remark", remark);
        params.put("dec_money", 1);
        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITESIGN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        final BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            MainActivity.changNum = 1;
                            startActivity(new Intent(UserInfoActivity.this, MainActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * The viewer's own profile from getUserInfo, null until it arrives. The unlock flow and the
     * chat gates read its sex, verification state and free counters, and UNLOCK lowers free_nums
     * in place.
     */
    BaseBean<UserInfo> selfUserinfo;

    /**
     * Loads the viewer's balance into balanceBeanBaseBean and passes the total to the gift popup
     * once one has been created. A refused result shows the server message. It runs at start-up,
     * when the gift button is tapped and after an unlock.
     */
    private void getBalance() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.BALANCE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        java.lang.reflect.Type type = new TypeToken<BaseBean<BalanceBean>>() {
                        }.getType();
                        balanceBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (balanceBeanBaseBean.isSuccess()) {

                            if (gift_popwindows != null) {
                                gift_popwindows.setPrice(balanceBeanBaseBean.getData().getTotal());
                            }
                        } else {
                            UIhelper.ToastMessage(balanceBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Last response of getSTRANGE; the paid-contact popup's button reads its price, total and
     * pay_num.
     */
    BaseBean<XinDongBean> starange;

    /**
     * First-contact check for a male viewer on a female profile. Code 401 shows the daily limit
     * with the level from the response; code 1 either opens the chat at once or, when is_first is
     * 1, shows the paid-contact popup; other codes show the server message.
     */
    private void getSTRANGE() {
        HttpParams params = new HttpParams();
        params.put("id", user_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.STRANGE1)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        java.lang.reflect.Type type = new TypeToken<BaseBean<XinDongBean>>() {
                        }.getType();
                        starange = GsonHelper.gson.fromJson(response.body(), type);
                        if (starange.getCode() == 401) {
                            Toast.makeText(UserInfoActivity.this, "V" + starange.getData().getLevel() + "以下用户今日聊天已达上限", Toast.LENGTH_SHORT).show();
                        } else if (starange.getCode() == 1) {
                            if (starange.getData() != null && starange.getData().getIs_first() == 1) {
                                String text = "";
                                // The promo text is set only for "is_member" "1" viewers without
                                // free chats; otherwise the popup gets an empty string.
                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")
                                        && selfUserinfo.getData().getFree_num() == 0) {
                                    text = "开通神豪会员，无限聊天、报名";
                                }
                                SkiillLxPopWiondow skiillLxPopWiondow = new SkiillLxPopWiondow(UserInfoActivity.this, user_info_layout,
                                        starange.getData().getPrice(), -1,
                                        starange.getData().getTotal(),
                                        text, selfUserinfo.getData().getFree_num());
                                // Paying options, in order: a free chat is spent through beckoning
                                // when pay_num is above 0, else through UNLOCKLT; without free
                                // chats, a balance covering the price pays through beckoning.
                                // Example: free_num 0, total "50" and price "30" call beckoning.
                                // Otherwise the viewer is pointed to recharge.
                                skiillLxPopWiondow.setTg_listener(() -> {
                                    if (selfUserinfo.getData().getFree_num() > 0) {
                                        //有免费次数
                                        skiillLxPopWiondow.dismiss();
                                        if (starange.getData().getPay_num() > 0) {
                                            beckoning(user_id);
                                        } else {
                                            UNLOCKLT();
                                        }
                                    } else if (Double.parseDouble(starange.getData().getTotal()) >= Double.parseDouble(starange.getData().getPrice())) {
                                        //如果金币够的
                                        skiillLxPopWiondow.dismiss();
                                        beckoning(user_id);
                                    } else {
                                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                            Toast.makeText(UserInfoActivity.this, "钻石不足", Toast.LENGTH_SHORT).show();
                                        } else {
                                            final NoMoneyWiondow noMoneyWiondow = new NoMoneyWiondow(UserInfoActivity.this, user_info_layout, "钻石不足，请开通会员免费畅聊！");
                                            noMoneyWiondow.setTg_listener(() -> {
                                                UserInfoActivity.this.startActivity(new Intent(UserInfoActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                                            });
                                        }
                                    }
                                });
                                // "first_chat_toast" is stored as soon as the popup is shown,
                                // before the viewer chooses anything.
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "first_chat_toast", starange.getData().getFirst_chat_toast());

                            } else {
                                RongIM.getInstance().startConversation(UserInfoActivity.this, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());//跳转私信页面
                            }
                        } else {
                            Toast.makeText(UserInfoActivity.this, starange.getMsg() + "", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Unlocks the chat with the member and opens the private conversation on success; a refusal
     * shows the server message.
     */
    private void UNLOCKLT() {
        HttpParams params = new HttpParams();
        params.put("id", user_id);//对方id
        Tools.getSign(params);
        OkGo.<String>post(URLs.UNLOCKLT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            RongIM.getInstance().startConversation(UserInfoActivity.this, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());
                        } else {
                            Toast.makeText(UserInfoActivity.this, bean.getMsg() + "", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Sends the paid first-contact greeting. On success it sends a red-packet message and then a
     * text message to the member, and opens the private chat.
     */
    private void beckoning(final String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);//对方id
        Tools.getSign(params);
        OkGo.<String>post(URLs.BECKONING)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            // A delay of 0 runs the block after this callback returns, on the
                            // looper of the thread that created the Handler.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // state 1, online 1 and accept_id form the red packet sent to
                                    // the member; both messages share the same push text.
                                    RedPackedMessage packedMessage = new RedPackedMessage();
                                    packedMessage.setState(1);
                                    packedMessage.setOnline(1);
                                    packedMessage.setAccept_id(user_id);
                                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, user_id, packedMessage, "红包消息", null, null);
                                    TextMessage textMessage = TextMessage.obtain("我送了一个心动红包给你！快来聊天领取吧！");
                                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, user_id, textMessage, "红包消息", null, null);
                                    RongIM.getInstance().startConversation(UserInfoActivity.this, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());//跳转私信页面
                                }
                            }, 0);
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Tap on a received gift: plays the animation of the gift at that position in the member's
     * gift_list. The popup is created even when the profile is not loaded, but then nothing is set
     * on it.
     */
    @Override
    public void Onclick(String id, Double price, int position) {//礼物弹窗
        Svg_Popwindows svg_popwindows = new Svg_Popwindows(UserInfoActivity.this, user_info_layout);
        if (userInfoBaseBean != null) {
            svg_popwindows.setAnimationFileName(userInfoBaseBean.getData().getGift_list().get(position).getImg(), userInfoBaseBean.getData().getGift_list().get(position).getGift_name());
        }
    }

    /**
     * Choice from the more-menu popup: 2 opens Report_Activity for the member, 3 toggles the block
     * through is_follow, where 2 marks a blocked member. Other values are ignored.
     */
    @Override
    public void Onclick(int i) {
        switch (i) {
            case 2:
                startActivity(new Intent(UserInfoActivity.this, Report_Activity.class).putExtra("user_id", user_id));//跳转举报页面
                break;
            case 3:
                if (userInfoBaseBean.getData().getIs_follow() == 2) {
                    removeBliack(user_id);
                } else {
                    PullBliack(user_id);
                }
                break;
        }
    }

    /**
     * Blocks the member. On success is_follow becomes 2, so the next menu choice 3 unblocks.
     */
    private void PullBliack(final String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);//对方id
        Tools.getSign(params);
        OkGo.<String>post(URLs.PULLLACK)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            userInfoBaseBean.getData().setIs_follow(2);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Unblocks the member; on success is_follow goes back to 0, so the next choice 3 blocks again.
     */
    private void removeBliack(final String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);//对方id
        Tools.getSign(params);
        OkGo.<String>post(URLs.REMOVEPULLLACK)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            userInfoBaseBean.getData().setIs_follow(0);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    /**
     * Likes the member. On success is_like becomes 1 and the button reads "取消喜欢"; the background
     * stays the same image in both states.
     */
    private void PullFollow(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);//对方id
        Tools.getSign(params);
        OkGo.<String>post(URLs.FOLLOW)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            userInfoBaseBean.getData().setIs_like(1);
                            cont_tv.setText("取消喜欢");
                            cont_tv.setBackground(getResources().getDrawable(R.mipmap.userinfo_xihuan));
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    //取消关注
    private void removeFollow(final String id) {
        // Mirror of PullFollow: on success is_like becomes 0 and the label returns to "喜欢".
        HttpParams params = new HttpParams();
        params.put("id", id);//对方id
        Tools.getSign(params);
        OkGo.<String>post(URLs.CANCEL_FOLLOW)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            userInfoBaseBean.getData().setIs_like(0);
                            cont_tv.setText("喜欢");
                            cont_tv.setBackground(getResources().getDrawable(R.mipmap.userinfo_xihuan));
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Reports whether a running service has exactly the given class name. It scans
     * getRunningServices and returns true at the first match; an empty list returns false. Since
     * Android 8.0 this call reports only the calling app's own services for ordinary apps.
     */
    @Override
    public boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {//判断服务名是否相同
                return true;
            }
        }
        return false;
    }

    /**
     * Item decoration that sets zero offsets on all four sides of each item.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            getResources().getDimensionPixelOffset(R.dimen.dividertHeight);
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Post-list callbacks. Type 1 toggles the viewer's like on the post at position; any other
     * type opens a confirmation popup whose action deletes that post.
     */
    @Override
    public void OnClick(int position, int type) {//1 是点赞，其他为删除动态
        if (type == 1) {
            HttpParams params = new HttpParams();
            params.put("id", userInfoBaseBean.getData().getPosts().get(position).getId());
            Tools.getSign(params);
            OkGo.<String>post(URLs.POSTUP)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                            }.getType();
                            BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                            if (baseBean.isSuccess()) {
                                // is_up is flipped first and up_num then moved by the new state.
                                // Example: is_up 0 and up_num 5 become is_up 1 and up_num 6; a
                                // second tap returns 0 and 5.
                                userInfoBaseBean.getData().getPosts().get(position).setIs_up(userInfoBaseBean.getData().getPosts().get(position).getIs_up() == 1 ? 0 : 1);
                                userInfoBaseBean.getData().getPosts().get(position).setUp_num(
                                        userInfoBaseBean.getData().getPosts().get(position).getIs_up() == 1 ?
                                                userInfoBaseBean.getData().getPosts().get(position).getUp_num() + 1
                                                : userInfoBaseBean.getData().getPosts().get(position).getUp_num() - 1
                                );
                                dynamicAdapter.notifyItemChanged(position);
                            }

                        }

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                        }
                    });
        } else {
            // position was captured at tap time, so the delete removes the post found at that
            // index when the response arrives.
            if (!Tools.isEmpty(user_id)) {
                JuBaoPopupWindows juBaoPopupWindows = new JuBaoPopupWindows(UserInfoActivity.this, user_info_layout);
                juBaoPopupWindows.setShowPhoto(() -> {
                    HttpParams params = new HttpParams();
                    params.put("id", userInfoBaseBean.getData().getPosts().get(position).getId());
                    Tools.getSign(params);
                    OkGo.<String>post(URLs.DELETE)
                            .params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                    java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                                    }.getType();
                                    BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                                    if (baseBean.isSuccess()) {
                                        userInfoBaseBean.getData().getPosts().remove(position);
                                        dynamicAdapter.notifyDataSetChanged();
                                    }

                                }

                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                }

                                @Override
                                public void onError(com.lzy.okgo.model.Response<String> response) {
                                    super.onError(response);
                                }
                            });
                });
            }

        }
    }

    /**
     * Forwards the selected gift id, the member's id and the count to payGift.
     */
    @Override
    public void gifOnclick(GiftListBean.DataBean dataBean, int num) {
        payGift(dataBean.getGift_id() + "", user_id, num + "", dataBean);
    }

    /**
     * Gives num of the gift gift_id to to_user (paid from the balance) and shows the server's
     * message.
     */
    private void payGift(String gift_id, String to_user, final String num, final GiftListBean.DataBean dataBean) {
        HttpParams params = new HttpParams();
        params.put("id", gift_id);
        params.put("to_user", to_user);
        params.put("num", num);
        Tools.getSign(params);
        OkGo.<String>post(URLs.GIFTGIVING)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // The reply is parsed as a plain BaseBean and its message shown whatever
                        // the outcome.
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                        UIhelper.ToastMessage(bean.getMsg());
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Buying a gift through an external payment: t picks the channel, and -1 and null are passed
     * for the guard fields.
     */
    @Override
    public void pay(int t, String gift_id, String num) {
        getSign(t, gift_id, user_id, num, -1, null, null);
    }

    /**
     * Requests a signed order from the server and hands it to the chosen payment channel. An empty
     * type builds a gift order (gift id, receiver, count), a non-empty one a guard order
     * (guard_type and guard_user). t 1 is Alipay, 2 WeChat Pay, any other value the cashier SDK
     * with a return_url. The response is parsed as AliPayBean, WXPayDemo or
     * BaseBean<OtherPayVBean> respectively; a non-success code just closes the loading dialog.
     */
    private void getSign(final int t, final String gift_id, String to_user, /*接收人的id*/ final String num, int guard_type, final String type, String guard_user) {
        HttpParams params = new HttpParams();
        if (Tools.isEmpty(type)) {
            params.put("type", "gift");
            params.put("id", gift_id);
            params.put("to_user", to_user);
            params.put("num", num);
        } else {
            params.put("type", "guard");
            params.put("guard_type", guard_type);
            params.put("guard_user", guard_user);
        }
        if (t == 1) {
            params.put("payType", "alipay");
        } else if (t == 2) {
            params.put("payType", "wechat");
        } else {
            params.put("payType", "sand");
            // The return url is the package name plus ".wxapi.WXEntryActivity", e.g.
            // "com.example.app.wxapi.WXEntryActivity".
            params.put("return_url", AppContext.getContext().getPackageName() + ".wxapi.WXEntryActivity");
        }

        Tools.getSign(params);
        // "pay_int" counts payment attempts: it is raised by one before each request, whether or
        // not the payment later succeeds.
        Tools.setSharedPreferencesValues(this, "pay_int", Tools.getSharedPreferencesValues(this, "pay_int", 0) + 1);
        OkGo.<String>post(URLs.PAY_SIGN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        if (t == 1) {
                            java.lang.reflect.Type type = new TypeToken<AliPayBean>() {
                            }.getType();
                            AliPayBean bean = GsonHelper.gson.fromJson(response.body(), type);
                            if (bean.getCode() == 1) {
                                payV2(bean.getData());
                            }
                        } else if (t == 2) {
                            java.lang.reflect.Type type = new TypeToken<WXPayDemo>() {
                            }.getType();
                            WXPayDemo weiXinPayBean = GsonHelper.gson.fromJson(response.body(), type);
                            if (weiXinPayBean.getCode() == 1) {
                                sendPayRequest(weiXinPayBean.getData());
                            }
                        } else {
                            java.lang.reflect.Type type = new TypeToken<BaseBean<OtherPayVBean>>() {
                            }.getType();
                            BaseBean<OtherPayVBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                            if (bean.isSuccess()) {
                                cashierPay(bean.getData());
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Progress dialog shown while the cashier SDK runs; replaced on each cashierPay call.
     */
    private TransitDialog dialog = null;

    /**
     * Copies the server's order fields into a JSON object under the key names shown and passes it
     * to PayUtil.CashierPaySingle. On success the SDK's order info opens a WeChat mini program
     * through startWxpay and the dialog is hidden a second later; on error the message is shown
     * and the dialog hidden at once.
     */
    private void cashierPay(OtherPayVBean bean) {

        dialog = null;
        dialog = new TransitDialog(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", bean.getVersion());
            jsonObject.put("order_amt", bean.getOrder_amt());
            jsonObject.put("sign_type", bean.getSign_type());
            jsonObject.put("mer_no", bean.getMer_no());
            jsonObject.put("mer_key", bean.getMer_key());
            jsonObject.put("mer_order_no", bean.getMer_order_no());
            jsonObject.put("create_time", bean.getCreate_time());
            jsonObject.put("expire_time", bean.getExpire_time());
            jsonObject.put("notify_url", bean.getNotify_url());
            jsonObject.put("return_url", bean.getReturn_url());
            jsonObject.put("create_ip", bean.getCreate_ip());
            jsonObject.put("goods_name", bean.getGoods_name());
            jsonObject.put("store_id", bean.getStore_id());
            jsonObject.put("product_code", bean.getProduct_code());
            jsonObject.put("clear_cycle", bean.getClear_cycle());
            jsonObject.put("pay_extra", bean.getPay_extra());
            jsonObject.put("accsplit_flag", bean.getAccsplit_flag());
            jsonObject.put("jump_scheme", bean.getJump_scheme());
            jsonObject.put("activity_no", bean.getActivity_no());
            jsonObject.put("benefit_amount", bean.getBenefit_amount());
            jsonObject.put("extend", bean.getExtend());
            jsonObject.put("limit_pay", bean.getLimit_pay());
            jsonObject.put("sign", bean.getSign());
        } catch (Exception e) {
            e.getStackTrace();
        }
        dialog.showDialog();
        PayUtil.CashierPaySingle(this, jsonObject.toString(), new OnPayResultListener() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {

                UserInfoActivity.startWxpay(UserInfoActivity.this, orderInfo);
                new Handler().postDelayed(() -> {
                    dialog.hideDialog();
                }, 1000);
            }

            @Override
            public void onError(String retMsg) {
                Toast.makeText(UserInfoActivity.this, retMsg, Toast.LENGTH_LONG).show();
                dialog.hideDialog();
            }
        });

    }

    //发送微信小程序信息
    // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
    public static void startWxpay(Context context, OrderInfo orderInfo) {
        // Registers the app id taken from the order with a new IWXAPI, then asks WeChat to open
        // the mini program page named by the order.
        String gkAppId = orderInfo.getWxAppId();//微信开放平台上申请应用APPID
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, gkAppId);
        iwxapi.registerApp(gkAppId);
        //拉起小程序页面
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId();
        // The path is pathUrl with "token_id=" and the token appended directly, so pathUrl must
        // already end with its separator. Example: "pages/pay?" and token "abc" give
        // "pages/pay?token_id=abc".
        req.path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId();
        // miniProgramType arrives as a string; a non-numeric value makes parseInt throw.
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());// 可选打开 开发版，体验版和正式版
        iwxapi.sendReq(req);
    }

    /**
     * WeChat API handle created in sendPayRequest; replaced on each payment.
     */
    IWXAPI msgApi;

    /**
     * Sends a WeChat Pay request built from the signed order. The app id comes from the "appId"
     * preference when set, else AppContext.APP_ID, and is registered before sending. The seven
     * PayReq fields are copied from the order, with the timestamp turned into a string.
     */
    public void sendPayRequest(WXPayDemo.DataBean weiXinBean) {
        String appid;
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "appId"))) {
            appid = Tools.getSharedPreferencesValues(AppContext.applicationContext, "appId");
        } else {
            appid = AppContext.APP_ID;
        }
        msgApi = WXAPIFactory.createWXAPI(this, appid);
        // 将该app注册到微信
        msgApi.registerApp(appid);

        PayReq req = new PayReq();
        req.appId = weiXinBean.getAppid();
        req.partnerId = weiXinBean.getPartnerid();
        req.prepayId = weiXinBean.getPrepayid();
        req.packageValue = weiXinBean.getPackageX();
        req.nonceStr = weiXinBean.getNoncestr();
        req.timeStamp = weiXinBean.getTimestamp() + "";
        req.sign = weiXinBean.getSign();
        // The "converpay" preference is written before the request goes out.
        Tools.setSharedPreferencesValues(getApplicationContext(), "converpay", "converpay");

        msgApi.sendReq(req);
    }


    /**
     * Handles String events on the main thread; the event "converpay" enables voting on this
     * profile by setting have_up_power to 1, and other strings are ignored. The profile must be
     * loaded when it arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final String Main) {
        if (Main.equals("converpay")) {
            userInfoBaseBean.getData().setHave_up_power(1);
        }
    }


    private static final int SDK_PAY_FLAG = 1;

    public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
    public static final String RSA2_PRIVATE = "";

    /**
     * 支付宝支付业务
     */
    public void payV2(final String orderInfo) {
        // When both key constants are empty, a warning dialog is shown instead and its button
        // closes the page.
        if (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE)) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialoginterface, int i) {

                            finish();
                        }
                    }).show();
            return;
        }
        // The blocking Alipay call runs on its own thread; its result map goes to mHandler with
        // what set to SDK_PAY_FLAG, so the outcome is handled on the thread that created mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(UserInfoActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    // 支付宝支付结果回调
    private Handler mHandler = new Handler() {
        // Payment results from payV2. The status string from PayResult decides between the success
        // and failure toasts; success also enables voting on this profile, so the profile must be
        // loaded.
        public void handleMessage(Message msg) {

            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    userInfoBaseBean.getData().setHave_up_power(1);
                    Toast.makeText(UserInfoActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserInfoActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

}
