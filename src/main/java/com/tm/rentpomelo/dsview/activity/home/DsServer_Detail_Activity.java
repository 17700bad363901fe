/*
 * Shows one skill listing, loaded by apply_id, and routes the viewer into a paid or direct chat
 * with its owner. initData reads the intent extras, sets up two horizontal lists and starts the
 * SKILLDETAIL and SKILLCOUNT posts, while onResume refreshes the signed-in user's info into
 * userInfoBaseBean. The detail response is kept in skillDetailBeanBaseBean and handed to mHander,
 * which fills the views and starts a worker thread that prepares the voice clip. A one-second
 * countdown runnable updates the voice label. Clicks either open a RongIM private chat at once or
 * go through startChat, which, depending on stored prefs, member uses and both users' sex, calls
 * getSTRANGE, INVITEORDER or beckoning. Those later steps read both skillDetailBeanBaseBean and
 * userInfoBaseBean, so they need both requests to have come back.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.chatmessage.provider.RedPackedMessage;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.login.DsLogin_Pay_Activity;
import com.tm.rentpomelo.dsview.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.dsview.activity.user.UserSetting_activity;
import com.tm.rentpomelo.dsview.dsadapter.Server_Im_Adapter;
import com.tm.rentpomelo.dsview.dsadapter.Server_Style_Adapter;
import com.tm.rentpomelo.dsview.dspopwindows.NoMoneyWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.SkiillLxPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.TrueRePopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.UserVipPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.WalkPopWiondow;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.bean.home.Server_CountBean;
import com.tm.rentpomelo.bean.home.SkillDetailBean;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public class DsServer_Detail_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    /**
     * Filled only by getCount with the listing's forms; if the form list is empty the whole style
     * row is hidden instead.
     */
    Server_Style_Adapter server_style_adapter;
    @BindView(R.id.style_rv)
    RecyclerView style_rv;
    /**
     * Receives the listing's items when message 23155 is handled; its RecyclerView scrolls
     * horizontally like style_rv.
     */
    Server_Im_Adapter server_im_adapter;
    @BindView(R.id.server_im_rv)
    RecyclerView server_im_rv;
    @BindView(R.id.u_head_image1)
    SVGAImageView u_head_image1;
    @BindView(R.id.server_iv_image)
    ImageView serverIvImage;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    /**
     * Created with the activity and given a data source once, on the worker thread started for
     * message 23155. onDestroy releases and nulls it, which is why the handler's countdown branch
     * checks for null before touching it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    @BindView(R.id.sex_iv)
    ImageView sex_iv;
    @BindView(R.id.job_tv)
    TextView job_tv;
    @BindView(R.id.online_tv)
    TextView onlineTv;
    @BindView(R.id.server_title_iv)
    ImageView serverTitleIv;
    @BindView(R.id.skill_name_tv)
    TextView skill_name_tv;
    @BindView(R.id.class_tv)
    TextView class_tv;
    @BindView(R.id.apply_tv)
    TextView apply_tv;
    /**
     * Despite the field name this is the TextView bound to voice_tv: its text shows the seconds
     * left, and clicking it toggles playback.
     */
    @BindView(R.id.voice_tv)
    TextView voice_iv;
    @BindView(R.id.introduce_tv)
    TextView introduce_tv;
    @BindView(R.id.video_layout)
    RelativeLayout video_layout;
    /**
     * Starts as the "skill_id" extra, but handling message 23155 overwrites it with the server's
     * skill id. INVITEORDER sends it, and offer_tv passes it on to DsOffer_Activity.
     */
    private String skill_id;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    /**
     * Sent as "id" by both getSkillDetail and getCount. Without the "apply_id" extra it stays null
     * and both requests go out with that value.
     */
    private String apply_id;
    @BindView(R.id.connection_tv)
    TextView connection_tv;
    @BindView(R.id.offer_tv)
    TextView offer_tv;
    @BindView(R.id.more_iv)
    ImageView more_iv;

    @BindView(R.id.style_layout)
    LinearLayout style_layout;
    @BindView(R.id.interest_tv)
    TextView interest_tv;
    @BindView(R.id.server_d_layout)
    RelativeLayout server_d_layout;

    @Override
    public int addContentView() {
        return R.layout.activity_server_detail;
    }


    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setVisibility(View.GONE);
        // The extras must be read before getSkillDetail and getCount run at the end of this
        // method, because both read apply_id when they build their params.
        if (getIntent().hasExtra("apply_id")) {
            apply_id = getIntent().getStringExtra("apply_id");
        }
        if (getIntent().hasExtra("skill_id")) {
            skill_id = getIntent().getStringExtra("skill_id");

        }
        // Both lists use horizontal MyLinearLayoutManager instances, so their items scroll in a
        // single row.
        style_rv.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        server_style_adapter = new Server_Style_Adapter();
        style_rv.setAdapter(server_style_adapter);

        FlexboxLayoutManager manager = new FlexboxLayoutManager();
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.CENTER);

        server_im_rv.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        server_im_adapter = new Server_Im_Adapter();
        server_im_rv.setAdapter(server_im_adapter);
        // The two requests run in parallel and their responses may arrive in either order. Each
        // one updates separate views, so neither depends on the other.
        getSkillDetail();
        getCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user info is fetched on every return to this screen, for example after the pay or
        // verification screens, so that free_num, is_real and sex are current when startChat reads
        // them.
        getNyUserInfo();
    }

    /**
     * Null until the first GETUSER_INFO response arrives. startChat returns early while it or its
     * data is null.
     */
    BaseBean<UserInfo> userInfoBaseBean;

    //获取用户信息
    private void getNyUserInfo() {
        final HttpParams params = new HttpParams();
        // No parameters are put in params, so the request carries only what OkGo adds globally.
        OkGo.<String>post(URLs.GETUSER_INFO)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<UserInfo>>() {
                        }.getType();
                        // The parsed bean is stored even when the server reports failure.
                        // startChat's check on getData() is what keeps a failed response from
                        // being used.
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
                        // Nothing beyond super runs on a network error, so userInfoBaseBean keeps
                        // its earlier value, which is null on the first load.
                        super.onError(response);
                    }

                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen is paused. A later tap on the voice label starts it
        // again.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Setting duration to 0 makes the next countdown tick send a count of 0. The handler
            // then resets the label to the full clip length and stops rescheduling.
            duration = 0;
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the player after release makes any countdown message still queued skip its UI
        // update, because both handler branches test mediaPlayer for null.
        mediaPlayer.release();
        mediaPlayer = null;
        // Only the reference is dropped. The worker started for message 23155 is not interrupted
        // and may still be running.
        thread = null;
    }

    Thread thread;
    /**
     * Seconds left on the voice label. It is set to the clip length (in whole seconds) when
     * playback is prepared or the countdown ends, and is decremented once per tick by runnable.
     */
    private int duration = 0;

    /**
     * Each run sends the current duration to mHander as message 0, then decrements it. Starting
     * from 3, the messages carry 3, 2, 1, 0; the 0 ends the loop because the handler only reposts
     * for positive counts.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            // The post-decrement sends the value before lowering it, so the label shows the full
            // length on the first tick.
            bundle.putInt("count", duration--);
            message.setData(bundle);
            mHander.sendMessage(message);

        }
    };
    /**
     * Set by getSkillDetail's success callback and null until then. Click handlers test it and its
     * data before use.
     */
    BaseBean<SkillDetailBean> skillDetailBeanBaseBean;
    /**
     * This Handler is built without a Looper on the main thread, where the activity's fields are
     * initialised, so every case runs on the UI thread. That includes messages sent from OkGo
     * callbacks and from the voice worker thread.
     */
    private Handler mHander = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    int num = msg.getData().getInt("count");
                    Log.v("this", "num===" + num);
                    // With a 12500 ms clip, a count of 0 sets the label to "12 ″" and duration
                    // back to 12. A later tap on voice_tv then counts down from 12 again.
                    if (num == 0) {
                        if (mediaPlayer != null) {
                            voice_iv.setText(mediaPlayer.getDuration() / 1000 + " ″");
                            duration = (mediaPlayer.getDuration() / 1000);
                        }
                    } else if (num > 0) {
                        if (mediaPlayer != null) {
                            voice_iv.setText(num + " ″");
                            voice_iv.postDelayed(runnable, 1000); //每隔1s执行
                        }

                    }
                    break;
                case 23155:
                    skill_id = skillDetailBeanBaseBean.getData().getSkill_id() + "";
                    // Type 2 listings show only apply_tv; every other type shows connection_tv and
                    // offer_tv instead.
                    if (skillDetailBeanBaseBean.getData().getType() == 2) {
                        connection_tv.setVisibility(View.GONE);
                        offer_tv.setVisibility(View.GONE);
                        apply_tv.setVisibility(View.VISIBLE);
                    } else {
                        connection_tv.setVisibility(View.VISIBLE);
                        offer_tv.setVisibility(View.VISIBLE);
                        apply_tv.setVisibility(View.GONE);
                    }
                    // The viewer's id is taken as the first 8 characters of the stored "token", so
                    // this needs a token at least 8 characters long. If it matches the listing
                    // owner's user_id, the bottom action bar is hidden on the viewer's own
                    // listing.
                    String my_id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                    if (skillDetailBeanBaseBean.getData().getUser_id().equals(my_id)) {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    // The more_iv hint appears only for more than four items, for example five; it
                    // is never hidden again here.
                    if (skillDetailBeanBaseBean.getData().getItems().size() > 4) {
                        more_iv.setVisibility(View.VISIBLE);
                    }
                    server_im_adapter.setItems(skillDetailBeanBaseBean.getData().getItems());
                    // The adapter is filled first. Glide.with throws for an activity that has
                    // already been destroyed, so the return here skips all image loading and view
                    // updates after that point.
                    if (DsServer_Detail_Activity.this.isDestroyed()) {
                        return;
                    }
                    if (!Tools.isEmpty(skillDetailBeanBaseBean.getData().getTag())) {
                        // Comma-separated tags become a single line, e.g. "music,travel" becomes
                        // "# music   travel". An empty tag hides the label.
                        interest_tv.setText("# " + skillDetailBeanBaseBean.getData().getTag().replaceAll(",", "   "));
                    } else {
                        interest_tv.setVisibility(View.GONE);
                    }
                    // The avatar is circle-cropped and kept out of the disk cache but not out of
                    // the memory cache.
                    RequestOptions requestOptions = RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false);
                    Glide.with(DsServer_Detail_Activity.this).load(skillDetailBeanBaseBean.getData().getHeader_img()).apply(requestOptions).into(serverIvImage);
                    // The SVGA frame around the avatar depends on coin_sort. Values 3 and 4 play
                    // "wang" with an orange bold name and vip1. Value 5 plays "huang" with a
                    // magenta bold name and vip2. Values 1 and 2 play nothing and show vip with a
                    // static frame. Any other value hides vip_iv.
                    SvgaUtils svgaUtils = new SvgaUtils(DsServer_Detail_Activity.this, u_head_image1);
                    svgaUtils.initAnimator();
                    if (skillDetailBeanBaseBean.getData().getCoin_sort() == 4 || skillDetailBeanBaseBean.getData().getCoin_sort() == 3) {
                        svgaUtils.startAnimator("wang");
                        nameTv.setTextColor(Color.parseColor("#FF8C00"));
                        nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        vip_iv.setImageResource(R.mipmap.vip1);
                    } else if (skillDetailBeanBaseBean.getData().getCoin_sort() == 5) {
                        nameTv.setTextColor(Color.parseColor("#C71585"));
                        nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        svgaUtils.startAnimator("huang");
                        vip_iv.setImageResource(R.mipmap.vip2);
                    } else if (skillDetailBeanBaseBean.getData().getCoin_sort() == 1 || skillDetailBeanBaseBean.getData().getCoin_sort() == 2) {
                        vip_iv.setImageResource(R.mipmap.vip);
                        if (skillDetailBeanBaseBean.getData().getSex() == 2) {
                            Glide.with(DsServer_Detail_Activity.this).load(R.drawable.girl_icon).into(u_head_image1);
                        } else {
                            u_head_image1.setImageResource(R.mipmap.toux_vip);
                        }
                    } else {
                        // For coin_sort values outside 1 to 5, a sex 2 owner still gets girl_icon
                        // in the frame, while every other owner has the frame hidden.
                        if (skillDetailBeanBaseBean.getData().getSex() == 2) {
                            Glide.with(DsServer_Detail_Activity.this).load(R.drawable.girl_icon).into(u_head_image1);
                        } else {
                            u_head_image1.setVisibility(View.GONE);
                        }
                        vip_iv.setVisibility(View.GONE);

                    }
                    nameTv.setText(skillDetailBeanBaseBean.getData().getNick_name());
                    // The line is the age followed by " | job" only when a job is set, e.g. age 24
                    // with job "Designer" gives "24 | Designer", and no job gives "24".
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(skillDetailBeanBaseBean.getData().getAge());
                    if (!Tools.isEmpty(skillDetailBeanBaseBean.getData().getJob())) {
                        stringBuffer.append(" | ");
                        stringBuffer.append(skillDetailBeanBaseBean.getData().getJob());
                    }
                    job_tv.setText(stringBuffer);
                    // Only sex 1 gets the nan icon; any other value, including unexpected ones,
                    // gets nv.
                    if (skillDetailBeanBaseBean.getData().getSex() == 1) {
                        sex_iv.setImageResource(R.mipmap.nan);
                    } else {
                        sex_iv.setImageResource(R.mipmap.nv);
                    }
                    onlineTv.setText(skillDetailBeanBaseBean.getData().getStatus());
                    // The listing image is scaled to 600 by 600 with 5 px rounded corners.
                    RequestOptions requestOptions_img = RequestOptions
                            .bitmapTransform(new RoundedCorners(5)).override(600, 600);
                    Glide.with(DsServer_Detail_Activity.this).load(skillDetailBeanBaseBean.getData().getImg() + "")
                            .apply(requestOptions_img).into(serverTitleIv);
                    skill_name_tv.setText(skillDetailBeanBaseBean.getData().getSkill_name());
                    // A non-empty my_grade is shown as text. Without it, type 2 listings show the
                    // place with the rpdz icon on the left, and other types keep the layout's
                    // text. setBounds is needed because setCompoundDrawables draws nothing for a
                    // drawable without bounds.
                    if (Tools.isEmpty(skillDetailBeanBaseBean.getData().getMy_grade())) {
                        if (skillDetailBeanBaseBean.getData().getType() == 2) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.rpdz);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                            class_tv.setCompoundDrawables(drawable, null, null, null);
                            class_tv.setText(skillDetailBeanBaseBean.getData().getPlace());
                        }
                    } else {
                        class_tv.setText(skillDetailBeanBaseBean.getData().getMy_grade());
                    }
                    introduce_tv.setText(skillDetailBeanBaseBean.getData().getExplain());

                    // The items section is hidden entirely when the listing has no items.
                    if (skillDetailBeanBaseBean.getData().getItems().size() <= 0) {
                        video_layout.setVisibility(View.GONE);
                    }

                    // A worker thread sets the data source and calls prepareAsync. When the
                    // prepared callback fires, playback starts, duration is set to the clip length
                    // in seconds and the countdown starts one second later. Without a voice URL,
                    // message 231354 is sent back so the label can be hidden on the UI thread.
                    thread = new Thread(() -> {
                        if (!Tools.isEmpty(skillDetailBeanBaseBean.getData().getVoice())) {
                            Uri myUri = Uri.parse(skillDetailBeanBaseBean.getData().getVoice());
                            try {
                                mediaPlayer.setDataSource(DsServer_Detail_Activity.this, myUri);
                                mediaPlayer.prepareAsync();  //prepare之后自动播放
                                mediaPlayer.setOnPreparedListener(mp -> {
                                    mediaPlayer.start();
                                    duration = (mediaPlayer.getDuration() / 1000);
                                    mHander.postDelayed(runnable, 1000); //每隔1s执行
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        } else {
                            mHander.obtainMessage(231354).sendToTarget();
                        }
                    });
                    thread.start();
                    break;
                case 231354:
                    voice_iv.setVisibility(View.GONE);
                    break;

            }

        }

        ;
    };

    @OnClick({R.id.activity_title_include_left_iv, R.id.apply_tv, R.id.server_iv_image,
            R.id.server_title_iv, R.id.connection_tv, R.id.offer_tv, R.id.voice_tv})
    public void onViewClicked(View view) {
        // The click target decides the path. The back arrow finishes the screen, the avatar and
        // title image open other screens, and the three action labels lead to chat or an offer.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.apply_tv:
                if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null) {
                    // apply_tv opens a direct RongIM chat when "is_mkf" is 0. Otherwise only type
                    // 2 listings continue to startChat, and other types do nothing.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                                skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                        return;
                    }
                    if (skillDetailBeanBaseBean.getData().getType() == 2) {
                        startChat();
                    }
                }
                break;
            case R.id.server_iv_image:
                if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null) {
                    // The same 8-character token prefix used when filling the views decides
                    // whether the avatar opens the viewer's own settings or the owner's profile.
                    String user_id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                    if (user_id.equals(skillDetailBeanBaseBean.getData().getUser_id())) {
                        startActivity(new Intent(DsServer_Detail_Activity.this, UserSetting_activity.class).putExtra("user_id", skillDetailBeanBaseBean.getData().getUser_id() + ""));
                    } else {
                        startActivity(new Intent(this, DsUserInfoActivity.class)
                                .putExtra("user_id", skillDetailBeanBaseBean.getData().getUser_id()));
                    }
                }
                break;
            case R.id.server_title_iv:
                if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null) {
                    // The viewer receives a list holding the single listing image, with bid 1.
                    ArrayList<ImgsBean> imgsBeans = new ArrayList<>();
                    ImgsBean imgsBean = new ImgsBean();
                    imgsBean.setImg(skillDetailBeanBaseBean.getData().getImg() + "");
                    imgsBean.setBid(1);
                    imgsBeans.add(imgsBean);
                    startActivity(new Intent(this, Big_Image_Activity.class).putExtra("ImgsBean", imgsBeans));
                }
                break;
            case R.id.connection_tv:
                // As with offer_tv, a loaded listing with "is_mkf" 0 goes straight to a private
                // chat; every other case goes to startChat.
                if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null
                        && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                            skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                    return;
                }
                // This path is also reached when the skill detail has not loaded yet. startChat's
                // paid branch waits for it.
                startChat();
                break;
            case R.id.offer_tv:
                if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null
                        && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                            skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                    return;
                }
                // When "is_pay" is 0 a WalkPopWiondow is shown, and only a listener value of 2
                // opens the pay screen. Otherwise type 1 listings open DsOffer_Activity and other
                // types go to startChat.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(this, server_d_layout).setTg_listener(text -> {
                        if (text == 2) {
                            startActivity(new Intent(DsServer_Detail_Activity.this, DsLogin_Pay_Activity.class));
                        }
                    });
                } else {
                    // The two branches differ only in whether skill_id is passed to
                    // DsOffer_Activity. Since message 23155 overwrites skill_id, it is normally
                    // set once the detail has loaded.
                    if (Tools.isEmpty(skill_id)) {
                        if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null) {
                            if (skillDetailBeanBaseBean.getData().getType() == 1) {
                                startActivity(new Intent(this, DsOffer_Activity.class)
                                        .putExtra("user_id", skillDetailBeanBaseBean.getData().getUser_id()));
                            } else {
                                startChat();
                            }
                        }
                    } else {
                        if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null) {
                            if (skillDetailBeanBaseBean.getData().getType() == 1) {
                                startActivity(new Intent(this, DsOffer_Activity.class)
                                        .putExtra("user_id", skillDetailBeanBaseBean.getData().getUser_id())
                                        .putExtra("skill_id", skill_id));
                            } else {
                                startChat();
                            }
                        }
                    }
                }
                break;
            case R.id.voice_tv:
                // Pausing sets duration to 0 so the running countdown ends on its next tick and
                // resets the label. Starting again schedules a fresh countdown from the length
                // that reset stored.
                if (mediaPlayer.isPlaying()) {
                    duration = 0;
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                    mHander.postDelayed(runnable, 1000); //每隔1s执行
                }
                break;
        }

    }

    /**
     * Non-paying users (is_pay 0) get the same WalkPopWiondow as offer_tv. Paying users are routed
     * by member status, free uses, listing type and the sex of both users.
     */
    private void startChat() {
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
            new WalkPopWiondow(this, server_d_layout).setTg_listener(text -> {
                if (text == 2) {
                    startActivity(new Intent(DsServer_Detail_Activity.this, DsLogin_Pay_Activity.class));
                }
            });
        } else {
            // Both branches below read the skill detail and the user info, so nothing happens
            // until they have loaded.
            // Members with free uses left first see the VIP prompt. Confirming it continues with
            // the same routing as the non-member branch, except that non-type-1 skills create an
            // order directly through INVITEORDER.
            if (skillDetailBeanBaseBean == null || skillDetailBeanBaseBean.getData() == null
                    || userInfoBaseBean == null || userInfoBaseBean.getData() == null) {
                return;
            }
            // The VIP prompt appears only when "is_member" is exactly "1" and free_num is above
            // zero; its constructor is given the remaining free_num.
            if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")
                    && userInfoBaseBean.getData().getFree_num() > 0) {
                UserVipPopWiondow vipPopWiondow = new UserVipPopWiondow(DsServer_Detail_Activity.this, server_d_layout, userInfoBaseBean.getData().getFree_num());
                vipPopWiondow.setTg_listener(() -> {
                    vipPopWiondow.dismiss();
                    if (skillDetailBeanBaseBean.getData().getType() == 1) {
                        if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null) {
                            // For an owner of sex 2 and a viewer of sex 1, the "firstName" pref is
                            // checked with a substring match. If it contains the owner's id, the
                            // chat opens directly without a STRANGE request; otherwise getSTRANGE
                            // decides.
                            if (skillDetailBeanBaseBean.getData().getSex() == 2 && userInfoBaseBean.getData().getSex() == 1) {
                                String foVip = Tools.getSharedPreferencesValues(AppContext.applicationContext, "firstName");
                                if (foVip != null && foVip.contains(skillDetailBeanBaseBean.getData().getUser_id())) {
                                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                                            skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                                    return;
                                }
                                getSTRANGE();
                            } else if (userInfoBaseBean.getData().getSex() == 2 && skillDetailBeanBaseBean.getData().getSex() == 1) {
                                if (userInfoBaseBean.getData().getIs_real() == 0) {
                                    new TrueRePopWiondow(this, server_d_layout, 1, "报名").setTg_listener(text -> {
                                        startActivity(new Intent(this, TwoTrueActivity.class));
                                    });
                                } else {
                                    getSTRANGE();
                                }

                            } else if (userInfoBaseBean.getData().getSex() == 1 && skillDetailBeanBaseBean.getData().getSex() == 1) {
                                getSTRANGE();
                            } else {
                                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                                        skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                            }
                        }
                    } else {
                        INVITEORDER(skillDetailBeanBaseBean.getData().getUser_id());
                    }
                });
            } else {
                // This mirrors the routing inside the VIP listener, except that listings that are
                // not type 1 go through getSTRANGE rather than INVITEORDER.
                if (skillDetailBeanBaseBean.getData().getType() == 1) {
                    if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null) {
                        if (skillDetailBeanBaseBean.getData().getSex() == 2 && userInfoBaseBean.getData().getSex() == 1) {
                            String foVip = Tools.getSharedPreferencesValues(AppContext.applicationContext, "firstName");
                            if (foVip != null && foVip.contains(skillDetailBeanBaseBean.getData().getUser_id())) {
                                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                                        skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                                return;
                            }
                            getSTRANGE();
                        } else if (userInfoBaseBean.getData().getSex() == 2 && skillDetailBeanBaseBean.getData().getSex() == 1) {
                            if (userInfoBaseBean.getData().getIs_real() == 0) {
                                new TrueRePopWiondow(this, server_d_layout, 1, "报名").setTg_listener(text -> {
                                    startActivity(new Intent(this, TwoTrueActivity.class));
                                });
                            } else {
                                getSTRANGE();
                            }
                        } else if (userInfoBaseBean.getData().getSex() == 1 && skillDetailBeanBaseBean.getData().getSex() == 1) {
                            getSTRANGE();
                        } else {
                            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                                    skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                        }
                    }
                } else {
                    getSTRANGE();
                }

            }
        }
    }

    /**
     * Holds the latest STRANGE response. The popup listeners read it again later, when the user
     * confirms.
     */
    BaseBean<XinDongBean> starange;

    /**
     * Posts the owner's id with select=yes. Code 401 shows a daily-limit toast built from the
     * returned level, code 1 continues to pricing, and any other code shows the server message.
     */
    private void getSTRANGE() {
        final HttpParams params = new HttpParams();
        params.put("id", skillDetailBeanBaseBean.getData().getUser_id(), new boolean[0]);
        params.put("select", "yes", new boolean[0]);
        OkGo.<String>post(URLs.STRANGE)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<XinDongBean>>() {
                        }.getType();
                        starange = (BaseBean<XinDongBean>) GsonHelper.gson.fromJson(response.body(), type);
                        if (starange.getCode() == 401) {
                            Toast.makeText(DsServer_Detail_Activity.this, "V" + starange.getData().getLevel() + "以下用户今日聊天已达上限", Toast.LENGTH_SHORT).show();
                        } else if (starange.getCode() == 1) {
                            String coin = starange.getData().getPrice();
                            // For type 2 the popup shows the listing's mini_price. Confirming
                            // compares the returned coin with mini_price as doubles: coin "30"
                            // against "20" dismisses the popup and calls INVITEORDER, while coin
                            // "10" leads to a toast for members or a NoMoneyWiondow to recharge
                            // for others. Both strings must parse as numbers, or parseDouble
                            // throws.
                            if (skillDetailBeanBaseBean.getData().getType() == 2) {
                                String vip_message = "";
                                // vip_message is filled only for members whose free uses for the
                                // day are at zero; otherwise the popup gets an empty string.
                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && userInfoBaseBean.getData().getFree_num() == 0) {
                                    vip_message = "今日会员特权次数已用完";
                                }
                                String mini_price = skillDetailBeanBaseBean.getData().getMini_price();
                                SkiillLxPopWiondow lxPopWiondow = new SkiillLxPopWiondow(DsServer_Detail_Activity.this,
                                        server_d_layout, mini_price, skillDetailBeanBaseBean.getData().getType(), starange.getData().getCoin(), vip_message);
                                lxPopWiondow.setTg_listener(() -> {
                                    if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.isSuccess() &&
                                            Double.parseDouble(starange.getData().getCoin()) >= Double.parseDouble(skillDetailBeanBaseBean.getData().getMini_price())) {
                                        lxPopWiondow.dismiss();
                                        INVITEORDER(skillDetailBeanBaseBean.getData().getUser_id());
                                    } else {
                                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                            Toast.makeText(DsServer_Detail_Activity.this, "心币不足", Toast.LENGTH_SHORT).show();
                                        } else {
                                            lxPopWiondow.dismiss();
                                            new NoMoneyWiondow(DsServer_Detail_Activity.this, server_d_layout, "心币不足，请开通会员免费畅聊！").setTg_listener(() -> {
                                                startActivity(new Intent(DsServer_Detail_Activity.this,
                                                        com.tm.rentpomelo.dsview.activity.home.HeartBRechargeActivity.class));
                                            });
                                        }
                                    }
                                });
                            } else {
                                // Other types show a popup only when is_first is 1, priced with
                                // the returned price. Confirming compares coin against that price
                                // before calling beckoning. When is_first is not 1, the chat opens
                                // without any popup or charge.
                                if (starange.getData() != null && starange.getData().getIs_first() == 1) {
                                    String vip_message = "";
                                    if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && userInfoBaseBean.getData().getFree_num() == 0) {
                                        vip_message = "今日会员特权次数已用完";
                                    }
                                    SkiillLxPopWiondow lxPopWiondow = new SkiillLxPopWiondow(DsServer_Detail_Activity.this,
                                            server_d_layout, coin, skillDetailBeanBaseBean.getData().getType(), starange.getData().getCoin(), vip_message);
                                    lxPopWiondow.setTg_listener(() -> {
                                        if (Double.parseDouble(starange.getData().getCoin()) >= Double.parseDouble(starange.getData().getPrice())) {
                                            lxPopWiondow.dismiss();
                                            if (skillDetailBeanBaseBean.getData().getType() == 2) {
                                                beckoning(skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getMy_form_id());
                                            } else {
                                                beckoning(skillDetailBeanBaseBean.getData().getUser_id(), "");
                                            }
                                        } else {
                                            if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                                Toast.makeText(DsServer_Detail_Activity.this, "心币不足", Toast.LENGTH_SHORT).show();
                                            } else {
                                                lxPopWiondow.dismiss();
                                                new NoMoneyWiondow(DsServer_Detail_Activity.this, server_d_layout, "心币不足，请开通会员免费畅聊！").setTg_listener(() -> {
                                                    startActivity(new Intent(DsServer_Detail_Activity.this,
                                                            com.tm.rentpomelo.dsview.activity.home.HeartBRechargeActivity.class));
                                                });
                                            }
                                        }
                                    });
                                } else {
                                    RongIM.getInstance().startConversation(DsServer_Detail_Activity.this, Conversation.ConversationType.PRIVATE,
                                            skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                                }
                            }
                        } else {
                            Toast.makeText(DsServer_Detail_Activity.this, "" + starange.getMsg(), Toast.LENGTH_LONG).show();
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
     * Posts the owner's id and the current skill_id. On success it opens the private chat with the
     * owner, titled with the viewer's own nick name from userInfoBaseBean, and finishes this
     * screen, so it needs both beans loaded.
     */
    private void INVITEORDER(String user_id) {
        final HttpParams params = new HttpParams();
        params.put("id", user_id, new boolean[0]);
        params.put("skill_id", skill_id, new boolean[0]);
        OkGo.<String>post(URLs.INVITEORDER)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        // The raw BaseBean type means only the success flag and message are read
                        // from this response.
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            RongIM.getInstance().startConversation(DsServer_Detail_Activity.this, Conversation.ConversationType.PRIVATE,
                                    skillDetailBeanBaseBean.getData().getUser_id(), userInfoBaseBean.getData().getNick_name());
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
     * is_beckoning carries a form id. When it is non-empty it is sent as form_id, and on success
     * one red-packet message with online 2 plus one text is sent. When it is empty, a red-packet
     * with online 1 plus two texts are sent. Either way the chat is opened afterwards.
     */
    private void beckoning(String user_id, String is_beckoning) {
        final HttpParams params = new HttpParams();
        params.put("id", user_id, new boolean[0]);
        if (!Tools.isEmpty(is_beckoning)) {
            params.put("form_id", is_beckoning, new boolean[0]);
        }
        OkGo.<String>post(URLs.BECKONING)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            if (!Tools.isEmpty(is_beckoning)) {
                                //发送红包消息
                                RedPackedMessage redPackedMessage = new RedPackedMessage();
                                redPackedMessage.setState(1);
                                redPackedMessage.setOnline(2);
                                redPackedMessage.setAccept_id(skillDetailBeanBaseBean.getData().getUser_id());
                                // The messages are sent with null callbacks, so a failed send is
                                // not reported here, and the conversation still opens below.
                                RongIM.getInstance().sendMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                                        skillDetailBeanBaseBean.getData().getUser_id(), redPackedMessage, "红包消息",
                                        null, null);
                                //发送文本消息
                                TextMessage textMessage1 = TextMessage.obtain("我邀约了你【" + skillDetailBeanBaseBean.getData().getSkill_name() + "】线下技能，并赠送你一个红包以表诚意，期待与你开启聊天");
                                RongIM.getInstance().sendMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                                        skillDetailBeanBaseBean.getData().getUser_id(), textMessage1, "红包消息",
                                        null, null);
                            } else {
                                RedPackedMessage redPackedMessage = new RedPackedMessage();
                                redPackedMessage.setState(1);
                                redPackedMessage.setOnline(1);
                                redPackedMessage.setAccept_id(skillDetailBeanBaseBean.getData().getUser_id());
                                RongIM.getInstance().sendMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                                        skillDetailBeanBaseBean.getData().getUser_id(), redPackedMessage, "红包消息",
                                        null, null);
                                //发送文本消息
                                TextMessage textMessage = TextMessage.obtain("我送了一个心动红包给你！");
                                RongIM.getInstance().sendMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                                        skillDetailBeanBaseBean.getData().getUser_id(), textMessage, "红包消息",
                                        null, null);
                                TextMessage textMessage3 = TextMessage.obtain("请问【" + skillDetailBeanBaseBean.getData().getSkill_name() + "】这单有什么内容呢？");
                                RongIM.getInstance().sendMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                                        skillDetailBeanBaseBean.getData().getUser_id(), textMessage3, "红包消息",
                                        null, null);
                            }
                            RongIM.getInstance().startConversation(DsServer_Detail_Activity.this, Conversation.ConversationType.PRIVATE,
                                    skillDetailBeanBaseBean.getData().getUser_id(), userInfoBaseBean.getData().getNick_name());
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
     * Posts apply_id with getCoin=1. On success the bean is handed to mHander as message 23155,
     * which fills the views on the UI thread.
     */
    private void getSkillDetail() {
        final HttpParams params = new HttpParams();
        params.put("id", apply_id, new boolean[0]);
        params.put("getCoin", 1, new boolean[0]);
        OkGo.<String>post(URLs.SKILLDETAIL)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<SkillDetailBean>>() {
                        }.getType();
                        skillDetailBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // A failed response only shows its message. The bean is still stored,
                        // though, so click handlers that check only getData() for null can still
                        // act on it.
                        if (skillDetailBeanBaseBean.isSuccess()) {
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
                        // Nothing beyond super runs on a network error, so skillDetailBeanBaseBean
                        // stays null and every null-guarded click does nothing.
                        super.onError(response);
                    }

                });
    }

    /**
     * Counts the forms for apply_id. A non-empty list fills server_style_adapter; an empty one
     * hides both the style heading and its list.
     */
    private void getCount() {
        final HttpParams params = new HttpParams();
        params.put("id", apply_id, new boolean[0]);
        OkGo.<String>post(URLs.SKILLCOUNT)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<Server_CountBean>>() {
                        }.getType();
                        // The bean is parsed with the full generic type but held as a raw
                        // BaseBean, so the data must be cast back to Server_CountBean before
                        // reading its forms.
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            if (((Server_CountBean) (baseBean.getData())).getForms().size() > 0) {
                                server_style_adapter.setForms(((Server_CountBean) (baseBean.getData())).getForms());
                            } else {
                                style_layout.setVisibility(View.GONE);
                                style_rv.setVisibility(View.GONE);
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
}
