/*
 * Shows another user's profile: it fetches their profile, their recent posts, the viewer's own
 * account and the viewer's balance, then fills text views, adapters and section visibility from
 * the replies. The profile reply is stored in userInfoBaseBean and reloaded on every onResume; the
 * viewer's account is stored in selfUserinfo. Most click handlers and server callbacks read both,
 * so several handlers return early while they are still null. Paid actions (revealing a WeChat or
 * QQ number, starting a chat, signing up for a listed need) first check the stored is_pay flag,
 * then ask the server (STRANGE or INVITEUPDATE), and the reply picks which popup leads on to
 * UNLOCK, beckoning or inviteSign. The more menu leads to sharing through ShareSDK or Weibo, to
 * reporting, and to blocking or unblocking.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.chatmessage.provider.RedPackedMessage;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.login.DsLogin_Pay_Activity;
import com.tm.rentpomelo.dsview.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.dsview.activity.user.DsAdd_Detail_Acticity;
import com.tm.rentpomelo.dsview.activity.user.DsDynamicActivity;
import com.tm.rentpomelo.dsview.activity.user.Player_Activity;
import com.tm.rentpomelo.dsview.dsadapter.UserInfoPhoneAdapter;
import com.tm.rentpomelo.dsview.dsadapter.activity.UserNeedAdapter;
import com.tm.rentpomelo.dsview.dsadapter.activity.UserSetting_Gift_Adapter;
import com.tm.rentpomelo.dsview.dsadapter.activity.UserSetting_Level_Adapter;
import com.tm.rentpomelo.dsview.dsadapter.activity.UserSetting_Video_Adapter;
import com.tm.rentpomelo.dsview.dspopwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.dsview.dspopwindows.NoMoneyWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.SkiillLxPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.SkilTruelPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.SkillPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.Svg_Popwindows;
import com.tm.rentpomelo.dsview.dspopwindows.TrueRePopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.U_Center_Popwindows;
import com.tm.rentpomelo.dsview.dspopwindows.UserInfoNeedPopWiondows;
import com.tm.rentpomelo.dsview.dspopwindows.UserInfoSharePopWindows;
import com.tm.rentpomelo.dsview.dspopwindows.UserLxPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.UserVipPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.WalkPopWiondow;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.DyBean;
import com.tm.rentpomelo.bean.InviteUpdate;
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Besides the page itself, the activity receives gift taps from the gift adapter, the chosen item
 * of the more menu, the chosen share target from the share popup, and Weibo share results.
 */
