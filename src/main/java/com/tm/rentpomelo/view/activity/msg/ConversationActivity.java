package com.tm.rentpomelo.view.activity.msg;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.ImMessageBean;
import com.tm.rentpomelo.bean.InviteDetailBean;
import com.tm.rentpomelo.bean.SensitiveBean;
import com.tm.rentpomelo.bean.activity.GiftListBean;
import com.tm.rentpomelo.bean.activity.GuardQBean;
import com.tm.rentpomelo.bean.activity.MegTextBean;
import com.tm.rentpomelo.bean.activity.OherInfoBean;
import com.tm.rentpomelo.bean.activity.OpenEvent;
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;
import com.tm.rentpomelo.bean.activity.WaitBean;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.bean.message.GiftMessageBean;
import com.tm.rentpomelo.bean.message.InviteMessagBean;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.chatmessage.GiftMessage;
import com.tm.rentpomelo.chatmessage.InviteMessage;
import com.tm.rentpomelo.chatmessage.provider.RedPackedMessage;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.TransitDialog;
import com.tm.rentpomelo.utils.WordFilter;
import com.tm.rentpomelo.view.activity.login.Change_Sex_Activity;
import com.tm.rentpomelo.view.activity.pay.PayResult;
import com.tm.rentpomelo.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Expression_List_Popwindows;
import com.tm.rentpomelo.view.yproject.ent.ExposureCardBean;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Conversation screen: view bindings, shared state and the Rong message listener,
 * which routes incoming invites, gifts, red packets and system notices to the UI.
 */
public class ConversationActivity extends BaseActivity implements RongIM.UserInfoProvider, Expression_List_Popwindows.ExpressionListener, Conversation_Gift_Popwindows.sendGiftListener, Evaluate_Popwindows.CommitListener {

    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
    /**
     * This is the what value that mHandler treats as a payment result.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.conversation_bottom_layout)
    LinearLayout conversationBottomLayout;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activity_title_include_right_tv;
    @BindView(R.id.rc_edit_text)
    EditText rc_edit_text;
    @BindView(R.id.bz_layout)
    LinearLayout bz_layout;
    @BindView(R.id.chat_tv)
    TextView chat_tv;
    @BindView(R.id.conver_layout)
    RelativeLayout conver_layout;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.gift_num_tv)
    TextView gift_num_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.tongyi_tv)
    TextView tongyi_tv;
    @BindView(R.id.state_tv)
    LinearLayout state_tv;
    @BindView(R.id.jiesuo_tv)
    TextView jiesuo_tv;
    @BindView(R.id.conver_edt)
    EditText conver_edt;
    @BindView(R.id.expression_iv)
    ImageView expressionIv;
    @BindView(R.id.gift_iv)
    ImageView giftIv;
    @BindView(R.id.affirm_tv)
    TextView affirm_tv;
    @BindView(R.id.order_layout)
    LinearLayout order_layout;
    @BindView(R.id.wx_num_tv)
    TextView wx_num_tv;
    @BindView(R.id.chat1_layout)
    LinearLayout chat1_layout;
    @BindView(R.id.offer_image)
    ImageView offer_image;
    @BindView(R.id.tongyi_go_tv)
    TextView tongyi_go_tv;
    @BindView(R.id.chat_1tv)
    TextView chat_1tv;
    @BindView(R.id.jubao_iv)
    ImageView jubao_iv;
    @BindView(R.id.gift1_iv)
    ImageView gift1_iv;
    @BindView(R.id.attention_tv)
    TextView attention_tv;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.commit_tv)
    TextView commit_tv;
    @BindView(R.id.voice_tv)
    ImageView voice_tv;
    @BindView(R.id.lx_tv)
    TextView lx_tv;
    @BindView(R.id.order_time_tv)
    TextView order_time_tv;
    @BindView(R.id.lx_layout)
    RelativeLayout lx_layout;
    @BindView(R.id.private_layout)
    RelativeLayout private_layout;
    @BindView(R.id.chav_tv)
    TextView chav_tv;
    @BindView(R.id.convet__layout)
    RelativeLayout convet__layout;
    @BindView(R.id.server_layouts)
    LinearLayout server_layouts;
    @BindView(R.id.whit_tv)
    TextView whit_tv;
    @BindView(R.id.rc_emoticon_toggle)
    ImageView rc_emoticon_toggle;
    @BindView(R.id.svg_iv)
    SVGAImageView mGiftAnimSIV;
    @BindView(R.id.server_h_rb)
    RatingBar server_h_rb;
    @BindView(R.id.whit_start_tv)
    TextView whit_start_tv;
    @BindView(R.id.yue_title)
    CardView yue_title;
    @BindView(R.id.fl_qmzView)
    FrameLayout fl_qmzView;
    @BindView(R.id.tv_qmz)
    TextView tv_qmz;
    @BindView(R.id.voice_iv)
    ImageButton voiceIv;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;

    private String order_id;

    private ClipboardManager cm;
    private ClipData mClipData;
    private TransitDialog dialog;
    private InviteMessagBean giftMessag;
    Conversation_Gift_Popwindows gift_popwindows;
    private WordFilter mKeywordFilter;
    String name;
    private List<String> sensitiveRowsBeanList;
    BaseBean<XinDongBean> starange;
    String uid;
    Evaluate_Popwindows popwindows;
    String mTargetId;
    String targetGroupId;
    private Conversation.ConversationType mConversationType;
    UserInfo userInfo;
    private boolean mUpDirection;
    List<io.rong.imlib.model.Message> messagelsit;
    BaseBean<OherInfoBean> oherInfoBean;
    boolean skill_boole = true;
    BaseBean<SensitiveBean> versionBeanBaseBean;
    InviteDetailBean inviteDetailBean;
    @BindView(R.id.member_iv)
    ImageView memberIv;
    GuardQBean guardQBean;
    InviteMessagBean inviteMessagBean;
    GiftListBean baseBean;
    @BindView(R.id.shouqi_iv)
    ImageView shouqi_iv;
    @BindView(R.id.rc_send_toggle)
    FrameLayout rc_send_toggle;
    String servertype;
    @BindView(R.id.whiting_tv)
    TextView whiting_tv;
    @BindView(R.id.whitted_tv)
    TextView whitted_tv;
    WaitBean waitBeanBaseBean;
    BaseBean<ImMessageBean> messageCountBean;
    /**
     * Gifts from the partner wait here until handlergift plays them. Entries are added only on the
     * main thread.
     */
    List<GiftMessageBean> chatroomGiftList = new ArrayList<>();
    SVGAParser mSVGAParse;
    private float mLastTouchY;
    BaseBean<OtherUserInfoBean> userInfoBean;
    BaseBean<BalanceBean> balanceBeanBaseBean;
    IWXAPI msgApi;
    BaseBean<com.tm.rentpomelo.bean.login.UserInfo> userInfoBaseBean;
    private boolean isStartActivity = false;


