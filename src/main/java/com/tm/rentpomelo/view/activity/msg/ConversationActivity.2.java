package com.tm.rentpomelo.view.activity.msg;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.SensitiveBean;
import com.tm.rentpomelo.bean.activity.Decided_Bean;
import com.tm.rentpomelo.bean.message.GiftMessageBean;
import com.tm.rentpomelo.bean.message.InviteMessagBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.MyAndroidKeyboardHeight;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Expression_List_Popwindows;
import com.tm.rentpomelo.view.yproject.ent.ExposureCardBean;
import com.tm.rentpomelo.view.yproject.ent.ShareInfoBean;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationActivity extends BaseActivity implements RongIM.UserInfoProvider, Expression_List_Popwindows.ExpressionListener, Conversation_Gift_Popwindows.sendGiftListener, Evaluate_Popwindows.CommitListener {

    @BindView(R.id.voice_iv)
    ImageButton voiceIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activity_title_include_right_tv;
    @BindView(R.id.member_iv)
    ImageView memberIv;
    @BindView(R.id.gift_iv)
    ImageView giftIv;
    @BindView(R.id.conversation_bottom_layout)
    LinearLayout conversationBottomLayout;
    @BindView(R.id.conver_layout)
    RelativeLayout conver_layout;
    @BindView(R.id.offer_image)
    ImageView offer_image;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.gift_num_tv)
    TextView gift_num_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.gift1_iv)
    ImageView gift1_iv;
    @BindView(R.id.lx_layout)
    RelativeLayout lx_layout;
    @BindView(R.id.chav_tv)
    TextView chav_tv;
    @BindView(R.id.chat_tv)
    TextView chat_tv;
    @BindView(R.id.expression_iv)
    ImageView expressionIv;
    @BindView(R.id.voice_tv)
    ImageView voice_tv;
    @BindView(R.id.tv_qmz)
    TextView tv_qmz;
    @BindView(R.id.chat1_layout)
    LinearLayout chat1_layout;
    @BindView(R.id.chat_1tv)
    TextView chat_1tv;
    @BindView(R.id.yue_title)
    CardView yue_title;
    @BindView(R.id.convet__layout)
    RelativeLayout convet__layout;
    @BindView(R.id.jubao_iv)
    ImageView jubao_iv;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;
    @BindView(R.id.rc_emoticon_toggle)
    ImageView rc_emoticon_toggle;
    private Conversation.ConversationType mConversationType;
    String mTargetId;
    String targetGroupId;
    String servertype;
    String name;
    BaseBean<SensitiveBean> versionBeanBaseBean;
    BaseBean<com.tm.rentpomelo.bean.login.UserInfo> userInfoBaseBean;
    InviteMessagBean inviteMessagBean;

    private List<ExposureCardBean.DataDTO.TaskListDTO> mTaskList = new ArrayList<>();
    private List<ExposureCardBean.DataDTO.PointListDTO> mPointList = new ArrayList<>();

    String uid;
    private InviteMessagBean giftMessag;
    private boolean showGift = true;
    private List<String> sensitiveRowsBeanList;
    List<GiftMessageBean> chatroomGiftList = new ArrayList<>();

    @Override
    public void initData() {
        Log.e("TAG", "first_chat_toast==:" + Tools.getSharedPreferencesValues(AppContext.applicationContext, "first_chat_toast"));

        // The stored toast text is shown once and then overwritten with an empty string, so later
        // openings skip it until something stores a new message.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "first_chat_toast"))) {
            Toast.makeText(ConversationActivity.this, Tools.getSharedPreferencesValues(AppContext.applicationContext, "first_chat_toast"), Toast.LENGTH_LONG).show();
            Tools.setSharedPreferencesValues(AppContext.applicationContext, "first_chat_toast", "");
        }


        darkImmerseFontColor();
        MyAndroidKeyboardHeight.assistActivity(ConversationActivity.this, conver_layout);
        Intent intent = getIntent();
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
            // Runs only when is_mkf is non-zero, and needs a token of at least 8 characters or
            // substring throws. Otherwise uid stays null, and getNy's uid.equals would then fail.
            uid = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
            conversationBottomLayout.setVisibility(View.VISIBLE);
        } else {
            conversationBottomLayout.setVisibility(View.INVISIBLE);
        }
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
            compatibility();
        }

        try {
            if (intent.getData() != null) {
                // An unknown last path segment makes valueOf throw IllegalArgumentException. That
                // is caught below and the rest of this block is skipped, leaving the target id and
                // name unset.
                mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.getDefault()));
                if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                    /**
                     * 获取targetId
                     */
                    mTargetId = intent.getData().getQueryParameter("targetId");
                } else if (mConversationType.getValue() == Conversation.ConversationType.GROUP.getValue()) {
                    targetGroupId = intent.getData().getQueryParameter("targetId");
                }

                /**
                 * 设置会话Title
                 */
                name = intent.getData().getQueryParameter("title");
                if (intent.getExtras() != null) {
                    servertype = intent.getExtras().getString("type");
                    if (!Tools.isEmpty(servertype)) {
                        convet__layout.setVisibility(View.VISIBLE);
                    }

                }
                // Titles containing "客服" or equal to "hb" get no emoticon toggle. name comes from
                // the URI, so the URI must carry a title query parameter.
                if (name.contains("客服") || name.equals("hb")) {
                    rc_emoticon_toggle.setVisibility(View.GONE);
                } else {
                    rc_emoticon_toggle.setVisibility(View.VISIBLE);

                }

            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        activityTitleIncludeCenterTv.setText(name);
        // This activity becomes the user info provider. The true argument asks RongIM to cache
        // what it returns.
        RongIM.setUserInfoProvider(this, true);
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        RongIM.setConversationClickListener(new MyConversationClickListener());
        RongIM.setOnReceiveMessageListener(thisonReceiveMessageListener);
        addOnclick();
        // This only sets the default for the gift icon. The admin and group branches below hide it
        // again, so they must stay after this block.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
            giftIv.setVisibility(View.GONE);
        } else {
            giftIv.setVisibility(View.VISIBLE);
        }
        // Relies on the URI having set mConversationType. In private chats mTargetId must be
        // non-null too.
        if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {

            // Any target id containing "admin" is treated as the support chat: chat extras are
            // hidden and only the service-hours notice is shown.
            if (mTargetId.contains("admin")) {
                memberIv.setVisibility(View.GONE);
                giftIv.setVisibility(View.GONE);
                expressionIv.setVisibility(View.GONE);
                voiceIv.setVisibility(View.GONE);
                chav_tv.setVisibility(View.VISIBLE);
                chav_tv.setText("欢迎使用人工客服（服务时间工作日 9:00-18:00）");

                voice_tv.setVisibility(View.GONE);
                // The right-hand title text appears in the support chat only for users whose
                // is_pay flag equals 1.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 1) {
                    activity_title_include_right_tv.setVisibility(View.VISIBLE);
                }

            } else if (mTargetId.equals("system") || mTargetId.equals("sysOrder")) {
                activityTitleIncludeCenterTv.setText("系统消息");
                conversationBottomLayout.setVisibility(View.GONE);
                findViewById(R.id.rc_extension).setVisibility(View.GONE);

            } else {
                // Message counting runs only for users whose is_pay flag is 0.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    getMessageCount(mTargetId);
                }
                // The peer-facing requests (gifts, balance, both users' info, skills) are sent
                // only when is_mkf is non-zero, the same condition under which uid is set.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                    getSTRANGE();
                    activityTitleIncludeRightIv.setVisibility(View.VISIBLE);
                    jubao_iv.setVisibility(View.VISIBLE);
                    getGiftList();
                    getBalance();
                    getOhterUserInfo(mTargetId);
                    getNyUserInfo();
                    getOhterSkill(mTargetId);
                }

            }
        } else if (mConversationType.getValue() == Conversation.ConversationType.GROUP.getValue()) {
            activityTitleIncludeRightIv.setVisibility(View.VISIBLE);
            jubao_iv.setVisibility(View.VISIBLE);
            giftIv.setVisibility(View.GONE);
            memberIv.setVisibility(View.GONE);

        }

        // The sensitive-word list comes from a cached JSON response. If nothing is cached or the
        // cached response is not a success, sensitiveRowsBeanList stays null.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {
            String userinfoitem = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            Type type = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            versionBeanBaseBean = GsonHelper.gson.fromJson(userinfoitem, type);
            if (versionBeanBaseBean.isSuccess()) {
                sensitiveRowsBeanList = versionBeanBaseBean.getData().getRows();
            }
        }

        getExposureCard();

        HttpParams params = new HttpParams();
        params.put("user_id", mTargetId, new boolean[0]);
        Tools.getSign(params);

        PostRequest request_titlebar = (PostRequest) OkGo.<String>post(URLs.shareInfo)
                .params(params);
        request_titlebar.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Any parse or null error is swallowed, leaving vip_iv as it was.
                    ShareInfoBean data = new Gson().fromJson(response.body(), ShareInfoBean.class);
                    if (data != null && data.getCode() == 1 && !data.getData().isCompatibility()) {
                        if (data.getData().isCompatibility() && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                            vip_iv.setVisibility(View.VISIBLE);
                        } else {
                            vip_iv.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Sent only for users whose sex value is 1, the default. The response body is not read.
     */
    public void compatibility() {

        HttpParams params = new HttpParams();
        Tools.getSign(params);

        PostRequest request_titlebar = (PostRequest) OkGo.<String>post(URLs.compatibility)
                .params(params);
        request_titlebar.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    public void getExposureCard() {
        // Exposure card data is fetched only when sex is 2. The default of 1 skips it.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
            HttpParams params = new HttpParams();
            params.put("user_id", mTargetId, new boolean[0]);
            Tools.getSign(params);

            PostRequest request_titlebar = (PostRequest) OkGo.<String>post(URLs.exposure_card)
                    .params(params);
            request_titlebar.execute(new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                }

                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        ExposureCardBean data = new Gson().fromJson(response.body(), ExposureCardBean.class);
                        Log.e("TAG", "ExposureCardBean==:" + new Gson().toJson(data));
                        if (data != null && data.getCode() == 1) {
                            // For example, a point value of 45 shows as "亲密值45%".
                            tv_qmz.setText("亲密值" + data.getData().getPoint() + "%");
                            // Both lists are cleared before refilling, so a repeated response
                            // replaces the data instead of appending. If a later step throws, the
                            // lists stay empty or partly filled, because the catch is silent.
                            mTaskList.clear();
                            mPointList.clear();
                            mTaskList.addAll(data.getData().getTask_list());
                            mPointList.addAll(data.getData().getPoint_list());
                        }

                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * showGift is never set back to true in this class, so only the first call can play an
     * animation. It shows the most recently added gift, and nothing plays if the list is empty at
     * that moment.
     */
    public void showGift() {
        if (showGift) {
            showGift = false;
            if (chatroomGiftList.size() > 0) {
                playGiftAnimation(
                        chatroomGiftList.get(chatroomGiftList.size() - 1).getImg(),
                        ConversationActivity.this,
                        chatroomGiftList.get(chatroomGiftList.size() - 1).getGift_name());
            }
        }

    }

    private void getNy() {
        HttpParams params = new HttpParams();
        params.put("id", mTargetId, new boolean[0]);
        Tools.getSign(params);
        PostRequest request_titlebar = (PostRequest) OkGo.<String>post(URLs.INVITEDE)
                .params(params);
        request_titlebar.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<Decided_Bean>>() {
                }.getType();
                BaseBean<Decided_Bean> data = GsonHelper.gson.fromJson(response.body(), type);
                if (data.isSuccess()) {
                    lx_layout.setVisibility(View.GONE);

                    // Type 1 adds an orange line with the per-order duration. Every other type
                    // hides both chat rows.
                    if (data.getData().getType() == 1) {
                        chat1_layout.setVisibility(View.VISIBLE);
                        chat_tv.setVisibility(View.GONE);
                        chat_1tv.setTextColor(Color.parseColor("#FF5E00"));
                        chat_1tv.setText("每单时长：" + data.getData().getSpec());
                    } else {
                        chat_tv.setVisibility(View.GONE);
                        chat1_layout.setVisibility(View.GONE);
                    }


                    InviteMessagBean msg = new InviteMessagBean();
                    msg.setRemark(data.getData().getRemark());
                    // Numeric fields are turned into strings with + "", so a null object becomes
                    // the text "null".
                    msg.setStatus(data.getData().getStatus() + "");
                    msg.setOrder_id(data.getData().getOrder_id() + "");
                    msg.setSpec(data.getData().getSpec());
                    msg.setNum(data.getData().getNum() + "");

                    msg.setCreate_time(data.getData().getCreate_time() + "");
                    msg.setPrice(data.getData().getPrice() + "");
                    msg.setSkill_name(data.getData().getSkill_name() + "");
                    msg.setForm_name(data.getData().getForm_name() + "");
                    msg.setContent(data.getData().getContent() + "");
                    msg.setScore(data.getData().getScore() + "");
                    msg.setGift_name(data.getData().getGift_name() + "");
                    msg.setThumbnail(data.getData().getThumbnail() + "");
                    msg.setImg(data.getData().getImg() + "");
                    msg.setReason(data.getData().getReason() + "");
                    msg.setSkill_img(data.getData().getSkill_img() + "");
                    msg.setRecord_str(data.getData().getRecord_str() + "");

                    // Glide.with refuses an activity that has been destroyed, so the response is
                    // dropped if the screen closed while the request was running.
                    if (isDestroyed()) return;
                    Glide.with(ConversationActivity.this).load(msg.getSkill_img()).into(offer_image);
                    time_tv.setText(msg.getCreate_time());
                    gift_num_tv.setText(msg.getNum());
                    // The price string is parsed back to a double and shown with one decimal, for
                    // example 12 becomes "12.0" and 9.96 becomes "10.0". Formatting uses the
                    // default locale, so the separator may be a comma.
                    price_tv.setText(String.format("%.1f", Double.valueOf(msg.getPrice())));
                    content_tv.setText(msg.getSkill_name() + "[" + msg.getForm_name() + "]");
                    Glide.with(ConversationActivity.this).load(msg.getThumbnail()).into(gift1_iv);


                    // If the current user is the order's recipient, the other party from the
                    // response is the sender; otherwise the roles swap. This needs uid and
                    // userInfoBaseBean to be loaded first.
                    if (uid.equals(data.getData().getTo_user())) {
                        msg.setCus_isReceipt(true);
                        msg.setAcceptUserHeadImage(userInfoBaseBean.getData().getHeader_img());
                        msg.setAcceptUserId(uid);
                        msg.setAcceptUserNickName(userInfoBaseBean.getData().getNick_name());

                        msg.setSendUserId(data.getData().getUser_id());
                        msg.setSendUserHeadImage(data.getData().getHeader_img());
                        msg.setSendUserNickName(data.getData().getNick_name());

                    } else {
                        msg.setSendUserHeadImage(userInfoBaseBean.getData().getHeader_img());
                        msg.setSendUserId(uid);
                        msg.setSendUserNickName(userInfoBaseBean.getData().getNick_name());

                        msg.setAcceptUserId(data.getData().getUser_id());
                        msg.setAcceptUserHeadImage(data.getData().getHeader_img());
                        msg.setAcceptUserNickName(data.getData().getNick_name());
                        msg.setCus_isReceipt(false);

                    }
                    // The message is stored before the status checks below, which read it back
                    // through inviteMessagBean.
                    inviteMessagBean = msg;
                    yue_title.setVisibility(View.VISIBLE);

                    if (data.getData().getStatus() == 12 && !inviteMessagBean.getStatus().equals("12")) {
                        yue_title.setVisibility(View.GONE);
                        giftMessag = inviteMessagBean;
                        inviteOnclick(12);
                    } else if (data.getData().getStatus() == 11 && !inviteMessagBean.getStatus().equals("11")) {
                        yue_title.setVisibility(View.GONE);
                        giftMessag = inviteMessagBean;
                        inviteOnclick(11);
                    }
                    change(inviteMessagBean);
                }

            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

}