public class DsUserInfoActivity extends BaseActivity implements UserSetting_Gift_Adapter.GiftOnclick, UserInfoSharePopWindows.UserInfoListener, U_Center_Popwindows.ShareListener, WbShareCallback {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.more_iv)
    ImageView more_iv;
    /**
     * Despite its name this view holds the profile's avatar, loaded by Glide in UserInfo; tapping
     * it opens the avatar full screen.
     */
    @BindView(R.id.recycler)
    ImageView recycler;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.qq_tv)
    TextView qq_tv;
    @BindView(R.id.wei_tv)
    TextView wei_tv;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;
    @BindView(R.id.signature_tv)
    TextView signatureTv;
    @BindView(R.id.interest_tv)
    TextView interest_tv;
    @BindView(R.id.id_tv)
    TextView id_tv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.look_wei_tv)
    TextView look_wei_tv;
    @BindView(R.id.look_QQ_tv)
    TextView look_QQ_tv;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.video_layout)
    RelativeLayout video_layout;
    @BindView(R.id.phone_layout)
    RelativeLayout phone_layout;
    @BindView(R.id.phone_rv)
    RecyclerView phone_rv;
    @BindView(R.id.video_rv)
    RecyclerView video_rv;
    @BindView(R.id.user_info_layout)
    RelativeLayout user_info_layout;
    @BindView(R.id.Level_rv)
    RecyclerView LevelRv;
    @BindView(R.id.Level_layout)
    RelativeLayout Level_layout;
    @BindView(R.id.gift_num_tv)
    TextView giftNumTv;
    @BindView(R.id.gitf_rv)
    RecyclerView gitfRv;
    @BindView(R.id.lx_layout)
    LinearLayout lx_layout;
    @BindView(R.id.dynamic_layout)
    RelativeLayout dynamic_layout;
    @BindView(R.id.gift_layout)
    RelativeLayout gift_layout;
    @BindView(R.id.need_layout)
    RelativeLayout need_layout;
    @BindView(R.id.need_rv)
    RecyclerView need_rv;
    @BindView(R.id.connection_tv)
    TextView connectionTv;
    @BindView(R.id.idcard_iv)
    ImageView idcard_iv;
    @BindView(R.id.userinfo_bottom_layout)
    LinearLayout userinfoBottomLayout;
    @BindView(R.id.true_tv)
    ImageView true_tv;
    @BindView(R.id.job_tv)
    TextView job_tv;
    /**
     * Id of the profile being shown, read from the "user_id" intent extra. It is sent as the id in
     * most requests here and is the target id for every Rong private chat opened from this page.
     */
    private String user_id;
    /**
     * Latest OTHERINFO reply. It is null until the first reply arrives and is replaced on every
     * onResume. Adapter listeners and popups index into its lists by position.
     */
    BaseBean<OtherUserInfoBean> userInfoBaseBean;
    UserSetting_Level_Adapter level_adapter;
    UserSetting_Gift_Adapter gift_adapter;
    Conversation_Gift_Popwindows gift_popwindows;
    UserInfoPhoneAdapter phoneAdapter;
    UserSetting_Video_Adapter video_adapter;
    UserNeedAdapter needAdapter;
    @BindView(R.id.dt_1)
    ImageView dt_1;
    @BindView(R.id.dt_2)
    ImageView dt_2;
    @BindView(R.id.dt_3)
    ImageView dt_3;
    @BindView(R.id.dt_31)
    ImageView dt_31;
    @BindView(R.id.dt_32)
    ImageView dt_32;
    @BindView(R.id.dt_33)
    ImageView dt_33;
    /**
     * The viewer's own account from GETUSER_INFO, fetched once in initData. UNLOCK lowers its
     * free_num locally so later popups show the new count without another request.
     */
    BaseBean<UserInfo> selfUserinfo;
    /**
     * Viewer's balance. When it arrives, its total is pushed into the gift popup, but only if that
     * popup already exists.
     */
    BaseBean<BalanceBean> balanceBeanBaseBean;
    /**
     * Last STRANGE reply. It is kept in a field because the popup listeners created in getSTRANGE
     * read its coin and price after the callback has returned.
     */
    BaseBean<XinDongBean> starange;
    /**
     * Popup for unlocking a contact number, created in getSTRANGE. Its own confirm listener
     * dismisses it through this field.
     */
    UserLxPopWiondow wiondow;
    /**
     * Weibo share handler that ShareInt uses for option 4.
     */
    private WbShareHandler wbShareHandler;

    /**
     * Sets up the lists and adapters, then starts three requests in parallel: the viewer's
     * account, the balance and the profile's posts. The profile itself is loaded by onResume,
     * which runs after this.
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        user_id = getIntent().getStringExtra("user_id");
        // Compares the profile id with the first 8 characters of the stored token. A match means
        // the viewer is looking at their own page, so the bottom chat bar is hidden. The stored
        // token must have at least 8 characters, or substring throws.
        String token = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
        if (user_id.equals(token)) {
            userinfoBottomLayout.setVisibility(View.GONE);
        }
        //礼物
        gitfRv.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A tap on a gift comes back through Onclick(String, Double, int), which plays that gift's
        // animation.
        gift_adapter = new UserSetting_Gift_Adapter();
        gitfRv.setAdapter(gift_adapter);
        gift_adapter.setGiftOnclick(this);
        //技能
        LevelRv.setLayoutManager(new GridLayoutManager(this, 4));
        LevelRv.setNestedScrollingEnabled(false);
        level_adapter = new UserSetting_Level_Adapter();
        LevelRv.setAdapter(level_adapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager();
        //自动换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //水平方向
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //拉伸填满
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        //居中排列
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        // Photos and videos also use 4-column grids. Their contents are set later, when the
        // profile reply arrives.
        phone_rv.setLayoutManager(new GridLayoutManager(this, 4));
        phoneAdapter = new UserInfoPhoneAdapter();
        phone_rv.setAdapter(phoneAdapter);
        video_rv.setLayoutManager(new GridLayoutManager(this, 4));
        video_adapter = new UserSetting_Video_Adapter();
        video_rv.setAdapter(video_adapter);
        // Opening a video passes its url, plus the pid of the vod item at the tapped position as
        // "id". This reads userInfoBaseBean, which is always set before the adapter has any items.
        video_adapter.setSettingInterface((url, id, position1) -> startActivity(new Intent(this, Player_Activity.class).putExtra("url", url).putExtra("id", "" + userInfoBaseBean.getData().getVod().get(position1).getPid())));
        //需求
        needAdapter = new UserNeedAdapter();
        need_rv.setLayoutManager(new MyLinearLayoutManager(this));
        need_rv.setNestedScrollingEnabled(false);
        need_rv.setAdapter(needAdapter);
        // Tapping a need first checks the stored is_pay flag. With 0 the walk popup is shown, and
        // its option 2 opens the pay screen. Otherwise the need's skill_id goes to inviteUpdate,
        // which asks the server whether the viewer may sign up.
        needAdapter.setNeedListener(position1 -> {
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                new WalkPopWiondow(this, user_info_layout).setTg_listener(tg -> {
                    if (tg == 2) {
                        startActivity(new Intent(this, DsLogin_Pay_Activity.class));
                    }
                });
                return;
            }
            // skill_id is what the server checks here. inviteSign later sends the need's own id
            // instead.
            String id = userInfoBaseBean.getData().getNeeds().get(position1).getSkill_id() + "";
            //报名需求
            inviteUpdate(id, position1);
        });
        getUserInfo();
        getBalance();
        getDy(user_id);
    }


    /**
     * Asks the server whether the viewer may sign up for the need at the given position, and shows
     * a popup chosen from the reply. The checks run in order: real-name status, then whether the
     * viewer owns a matching skill, then the daily sign-up count. Only the last path can reach
     * inviteSign.
     */
    private void inviteUpdate(String id, int position) {
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        PostRequest<String> post = OkGo.post(URLs.INVITEUPDATE);
        post.params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = (new TypeToken<BaseBean<InviteUpdate>>() {
                }).getType();
                BaseBean<InviteUpdate> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    // is_real 0 means the viewer has no real-name check. The popup offers
                    // TwoTrueActivity, and nothing else happens.
                    if (baseBean.getData().getIs_real() == 0) {
                        new TrueRePopWiondow(DsUserInfoActivity.this, user_info_layout, 1, "报名").setTg_listener(i -> {
                            startActivity(new Intent(DsUserInfoActivity.this, TwoTrueActivity.class));
                        });
                    } else {
                        if (baseBean.getData().getHasSkill() == 1) {
                            // Daily quota check. For example, needSignNum 3 with num 3 shows the
                            // "3 sign-ups used today" toast. With num 1, the confirm popup shows 3
                            // - 1 = 2 remaining.
                            if (baseBean.getData().getNum() >= baseBean.getData().getNeedSignNum()) {
                                Toast.makeText(DsUserInfoActivity.this, "今日" + baseBean.getData().getNeedSignNum() + "次报名次数已用完", Toast.LENGTH_SHORT).show();
                            } else {

                                // Blocks signing up for the viewer's own needs, using the same
                                // 8-character token test as initData.
                                String token = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                                if (user_id.equals(token)) {
                                    Toast.makeText(DsUserInfoActivity.this, "不能报名自己发布的需求！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // This is a two-step confirm. Accepting the remaining-count popup
                                // opens a remark popup built from the reply's tags. The remark and
                                // the need's id, not its skill_id, then go to inviteSign.
                                new SkilTruelPopWiondow(DsUserInfoActivity.this, user_info_layout, baseBean.getData().getNeedSignNum() - baseBean.getData().getNum()).setTg_listener(() -> new UserInfoNeedPopWiondows(DsUserInfoActivity.this, user_info_layout,baseBean.getData().getTags()).setTg_listener(remark -> {
                                    inviteSign(userInfoBaseBean.getData().getNeeds().get(position).getId() + "", remark);
                                }));


                            }
                        } else {
                            // The viewer lacks the skill. If their skill type is 0, or matches the
                            // need's skill_type, they are offered the add-skill screen for this
                            // skill_id. Otherwise they are told their existing skill is of the
                            // other kind. The message text treats type 2 as offline.
                            if (baseBean.getData().getType() == 0 || userInfoBaseBean.getData().getNeeds().get(position).getSkill_type() == baseBean.getData().getType()) {
                                new SkillPopWiondow(DsUserInfoActivity.this, user_info_layout, -1, "当前未申请【" + userInfoBaseBean.getData().getNeeds().get(position).getSkill_name() + "】技能\n无法报名，去申请技能吧").setTg_listener(i -> {
                                    startActivity(new Intent(DsUserInfoActivity.this, DsAdd_Detail_Acticity.class).putExtra("id", id));
                                });
                            } else {
                                if (baseBean.getData().getType() == 2) {
                                    new SkillPopWiondow(DsUserInfoActivity.this, user_info_layout, userInfoBaseBean.getData().getNeeds().get(position).getSkill_type(), "你已经拥有线下技能，暂时无法报名线上技能");
                                } else {
                                    new SkillPopWiondow(DsUserInfoActivity.this, user_info_layout, userInfoBaseBean.getData().getNeeds().get(position).getSkill_type(), "你已经拥有线上技能，暂时无法报名线下技能");
                                }

                            }
                        }
                    }

                } else {
                    // Any failed reply just shows the server's message; the need list is left
                    // untouched.
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            //请求开始的方法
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
     * Reloads the profile every time the screen comes to the front, so userInfoBaseBean and all
     * profile views are rebuilt each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UserInfo(user_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Loads the user's posts for the "dynamic" strip, showing a loading dialog from onStart until
     * success or error. At most the first three posts are shown, as thumbnails dt_1..dt_3.
     */
    public void getDy(String userId) {

        HttpParams params = new HttpParams();
        params.put("user_id", userId, new boolean[0]);
        PostRequest<String> post = OkGo.post(URLs.DYLIST);
        post.params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = (new TypeToken<BaseBean<DyBean>>() {
                }).getType();
                BaseBean<DyBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.stopLoadingDialog();
                if (baseBean.isSuccess()) {

                    // For each of the first three posts, the first image becomes the rounded
                    // thumbnail, and the matching dt_31..dt_33 overlay is shown when that post has
                    // a url. Each shown post needs at least one image, or get(0) throws.
                    if (baseBean.getData().getData().size() > 0) {
                        ImageLoaderUtil.getInstance().loadRoundImage(DsUserInfoActivity.this, baseBean.getData().getData().get(0).getImgs().get(0), dt_1, 30);
                        if (!Tools.isEmpty(baseBean.getData().getData().get(0).getUrl())) {
                            dt_31.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // With no posts the whole strip is hidden. The size > 1 and > 2 checks
                        // below then do nothing.
                        dynamic_layout.setVisibility(View.GONE);
                    }
                    if (baseBean.getData().getData().size() > 1) {
                        ImageLoaderUtil.getInstance().loadRoundImage(DsUserInfoActivity.this, baseBean.getData().getData().get(1).getImgs().get(0), dt_2, 30);
                        if (!Tools.isEmpty(baseBean.getData().getData().get(1).getUrl())) {
                            dt_32.setVisibility(View.VISIBLE);
                        }
                    }
                    if (baseBean.getData().getData().size() > 2) {
                        ImageLoaderUtil.getInstance().loadRoundImage(DsUserInfoActivity.this, baseBean.getData().getData().get(2).getImgs().get(0), dt_3, 30);
                        if (!Tools.isEmpty(baseBean.getData().getData().get(2).getUrl())) {
                            dt_33.setVisibility(View.VISIBLE);
                        }
                    }


                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            //请求开始的方法
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(DsUserInfoActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * 获取某人信息
     */
    private void UserInfo(String id) {
        // Fetches the profile with getPublish=1 and rebuilds most of the page from it. Sections
        // whose list is empty are hidden, and the bottom chat bar is hidden when the user has
        // skills or needs.
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        params.put("getPublish", 1, new boolean[0]);
        PostRequest<String> post = OkGo.post(URLs.OTHERINFO);
        post.params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = (new TypeToken<BaseBean<OtherUserInfoBean>>() {
                }).getType();
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (userInfoBaseBean != null) {
                    if (userInfoBaseBean.isSuccess()) {
                        // The contact block appears only when the profile's sex is not 1 and the
                        // stored is_mkf flag is nonzero; otherwise lx_layout is hidden. Each entry
                        // of gets that contains "wx" or "qq" marks a number the viewer has already
                        // unlocked, so that number is shown and its button hidden.
                        if (userInfoBaseBean.getData().getSex() != 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                            for (String gets1 : userInfoBaseBean.getData().getGets()) {
                                if (gets1.contains("wx")) {
                                    look_wei_tv.setVisibility(View.GONE);
                                    wei_tv.setText(userInfoBaseBean.getData().getWx_number());
                                }
                                if (gets1.contains("qq")) {
                                    qq_tv.setText(userInfoBaseBean.getData().getQq_number());
                                    look_QQ_tv.setVisibility(View.GONE);
                                }
                            }
                            // An empty number overrides the unlocked state: the field is masked
                            // and the button is relabelled. The click handlers send an invite
                            // whenever the label is not "查看", so this relabel switches the button
                            // from unlocking to inviting.
                            if (Tools.isEmpty(userInfoBaseBean.getData().getWx_number())) {
                                look_wei_tv.setVisibility(View.VISIBLE);
                                wei_tv.setText("*******");
                                look_wei_tv.setText("邀请TA填写");

                            }
                            if (Tools.isEmpty(userInfoBaseBean.getData().getQq_number())) {
                                look_QQ_tv.setVisibility(View.VISIBLE);
                                qq_tv.setText("*******");
                                look_QQ_tv.setText("邀请TA填写");
                            }
                        } else {
                            lx_layout.setVisibility(View.GONE);
                        }
                        age_tv.setText(userInfoBaseBean.getData().getAge());

                        // Sex 1 gets the nan icon in blue, any other value the nv icon in pink.
                        // setBounds is required because setCompoundDrawables draws a drawable at
                        // its existing bounds.
                        if (userInfoBaseBean.getData().getSex() == 1) {
                            Drawable img_off = getResources().getDrawable(R.mipmap.nan);
                            img_off.setBounds(0, 0, img_off.getIntrinsicWidth(), img_off.getMinimumHeight());
                            age_tv.setCompoundDrawables(img_off, null, null, null);
                            age_tv.setTextColor(Color.parseColor("#0FB8FF"));
                        } else {
                            Drawable img_off = getResources().getDrawable(R.mipmap.nv);
                            img_off.setBounds(0, 0, img_off.getIntrinsicWidth(), img_off.getMinimumHeight());
                            age_tv.setCompoundDrawables(img_off, null, null, null);
                            age_tv.setTextColor(Color.parseColor("#FF68A3"));
                        }

                        // A nonzero ID field shows the id-card badge.
                        if (userInfoBaseBean.getData().getID() != 0) {
                            idcard_iv.setVisibility(View.VISIBLE);
                        } else {
                            idcard_iv.setVisibility(View.GONE);
                        }

                        // Glide refuses to start a load for a destroyed activity. A reply that
                        // arrives after the screen closed therefore stops here, before the avatar
                        // load and the rest of the binding.
                        if (isDestroyed()) return;
                        id_tv.setText("ID:" + userInfoBaseBean.getData().getUuid());
                        Glide.with(DsUserInfoActivity.this).load(userInfoBaseBean.getData().getHeader_img()).into(recycler);
                        if (userInfoBaseBean.getData().getVod().size() > 0) {
                            video_adapter.setVod(userInfoBaseBean.getData().getVod());
                        } else {
                            video_layout.setVisibility(View.GONE);
                        }
                        if (userInfoBaseBean.getData().getImgs().size() > 0) {
                            phoneAdapter.setImgs(userInfoBaseBean.getData().getImgs());
                        } else {
                            phone_layout.setVisibility(View.GONE);
                        }
                        userName.setText(userInfoBaseBean.getData().getNick_name() + "");
                        // Maps coin_sort to a badge: 4 gives vip1, 5 gives vip2, 1 or 2 gives vip.
                        // Any other value hides the badge.
                        if (userInfoBaseBean.getData().getCoin_sort() == 4) {
                            vip_iv.setImageResource(R.mipmap.vip1);
                        } else if (userInfoBaseBean.getData().getCoin_sort() == 5) {
                            vip_iv.setImageResource(R.mipmap.vip2);
                        } else if (userInfoBaseBean.getData().getCoin_sort() == 1 || userInfoBaseBean.getData().getCoin_sort() == 2) {
                            vip_iv.setImageResource(R.mipmap.vip);
                        } else {
                            vip_iv.setVisibility(View.GONE);
                        }
                        if (Tools.isEmpty(userInfoBaseBean.getData().getSign())) {
                            signatureTv.setText("你不主动，我们之间怎么会有故事～");
                        } else {
                            signatureTv.setText(userInfoBaseBean.getData().getSign() + "");
                        }
                        // Tags come comma-separated. For example, "a,b" is shown as "# a   b".
                        if (!Tools.isEmpty(userInfoBaseBean.getData().getTag())) {
                            String replace = userInfoBaseBean.getData().getTag().replaceAll(",", "   ");
                            interest_tv.setText("# " + replace);
                        } else {
                            interest_tv.setVisibility(View.GONE);
                        }

                        // Only is_real 2 shows the verified badge.
                        if (userInfoBaseBean.getData().getIs_real() == 2) {
                            true_tv.setVisibility(View.VISIBLE);
                        } else {
                            true_tv.setVisibility(View.GONE);
                        }
//                      礼物
                        if (userInfoBaseBean.getData().getGift_list().size() > 0) {
                            // The gift count text is set below whether or not the list is empty.
                            gift_layout.setVisibility(View.VISIBLE);
                            gift_adapter.setGift_list(userInfoBaseBean.getData().getGift_list());
                        } else {
                            gitfRv.setVisibility(View.GONE);
                            gift_layout.setVisibility(View.GONE);
                        }
                        giftNumTv.setText("总数:" + userInfoBaseBean.getData().getGift_count());
                        // skillList starts at 1 and becomes 2 when the first skill or any need has
                        // type 2. It is used only to decide whether the place is shown in the job
                        // line.
                        int skillList = 1;
//                      技能
                        if (userInfoBaseBean.getData().getSkill_list().size() > 0) {
                            level_adapter.setSkill_list(userInfoBaseBean.getData().getSkill_list());
                            if (userInfoBaseBean.getData().getSkill_list().get(0).getType() == 2) {
                                skillList = 2;
                            }
                            // More than 8 skills shows the expand toggle. INVISIBLE rather than
                            // GONE keeps the toggle's space in the layout.
                            if (userInfoBaseBean.getData().getSkill_list().size() > 8) {
                                allTv.setVisibility(View.VISIBLE);
                            } else {
                                allTv.setVisibility(View.INVISIBLE);
                            }
                            // A user with skills has the chat bar hidden. Without skills, the bar
                            // is hidden only when the profile's sex is 1 and the screen was opened
                            // with the "order" extra equal to 2.
                            userinfoBottomLayout.setVisibility(View.GONE);
                        } else {
                            if (userInfoBaseBean.getData().getSex() == 1 && getIntent().hasExtra("order") && getIntent().getIntExtra("order", -1) == 2) {
                                userinfoBottomLayout.setVisibility(View.GONE);
                            }
                            Level_layout.setVisibility(View.GONE);
                        }

                        // Having any needs also hides the chat bar, whatever the skill branch
                        // decided.
                        if (userInfoBaseBean.getData().getNeeds().size() > 0) {
                            userinfoBottomLayout.setVisibility(View.GONE);
                        }


//                      需求
                        if (userInfoBaseBean.getData().getNeeds().size() > 0) {
                            // The need adapter gets the owner's avatar, name, sex and age, so each
                            // need row can show them.
                            for (int i = 0; i < userInfoBaseBean.getData().getNeeds().size(); i++) {
                                if (userInfoBaseBean.getData().getNeeds().get(i).getSkill_type() == 2) {
                                    skillList = 2;
                                }
                            }
                            needAdapter.setHeader_img(userInfoBaseBean.getData().getHeader_img());
                            needAdapter.setNick_name(userInfoBaseBean.getData().getNick_name());
                            needAdapter.setSex(userInfoBaseBean.getData().getSex());
                            needAdapter.setAge(userInfoBaseBean.getData().getAge());
                            needAdapter.setNeeds(userInfoBaseBean.getData().getNeeds());
                        } else {
                            need_layout.setVisibility(View.GONE);
                        }

                        // Builds the line under the name. Each present part is prefixed with " |
                        // ", so the text starts with a separator. For example, job "x", no place,
                        // status "y" gives " | x | y".
                        StringBuffer items = new StringBuffer();


                        if (!Tools.isEmpty(userInfoBaseBean.getData().getJob())) {
                            items.append(" | ");
                            items.append(userInfoBaseBean.getData().getJob());
                        }
                        // The place is shown when the user has skills, when the profile's sex is
                        // 1, or when skillList became 2. A user of other sex with no type-2 skill
                        // or need never shows a place.
                        if (!Tools.isEmpty(userInfoBaseBean.getData().getPlace())) {
                            if (userInfoBaseBean.getData().getSkill_list().size() > 0) {
                                items.append(" | ");
                                items.append(userInfoBaseBean.getData().getPlace());
                            } else if (userInfoBaseBean.getData().getSex() == 1) {
                                items.append(" | ");
                                items.append(userInfoBaseBean.getData().getPlace());
                            } else if (skillList == 2 && !Tools.isEmpty(userInfoBaseBean.getData().getPlace())) {
                                items.append(" | ");
                                items.append(userInfoBaseBean.getData().getPlace());
                            }
                        }
                        if (!Tools.isEmpty(userInfoBaseBean.getData().getStatus())) {
                            items.append(" | ");
                            items.append(userInfoBaseBean.getData().getStatus());
                        }
                        // An empty buffer clears the view.
                        job_tv.setText(items);
                    } else {
                        UIhelper.ToastMessage(userInfoBaseBean.getMsg());
                    }
                }
            }

            //请求开始的方法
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
     * Back always finishes the screen and consumes the key. Both branches of the "mic" check do
     * the same thing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().hasExtra("mic")) {
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 解锁联系方式
     */
    private void UNLOCK(String types) {
        // Unlocks the WeChat number when types is "wx"; any other value is treated as QQ. It shows
        // a loading dialog while the request runs. On success the number comes from the already
        // loaded profile, not from this reply.
        HttpParams params = new HttpParams();
        params.put("type", types, new boolean[0]);
        params.put("id", user_id, new boolean[0]);
        PostRequest<String> post = OkGo.post(URLs.UNLOCK);
        post.params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = (new TypeToken<BaseBean>() {
                }).getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    // Each successful unlock lowers the cached free_num by one. This needs
                    // selfUserinfo to be loaded, which every caller checks before reaching here.
                    selfUserinfo.getData().setFree_num(selfUserinfo.getData().getFree_num() - 1);
                    if (types.equals("wx")) {
                        wei_tv.setText(userInfoBaseBean.getData().getWx_number());
                        look_wei_tv.setVisibility(View.GONE);
                    } else {
                        qq_tv.setText(userInfoBaseBean.getData().getQq_number());
                        look_QQ_tv.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(DsUserInfoActivity.this, baseBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            //请求开始的方法
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(DsUserInfoActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * 发送邀请填写联系方式的消息
     */
    private void SENINVITEMSG(String types) {
        // Asks the server to message the user, inviting them to fill in the given contact type.
        // The server's message is shown on success and on failure alike.
        HttpParams params = new HttpParams();
        params.put("type", types, new boolean[0]);
        params.put("id", user_id, new boolean[0]);
        PostRequest<String> post = OkGo.post(URLs.SENINVITEMSG);
        post.params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = (new TypeToken<BaseBean>() {
                }).getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                Toast.makeText(DsUserInfoActivity.this, baseBean.getMsg() + "", Toast.LENGTH_SHORT).show();
            }

            //请求开始的方法
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(DsUserInfoActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


    /**
     * Click handler for the bound views. Paid actions check the stored is_pay flag first; with 0
     * they show the walk popup, whose option 2 opens the pay screen.
     */
    @OnClick({R.id.back_iv, R.id.look_wei_tv, R.id.look_QQ_tv, R.id.more_iv, R.id.recycler, R.id.userinfo_bottom_layout, R.id.all_tv, R.id.dynamic_layout,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dynamic_layout:
                startActivity(new Intent(this, DsDynamicActivity.class).putExtra("user_id", user_id));
                break;
            // Toggles between 8 skills and all skills, and swaps the label and the arrow icon.
            // With 8 skills or fewer neither branch applies and the tap does nothing.
            case R.id.all_tv:
                if (userInfoBaseBean == null || userInfoBaseBean.getData() == null) return;
                if (userInfoBaseBean.getData().getSkill_list().size() > 8 && !level_adapter.isShowAll()) {
                    level_adapter.setShowAll(true);
                    Drawable img_on = getResources().getDrawable(R.mipmap.dszsgd_1);
                    img_on.setBounds(0, 0, img_on.getIntrinsicWidth(), img_on.getIntrinsicHeight());
                    allTv.setText("收起更多");
                    allTv.setCompoundDrawables(null, null, img_on, null);
                } else if (userInfoBaseBean.getData().getSkill_list().size() > 8 && level_adapter.isShowAll()) {
                    level_adapter.setShowAll(false);
                    Drawable img_on = getResources().getDrawable(R.mipmap.inzsgd);
                    img_on.setBounds(0, 0, img_on.getIntrinsicWidth(), img_on.getIntrinsicHeight());
                    allTv.setCompoundDrawables(null, null, img_on, null);
                    allTv.setText("展示更多");
                }
                break;
            // The more menu passes is_follow to the popup so the block item can reflect the
            // current state. Its choice comes back in Onclick(int).
            case R.id.more_iv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(this, user_info_layout).setTg_listener(i -> {
                        if (i == 2)
                            startActivity(new Intent(this, DsLogin_Pay_Activity.class));
                    });
                } else {
                    if (userInfoBaseBean == null) return;
                    new UserInfoSharePopWindows(this, user_info_layout, userInfoBaseBean.getData().getIs_follow()).setUserInfoListener(this);
                }
                break;
            case R.id.back_iv:
                finish();
                break;
            // "查看" marks a number that can still be revealed. A member ("is_member" is "1") with
            // free views left uses the free-view popup, and its confirm calls UNLOCK directly.
            // Everyone else goes through getSTRANGE, which offers a coin unlock. Any other label
            // sends an invite instead.
            case R.id.look_wei_tv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(this, user_info_layout).setTg_listener(i -> {
                        if (i == 2)
                            startActivity(new Intent(this, DsLogin_Pay_Activity.class));
                    });
                } else {
                    // The unlock paths read free_num and the profile's numbers, so they wait until
                    // both replies have arrived.
                    if (userInfoBaseBean == null || selfUserinfo == null || selfUserinfo.getData() == null) return;
                    if (look_wei_tv.getText().equals("查看")) {
                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && selfUserinfo.getData().getFree_num() > 0) {
                            new UserVipPopWiondow(this, user_info_layout, selfUserinfo.getData().getFree_num()).setTg_listener(() -> {
                                UNLOCK("wx");
                            });
                        } else {
                            getSTRANGE("wx");
                        }
                    } else {
                        SENINVITEMSG("wx");
                    }

                }
                break;
            // Same flow as the WeChat button, with type "qq".
            case R.id.look_QQ_tv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(this, user_info_layout).setTg_listener(i -> {
                        if (i == 2)
                            startActivity(new Intent(this, DsLogin_Pay_Activity.class));
                    });
                } else {
                    if (userInfoBaseBean == null || selfUserinfo == null || selfUserinfo.getData() == null) return;
                    if (look_QQ_tv.getText().equals("查看")) {
                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && selfUserinfo.getData().getFree_num() > 0) {
                            new UserVipPopWiondow(this, user_info_layout, selfUserinfo.getData().getFree_num()).setTg_listener(() -> {
                                UNLOCK("qq");
                            });
                        } else {
                            getSTRANGE("qq");
                        }
                    } else {
                        SENINVITEMSG("qq");
                    }
                }
                break;
            // Shows the avatar full screen as a one-item image list.
            case R.id.recycler:
                if (userInfoBaseBean == null || userInfoBaseBean.getData() == null) return;
                ArrayList<ImgsBean> strings = new ArrayList<>();
                ImgsBean imgsBean = new ImgsBean();
                imgsBean.setImg(userInfoBaseBean.getData().getHeader_img() + "");
                imgsBean.setBid(1);
                strings.add(imgsBean);
                startActivity(new Intent(this, Big_Image_Activity.class).putExtra("ImgsBean", strings));
                break;
            // With is_mkf 0 the chat opens directly. Otherwise, after the pay gate, a female
            // viewer whose is_real is not 1 must finish real-name checking first. Only a male
            // viewer opening a female profile goes through the member or coin checks; every other
            // pair opens the chat directly.
            case R.id.userinfo_bottom_layout:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                    if (userInfoBaseBean == null || userInfoBaseBean.getData() == null) return;
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());

                } else {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                        new WalkPopWiondow(this, user_info_layout).setTg_listener(i -> {
                            if (i == 2)
                                startActivity(new Intent(this, DsLogin_Pay_Activity.class));
                        });
                    } else {
                        if (selfUserinfo != null && selfUserinfo.getData() != null && selfUserinfo.getData().getSex() == 2 && selfUserinfo.getData().getIs_real() != 1) {//女性
                            new TrueRePopWiondow(this, user_info_layout, selfUserinfo.getData().getIs_real(), "").setTg_listener(i -> {
                                startActivity(new Intent(this, TwoTrueActivity.class));
                            });

                            return;
                        }
                        if (userInfoBaseBean != null && selfUserinfo != null && selfUserinfo.getData() != null) {
                            if (userInfoBaseBean.getData().getSex() == 2 && selfUserinfo.getData().getSex() == 1) {//女性
                                // A member with free chats left confirms in the free-use popup and
                                // then goes through getSTRANGE("1"). Others skip the server check
                                // if the stored firstName string contains this id. This is a plain
                                // substring test.
                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && selfUserinfo.getData().getFree_num() > 0) {
                                    new UserVipPopWiondow(this, user_info_layout, selfUserinfo.getData().getFree_num()).setTg_listener(() -> getSTRANGE("1"));
                                } else {
                                    String firstName = Tools.getSharedPreferencesValues(AppContext.applicationContext, "firstName");
                                    if (firstName != null && firstName.contains(user_id))
                                        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());
                                    else
                                        getSTRANGE("1");
                                }
                            } else {
                                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());
                            }
                        }


                    }
                }
                break;
        }
    }

    /**
     * Loads the viewer's own account, with no parameters. The reply is stored as-is; the success
     * flag is not checked, so its data may be null.
     */
    private void getUserInfo() {
        HttpParams params = new HttpParams();
        PostRequest<String> post = OkGo.post(URLs.GETUSER_INFO);
        post.params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = (new TypeToken<BaseBean<UserInfo>>() {
                }).getType();
                selfUserinfo = GsonHelper.gson.fromJson(response.body(), type);
            }

            //请求开始的方法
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

    private void inviteSign(String id, String remark) {
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        params.put("remark", remark, new boolean[0]);
        PostRequest<String> post = OkGo.post(URLs.INVITESIGN);
        post.params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = (new TypeToken<BaseBean>() {
                }).getType();
                // The server's message is shown whatever the outcome.
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(baseBean.getMsg());
                if (baseBean.isSuccess()) {
                    // Sets MainActivity's static changNum to 1 before returning to MainActivity,
                    // and finishes this screen.
                    MainActivity.changNum = 1;
                    startActivity(new Intent(DsUserInfoActivity.this, MainActivity.class));
                    finish();
                }
            }

            //请求开始的方法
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
     * 账户余额
     */
    private void getBalance() {
        // Loads the viewer's balance into balanceBeanBaseBean.
        HttpParams params = new HttpParams();
        PostRequest<String> post = OkGo.post(URLs.BALANCE);
        post.params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = (new TypeToken<BaseBean<BalanceBean>>() {
                }).getType();
                balanceBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (balanceBeanBaseBean.isSuccess()) {
                    if (gift_popwindows != null)
                        gift_popwindows.setPrice(balanceBeanBaseBean.getData().getTotal());
                } else {
                    UIhelper.ToastMessage(balanceBeanBaseBean.getMsg());
                }
            }

            //请求开始的方法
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
     * Asks the server whether the viewer can chat with this user or unlock a number. The id and
     * select=yes are sent, and tyes chooses what happens next: "1" means starting a chat, anything
     * else names the contact type to unlock. Code 401 means the daily chat limit for the viewer's
     * level, code 1 means go ahead, and any other code shows the server's message.
     */
    private void getSTRANGE(String tyes) {
        HttpParams params = new HttpParams();
        params.put("id", user_id, new boolean[0]);
        params.put("select", "yes", new boolean[0]);
        PostRequest<String> post = OkGo.post(URLs.STRANGE);
        post.params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = (new TypeToken<BaseBean<XinDongBean>>() {
                }).getType();
                starange = GsonHelper.gson.fromJson(response.body(), type);
                if (starange.getCode() == 401) {
                    Toast.makeText(DsUserInfoActivity.this, "V" + starange.getData().getLevel() + "以下用户今日聊天已达上限", Toast.LENGTH_SHORT).show();
                } else if (starange.getCode() == 1) {
                    // On the chat path, is_first 1 means this first contact costs coins, so the
                    // price popup is shown. Any other value opens the chat at once.
                    if (tyes.equals("1")) {
                        if (starange.getData() != null && starange.getData().getIs_first() == 1) {
                            // Members can reach this with free chats left, because the free-use
                            // popup also calls getSTRANGE("1"). The used-up note is therefore
                            // shown only when free_num is 0.
                            String s = Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && selfUserinfo.getData().getFree_num() == 0 ? "今日会员特权次数已用完" : "";

                            // This is a local popup, separate from the wiondow field. Its own
                            // listener captures it to dismiss it.
                            SkiillLxPopWiondow wiondow = new SkiillLxPopWiondow(DsUserInfoActivity.this, user_info_layout, starange.getData().getPrice(), -1, starange.getData().getCoin(), s);
                            wiondow.setTg_listener(() -> {
                                // Coin and price arrive as strings and are compared as doubles.
                                // For example, coin "30" and price "20" pass and send the greeting
                                // through beckoning. A non-numeric value throws
                                // NumberFormatException.
                                if (Double.parseDouble(starange.getData().getCoin()) >= Double.parseDouble(starange.getData().getPrice())) {//说明金币充足
                                    wiondow.dismiss();
                                    beckoning(user_id);
                                } else {

                                    // Without enough coins, a member just gets a toast. A
                                    // non-member gets a popup that leads to
                                    // HeartBRechargeActivity.
                                    if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                        Toast.makeText(DsUserInfoActivity.this, "心币不足", Toast.LENGTH_SHORT).show();
                                    } else {
                                        new NoMoneyWiondow(DsUserInfoActivity.this, user_info_layout, "心币不足，请开通会员免费畅聊！").setTg_listener(() -> {
                                            startActivity(new Intent(DsUserInfoActivity.this, HeartBRechargeActivity.class));
                                        });
                                    }

                                }
                            });

                        } else {
                            RongIM.getInstance().startConversation(DsUserInfoActivity.this, Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());

                        }

                    } else {
                        // On the contact path, a member gets here only when free_num is not above
                        // 0, since members with free views unlock directly. So every member sees
                        // the used-up note.
                        String s = Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") ? "今日会员特权次数已用完" : "";
                        wiondow = new UserLxPopWiondow(DsUserInfoActivity.this, user_info_layout, tyes, userInfoBaseBean.getData().getUnlock_coin(), s, starange.getData().getCoin());
                        wiondow.setTg_listener(() -> {
                            // Compares the viewer's coins with the profile's unlock_coin. For
                            // example, coins "15" against unlock_coin "20" fail, so a member gets
                            // the "not enough" toast and a non-member is sent to recharge. Passing
                            // calls UNLOCK with the same type.
                            if (Double.parseDouble(starange.getData().getCoin()) >= Double.parseDouble(userInfoBaseBean.getData().getUnlock_coin())) {//说明金币充足
                                wiondow.dismiss();
                                UNLOCK(tyes);
                            } else {

                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    Toast.makeText(DsUserInfoActivity.this, "心币不足", Toast.LENGTH_SHORT).show();
                                } else {
                                    wiondow.dismiss();
                                    new NoMoneyWiondow(DsUserInfoActivity.this, user_info_layout, "心币不足，请开通会员免费畅聊！").setTg_listener(() -> {
                                        startActivity(new Intent(DsUserInfoActivity.this, HeartBRechargeActivity.class));
                                    });
                                }

                            }
                        });
                    }
                } else {
                    Toast.makeText(DsUserInfoActivity.this, starange.getMsg() + "", Toast.LENGTH_LONG).show();
                }

            }

            //请求开始的方法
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
     * 金币充足并发起招呼
     */
    private void beckoning(String id) {
        // Sends the paid greeting. On success it posts two Rong messages to the user and then
        // opens the private chat.
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        PostRequest<String> post = OkGo.post(URLs.BECKONING);
        post.params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = (new TypeToken<BaseBean>() {
                }).getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    // The custom red-packet message is filled in with state 1, online 1 and the
                    // target as accept_id. Its fourth argument to sendMessage is the push text
                    // shown on the receiver's device.
                    RedPackedMessage mess2 = new RedPackedMessage();
                    mess2.setState(1);
                    mess2.setOnline(1);
                    mess2.setAccept_id(user_id);
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, user_id, mess2, "红包消息", null, null);
                    // A plain text message follows, so the chat also shows readable text telling
                    // the user to come and collect the red packet.
                    TextMessage to2 = TextMessage.obtain("我送了一个心动红包给你！快来聊天领取吧！");
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, user_id, to2, "红包消息", null, null);
                    RongIM.getInstance().startConversation(DsUserInfoActivity.this, Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            //请求开始的方法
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
    public void Onclick(String name, Double price, int position) {
        // Plays the animation of the tapped gift, found by position in the current profile's gift
        // list. The popup is created even when no profile has loaded, but only gets an animation
        // once one has.
        Svg_Popwindows popwindows = new Svg_Popwindows(this, user_info_layout);
        if (userInfoBaseBean != null) {
            popwindows.setAnimationFileName(userInfoBaseBean.getData().getGift_list().get(position).getImg(),
                    userInfoBaseBean.getData().getGift_list().get(position).getGift_name());
        }

    }

    @Override
    public void Onclick(int position) {
        // Handles the more-menu choice: 1 opens the share popup, 2 opens the report screen, 3
        // toggles blocking. is_follow 2 is the value PullBliack stores after a block, so 3
        // unblocks in that case and blocks otherwise.
        switch (position) {
            case 1:
                new U_Center_Popwindows(this, user_info_layout).setShareListener(this);
                break;
            case 2:
                startActivity(new Intent(this, Report_Activity.class).putExtra("user_id", user_id));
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
     * 拉黑
     */
    private void PullBliack(String id) {
        // Blocks the user. On success it sets is_follow to 2 locally, so the menu shows the
        // unblock state until the next onResume reload.
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        PostRequest<String> post = OkGo.post(URLs.PULLLACK);
        post.params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = (new TypeToken<BaseBean>() {
                }).getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(baseBean.getMsg());
                if (baseBean.isSuccess()) {
                    userInfoBaseBean.getData().setIs_follow(2);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(DsUserInfoActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * 解除拉黑
     */
    private void removeBliack(String id) {
        // Unblocks the user. On success it sets is_follow to 0 locally.
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        PostRequest<String> post = OkGo.post(URLs.REMOVEPULLLACK);
        post.params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = (new TypeToken<BaseBean>() {
                }).getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(baseBean.getMsg());
                if (baseBean.isSuccess()) {
                    userInfoBaseBean.getData().setIs_follow(0);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(DsUserInfoActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * 分享
     */
    private void goShare(String platformName) {
        // Builds share parameters for the given ShareSDK platform; the title depends on the
        // profile's sex. WeChat friends and Moments get a web-page share with a url. QQ and QZone
        // take the link as titleUrl instead. Any other platform name leaves the parameters empty.
        Platform.ShareParams sharePrams2 = new Platform.ShareParams();
        if (platformName.equals(Wechat.NAME) || platformName.equals(WechatMoments.NAME)) {
            sharePrams2.setShareType(Platform.SHARE_WEBPAGE);
            sharePrams2.setTitle("我在伴心发现了个有趣的" + (userInfoBaseBean.getData().getSex() == 1 ? "小哥哥" : "小姐姐"));
            sharePrams2.setText("伴心");
            sharePrams2.setImageData(BitmapFactory.decodeResource(getResources(),R.mipmap.app_icon));
            sharePrams2.setUrl("http://www.share-app.example/");
        } else if (platformName.equals(QQ.NAME) || platformName.equals(QZone.NAME)) {
            sharePrams2.setTitle("我在伴心发现了个有趣的" + (userInfoBaseBean.getData().getSex() == 1 ? "小哥哥" : "小姐姐"));
            sharePrams2.setTitleUrl("http://www.share-app.example/");
            sharePrams2.setText("伴心");
            sharePrams2.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
        }
        // The listener only reports the result as a tip and a log line. Nothing on the page
        // changes.
        Platform platform = ShareSDK.getPlatform(platformName);
        //设置分享事件回调
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("Wechat分享", "onComplete");
                Tools.showTip(DsUserInfoActivity.this, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("Wechat分享", "onError:" + throwable.toString());
                Tools.showTip(DsUserInfoActivity.this, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Tools.showTip(DsUserInfoActivity.this, "取消分享");
                Log.e("Wechat分享", "onCancel");
            }
        });

        platform.share(sharePrams2);
    }

    @Override
    public void ShareInt(int position) {
        // Maps the share popup's position to a target: 0 WeChat, 1 Moments, 2 QQ, 3 QZone, 4
        // Weibo. Other positions do nothing.
        switch (position) {
            case 0:
                goShare(Wechat.NAME);
                break;
            case 1:
                goShare(WechatMoments.NAME);
                break;
            case 2:
                goShare(QQ.NAME);
                break;
            case 3:
                goShare(QZone.NAME);
                break;
            // Weibo does not go through ShareSDK. The message is built here from the app icon and
            // a text with the link appended after "#", then handed to wbShareHandler.
            case 4:
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息

                ImageObject imageObject = new ImageObject();
                imageObject.setImageObject(BitmapFactory.decodeResource(getResources(),R.mipmap.app_icon));
                weiboMessage.mediaObject = imageObject;

                TextObject textObject = new TextObject();
                textObject.text = "我在伴心发现了个有趣的" + (userInfoBaseBean.getData().getSex() == 1 ? "小哥哥" : "小姐姐") + "#http://www.share-app.example/";
                weiboMessage.textObject = textObject;
                wbShareHandler.shareMessage(weiboMessage, false);
                break;
        }
    }

    /**
     * Reports whether a service with the given class name appears among the running services. The
     * scan takes the first match; an empty list returns false.
     */
    @Override
    public boolean isServiceExisted(Context context, String className) {
        boolean serviceExisted = false;
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //MAX_VALUE表示最多取得的Service个数
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(className)) {
                serviceExisted = true;
            }
        }
        return serviceExisted;
    }

    @Override
    public int addContentView() {
        // Layout inflated for this screen.
        return R.layout.userinfoactivity;
    }

    /**
     * Weibo results for success, cancel and failure are received but produce no feedback.
     */
    @Override
    public void onWbShareSuccess() {
    }

    @Override
    public void onWbShareCancel() {
    }

    @Override
    public void onWbShareFail() {
    }

}
