/*
 * Loads one skill listing by apply_id, fills the screen with it, and routes the viewer into a
 * RongIM chat, an offer screen or a paywall popup depending on stored account flags. initData
 * creates the list adapters and calls getSkillDetail. Its response is stored in
 * skillDetailBeanBaseBean and handed to mHander as message 23155, which fills the views and starts
 * a thread that prepares the voice clip. Voice progress is a one-second loop between runnable and
 * mHander message 0, driven by the shared duration counter. Contact clicks pass through
 * SharedPreferences gates, then startChat, XiaDan, Use_Experience, getSTRANGE, UNLOCKLT or
 * beckoning, and several of these need userInfoBaseBean, which onResume refreshes.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.NewRegisterBan;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.bean.home.Server_Style_Adapter;
import com.tm.rentpomelo.bean.home.SkillDetailBean;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.chatmessage.provider.RedPackedMessage;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.user.UserSetting_activity;
import com.tm.rentpomelo.view.adapter.Server_Im_Adapter;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.SkiillLxPopWiondow;
import com.tm.rentpomelo.view.popwindows.TrueRePopWiondow;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public class Server_Detail_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    /**
     * Tag grid adapter, created in initData and filled with the listing's tags when message 23155
     * is handled.
     */
    Server_Style_Adapter server_style_adapter;
    @BindView(R.id.style_rv)
    RecyclerView style_rv;
    @BindView(R.id.skill_name_tv)
    TextView skill_name_tv;
    @BindView(R.id.serv_tv)
    TextView serv_tv;
    @BindView(R.id.serv_tv1)
    TextView serv_tv1;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;
    @BindView(R.id.server_iv_image)
    ImageView serverIvImage;
    @BindView(R.id.u_head_image1)
    SVGAImageView u_head_image1;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.online_tv)
    TextView onlineTv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.server_title_iv)
    ImageView serverTitleIv;
    /**
     * The field voice_iv is bound to R.id.voice_tv and shows the remaining seconds, while voice_tv
     * below is bound to R.id.voice_iv and shows the animated icon; comments here use the field
     * names.
     */
    @BindView(R.id.voice_tv)
    TextView voice_iv;
    @BindView(R.id.voice_iv)
    ImageView voice_tv;
    @BindView(R.id.introduce_tv)
    TextView introduce_tv;
    @BindView(R.id.video_layout)
    RelativeLayout video_layout;
    @BindView(R.id.t_tv)
    TextView t_tv;
    @BindView(R.id.server_im_rv)
    RecyclerView server_im_rv;
    /**
     * Horizontal strip adapter for the listing's items; more_iv is shown only when there are more
     * than three items.
     */
    Server_Im_Adapter server_im_adapter;
    @BindView(R.id.more_iv)
    ImageView more_iv;
    /**
     * Latest SKILLDETAIL response. It stays null until a response arrives, and a non-success
     * response is stored too, so click handlers check both it and getData() before use.
     */
    BaseBean<SkillDetailBean> skillDetailBeanBaseBean;
    @BindView(R.id.server_d_layout)
    RelativeLayout server_d_layout;
    /**
     * Latest STRANGE1 response. The popup listeners built in getSTRANGE read this field when
     * tapped, so they act on whichever response was stored last.
     */
    BaseBean<XinDongBean> starange;
    /**
     * Current user's profile from GETUSER_INFO, replaced on every onResume; several chat paths
     * label the conversation with its nick name, and XiaDan compares its sex value with the
     * listing's.
     */
    BaseBean<UserInfo> userInfoBaseBean;
    /**
     * Listing id taken from the intent and sent as id to SKILLDETAIL; it stays null when the extra
     * is absent.
     */
    private String apply_id;
    /**
     * Starts as the intent extra, then is overwritten with the listing's skill id once details
     * arrive; offer_tv forwards it to Offer_Activity when it is not empty.
     */
    private String skill_id;
    /**
     * Voice icon frame animation; initData assigns it so onPause and the voice click can call stop
     * before any playback has begun.
     */
    private AnimationDrawable animationDrawable;
    /**
     * The one player for the voice clip; onDestroy releases it and sets it to null, after which
     * the countdown ticks do nothing.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    @BindView(R.id.ti_layout)
    LinearLayout ti_layout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.style_layout)
    LinearLayout style_layout;
    @BindView(R.id.connection_tv)
    TextView connection_tv;
    @BindView(R.id.offer_tv)
    TextView offer_tv;
    @BindView(R.id.price_layout)
    LinearLayout price_layout;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.spe_tv)
    TextView spe_tv;
    @BindView(R.id.apply_tv)
    TextView apply_tv;
    /**
     * Seconds left in the countdown. Each tick sends the current value and then decrements it;
     * forcing it to 0 makes the next tick reset the display.
     */
    private int duration = 0;
    /**
     * One countdown tick: posts message 0 carrying the count. With duration 3 the ticks send 3, 2,
     * 1 and 0 a second apart, and handling the 0 reloads duration with the clip length.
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
     * Created anew each time message 23155 is handled; it only sets the data source and starts
     * asynchronous preparation.
     */
    Thread thread;
    /**
     * Handles three codes: 23155 sent by getSkillDetail on success, 231354 sent when the listing
     * has no voice URL, and 0 sent by each countdown tick.
     */
    private Handler mHander = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // No voice clip, so the seconds label is hidden.
                case 231354:
                    voice_iv.setVisibility(View.GONE);
                    break;
                case 23155:
                    // Tags go into the three-column grid; an empty tag list hides both the section
                    // header and the grid.
                    if (skillDetailBeanBaseBean.getData().getTags().size() > 0) {
                        server_style_adapter.setForms(skillDetailBeanBaseBean.getData().getTags());
                    } else {
                        style_layout.setVisibility(View.GONE);
                        style_rv.setVisibility(View.GONE);
                    }
                    // Type 1 keeps t_tv and gets the notice worded for a skill provider; every
                    // other type hides t_tv and gets the general wording. Both set the same
                    // background.
                    if (skillDetailBeanBaseBean.getData().getType() != 1) {
                        t_tv.setVisibility(View.GONE);
                        serv_tv.setText("·邀约的过程中，请多与对方沟通此兴趣，使用文明用语。如有纠纷、低俗、色情、广告、骚扰等请投诉处理。");
                        serv_tv1.setText("·为了保护您的利益，请不要使用平台以外的第三方聊天工具与对方联系，仅视平台内的聊天记录为有效证据。");
                        ti_layout.setBackground(getResources().getDrawable(R.mipmap.xuxiazn1));
                    } else {
                        serv_tv.setText("·邀约的过程中，请多与技能人沟通，使用文明用语。如有纠纷、低俗、色情、广告、骚扰等请投诉处理。");
                        serv_tv1.setText("·为了保护您的利益，请不要使用平台以外的第三方聊天工具与技能人联系，仅视平台内的聊天记录为有效证据。");
                        ti_layout.setBackground(getResources().getDrawable(R.mipmap.xuxiazn1));
                    }

                    // Replaces whatever skill_id came from the intent, so later offer clicks send
                    // the listing's own value.
                    skill_id = skillDetailBeanBaseBean.getData().getSkill_id() + "";
                    // Type 2 swaps the contact and offer buttons for the single apply button,
                    // labelled by the listing's sex value: 2 gets the contact text, anything else
                    // the sign-up text.
                    if (skillDetailBeanBaseBean.getData().getType() == 2) {
                        skill_name_tv.setText("兴趣约玩·" + skillDetailBeanBaseBean.getData().getSkill_name());
                        connection_tv.setVisibility(View.GONE);
                        offer_tv.setVisibility(View.GONE);
                        apply_tv.setVisibility(View.VISIBLE);
                        if (skillDetailBeanBaseBean.getData().getSex() == 2) {
                            apply_tv.setText("联系TA");
                        } else {
                            apply_tv.setText("报名");
                        }
                    } else {
                        skill_name_tv.setText(skillDetailBeanBaseBean.getData().getSkill_name());
                        connection_tv.setVisibility(View.VISIBLE);
                        offer_tv.setVisibility(View.VISIBLE);
                        apply_tv.setVisibility(View.GONE);
                    }
                    // The first eight characters of the stored token are compared with the
                    // listing's user id, and a match hides the bottom action bar. A stored token
                    // shorter than eight characters makes substring throw.
                    String toke = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                    if (skillDetailBeanBaseBean.getData().getUser_id().equals(toke)) {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    if (skillDetailBeanBaseBean.getData().getItems().size() > 3)
                        more_iv.setVisibility(View.VISIBLE);
                    server_im_adapter.setItems(skillDetailBeanBaseBean.getData().getItems());
                    // Glide refuses loads for a destroyed activity, so the rest of the setup,
                    // including the voice thread, is skipped when the screen closed while the
                    // request was in flight.
                    if (isDestroyed()) {
                        return;
                    }
                    // Circular avatar with disk caching off and memory caching left on.
                    RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false);
                    Glide.with(Server_Detail_Activity.this).load(skillDetailBeanBaseBean.getData().getHeader_img()).apply(options).into(serverIvImage);
                    new SvgaUtils(Server_Detail_Activity.this, u_head_image1).initAnimator();
                    // coin_sort 3 and 4 both give an orange bold name with vip1, 5 gives a magenta
                    // bold name with vip2, 1 and 2 give the plain vip badge, and any other value
                    // hides the badge.
                    if (skillDetailBeanBaseBean.getData().getCoin_sort() == 4) {
                        nameTv.setTextColor(Color.parseColor("#FF8C00"));
                        nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        vip_iv.setImageResource(R.mipmap.vip1);
                    } else if (skillDetailBeanBaseBean.getData().getCoin_sort() == 3) {
                        nameTv.setTextColor(Color.parseColor("#FF8C00"));
                        nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        vip_iv.setImageResource(R.mipmap.vip1);
                    } else if (skillDetailBeanBaseBean.getData().getCoin_sort() == 5) {
                        nameTv.setTextColor(Color.parseColor("#C71585"));
                        nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        vip_iv.setImageResource(R.mipmap.vip2);
                    } else if (skillDetailBeanBaseBean.getData().getCoin_sort() == 1 || skillDetailBeanBaseBean.getData().getCoin_sort() == 2) {
                        vip_iv.setImageResource(R.mipmap.vip);
                    } else {
                        vip_iv.setVisibility(View.GONE);
                    }
                    // Sex value 2 shows the girl_icon badge in the SVGA view; any other value
                    // hides that view.
                    if (skillDetailBeanBaseBean.getData().getSex() == 2) {
                        Glide.with(Server_Detail_Activity.this).load(R.drawable.girl_icon).into(u_head_image1);
                    } else {
                        u_head_image1.setVisibility(View.GONE);
                    }
                    nameTv.setText(skillDetailBeanBaseBean.getData().getNick_name());
                    // Status line: status, then job after " | ", then for type 2 the place after
                    // "·". Status "Online", job "Designer" and place "Park" give "Online |
                    // Designer·Park"; an empty part drops its separator only when nothing precedes
                    // it.
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(skillDetailBeanBaseBean.getData().getStatus());
                    if (!Tools.isEmpty(skillDetailBeanBaseBean.getData().getJob())) {
                        if (buffer.length() == 0) {
                            buffer.append(skillDetailBeanBaseBean.getData().getJob());
                        } else {
                            buffer.append(" | ");
                            buffer.append(skillDetailBeanBaseBean.getData().getJob());
                        }
                    }
                    // Type 2 listings hide the price row and show the place in the status line
                    // instead.
                    if (skillDetailBeanBaseBean.getData().getType() == 2) {
                        price_layout.setVisibility(View.GONE);
                        if (buffer.length() == 0) {
                            buffer.append(skillDetailBeanBaseBean.getData().getPlace());
                        } else {
                            buffer.append("·");
                            buffer.append(skillDetailBeanBaseBean.getData().getPlace());
                        }
                    } else {
                        // Other types show the minimum price and the unit with a leading slash, so
                        // "100" and "hour" give "100" and "/hour".
                        price_layout.setVisibility(View.VISIBLE);
                        price_tv.setText(skillDetailBeanBaseBean.getData().getMini_price());
                        spe_tv.setText("/" + skillDetailBeanBaseBean.getData().getSpec());
                    }
                    onlineTv.setText(buffer);
                    // Sex value 1 gets R.mipmap.nan with the first background; every other value,
                    // 0 included, gets R.mipmap.nv with the second.
                    if (skillDetailBeanBaseBean.getData().getSex() == 1) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.nan);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                        age_tv.setCompoundDrawables(drawable, null, null, null);
                        age_tv.setText(skillDetailBeanBaseBean.getData().getAge() + "");
                        age_tv.setBackground(getResources().getDrawable(R.drawable.boder_all__sex_mnan));
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.nv);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                        age_tv.setCompoundDrawables(drawable, null, null, null);
                        age_tv.setText(skillDetailBeanBaseBean.getData().getAge() + "");
                        age_tv.setBackground(getResources().getDrawable(R.drawable.boder_all__sex_womnan));
                    }
                    // Listing picture with corner value 8; tapping it opens the large image
                    // viewer.
                    ImageLoaderUtil.getInstance().loadRoundImage(Server_Detail_Activity.this, skillDetailBeanBaseBean.getData().getImg(), serverTitleIv, 8);

                    introduce_tv.setText(skillDetailBeanBaseBean.getData().getExplain());
                    // No items means the item strip's whole section is hidden.
                    if (skillDetailBeanBaseBean.getData().getItems().size() <= 0) {
                        video_layout.setVisibility(View.GONE);
                    }
                    // prepareAsync returns at once, and the prepared listener then starts
                    // playback, stores the length in whole seconds (12 500 ms gives 12), schedules
                    // the first tick after one second and starts the icon animation. An empty
                    // voice URL instead sends 231354 back to this handler.
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (!Tools.isEmpty(skillDetailBeanBaseBean.getData().getVoice())) {
                                Uri uri = Uri.parse(skillDetailBeanBaseBean.getData().getVoice());
                                try {
                                    mediaPlayer.setDataSource(Server_Detail_Activity.this, uri);
                                    mediaPlayer.prepareAsync();
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mediaPlayer.start();
                                            duration = mediaPlayer.getDuration() / 1000;
                                            mHander.postDelayed(runnable, 1000);
                                            voice_tv.setImageResource(R.drawable.scale_50_to_100);
                                            animationDrawable = (AnimationDrawable) voice_tv.getDrawable();
                                            animationDrawable.start();
                                        }
                                    });
                                } catch (IOException e) {
                                    // An IOException from setDataSource only prints the stack
                                    // trace, and the clip stays unplayable.
                                    e.printStackTrace();
                                }
                            } else
                                mHander.obtainMessage(231354).sendToTarget();
                        }
                    });
                    thread.start();

                    break;
                case 0:
                    // count is the value duration held before this tick decremented it.
                    int count = msg.getData().getInt("count");
                    // Count 0, from a finished clip or a pause that zeroed duration, restores the
                    // full length label, reloads duration and shows the static icon. Negative
                    // counts match neither branch, which ends the loop.
                    if (count == 0) {
                        if (mediaPlayer != null) {
                            voice_iv.setText((mediaPlayer.getDuration() / 1000) + " ″");
                            duration = mediaPlayer.getDuration() / 1000;
                            animationDrawable.stop();
                            voice_tv.setImageResource(R.mipmap.image_03);
                        }

                    } else if (count > 0) {
                        // The null check keeps ticks that arrive after onDestroy from touching the
                        // released player.
                        if (mediaPlayer != null) {
                            voice_iv.setText(count + " ″");
                            // Re-posting keeps the loop alive; voice_iv's postDelayed runs on the
                            // same main thread as mHander.
                            voice_iv.postDelayed(runnable, 1000);
                        }

                    }
                    break;
            }
        }

    };


    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setVisibility(View.GONE);

        // Both extras are optional; a missing apply_id sends a null id to SKILLDETAIL.
        if (getIntent().hasExtra("apply_id")) {
            apply_id = getIntent().getStringExtra("apply_id");
        }
        if (getIntent().hasExtra("skill_id")) {
            skill_id = getIntent().getStringExtra("skill_id");
        }
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);//方向 主轴为水平方向，起点在左端
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);//左对齐
        // Tags are laid out three per row.
        style_rv.setLayoutManager(new GridLayoutManager(this, 3));
        style_rv.setAdapter(server_style_adapter = new Server_Style_Adapter());
        // Items scroll sideways in one row.
        server_im_rv.setLayoutManager(new MyLinearLayoutManager(this,
                MyLinearLayoutManager.HORIZONTAL, false));
        server_im_rv.setAdapter(server_im_adapter = new Server_Im_Adapter());
        // Loading the animated drawable here makes animationDrawable non-null before any stop
        // call.
        voice_tv.setImageResource(R.drawable.scale_50_to_100);
        animationDrawable = (AnimationDrawable) voice_tv.getDrawable();
        // Runs after both adapters exist, because handling message 23155 writes into them.
        getSkillDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made on screens opened from here, such as
        // verification or recharge.
        getNyUserInfo();
    }

    /**
     * Posts a signed request with no other parameters. The parsed body replaces userInfoBaseBean
     * even when it reports failure, and then the server message is toasted.
     */
    private void getNyUserInfo() {
        HttpParams params = new HttpParams();
        // Signing comes after every parameter is added; each request in this screen follows that
        // order.
        Tools.getSign(params);//获取签名
        OkGo.<String>post(URLs.GETUSER_INFO).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<UserInfo>>() {
                }.getType();
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (!userInfoBaseBean.isSuccess()) {
                    UIhelper.ToastMessage(userInfoBaseBean.getMsg());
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
    protected void onPause() {
        super.onPause();
        // Pausing only when playing; the null check covers a pause after onDestroy has cleared the
        // player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // Zeroing duration lets the pending tick reset the label to the full length instead of
            // counting on.
            duration = 0;
            animationDrawable.stop();
            voice_tv.setImageResource(R.mipmap.image_03);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player before the null assignment, so the handler's null checks stop later
        // ticks.
        mediaPlayer.release();
        mediaPlayer = null;
        thread = null;
    }

    @Override
    public int addContentView() {
        return R.layout.activity_server_detail;
    }


    @OnClick({R.id.activity_title_include_left_iv, R.id.voice_layout, R.id.server_iv_image, R.id.server_title_iv, R.id.connection_tv, R.id.offer_tv, R.id.apply_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            //点击播放音频动画时间
            case R.id.voice_layout:
                // Toggles playback. Starting again posts a new tick after one second, and the
                // countdown runs from whatever duration holds at that moment.
                if (mediaPlayer.isPlaying()) {
                    duration = 0;
                    mediaPlayer.pause();
                    animationDrawable.stop();
                    voice_tv.setImageResource(R.mipmap.image_03);
                } else {
                    voice_tv.setImageResource(R.drawable.scale_50_to_100);
                    animationDrawable = (AnimationDrawable) voice_tv.getDrawable();
                    animationDrawable.start();
                    mediaPlayer.start();
                    mHander.postDelayed(runnable, 1000);
                }
                break;

            //跳转到大师个人中心或者个人中心
            case R.id.server_iv_image:
                // Same eight-character token test as the detail handler: one's own listing opens
                // the settings screen, anyone else's opens the profile screen.
                if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null) {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8).equals(skillDetailBeanBaseBean.getData().getUser_id())) {
                        startActivity(new Intent(this, UserSetting_activity.class).putExtra("user_id", skillDetailBeanBaseBean.getData().getUser_id() + ""));
                    } else {
                        startActivity(new Intent(this, UserInfoActivity.class).putExtra("user_id", skillDetailBeanBaseBean.getData().getUser_id()));
                    }
                }
                break;
            //大图展示
            case R.id.server_title_iv:
                // Wraps the listing's picture in a one-element list with bid 1 for the full-screen
                // viewer.
                if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null) {
                    ArrayList<ImgsBean> imgsBeans = new ArrayList<>();
                    ImgsBean img = new ImgsBean();
                    img.setImg(skillDetailBeanBaseBean.getData().getImg() + "");
                    img.setBid(1);
                    imgsBeans.add(img);
                    startActivity(new Intent(this, Big_Image_Activity.class).putExtra("ImgsBean", imgsBeans));
                }
                break;

            case R.id.connection_tv:
                // Verification gate with defaults is_real 0 and sex 1: when the stored sex is 2
                // and is_real is not 1, a popup is shown and nothing else runs. Its listener opens
                // GirlTrueActivity if open_auto_check is "1", else TwoTrueActivity.
                if (Tools.getSharedPreferencesValues(this, "is_real", 0) != 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                    new TrueRePopWiondow(this, server_d_layout, Tools.getSharedPreferencesValues(this, "is_real", 0), "").setTg_listener(o -> {
                        if (Tools.getSharedPreferencesValues(this, "open_auto_check").equals("1"))
                            startActivity(new Intent(this, GirlTrueActivity.class));
                        else
                            startActivity(new Intent(this, TwoTrueActivity.class));
                    });
                    return;
                }
                // With is_mkf at its default 0, chat with the listing owner opens directly and
                // every paid path is skipped.
                if (skillDetailBeanBaseBean != null && null != skillDetailBeanBaseBean.getData() && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                    return;
                }
                // Reaching here means is_mkf is set, so the chat goes through the startChat
                // checks.
                if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null)
                    startChat();
                break;

            case R.id.offer_tv:
                // Unlike connection_tv, the is_mkf shortcut runs before the verification gate.
                if (skillDetailBeanBaseBean != null && null != skillDetailBeanBaseBean.getData() && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                    return;
                }
                if (Tools.getSharedPreferencesValues(this, "is_real", 0) != 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                    new TrueRePopWiondow(this, server_d_layout, Tools.getSharedPreferencesValues(this, "is_real", 0), "").setTg_listener(o -> {
                        if (Tools.getSharedPreferencesValues(this, "open_auto_check").equals("1"))
                            startActivity(new Intent(this, GirlTrueActivity.class));
                        else
                            startActivity(new Intent(this, TwoTrueActivity.class));
                    });
                    return;
                }
                // is_pay at its default 0 sends the user to certification before any offer.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(Server_Detail_Activity.this);
                    return;
                }
                // Type 1 opens Offer_Activity with the owner's id, adding skill_id only when
                // Tools.isEmpty reports it non-empty; other types go through startChat.
                if (Tools.isEmpty(skill_id)) {
                    if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null) {
                        if (skillDetailBeanBaseBean.getData().getType() == 1) {
                            startActivity(new Intent(Server_Detail_Activity.this, Offer_Activity.class).putExtra("user_id", skillDetailBeanBaseBean.getData().getUser_id()));
                        } else {
                            startChat();
                        }
                    }
                } else {
                    if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null) {
                        if (skillDetailBeanBaseBean.getData().getType() == 1) {
                            startActivity(new Intent(Server_Detail_Activity.this, Offer_Activity.class).putExtra("user_id", skillDetailBeanBaseBean.getData().getUser_id()).putExtra("skill_id", skill_id));
                        } else {
                            startChat();
                        }
                    }
                }
                break;
            case R.id.apply_tv:
                // Same verification gate as connection_tv. After it, is_mkf 0 opens chat directly;
                // otherwise only type 2 reaches startChat, and other types do nothing.
                if (Tools.getSharedPreferencesValues(this, "is_real", 0) != 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                    new TrueRePopWiondow(this, server_d_layout, Tools.getSharedPreferencesValues(this, "is_real", 0), "").setTg_listener(o -> {
                        if (Tools.getSharedPreferencesValues(this, "open_auto_check").equals("1"))
                            startActivity(new Intent(this, GirlTrueActivity.class));
                        else
                            startActivity(new Intent(this, TwoTrueActivity.class));
                    });
                    return;
                }
                if (skillDetailBeanBaseBean != null && null != skillDetailBeanBaseBean.getData()) {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                        return;
                    }
                    if (skillDetailBeanBaseBean.getData().getType() == 2)
                        startChat();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Order of tries: a free chat already granted, then a free trial if any remain, then the paid
     * flow in XiaDan; both Tools.openOppo checks must be true for the first two.
     */
    private void startChat() {
        // "used" holds the comma-joined ids from Use_Experience, and the test is a plain substring
        // check on that string. The conversation title here is the viewer's own nick name, so
        // userInfoBaseBean must be loaded.
        if (Tools.openOppo(this) && Tools.getSharedPreferencesValues(this, "used") != null && Tools.getSharedPreferencesValues(this, "used").contains(skillDetailBeanBaseBean.getData().getUser_id())) {
            RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), userInfoBaseBean.getData().getNick_name());
            return;
        }
        // used_num defaults to 3 when never stored, so the trial request is tried until the server
        // reports fewer.
        if (Tools.openOppo(this) && Tools.getSharedPreferencesValues(this, "used_num", 3) > 0)
            Use_Experience();
        else
            XiaDan();
    }

    /**
     * Paid entry: payment and membership gates first, then for type 1 a choice driven by both sex
     * values, and getSTRANGE for every other type.
     */
    void XiaDan() {
        // Unpaid users are marked with show_pay_time "1" and sent to certification.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
            Tools.setSharedPreferencesValues(AppContext.applicationContext, "show_pay_time", "1");
            goToCertification(this);
            return;
        }
        // is_member "2" shows the category popup; choosing option 1 opens the recharge screen.
        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")) {
            new CategoryPopWiondow(this, server_d_layout, 3).setTg_listener(o -> {
                if (o == 1)
                    startActivity(new Intent(this, HeartBRechargeActivity.class).putExtra("type", "type"));
            });
            return;
        }
        if (skillDetailBeanBaseBean.getData().getType() == 1) {
            // Without a loaded profile it requests one and stops, so the user must tap again after
            // it arrives.
            if (userInfoBaseBean == null || userInfoBaseBean.getData() == null) {
                getNyUserInfo();
                return;
            }
            // Listing sex 2 and viewer sex 1: a listing id found in the stored firstName string
            // opens chat at once, otherwise getSTRANGE decides.
            if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null && skillDetailBeanBaseBean.getData().getSex() == 2 && userInfoBaseBean.getData().getSex() == 1) {
                String firstName = Tools.getSharedPreferencesValues(AppContext.applicationContext, "firstName");
                if (firstName != null && firstName.contains(skillDetailBeanBaseBean.getData().getUser_id())) {
                    RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                } else {
                    getSTRANGE();
                }
            } else if (userInfoBaseBean.getData().getSex() == 2 && skillDetailBeanBaseBean.getData().getSex() == 1) {
                // Viewer sex 2 and listing sex 1: an unverified viewer (is_real 0) gets the
                // verification popup with the sign-up label; a verified one goes to getSTRANGE.
                if (userInfoBaseBean.getData().getIs_real() == 0) {
                    new TrueRePopWiondow(this, server_d_layout, 1, "报名").setTg_listener(o -> {
                        if (Tools.getSharedPreferencesValues(getApplicationContext(), "open_auto_check").equals("1"))
                            startActivity(new Intent(this, GirlTrueActivity.class));
                        else
                            startActivity(new Intent(this, TwoTrueActivity.class));
                    });
                } else {
                    getSTRANGE();
                }
            } else if (userInfoBaseBean.getData().getSex() == 1 && skillDetailBeanBaseBean.getData().getSex() == 1) {
                getSTRANGE();
            } else {
                // Every remaining pair, for example both values 2, opens chat directly.
                RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
            }
        } else {
            getSTRANGE();
        }
    }

    private void Use_Experience() {
        HttpParams params = new HttpParams();
        // Sends the listing owner's id; the server answers with the updated list of users already
        // chatted for free and the remaining count.
        params.put("id", skillDetailBeanBaseBean.getData().getUser_id());
        Tools.getSign(params);
        OkGo.<String>post(URLs.Use_Experience).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<NewRegisterBan>>() {
                }.getType();
                BaseBean<NewRegisterBan> newRegisterBanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (newRegisterBanBaseBean.isSuccess()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the ids with a trailing comma, so ["12","34"] is stored as "12,34,",
                    // the form startChat searches.
                    for (String s : newRegisterBanBaseBean.getData().getUsed()) {
                        stringBuilder.append(s).append(",");
                    }
                    Tools.setSharedPreferencesValues(Server_Detail_Activity.this, "used", stringBuilder.toString());
                    Tools.setSharedPreferencesValues(Server_Detail_Activity.this, "used_num", newRegisterBanBaseBean.getData().getNum());
                    // After the trial is used, chat opens titled with the viewer's nick name,
                    // which needs userInfoBaseBean.
                    RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), userInfoBaseBean.getData().getNick_name());
                } else {
                    // A refused trial falls back to the paid flow.
                    XiaDan();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Server_Detail_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
                // A network error also falls back to the paid flow, after closing the loading
                // dialog.
                XiaDan();
            }
        });
    }

    private void getSTRANGE() {
        HttpParams params = new HttpParams();
        // Asks the server whether chatting this owner costs something, returning is_first,
        // free_num, pay_num, price, total and level.
        params.put("id", skillDetailBeanBaseBean.getData().getUser_id());
        Tools.getSign(params);
        OkGo.<String>post(URLs.STRANGE1).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<XinDongBean>>() {
                }.getType();
                starange = GsonHelper.gson.fromJson(response.body(), type);
                // Code 401 means the daily chat limit is reached; level 3 gives a toast starting
                // "V3".
                if (starange.getCode() == 401) {
                    Toast.makeText(Server_Detail_Activity.this, "V" + starange.getData().getLevel() + "以下用户今日聊天已达上限", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only code 1 continues; any other code toasts the server message.
                if (starange.getCode() == 1) {

                    String sprice = starange.getData().getPrice();
                    // Type 2 listings are priced by the listing's minimum price and unlocked only
                    // through UNLOCKLT.
                    if (skillDetailBeanBaseBean.getData().getType() == 2) {
                        if (starange.getData() != null && starange.getData().getIs_first() == 1) {
                            String s = "";
                            // Members with is_member "1" and no free chats left get the membership
                            // hint text in the popup.
                            if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && starange.getData().getFree_num() == 0) {
                                s = "开通神豪会员，无限聊天、报名";
                            }
                            String price = skillDetailBeanBaseBean.getData().getMini_price();

                            // The popup needs a live window, so a screen closed meanwhile gets
                            // nothing.
                            if (isDestroyed()) {
                                return;
                            }
                            SkiillLxPopWiondow skiillLxPopWiondow = new SkiillLxPopWiondow(Server_Detail_Activity.this, server_d_layout, price, skillDetailBeanBaseBean.getData().getType(), starange.getData().getTotal(), s, starange.getData().getFree_num());
                            skiillLxPopWiondow.setTg_listener(() -> {
                                // Tap order: free chats unlock at once; otherwise the balance must
                                // cover the minimum price; otherwise members get a toast and
                                // non-members a recharge prompt.
                                if (starange.getData().getFree_num() > 0) {
                                    skiillLxPopWiondow.dismiss();
                                    UNLOCKLT();
                                    return;
                                }
                                // total and mini_price are parsed as decimals, so "30" against
                                // "20" unlocks while "15" against "20" does not; a non-numeric
                                // string makes parseDouble throw.
                                if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.isSuccess()
                                        && Double.parseDouble(starange.getData().getTotal()) >= Double.parseDouble(skillDetailBeanBaseBean.getData().getMini_price())) {
                                    skiillLxPopWiondow.dismiss();
                                    UNLOCKLT();
                                    return;
                                }
                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    Toast.makeText(Server_Detail_Activity.this, "钻石不足", Toast.LENGTH_SHORT).show();
                                } else {
                                    skiillLxPopWiondow.dismiss();
                                    new NoMoneyWiondow(Server_Detail_Activity.this, server_d_layout, "钻石不足，请开通会员免费畅聊！").setTg_listener(() -> {
                                        startActivity(new Intent(Server_Detail_Activity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                                    });
                                }
                            });
                        } else {
                            // Not a first chat with this owner, so chat opens with no charge
                            // prompt.
                            RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                        }
                        return;
                    }
                    // Other types use the server price and can send the beckoning gift instead of
                    // a plain unlock.
                    if (starange.getData() != null && starange.getData().getIs_first() == 1) {
                        String s = "";
                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && starange.getData().getFree_num() == 0) {
                            s = "开通神豪会员，无限聊天、报名";
                        }
                        SkiillLxPopWiondow skiillLxPopWiondow = new SkiillLxPopWiondow(Server_Detail_Activity.this, server_d_layout, sprice, skillDetailBeanBaseBean.getData().getType(), starange.getData().getTotal(), s, starange.getData().getFree_num());
                        skiillLxPopWiondow.setTg_listener(() -> {
                            // With free chats left, a positive pay_num sends beckoning, otherwise
                            // UNLOCKLT.
                            if (starange.getData().getFree_num() > 0) {
                                skiillLxPopWiondow.dismiss();
                                if (starange.getData().getPay_num() > 0) {
                                    beckoning(skillDetailBeanBaseBean.getData().getUser_id());
                                } else {
                                    UNLOCKLT();
                                }
                                return;
                            }
                            // Same decimal comparison as above but against the server price, so
                            // total "50" and price "50" passes.
                            if (Double.parseDouble(starange.getData().getTotal()) >= Double.parseDouble(starange.getData().getPrice())) {
                                skiillLxPopWiondow.dismiss();
                                beckoning(skillDetailBeanBaseBean.getData().getUser_id());
                            } else {
                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    Toast.makeText(Server_Detail_Activity.this, "钻石不足", Toast.LENGTH_SHORT).show();
                                } else {
                                    skiillLxPopWiondow.dismiss();
                                    new NoMoneyWiondow(Server_Detail_Activity.this, server_d_layout, "钻石不足，请开通会员免费畅聊！").setTg_listener(() -> {
                                        startActivity(new Intent(Server_Detail_Activity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                                    });
                                }
                            }
                        });
                        // Stored as soon as the popup is built, whether or not the user confirms.
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "first_chat_toast", starange.getData().getFirst_chat_toast());
                    } else {
                        RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                    }
                } else {
                    Toast.makeText(Server_Detail_Activity.this, starange.getMsg() + "", Toast.LENGTH_LONG).show();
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

    private void UNLOCKLT() {
        HttpParams params = new HttpParams();
        // Unlocks chat with the listing owner; a success opens the conversation, a failure toasts
        // the message.
        params.put("id", skillDetailBeanBaseBean.getData().getUser_id());
        Tools.getSign(params);
        OkGo.<String>post(URLs.UNLOCKLT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the dialog opened in onStart on both success and error.
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                } else {
                    Toast.makeText(Server_Detail_Activity.this, baseBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Server_Detail_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * 邀约接单
     *
     * @param id
     */
    private void INVITEORDER(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("skill_id", skill_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITEORDER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), userInfoBaseBean.getData().getNick_name());
                    finish();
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
     * Sends the beckoning request for the given user; on success it sends chat messages to the
     * listing owner and opens the conversation.
     */
    private void beckoning(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.BECKONING).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    // The messages are sent in a runnable posted with no delay, after the success
                    // callback returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // One branch sends a red packet with online 2 and one invitation text
                            // naming the skill; the other sends a red packet with online 1 and two
                            // texts. Both use the same push text.
                            if (!Tools.isEmpty("")) {
                                RedPackedMessage msg = new RedPackedMessage();
                                msg.setState(1);
                                msg.setOnline(2);
                                msg.setAccept_id(skillDetailBeanBaseBean.getData().getUser_id());
                                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,//会话类型
                                        skillDetailBeanBaseBean.getData().getUser_id(),//目标Id
                                        msg,//消息实例
                                        "红包消息",//默认推送消息，可以显示通知栏信息
                                        null,
                                        null);
                                TextMessage msg2 = TextMessage.obtain("我邀约了你【" + skillDetailBeanBaseBean.getData().getSkill_name() + "】线下技能，并赠送你一个红包以表诚意，期待与你开启聊天");//构建文本消息内容
                                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,//会话类型
                                        skillDetailBeanBaseBean.getData().getUser_id(),//目标Id
                                        msg2,//消息实例
                                        "红包消息",//默认推送消息，可以显示通知栏信息
                                        null,
                                        null);
                            } else {
                                RedPackedMessage msg = new RedPackedMessage();
                                msg.setState(1);
                                msg.setOnline(1);
                                msg.setAccept_id(skillDetailBeanBaseBean.getData().getUser_id());
                                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), msg, "红包消息", null, null);
                                TextMessage msg2 = TextMessage.obtain("我送了一个心动红包给你！");//构建文本消息内容
                                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), msg2, "红包消息", null, null);
                                msg2 = TextMessage.obtain("请问【" + skillDetailBeanBaseBean.getData().getSkill_name() + "】这单有什么内容呢？");//构建文本消息内容
                                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), msg2, "红包消息", null, null);
                            }
                            // Opens the conversation titled with the viewer's nick name, so
                            // userInfoBaseBean must be loaded.
                            RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), userInfoBaseBean.getData().getNick_name());
                        }
                    }, 0);
                } else
                    UIhelper.ToastMessage(baseBean.getMsg());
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

    private void getSkillDetail() {
        HttpParams params = new HttpParams();
        // apply_id is the only parameter.
        params.put("id", apply_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILLDETAIL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<SkillDetailBean>>() {
                }.getType();
                // The body is stored before the success check, so a failure response also replaces
                // skillDetailBeanBaseBean.
                skillDetailBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (skillDetailBeanBaseBean.isSuccess()) {
                    // View updates happen in the handler, keyed by message code 23155, not in this
                    // callback.
                    mHander.obtainMessage(23155).sendToTarget();
                } else {
                    UIhelper.ToastMessage(skillDetailBeanBaseBean.getMsg());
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
}