    private List<Integer> imgInt = new ArrayList<>();
    private List<String> imgName = new ArrayList<>();

    private List<ExposureCardBean.DataDTO.TaskListDTO> mTaskList = new ArrayList<>();
    private List<ExposureCardBean.DataDTO.PointListDTO> mPointList = new ArrayList<>();

    private boolean showGift = true;
    private long lastClickTime;

    private int messageCount = 0;
    private List<SettingUserInfo.SkillListBean> skill_list = new ArrayList<>();

    /**
     * 5534512: invite agreed, 234512: blocked by the other side,
     * 234513: account banned, anything else: play the queued gift.
     */
    Handler handlergift = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 5534512) {
                order_layout.setVisibility(View.GONE);
                attention_tv.setText("\u4e25\u7981\u6d89\u9ec4\u6d89\u653f\u7b49\u8fdd\u89c4\u884c\u4e3a,\u5982\u88ab\u4e3e\u62a5\u6838\u5b9e\u5c06\u505a\u5c01\u53f7\u5904\u7406");
            } else if (msg.what == 234512) {
                Toast.makeText(ConversationActivity.this, "\u4f60\u5df2\u88ab\u5bf9\u65b9\u62c9\u9ed1", Toast.LENGTH_SHORT).show();
                // This finishes the screen after the toast. The banned branch below starts
                // Change_Sex_Activity and leaves this screen on the back stack.
                finish();
            } else if (msg.what == 234513) {
                Toast.makeText(ConversationActivity.this, "\u8d26\u53f7\u5df2\u88ab\u7981\u5c01", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(ConversationActivity.this, Change_Sex_Activity.class));
            } else {
                showGift();
            }
        }
    };

    RongIMClient.OnReceiveMessageListener thisonReceiveMessageListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int left) {
            // Chatroom messages are not handled here. They are forwarded as an OpenEvent on the
            // default EventBus, and the method then falls through to return false.
            if (message.getConversationType().getValue() == Conversation.ConversationType.CHATROOM.getValue()) {
                OpenEvent event = new OpenEvent();
                event.setMessage(message);
                EventBus.getDefault().post(event);
            } else if (message.getContent() instanceof InviteMessage) {
                InviteMessage content = (InviteMessage) message.getContent();
                Type inviteType = new TypeToken<InviteMessagBean>() {}.getType();
                InviteMessagBean bean = GsonHelper.gson.fromJson(content.getTt_invite_jsonString(), inviteType);
                // The UI work is posted through a view so it runs on the main thread. This
                // includes reading and replacing inviteMessagBean.
                whitted_tv.post(() -> {
                    yue_title.setVisibility(View.VISIBLE);
                    Glide.with(ConversationActivity.this).load(bean.getSkill_img()).into(offer_image);
                    time_tv.setText(bean.getCreate_time());
                    // The price must be a numeric string, or Double.valueOf throws. It is shown
                    // with one decimal place, for example "12" becomes "12.0". The separator
                    // follows the default locale.
                    price_tv.setText(String.format("%.1f", Double.valueOf(bean.getPrice())));
                    gift_num_tv.setText(bean.getNum());
                    content_tv.setText(bean.getSkill_name() + "[" + bean.getForm_name() + "]");
                    Glide.with(ConversationActivity.this).load(bean.getThumbnail()).into(gift1_iv);
                    // the first 8 characters of the token identify the current user
                    String selfId = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                    // Status "1" sets the receipt flag from who sent the invite. A null status
                    // would throw here.
                    if (bean.getStatus().equals("1")) {
                        if (selfId.equals(bean.getSendUserId())) {
                            bean.setCus_isReceipt(false);
                        } else {
                            bean.setCus_isReceipt(true);
                        }
                    } else if (inviteMessagBean != null) {
                        bean.setCus_isReceipt(inviteMessagBean.isCus_isReceipt());
                    }
                    // The invite is kept so that the next status update can inherit its receipt
                    // flag.
                    inviteMessagBean = bean;
                    change(bean);
                });
            } else if (message.getContent() instanceof GiftMessage) {
                GiftMessage content = (GiftMessage) message.getContent();
                if (!Tools.isEmpty(content.getTt_gift_jsonString())) {
                    Type giftType = new TypeToken<GiftMessageBean>() {}.getType();
                    GiftMessageBean bean = GsonHelper.gson.fromJson(content.getTt_gift_jsonString(), giftType);
                    // Only gifts sent by the current conversation partner are queued. A missing
                    // sender id would throw here.
                    if (bean.getSendUserId().equals(mTargetId)) {
                        conver_layout.post(() -> {
                            // The queue is changed only inside this posted runnable, so it is
                            // touched on the main thread only.
                            chatroomGiftList.add(bean);
                            // The message has what 0, so handlergift takes its default branch and
                            // calls showGift().
                            handlergift.obtainMessage().sendToTarget();
                        });
                    }
                }
            } else if (message.getContent() instanceof RedPackedMessage) {
                // userInfoBaseBean and its data must already be loaded before a red packet
                // arrives, or this line throws.
                if (userInfoBaseBean.getData().getSex() == 2) {
                    chav_tv.setVisibility(View.VISIBLE);
                }
            } else if (message.getTargetId().contains("system")) {
                if (!(message.getContent() instanceof TextMessage)) {
                    return false;
                }
                TextMessage content = (TextMessage) message.getContent();
                Type textType = new TypeToken<MegTextBean>() {}.getType();
                // The extra field must hold JSON with a non-null type. A null bean or a null type
                // makes the switch throw.
                MegTextBean bean = GsonHelper.gson.fromJson(content.getExtra(), textType);
                switch (bean.getType()) {
                    case "band":
                        handlergift.obtainMessage(234513).sendToTarget();
                        break;
                    case "invite_agree":
                        // An agreement that arrives before inviteDetailBean is loaded is dropped.
                        // The status is set to 1 before the handler hides the order layout.
                        if (inviteDetailBean != null) {
                            inviteDetailBean.setStatus(1);
                            handlergift.obtainMessage(5534512).sendToTarget();
                        }
                        break;
                    case "pullBlack":
                        // The block notice applies only when its data names the user in this
                        // conversation.
                        if (mTargetId.equals(bean.getData())) {
                            handlergift.obtainMessage(234512).sendToTarget();
                        }
                        break;
                    default:
                        break;
                }
            }
            // Every handled or unhandled message ends here with false.
            return false;
        }
    };

    /**
     * This handles payment results. Only messages whose what equals SDK_PAY_FLAG are acted on, and
     * all others are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj must be a Map for this cast to succeed.
                PayResult result = new PayResult((Map) msg.obj);
                // The value returned here is not used. Only the result status decides the toast.
                result.getResult();
                // Only the exact status "9000" counts as success. Any other value, including null,
                // shows the failure toast.
                if (TextUtils.equals(result.getResultStatus(), "9000")) {
                    Toast.makeText(ConversationActivity.this, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ConversationActivity.this, "\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


}
