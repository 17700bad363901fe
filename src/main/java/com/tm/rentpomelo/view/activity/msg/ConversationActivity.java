package com.tm.rentpomelo.view.activity.msg;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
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
import butterknife.OnClick;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.ImMessageBean;
import com.tm.rentpomelo.bean.InviteDetailBean;
import com.tm.rentpomelo.bean.OtherPayVBean;
import com.tm.rentpomelo.bean.QQWXbean;
import com.tm.rentpomelo.bean.SensitiveBean;
import com.tm.rentpomelo.bean.activity.AliPayBean;
import com.tm.rentpomelo.bean.activity.Decided_Bean;
import com.tm.rentpomelo.bean.activity.GiftListBean;
import com.tm.rentpomelo.bean.activity.GuardQBean;
import com.tm.rentpomelo.bean.activity.MegTextBean;
import com.tm.rentpomelo.bean.activity.OherInfoBean;
import com.tm.rentpomelo.bean.activity.OpenEvent;
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;
import com.tm.rentpomelo.bean.activity.UserInfoBean;
import com.tm.rentpomelo.bean.activity.WXPayDemo;
import com.tm.rentpomelo.bean.activity.WaitBean;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.bean.message.GiftMessageBean;
import com.tm.rentpomelo.bean.message.InviteMessagBean;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.chatmessage.GiftMessage;
import com.tm.rentpomelo.chatmessage.InviteMessage;
import com.tm.rentpomelo.chatmessage.provider.RedPackedMessage;
import com.tm.rentpomelo.chatmessage.provider.RedVIPMessage;
import com.tm.rentpomelo.chatroom.utils.DataInterface;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.AppUtils;
import com.tm.rentpomelo.utils.MyAndroidKeyboardHeight;
import com.tm.rentpomelo.utils.MyFloatingPermissionCompat;
import com.tm.rentpomelo.utils.PermissionUtil;
import com.tm.rentpomelo.utils.PulicVoid;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.TransitDialog;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.utils.WordFilter;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.home.Report_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.login.Change_Sex_Activity;
import com.tm.rentpomelo.view.activity.pay.PayResult;
import com.tm.rentpomelo.view.activity.user.Explain_Activity;
import com.tm.rentpomelo.view.activity.user.Invite_Activity;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.activity.user.UserSetting_activity;
import com.tm.rentpomelo.view.popwindows.Cancel_Decided_Popwindows;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;
import com.tm.rentpomelo.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.view.popwindows.Conversation_Skill_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Expression_List_Popwindows;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.PopupWindows;
import com.tm.rentpomelo.view.popwindows.SkiillLxPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkiillNoNumPopWiondow;
import com.tm.rentpomelo.view.popwindows.UserQQPopWiondow;
import com.tm.rentpomelo.view.popwindows.Wait_Decided_Refund_Popwindosw;
import com.tm.rentpomelo.view.yproject.dialog.DialogUtils;
import com.tm.rentpomelo.view.yproject.dialog.ShowTaskDialog;
import com.tm.rentpomelo.view.yproject.ent.ExposureCardBean;
import com.tm.rentpomelo.view.yproject.ent.PointFinishBean;
import com.tm.rentpomelo.view.yproject.ent.ShareInfoBean;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import io.rong.callkit.RongCallKit;
import io.rong.calllib.RongCallClient;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conversation screen: view bindings, shared state and the Rong message listener,
 * which routes incoming invites, gifts, red packets and system notices to the UI.
 *
 * Conversation screen. On resume it refreshes user data and chat history;
 * order status changes update the order buttons and labels.
 *
 * This is the private chat screen. Both the voice button and the send button pass through the same
 * chain of invite, ban, payment and first-reply checks before anything is sent.
 *
 * Chat screen that also acts as the user info provider for RongIM. It receives the expression,
 * gift and evaluation callbacks from its popup windows.
 *
 * Chat screen for one Rong conversation, private or group. It gates voice calls, pictures,
 * emoticons and gifts behind payment, membership and invite rules. It also acts as the Rong
 * user-info provider and as the listener for the expression, gift and evaluation popups.
 *
 * Description: 会话界面
 *
 * Chat screen that supplies RongIM user info and receives callbacks from the expression, gift and
 * evaluation popups.
 *
 * Chat screen for one private conversation with mTargetId. Order cards in the chat lead to server
 * calls, and each call the server accepts is echoed back into the chat as a new InviteMessage that
 * carries the new status.
 */
public class ConversationActivity extends BaseActivity implements RongIM.UserInfoProvider, Expression_List_Popwindows.ExpressionListener, Conversation_Gift_Popwindows.sendGiftListener, Evaluate_Popwindows.CommitListener {

    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
    /**
     * Value of Message.what that the pay thread in payV2 writes as the literal 1 and that mHandler
     * matches against this constant; the two must stay equal or payment results are dropped
     * without any toast.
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
    /**
     * Chat input read by sendTextMgs; the watcher added in addOnclick makes rc_send_toggle visible
     * on every edit, so emptiness is only checked when send is tapped.
     */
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
    /**
     * Its label picks the click action in onViewClicked: text containing "复制" copies the contact
     * from wx_num_tv, while any other label starts the paid unlock flow when wx_num_tv still holds
     * a masked number with "*".
     */
    @BindView(R.id.jiesuo_tv)
    TextView jiesuo_tv;
    /**
     * Free-text service evaluation sent by serviceMark; commit_tv refuses an empty one when the
     * rating is 2 or lower.
     */
    @BindView(R.id.conver_edt)
    EditText conver_edt;
    @BindView(R.id.expression_iv)
    ImageView expressionIv;
    @BindView(R.id.gift_iv)
    ImageView giftIv;
    /**
     * Right-hand order action; change() sets its label and visibility per status, and a tap sets
     * cancel to 1 on inviteMessagBean before handing it to onMessageEvent.
     */
    @BindView(R.id.affirm_tv)
    TextView affirm_tv;
    /**
     * Invite banner holding tongyi_tv and tongyi_go_tv; inviteDetail, getSTRANGE, the receive
     * handler and every send gate show or hide it, so its state reflects whichever of them ran
     * last.
     */
    @BindView(R.id.order_layout)
    LinearLayout order_layout;
    /**
     * Contact line for the peer: getOhterUserInfo writes either a masked number such as "ab***ef"
     * or the full number once the gets list shows it unlocked, and UNLOCK rewrites it on success.
     */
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
    /**
     * Left-hand order action; a tap sets cancel to 0 on inviteMessagBean before calling
     * onMessageEvent, which then picks the cancel, refund-request or refund-confirm flow from the
     * status.
     */
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.commit_tv)
    TextView commit_tv;
    /**
     * Audio call button handled in onViewClicked after the same invite, ban, certification and
     * first-chat checks as text sending.
     */
    @BindView(R.id.voice_tv)
    ImageView voice_tv;
    @BindView(R.id.lx_tv)
    TextView lx_tv;
    @BindView(R.id.order_time_tv)
    TextView order_time_tv;
    /**
     * Contact unlock strip; getOhterUserInfo shows it only when the peer has a WeChat or QQ
     * number, and a first skill of type 1, an is_mkf of 0 or the checked channel name hide it
     * again.
     */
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
    /**
     * Target view of every gift animation; the SVGACallback set in playGiftAnimation calls
     * GifOnclick on pause or finish, which is how the gift queue moves on.
     */
    @BindView(R.id.svg_iv)
    SVGAImageView mGiftAnimSIV;
    /**
     * Service rating read on commit_tv; a value of 2 or less needs written text in conver_edt
     * before serviceMark is called.
     */
    @BindView(R.id.server_h_rb)
    RatingBar server_h_rb;
    @BindView(R.id.whit_start_tv)
    TextView whit_start_tv;
    /**
     * Order card; shown when an InviteMessage arrives or getNy loads an order, and hidden by
     * change() for statuses 4, 5, 6, 10, 11, 12 and 13.
     */
    @BindView(R.id.yue_title)
    CardView yue_title;
    /**
     * Intimacy entry shown by getNyUserInfo only when the own profile's sex is 2; a tap opens the
     * task dialog fed by mTaskList and mPointList.
     */
    @BindView(R.id.fl_qmzView)
    FrameLayout fl_qmzView;
    /**
     * Holds the percentage text that getExposureCard builds and that both task dialogs receive as
     * their header.
     */
    @BindView(R.id.tv_qmz)
    TextView tv_qmz;
    /**
     * Hold-to-record button; its touch listener from addOnclick runs the whole gate chain on each
     * touch event before delegating to onVoiceInputToggleTouch.
     */
    @BindView(R.id.voice_iv)
    ImageButton voiceIv;
    /**
     * VIP share entry whose tap calls shareInfo; the share request started in initData sets its
     * visibility.
     */
    @BindView(R.id.vip_iv)
    ImageView vip_iv;

    private String order_id;

    /**
     * Clipboard service fetched on each copy tap in onViewClicked; mClipData holds the contact
     * text last copied.
     */
    private ClipboardManager cm;
    private ClipData mClipData;
    /**
     * Progress dialog for the cashier payment; cashierPay replaces it on every call and its
     * payment callbacks hide it.
     */
    private TransitDialog dialog;
    /**
     * Order snapshot that inviteOnclick serializes into the outgoing InviteMessage; onMessageEvent
     * and getNy set it, so it must be non-null before any inviteOnclick call, including the one
     * from onActivityResult.
     */
    private InviteMessagBean giftMessag;
    /**
     * Most recently opened gift popup; getBalance pushes a newly arrived balance into it when the
     * reply comes after the popup opened.
     */
    Conversation_Gift_Popwindows gift_popwindows;
    //发送消息使用的变量定义
    private WordFilter mKeywordFilter;
    /**
     * Conversation title taken from the intent URI's "title" parameter. Many methods test it for
     * "客服" or "hb" without a null check, so the launching URI must carry a title.
     */
    String name;
    /**
     * Sensitive word rows read from the "Sensitive" preference in initData; stays null when that
     * preference is empty or the stored reply was not a success.
     */
    private List<String> sensitiveRowsBeanList;
    /**
     * Chat permission reply from getSTRANGE. Code 1 lets sends through, codes 401 and 402 only
     * toast, and data.is_first of 1 combined with a stored sex of 1 routes send attempts to the
     * unlock popups; while it is null the text, record, call and picture paths are not blocked by
     * it.
     */
    BaseBean<XinDongBean> starange;
    /**
     * First eight characters of the stored token, set in initData only when is_mkf is non-zero;
     * compared with user ids taken from messages, orders and profiles to tell the current user
     * apart from the peer.
     */
    String uid;
    /**
     * Evaluation popup created by getEvalutaview; getAnonymous dismisses it after a successful
     * submit, so it must still hold the popup that raised the commit callback.
     */
    Evaluate_Popwindows popwindows;
    /**
     * Private peer id from the URI's targetId parameter; null in group chats, where the send
     * methods fall back to targetGroupId.
     */
    String mTargetId;
    String targetGroupId;
    /**
     * Parsed from the URI's last path segment; stays null when the intent has no URI data or the
     * segment is unknown, and onResume and the gates read it without a check.
     */
    private Conversation.ConversationType mConversationType;
    /**
     * Last UserInfo fetched by getUserInfo; the provider returns this field immediately while its
     * own request is still running, so a first lookup can return null or an earlier user's info.
     */
    UserInfo userInfo;
    /**
     * Checked on ACTION_MOVE in onVoiceInputToggleTouch to resume a recording; cleared on
     * ACTION_DOWN and after each resume.
     */
    private boolean mUpDirection;
    /**
     * Newest 20 messages loaded in onResume; inviteDetail counts the user's own messages in it and
     * returns before any banner change while it is null.
     */
    List<io.rong.imlib.model.Message> messagelsit;
    /**
     * Peer's skill reply from getOhterSkill; after a successful reply its skill list is the
     * filtered skill_list field, without type 2 entries.
     */
    BaseBean<OherInfoBean> oherInfoBean;
    boolean skill_boole = true;
    BaseBean<SensitiveBean> sensitiveBaseBean;
    /**
     * Invite record from inviteDetail for non-order skills. Statuses 2 and 0 block replies in
     * every send gate and the receive listener moves it to 1 on an "invite_agree" notice; a
     * user_id equal to mTargetId means the invite came from the peer.
     */
    InviteDetailBean inviteDetailBean;
    @BindView(R.id.member_iv)
    ImageView memberIv;
    GuardQBean guardQBean;
    /**
     * Current order card state passed to change(). Its Cus_isReceipt flag is true when the current
     * user is the order's receiver rather than its sender, and each new bean copies the flag from
     * the previous one unless the status-1 rule or getNy recomputes it.
     */
    InviteMessagBean inviteMessagBean;
    /**
     * Gift catalog from getGiftList, given to the gift popup when it opens; fetched again after
     * every successful gift.
     */
    GiftListBean baseBean;
    @BindView(R.id.shouqi_iv)
    ImageView shouqi_iv;
    @BindView(R.id.rc_send_toggle)
    FrameLayout rc_send_toggle;
    /**
     * Intent extra "type"; any non-empty value shows convet__layout in initData.
     */
    String servertype;
    @BindView(R.id.whiting_tv)
    TextView whiting_tv;
    @BindView(R.id.whitted_tv)
    TextView whitted_tv;
    /**
     * Evaluation form data from getEvalutaview, passed into Evaluate_Popwindows.
     */
    WaitBean waitBeanBaseBean;
    //待回复的信息消息数量
    BaseBean<ImMessageBean> messageCountBean;
    /**
     * Gift playback queue. showGift plays its last element and GifOnclick removes the last
     * element, so gifts that arrive while one is playing are played newest first.
     */
    List<GiftMessageBean> chatroomGiftList = new ArrayList<>();
    //SVGA播放动画
    SVGAParser mSVGAParse;
    /**
     * Y position recorded on ACTION_DOWN; a later move with a greater Y counts as moving down when
     * deciding to resume a recording.
     */
    private float mLastTouchY;
    /**
     * Peer's profile from getOhterUserInfo; supplies nickname, avatar, contact numbers and sex to
     * later checks and stays null until that reply arrives.
     */
    BaseBean<OtherUserInfoBean> userInfoBean;
    /**
     * Own diamond balance from getBalance; the WeChat unlock branch in onViewClicked returns early
     * while it is null.
     */
    BaseBean<BalanceBean> balanceBeanBaseBean;
    IWXAPI msgApi;
    /**
     * Own profile from getNyUserInfo, fetched again on every resume and every send tap. The gates
     * that read free_num, coin_sort or header_img assume it has loaded.
     */
    BaseBean<com.tm.rentpomelo.bean.login.UserInfo> userInfoBaseBean;
    /**
     * Set just before starting a child screen or picker so that onPause keeps this screen alive;
     * onResume clears it again.
     */
    private boolean isStartActivity = false;


    /**
     * Emoticon resource ids refilled by PulicVoid.getImagInt each time the emoticon popup opens.
     */
    private List<Integer> imgInt = new ArrayList<>();
    /**
     * 表情包名字
     */
    private List<String> imgName = new ArrayList<>();

    /**
     * Task and reward rows from getExposureCard, replaced as a whole on each successful reply and
     * shown by the task dialogs; onAwardClick indexes mPointList with the dialog position.
     */
    private List<ExposureCardBean.DataDTO.TaskListDTO> mTaskList = new ArrayList<>();
    private List<ExposureCardBean.DataDTO.PointListDTO> mPointList = new ArrayList<>();

    /**
     * True when no gift animation is running; showGift clears it and GifOnclick sets it again
     * after dropping the finished gift.
     */
    private boolean showGift = true;
    /**
     * Time of the last accepted tap in isFastDoubleClick, in milliseconds since the epoch; 0 until
     * the first tap.
     */
    private long lastClickTime;

    /**
     * Messages the current user has sent here: sendTextMgs adds one per successful send and
     * inviteDetail raises it to the count after the invite's creation time. A value of 3 or more
     * blocks replies while the invite status is 2.
     */
    private int messageCount = 0;
    /**
     * Reused buffer that getOhterSkill fills with the non-type-2 skills and then hands to
     * oherInfoBean.
     */
    private List<SettingUserInfo.SkillListBean> skill_list = new ArrayList<>();

    /**
     * 5534512: invite agreed, 234512: blocked by the other side,
     * 234513: account banned, anything else: play the queued gift.
     */
    Handler handlergift = new Handler() {
        // The Handler is built with the activity's main looper, so these view changes run on the
        // main thread even when the receive listener posts from elsewhere.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 5534512) {
                // An agreed invite no longer needs the banner, so it is hidden and attention_tv
                // gets the standing notice text.
                order_layout.setVisibility(View.GONE);
                attention_tv.setText("\u4e25\u7981\u6d89\u9ec4\u6d89\u653f\u7b49\u8fdd\u89c4\u884c\u4e3a,\u5982\u88ab\u4e3e\u62a5\u6838\u5b9e\u5c06\u505a\u5c01\u53f7\u5904\u7406");
            } else if (msg.what == 234512) {
                Toast.makeText(ConversationActivity.this, "\u4f60\u5df2\u88ab\u5bf9\u65b9\u62c9\u9ed1", Toast.LENGTH_SHORT).show();
                // Finishes the screen right after the toast, so the conversation cannot continue.
                finish();
            } else if (msg.what == 234513) {
                Toast.makeText(ConversationActivity.this, "\u8d26\u53f7\u5df2\u88ab\u7981\u5c01", Toast.LENGTH_SHORT).show();
                // Opens Change_Sex_Activity while leaving this screen in place.
                startActivity(new Intent(ConversationActivity.this, Change_Sex_Activity.class));
            } else {
                // obtainMessage() with no argument carries what 0, so every gift enqueue lands
                // here and asks showGift to start playback if nothing is playing.
                showGift();
            }
        }
    };

    /**
     * Receives each incoming message and always returns false. Chat room messages go out on
     * EventBus; invite, gift and red-packet messages update views through View.post or
     * handlergift; text notices from targets containing "system" drive the ban, invite-agree and
     * block handling.
     */
    RongIMClient.OnReceiveMessageListener thisonReceiveMessageListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int left) {
            // Chat room traffic is only forwarded as an OpenEvent; nothing on this screen changes.
            if (message.getConversationType().getValue() == Conversation.ConversationType.CHATROOM.getValue()) {
                OpenEvent event = new OpenEvent();
                event.setMessage(message);
                EventBus.getDefault().post(event);
            } else if (message.getContent() instanceof InviteMessage) {
                InviteMessage content = (InviteMessage) message.getContent();
                Type inviteType = new TypeToken<InviteMessagBean>() {}.getType();
                // The invite payload is JSON in tt_invite_jsonString with the same keys that
                // inviteOnclick writes.
                InviteMessagBean bean = GsonHelper.gson.fromJson(content.getTt_invite_jsonString(), inviteType);
                // Moves the view updates onto the main thread; whitted_tv is used only as a handle
                // to its queue.
                whitted_tv.post(() -> {
                    yue_title.setVisibility(View.VISIBLE);
                    Glide.with(ConversationActivity.this).load(bean.getSkill_img()).into(offer_image);
                    time_tv.setText(bean.getCreate_time());
                    // Formats the price with one decimal, so 12 shows as 12.0 under a dot-decimal
                    // locale; a non-numeric price throws inside this posted runnable.
                    price_tv.setText(String.format("%.1f", Double.valueOf(bean.getPrice())));
                    gift_num_tv.setText(bean.getNum());
                    content_tv.setText(bean.getSkill_name() + "[" + bean.getForm_name() + "]");
                    Glide.with(ConversationActivity.this).load(bean.getThumbnail()).into(gift1_iv);
                    // the first 8 characters of the token identify the current user
                    String selfId = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                    // Only a fresh order (status "1") decides the role from the sender id: the
                    // sender gets false, the other side true. Later statuses keep the flag from
                    // the previous card, because the JSON that inviteOnclick sends carries no such
                    // field.
                    if (bean.getStatus().equals("1")) {
                        if (selfId.equals(bean.getSendUserId())) {
                            bean.setCus_isReceipt(false);
                        } else {
                            bean.setCus_isReceipt(true);
                        }
                    } else if (inviteMessagBean != null) {
                        bean.setCus_isReceipt(inviteMessagBean.isCus_isReceipt());
                    }
                    inviteMessagBean = bean;
                    // Redraws the card and its buttons for the new status.
                    change(bean);
                });
            } else if (message.getContent() instanceof GiftMessage) {
                GiftMessage content = (GiftMessage) message.getContent();
                if (!Tools.isEmpty(content.getTt_gift_jsonString())) {
                    Type giftType = new TypeToken<GiftMessageBean>() {}.getType();
                    GiftMessageBean bean = GsonHelper.gson.fromJson(content.getTt_gift_jsonString(), giftType);
                    // Only gifts sent by the peer are queued here; payGift queues the user's own
                    // gifts directly, so they are not played twice.
                    if (bean.getSendUserId().equals(mTargetId)) {
                        conver_layout.post(() -> {
                            chatroomGiftList.add(bean);
                            // Both the list change and the trigger happen on the main thread, so
                            // handlergift always sees the new entry.
                            handlergift.obtainMessage().sendToTarget();
                        });
                    }
                }
            } else if (message.getContent() instanceof RedPackedMessage) {
                // The check runs on the main thread. Nothing is shown while userInfoBaseBean
                // and its data are not yet loaded.
                chav_tv.post(() -> {
                    if (userInfoBaseBean != null && userInfoBaseBean.getData() != null && userInfoBaseBean.getData().getSex() == 2) {
                        chav_tv.setVisibility(View.VISIBLE);
                    }
                });
            } else if (message.getTargetId().contains("system")) {
                // System notices carry their payload as JSON in the TextMessage extra; other
                // content types from system targets are ignored.
                if (!(message.getContent() instanceof TextMessage)) {
                    return false;
                }
                TextMessage content = (TextMessage) message.getContent();
                Type textType = new TypeToken<MegTextBean>() {}.getType();
                MegTextBean bean = GsonHelper.gson.fromJson(content.getExtra(), textType);
                // bean.getType() must be non-null, since a switch on a null string throws
                // NullPointerException.
                switch (bean.getType()) {
                    case "band":
                        handlergift.obtainMessage(234513).sendToTarget();
                        break;
                    case "invite_agree":
                        // Without a loaded inviteDetailBean the notice is ignored; otherwise the
                        // status becomes 1, which every send gate lets through.
                        if (inviteDetailBean != null) {
                            inviteDetailBean.setStatus(1);
                            handlergift.obtainMessage(5534512).sendToTarget();
                        }
                        break;
                    case "pullBlack":
                        // Acts only when the block notice names this chat's peer.
                        if (mTargetId.equals(bean.getData())) {
                            handlergift.obtainMessage(234512).sendToTarget();
                        }
                        break;
                    default:
                        break;
                }
            }
            return false;
        }
    };

    /**
     * Receives PayTask results from the pay thread started in payV2; a result status of exactly
     * "9000" takes the first toast, any other status the second.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // PayResult wraps the raw result map that payV2 puts into msg.obj.
                PayResult result = new PayResult((Map) msg.obj);
                result.getResult();
                if (TextUtils.equals(result.getResultStatus(), "9000")) {
                    Toast.makeText(ConversationActivity.this, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ConversationActivity.this, "\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    /**
     * Sets up the screen: reads the conversation type, target and title from the intent URI,
     * registers this activity with Rong, wires the input listeners, shows or hides controls by
     * target kind and account flags, starts the profile, balance, gift, skill and chat-permission
     * requests, and loads cached sensitive words, the exposure card and the share info.
     */
    @Override
    public void initData() {
        Log.e("TAG", "first_chat_toast==:" + Tools.getSharedPreferencesValues(AppContext.applicationContext, "first_chat_toast"));

        // Shows the stored first_chat_toast and then clears it, so the same text appears only
        // once.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "first_chat_toast"))) {
            Toast.makeText(ConversationActivity.this, Tools.getSharedPreferencesValues(AppContext.applicationContext, "first_chat_toast"), Toast.LENGTH_LONG).show();
            Tools.setSharedPreferencesValues(AppContext.applicationContext, "first_chat_toast", "");
        }


        darkImmerseFontColor();
        MyAndroidKeyboardHeight.assistActivity(ConversationActivity.this, conver_layout);
        Intent intent = getIntent();
        // A non-zero is_mkf shows the bottom input area and sets uid; zero keeps the area
        // invisible but still laid out.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
            // Runs only when is_mkf is non-zero, and needs a token of at least 8 characters or
            // substring throws. Otherwise uid stays null.
            uid = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
            conversationBottomLayout.setVisibility(View.VISIBLE);
        } else {
            conversationBottomLayout.setVisibility(View.INVISIBLE);
        }
        // Only a stored sex of 1 triggers the compatibility request; a missing key reads as 1 too.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
            compatibility();
        }

        try {
            if (intent.getData() != null) {
                // The upper-cased last path segment names the enum constant, so a segment
                // "private" yields PRIVATE; an unknown segment throws IllegalArgumentException,
                // caught below, and every field set in this block stays null.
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
                // Any non-empty "type" extra opens the convet__layout prompt.
                if (intent.getExtras() != null) {
                    servertype = intent.getExtras().getString("type");
                    if (!Tools.isEmpty(servertype)) {
                        convet__layout.setVisibility(View.VISIBLE);
                    }

                }
                // Chats whose title contains "客服" or equals "hb" get no emoticon toggle; the same
                // title test exempts them from the gates and profile requests elsewhere.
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
        // Registers this activity as Rong's user info provider with caching on, and asks Rong to
        // attach user info to sent messages.
        RongIM.setUserInfoProvider(this, true);
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        RongIM.setConversationClickListener(new MyConversationClickListener());
        // onResume registers the same listener again, so it is the active one whenever this screen
        // returns to the front.
        RongIM.setOnReceiveMessageListener(thisonReceiveMessageListener);
        // Must run after mTargetId and mConversationType are set, because it loads history for
        // mTargetId and its listeners read the type.
        addOnclick();
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
            giftIv.setVisibility(View.GONE);
        } else {
            giftIv.setVisibility(View.VISIBLE);
        }
        if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {

            // Ids containing "admin" hide the gift, member, emoticon and voice controls and show a
            // fixed service notice; an is_pay of 1 also shows the evaluation toggle in the title
            // bar.
            if (mTargetId.contains("admin")) {
                memberIv.setVisibility(View.GONE);
                giftIv.setVisibility(View.GONE);
                expressionIv.setVisibility(View.GONE);
                voiceIv.setVisibility(View.GONE);
                chav_tv.setVisibility(View.VISIBLE);
                chav_tv.setText("欢迎使用人工客服（服务时间工作日 9:00-18:00）");

                voice_tv.setVisibility(View.GONE);
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 1) {
                    activity_title_include_right_tv.setVisibility(View.VISIBLE);
                }

            } else if (mTargetId.equals("system") || mTargetId.equals("sysOrder")) {
                activityTitleIncludeCenterTv.setText("系统消息");
                conversationBottomLayout.setVisibility(View.GONE);
                findViewById(R.id.rc_extension).setVisibility(View.GONE);

            } else {
                // Only an is_pay of 0 loads the reply counter; onResume drops it again once is_pay
                // is non-zero.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    getMessageCount(mTargetId);
                }
                // Starts six requests in parallel; their replies land in starange, baseBean,
                // balanceBeanBaseBean, userInfoBean, userInfoBaseBean and oherInfoBean in any
                // order, so code reading them must allow for null.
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

        // The "Sensitive" preference holds a JSON BaseBean<SensitiveBean>; only a successful one
        // fills sensitiveRowsBeanList.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {
            String sensitive = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            Type type = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            sensitiveBaseBean = GsonHelper.gson.fromJson(sensitive, type);
            if (sensitiveBaseBean.isSuccess()) {
                sensitiveRowsBeanList = sensitiveBaseBean.getData().getRows();
            }
        }

        // Sends its request only for a stored sex of 2; see getExposureCard.
        getExposureCard();

        // Fetches share info for the peer to decide whether vip_iv is shown.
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
                    // Parse and data errors fall into the empty catch, which leaves vip_iv as it
                    // was.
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
     * Sends a signed POST to URLs.compatibility with no extra parameters and ignores the reply;
     * initData calls it only for a stored sex of 1.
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


    /**
     * For a stored sex of 2, loads the peer's exposure card: the point value goes into tv_qmz (a
     * point of 35 gives "亲密值35%") and the task and reward lists are replaced whole. Other sexes
     * send nothing. Task taps and claimed rewards call it again to refresh.
     */
    public void getExposureCard() {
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
                    // Any parse or null-data error falls into the empty catch, so a failed refresh
                    // keeps the old lists.
                    try {
                        ExposureCardBean data = new Gson().fromJson(response.body(), ExposureCardBean.class);
                        Log.e("TAG", "ExposureCardBean==:" + new Gson().toJson(data));
                        if (data != null && data.getCode() == 1) {
                            tv_qmz.setText("亲密值" + data.getData().getPoint() + "%");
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
     * Starts the newest queued gift if no animation is running. With a queue of [A, B] it plays B,
     * GifOnclick then trims the queue to [A] and triggers A; the flag stays false until GifOnclick
     * sets it again.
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


    /**
     * Loads the order with the peer from URLs.INVITEDE. On success it hides the contact strip,
     * copies the order into a new InviteMessagBean, fills the card, decides whether the current
     * user is sender or receiver, stores the bean as inviteMessagBean and redraws with change().
     * inviteDetail calls it for skill type 1 and for reply code 4041.
     */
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

                    // Type 1 orders show the per-order duration line in chat1_layout; other types
                    // hide both chat lines.
                    if (data.getData().getType() == 1) {
                        chat1_layout.setVisibility(View.VISIBLE);
                        chat_tv.setVisibility(View.GONE);
                        chat_1tv.setTextColor(Color.parseColor("#FF5E00"));
                        chat_1tv.setText("每单时长：" + data.getData().getSpec());
                    } else {
                        chat_tv.setVisibility(View.GONE);
                        chat1_layout.setVisibility(View.GONE);
                    }


                    // Each field is turned into a string with + "", so a null from the reply
                    // becomes the text "null".
                    InviteMessagBean msg = new InviteMessagBean();
                    msg.setRemark(data.getData().getRemark());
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

                    // The reply can arrive after the screen closed, and Glide.with throws on a
                    // destroyed activity, so the method stops here in that case.
                    if (isDestroyed()) return;
                    Glide.with(ConversationActivity.this).load(msg.getSkill_img()).into(offer_image);
                    time_tv.setText(msg.getCreate_time());
                    gift_num_tv.setText(msg.getNum());
                    // Same one-decimal price format as the invite listener: a price of 20 shows as
                    // 20.0.
                    price_tv.setText(String.format("%.1f", Double.valueOf(msg.getPrice())));
                    content_tv.setText(msg.getSkill_name() + "[" + msg.getForm_name() + "]");
                    Glide.with(ConversationActivity.this).load(msg.getThumbnail()).into(gift1_iv);


                    // If the current user is the order's recipient, the other party from the
                    // response is the sender; otherwise the roles swap. This needs
                    // userInfoBaseBean to be loaded first; a null uid counts as the sender.
                    if (Objects.equals(uid, data.getData().getTo_user())) {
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
                    // From here on this bean is the card that the buttons and later echoes read.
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
                    // Redraws the buttons and progress icons for the loaded status.
                    change(inviteMessagBean);
                }

            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Refreshes the own profile, drops messageCountBean for a non-zero is_pay, clears
     * isStartActivity, registers the receive listener again and, for private chats, installs a
     * send listener, reloads the newest 20 messages and re-checks the invite when the own profile
     * is already loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getNyUserInfo();
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) != 0) {
            messageCountBean = null;
        }
        isStartActivity = false;
        RongIM.setOnReceiveMessageListener(thisonReceiveMessageListener);
        if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
            // The send listener passes every outgoing message through unchanged; onPause removes
            // it.
            RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
                @Override
                public io.rong.imlib.model.Message onSend(io.rong.imlib.model.Message message) {
                    return message;
                }

                @Override
                public boolean onSent(io.rong.imlib.model.Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                    if (starange != null && starange.getData() != null && starange.getCode()==1) {
                        starange.getData().getIs_reply();
                    }
                    return false;
                }
            });

            // An oldest id of -1 asks Rong for the newest messages, 20 of them; the list is kept
            // in messagelsit for inviteDetail's count and scanned for a red packet or an offline
            // invite text.
            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, mTargetId, -1, 20, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                @Override
                public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                    messagelsit = messages;
                    for (int i = 0; i < messages.size(); i++) {
                        if (messages.get(i).getContent() instanceof RedPackedMessage) {
                            RedPackedMessage fileMessage = (RedPackedMessage) messages.get(i).getContent();
                            // A red packet addressed to this user shows chav_tv.
                            if (fileMessage.getAccept_id().equals(uid)) {
                                chav_tv.setVisibility(View.VISIBLE);
                            }
                            // Scanning stops at the first red packet message
                            break;
                        } else if (messages.get(i).getContent() instanceof TextMessage) {
                            TextMessage textMessage = (TextMessage) messages.get(i).getContent();
                            // A text containing "我邀约了你线下" shows the invite hint and the
                            // convet__layout prompt.
                            if (textMessage.getContent().contains("我邀约了你线下")) {
                                chat_tv.setVisibility(View.VISIBLE);
                                if (userInfoBean != null && Tools.isEmpty(userInfoBean.getData().getQq_number())) {
                                    Tools.isEmpty(userInfoBean.getData().getWx_number());
                                }
                                convet__layout.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
            // getNyUserInfo's success also calls inviteDetail, so with a loaded profile the invite
            // check can run twice per resume; each run overwrites the same fields.
            if (userInfoBaseBean != null) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                    inviteDetail();
                }
            }
        }

    }


    /**
     * Redraws the order card for the status string, using Cus_isReceipt to decide which side gets
     * which buttons. Taps then go through onMessageEvent: at status "1" the receiver gets cancel
     * and confirm, confirming echoes status 2 where the sender gets "开始订单", starting echoes 3 and
     * finishing echoes 4. A status with no case leaves the card as it was apart from the two views
     * hidden first.
     */
    void change(InviteMessagBean giftMessageBean) {
        // Every redraw starts with private_layout and chav_tv hidden; only statuses 4 and 10 show
        // chav_tv again with the record text.
        private_layout.setVisibility(View.GONE);
        chav_tv.setVisibility(View.GONE);
        switch (giftMessageBean.getStatus()) {
            case "1":
                order_time_tv.setText("需双方点击到进行中，方可开始进行订单内容");
                bz_layout.setVisibility(View.VISIBLE);
                // Only the receiver may cancel or confirm a new order; the sender sees no buttons.
                if (giftMessageBean.isCus_isReceipt()) {
                    cancel_tv.setText("取消订单");
                    affirm_tv.setText("确认订单");
                    affirm_tv.setVisibility(View.VISIBLE);
                    cancel_tv.setVisibility(View.VISIBLE);
                } else {
                    affirm_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                }
                break;
            case "2":
                order_time_tv.setText("需双方点击到进行中，方可开始进行订单内容");
                Drawable drawable = getResources().getDrawable(R.mipmap.daikaishi);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                whit_start_tv.setCompoundDrawables(null, drawable, null, null);
                // At status 2 the receiver can still cancel, while the sender's affirm button
                // becomes the start action.
                if (giftMessageBean.isCus_isReceipt()) {
                    cancel_tv.setText("取消订单");
                    affirm_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.VISIBLE);
                } else {
                    cancel_tv.setVisibility(View.GONE);
                    affirm_tv.setVisibility(View.VISIBLE);
                    affirm_tv.setText("开始订单");
                }

                break;
            case "3":
                order_time_tv.setText("如用户未点击完成订单，2天后自动完成");
                Drawable drawable3 = getResources().getDrawable(R.mipmap.daikaishi);
                drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
                Drawable drawable2 = getResources().getDrawable(R.mipmap.jinxingzhong);
                drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                whit_start_tv.setCompoundDrawables(null, drawable3, null, null);
                whiting_tv.setCompoundDrawables(null, drawable2, null, null);
                // While in progress only the sender gets buttons: cancel_tv requests a refund and
                // affirm_tv finishes the order.
                if (!giftMessageBean.isCus_isReceipt()) {
                    //完成订单
                    cancel_tv.setText("申请退款");
                    affirm_tv.setText("完成订单");
                    cancel_tv.setVisibility(View.VISIBLE);
                    affirm_tv.setVisibility(View.VISIBLE);
                } else {
                    cancel_tv.setVisibility(View.INVISIBLE);
                    affirm_tv.setVisibility(View.INVISIBLE);
                }
                break;
            case "4":

                Drawable drawable31 = getResources().getDrawable(R.mipmap.daikaishi);
                drawable31.setBounds(0, 0, drawable31.getIntrinsicWidth(), drawable31.getIntrinsicHeight());
                Drawable drawable21 = getResources().getDrawable(R.mipmap.jinxingzhong);
                drawable21.setBounds(0, 0, drawable21.getIntrinsicWidth(), drawable21.getIntrinsicHeight());
                Drawable drawable4 = getResources().getDrawable(R.mipmap.yiwanc);
                drawable4.setBounds(0, 0, drawable4.getIntrinsicWidth(), drawable4.getIntrinsicHeight());
                whit_start_tv.setCompoundDrawables(null, drawable31, null, null);
                whiting_tv.setCompoundDrawables(null, drawable21, null, null);
                whitted_tv.setCompoundDrawables(null, drawable4, null, null);
                yue_title.setVisibility(View.GONE);
                // A record flag of 1 shows the completion record text in chav_tv.
                if (giftMessageBean.getRecord() == 1) {
                    chav_tv.setVisibility(View.VISIBLE);
                    chav_tv.setText("" + giftMessageBean.getRecord_str());
                }
                break;
            // Statuses 5, 11 and 12 end the flow, so the card is hidden.
            case "5":
            case "11":
            case "12":
                yue_title.setVisibility(View.GONE);
                break;
            // Statuses 6 and 13 hide the card, the progress row and both buttons.
            case "6":
            case "13":
                bz_layout.setVisibility(View.GONE);
                cancel_tv.setVisibility(View.INVISIBLE);
                affirm_tv.setVisibility(View.INVISIBLE);
                yue_title.setVisibility(View.GONE);
                break;
            case "7":
                Drawable drawable311 = getResources().getDrawable(R.mipmap.daikaishi);
                drawable311.setBounds(0, 0, drawable311.getIntrinsicWidth(), drawable311.getIntrinsicHeight());
                Drawable drawable211 = getResources().getDrawable(R.mipmap.jinxingzhong);
                drawable211.setBounds(0, 0, drawable211.getIntrinsicWidth(), drawable211.getIntrinsicHeight());
                whit_start_tv.setCompoundDrawables(null, drawable311, null, null);
                whiting_tv.setCompoundDrawables(null, drawable211, null, null);
                // At status 7 only the receiver answers the refund: cancel_tv agrees, leading to
                // SKILL_CHECK with 11, and affirm_tv refuses, leading to SKILL_CHECK with 8.
                if (giftMessageBean.isCus_isReceipt()) {
                    affirm_tv.setVisibility(View.VISIBLE);
                    cancel_tv.setVisibility(View.VISIBLE);
                    cancel_tv.setText("确认退款");
                    affirm_tv.setText("拒绝退款");
                } else {
                    cancel_tv.setVisibility(View.INVISIBLE);
                    affirm_tv.setVisibility(View.INVISIBLE);
                }

                break;
            case "8":
                cancel_tv.setVisibility(View.GONE);
                // At status 8 the receiver sees no buttons, while the sender gets a single "申诉"
                // button that opens Explain_Activity through onMessageEvent.
                if (giftMessageBean.isCus_isReceipt()) {
                    affirm_tv.setVisibility(View.INVISIBLE);
                    Drawable drawable3111 = getResources().getDrawable(R.mipmap.daikaishi);
                    drawable3111.setBounds(0, 0, drawable3111.getIntrinsicWidth(), drawable3111.getIntrinsicHeight());
                    whit_start_tv.setCompoundDrawables(null, drawable3111, null, null);
                    //进行中
                    Drawable drawable2111 = getResources().getDrawable(R.mipmap.jinxingzhong);
                    drawable2111.setBounds(0, 0, drawable2111.getIntrinsicWidth(), drawable2111.getIntrinsicHeight());
                    whiting_tv.setCompoundDrawables(null, drawable2111, null, null);

                } else {
                    affirm_tv.setVisibility(View.VISIBLE);
                    affirm_tv.setText("申诉");

                    Drawable drawable3111 = getResources().getDrawable(R.mipmap.daikaishi);
                    drawable3111.setBounds(0, 0, drawable3111.getIntrinsicWidth(), drawable3111.getIntrinsicHeight());
                    whit_start_tv.setCompoundDrawables(null, drawable3111, null, null);
                    //进行中
                    Drawable drawable2111 = getResources().getDrawable(R.mipmap.jinxingzhong);
                    drawable2111.setBounds(0, 0, drawable2111.getIntrinsicWidth(), drawable2111.getIntrinsicHeight());
                    whiting_tv.setCompoundDrawables(null, drawable2111, null, null);

                }
                break;
            // Status 9 keeps the card and progress row visible with no buttons and the first two
            // progress icons set.
            case "9":
                bz_layout.setVisibility(View.VISIBLE);
                yue_title.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.INVISIBLE);
                affirm_tv.setVisibility(View.INVISIBLE);
                Drawable drawable312 = getResources().getDrawable(R.mipmap.daikaishi);
                drawable312.setBounds(0, 0, drawable312.getIntrinsicWidth(), drawable312.getIntrinsicHeight());

                whit_start_tv.setCompoundDrawables(null, drawable312, null, null);
                //进行中
                Drawable drawable212 = getResources().getDrawable(R.mipmap.jinxingzhong);
                drawable212.setBounds(0, 0, drawable212.getIntrinsicWidth(), drawable212.getIntrinsicHeight());
                whiting_tv.setCompoundDrawables(null, drawable212, null, null);
                break;
            // Status 10 hides the card and both buttons for either side and shows the record text
            // in chav_tv.
            case "10":
                cancel_tv.setVisibility(View.GONE);
                if (!giftMessageBean.isCus_isReceipt()) {
                    affirm_tv.setVisibility(View.GONE);
                    affirm_tv.setText("评价");
                    yue_title.setVisibility(View.GONE);
                } else {
                    yue_title.setVisibility(View.GONE);
                    affirm_tv.setVisibility(View.GONE);
                }
                chav_tv.setVisibility(View.VISIBLE);
                chav_tv.setText("" + giftMessageBean.getRecord_str());
                break;
        }
    }


    /**
     * Returns true and records the time when at least 1500 ms have passed since the last recorded
     * tap, or when the difference is 0 or negative; within 1500 ms it returns false and keeps the
     * old time. Taps at 0, 1000 and 1600 ms after a first accepted tap give true, false, true.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1500) {
            return false;
        }
        lastClickTime = time;
        return true;
    }



    /**
     * Wires the input widgets: a text watcher that shows the send button, the voice button's touch
     * listener and the send button's click listener. Both listeners apply the same ordered gates:
     * invite status, the banned-peer extra, certification for unpaid sex-1 accounts, the
     * first-chat unlock popup, then starange's code.
     */
    void addOnclick() {
        //加载聊天历史记录
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, mTargetId, -1, 20, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {

            @Override
            public void onSuccess(final List<io.rong.imlib.model.Message> data) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });

        // Any change to the input, even deleting all of it, makes the send button visible;
        // sendTextMgs rejects blank input itself.
        rc_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                rc_send_toggle.setVisibility(View.VISIBLE);
            }
        });

        // The gate chain runs on every touch event, not only ACTION_DOWN, and returning false
        // leaves each event unconsumed by this listener.
        voiceIv.setOnTouchListener((v, event) -> {


            // Only private chats are gated; other types record straight away.
            if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                // Status 2 blocks a reply when the invite came from the peer, and blocks the user
                // after 3 of their messages; below that the banner is hidden and the later gates
                // still apply.
                if (inviteDetailBean != null && inviteDetailBean.getStatus() == 2) {


                    if (inviteDetailBean.getUser_id().equals(mTargetId)) {
                        android.widget.Toast.makeText(ConversationActivity.this, "同意报名后，方可回复", android.widget.Toast.LENGTH_SHORT).show();

                        order_layout.setVisibility(View.VISIBLE);
                        return false;
                    }


                    if (messageCount >= 3) {
                        order_layout.setVisibility(View.VISIBLE);
                        tongyi_tv.setText("留言次数已用完,请耐心等待");
                        tongyi_go_tv.setText("查看报名 >>");
                        return false;
                    }
                    order_layout.setVisibility(View.GONE);
                } else if (inviteDetailBean != null && inviteDetailBean.getStatus() == 0) {
                    if (inviteDetailBean.getUser_id().equals(mTargetId)) {
                        android.widget.Toast.makeText(ConversationActivity.this, "订单已拒绝,无法发送消息", android.widget.Toast.LENGTH_SHORT).show();

                        order_layout.setVisibility(View.VISIBLE);
                        return false;
                    }


                    if (starange != null && starange.getCode() != 1) {

                        order_layout.setVisibility(View.VISIBLE);
                        tongyi_tv.setText("留言次数已用完,请耐心等待");
                        tongyi_go_tv.setText("查看报名 >>");
                        return false;
                    }

                    android.widget.Toast.makeText(ConversationActivity.this, "订单已拒绝,无法发送消息", android.widget.Toast.LENGTH_SHORT).show();

                    order_layout.setVisibility(View.VISIBLE);
                    return false;

                }


                // An intent extra "Status" of 0 marks the peer as banned; Bundle.getInt returns 0
                // for a missing key, so any extras bundle without "Status" also stops here.
                if (getIntent().getExtras() != null && getIntent().getExtras().getInt("Status") == 0) {
                    android.widget.Toast.makeText(ConversationActivity.this, "该用户涉嫌违规已被禁用", android.widget.Toast.LENGTH_SHORT).show();
                    return false;
                }


                // Unpaid accounts with sex 1 are sent to certification before anything is
                // recorded.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {


                    goToCertification(ConversationActivity.this);

                    return false;
                }


                // First chat for sex 1: is_member "2" gets a category popup whose option 1 opens
                // HeartBRechargeActivity; everyone else gets the unlock popup built from
                // starange's price and total and the own free_num.
                if (starange != null && starange.getData().getIs_first() == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {//回复弹窗首次回复


                    if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")) {


                        CategoryPopWiondow popWiondow = new CategoryPopWiondow(ConversationActivity.this, conver_layout, 3);
                        popWiondow.setTg_listener(type -> {

                            if (type == 1) {

                                startActivity(new Intent(ConversationActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                            }


                        });

                        return false;
                    }


                    String sell_out = "";

                    // The membership hint appears only for is_member "1" accounts with no free
                    // chats left.
                    if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && userInfoBaseBean.getData().getFree_num() == 0) {

                        sell_out = "开通神豪会员，无限聊天、报名";

                    }


                    SkiillLxPopWiondow wiondow = new SkiillLxPopWiondow(ConversationActivity.this, ConversationActivity.this.conver_layout,
                            starange.getData().getPrice(),
                            -1, starange.getData().getTotal(), sell_out, userInfoBaseBean.getData().getFree_num());

                    // Confirming unlocks for free while free_num is above 0, pays when the balance
                    // covers the price (a total of "30" against a price of "20" unlocks), and
                    // otherwise shows a toast for is_member "1" or a recharge popup for others.
                    wiondow.setTg_listener(() -> {

                        if (userInfoBaseBean.getData().getFree_num() > 0) {
                            wiondow.dismiss();

                            if (starange.getData().getPay_num() > 0) {

                                UNLOCKLT();
                            } else {

                                UNLOCKLT();
                            }


                            return;
                        }


                        if (Double.parseDouble(starange.getData().getTotal()) >= Double.parseDouble(starange.getData().getPrice())) {


                            wiondow.dismiss();
                            //解锁他
                            UNLOCKLT();

                        } else {
                            //去充值

                            if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                String user_num_tips = "钻石不足";

                                android.widget.Toast.makeText(ConversationActivity.this, user_num_tips, android.widget.Toast.LENGTH_SHORT).show();

                            } else {

                                String user_num_tips = "";

                                user_num_tips = "钻石不足，请开通会员免费畅聊！";

                                NoMoneyWiondow wiondow1 = new NoMoneyWiondow(ConversationActivity.this, conver_layout, user_num_tips);

                                wiondow1.setTg_listener(() -> {


                                    startActivity(new Intent(ConversationActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));


                                });


                            }


                        }


                    });


                } else if (starange == null || starange.getCode() == 1) {


                    // Allowed: the event goes to the recorder, and the loaded reply counter, if
                    // any, is raised by one locally.
                    onVoiceInputToggleTouch(v, event);
                    if (messageCountBean != null) {

                        messageCountBean.getData().setCount(messageCountBean.getData().getCount() + 1);
                    }


                } else {


                    // Limits the refusal toast to once per 1500 ms, since this branch runs for
                    // every touch event.
                    if (isFastDoubleClick()) {
                        android.widget.Toast.makeText(ConversationActivity.this, "" + starange.getMsg(), android.widget.Toast.LENGTH_SHORT).show();

                    }


                }


            } else {


                // Non-private chats record without any gate.
                onVoiceInputToggleTouch(v, event);
            }

            return false;
        });


        // The exemptions run before any invite or payment check. A name containing "客服" or equal
        // to "hb", "is_mkf" of 0, or a private target id containing "admin" sends at once. The name must
        // be non-null by the time it is read.
        rc_send_toggle.setOnClickListener(v -> {


            // Refreshes the own profile asynchronously; the gates below still read the profile
            // loaded before this tap.
            getNyUserInfo();

            if (name.contains("客服") || name.equals("hb")) {

                sendTextMgs();
                return;

            }




            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {

                sendTextMgs();


                return;
            }

                if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                    // The support chat is a private one (a group keeps its id in targetGroupId), as
                    // initData sets it up.
                    if (mTargetId.contains("admin")) {
                        sendTextMgs();
                        return;
                    }


                    // Same invite gates as the voice button: status 2 blocks replies to the peer's
                    // invite and caps the user at 3 messages, and status 0 blocks in every case.
                    if (inviteDetailBean != null && inviteDetailBean.getStatus() == 2) {

                        if (inviteDetailBean.getUser_id().equals(mTargetId)) {
                            android.widget.Toast.makeText(ConversationActivity.this, "同意报名后，方可回复", android.widget.Toast.LENGTH_SHORT).show();

                            order_layout.setVisibility(View.VISIBLE);
                            return;
                        }


                        if (messageCount >= 3) {
                            order_layout.setVisibility(View.VISIBLE);
                            tongyi_tv.setText("留言次数已用完,请耐心等待");
                            tongyi_go_tv.setText("查看报名 >>");
                            return;
                        }
                        order_layout.setVisibility(View.GONE);
                    } else if (inviteDetailBean != null && inviteDetailBean.getStatus() == 0) {
                        if (inviteDetailBean.getUser_id().equals(mTargetId)) {
                            android.widget.Toast.makeText(ConversationActivity.this, "订单已拒绝,无法发送消息", android.widget.Toast.LENGTH_SHORT).show();

                            order_layout.setVisibility(View.VISIBLE);
                            return;
                        }


                        if (starange != null && starange.getCode() != 1) {

                            order_layout.setVisibility(View.VISIBLE);
                            tongyi_tv.setText("留言次数已用完,请耐心等待");
                            tongyi_go_tv.setText("查看报名 >>");
                            return;
                        }

                        android.widget.Toast.makeText(ConversationActivity.this, "订单已拒绝,无法发送消息", android.widget.Toast.LENGTH_SHORT).show();

                        order_layout.setVisibility(View.VISIBLE);
                        return;

                    }


                    // A peer marked as banned by the launching screen cannot be messaged; the same
                    // missing-key rule as the voice gate applies.
                    if (getIntent().getExtras() != null && getIntent().getExtras().getInt("Status") == 0) {
                        android.widget.Toast.makeText(ConversationActivity.this, "该用户涉嫌违规已被禁用", android.widget.Toast.LENGTH_SHORT).show();
                        return;
                    }


                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {

                        sendTextMgs();

                        return;
                    }


                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {

                        // Tools.openOppo together with a stored "used" string containing mTargetId
                        // lets an unpaid sex-1 account send anyway; otherwise "show_pay_time" is
                        // set to "1" and certification opens.
                        if (Tools.openOppo(ConversationActivity.this) && Tools.getSharedPreferencesValues(ConversationActivity.this, "used") != null && Tools.getSharedPreferencesValues(ConversationActivity.this, "used").contains(mTargetId)) {

                            sendTextMgs();
                            return;

                        }
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "show_pay_time", "1");

                        goToCertification(ConversationActivity.this);

                        return;
                    }


                    // Same first-chat unlock popup as the voice button; after UNLOCKLT succeeds,
                    // getSTRANGE reloads starange and the user taps send again to deliver the
                    // text.
                    if (starange != null && starange.getData().getIs_first() == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {//回复弹窗首次回复


                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")) {


                            CategoryPopWiondow popWiondow = new CategoryPopWiondow(ConversationActivity.this, conver_layout, 3);
                            popWiondow.setTg_listener(type -> {

                                if (type == 1) {

                                    startActivity(new Intent(ConversationActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                                }


                            });

                            return;
                        }


                        String sell_out = "";

                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && userInfoBaseBean.getData().getFree_num() == 0) {

                            sell_out = "开通神豪会员，无限聊天、报名";

                        }


                        SkiillLxPopWiondow wiondow = new SkiillLxPopWiondow(ConversationActivity.this, ConversationActivity.this.conver_layout,
                                starange.getData().getPrice(),
                                -1, starange.getData().getTotal(), sell_out, userInfoBaseBean.getData().getFree_num());

                        wiondow.setTg_listener(() -> {

                            if (userInfoBaseBean.getData().getFree_num() > 0) {
                                wiondow.dismiss();

                                if (starange.getData().getPay_num() > 0) {

                                    UNLOCKLT();
                                } else {

                                    UNLOCKLT();
                                }


                                return;
                            }


                            if (Double.parseDouble(starange.getData().getTotal()) >= Double.parseDouble(starange.getData().getPrice())) {


                                wiondow.dismiss();
                                //解锁他
                                UNLOCKLT();

                            } else {
                                //去充值

                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    String user_num_tips = "钻石不足";

                                    android.widget.Toast.makeText(ConversationActivity.this, user_num_tips, android.widget.Toast.LENGTH_SHORT).show();

                                } else {

                                    String user_num_tips = "";

                                    user_num_tips = "钻石不足，请开通会员免费畅聊！";

                                    NoMoneyWiondow wiondow1 = new NoMoneyWiondow(ConversationActivity.this, conver_layout, user_num_tips);

                                    wiondow1.setTg_listener(() -> {

                                        startActivity(new Intent(ConversationActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));

                                    });


                                }


                            }


                        });


                    } else if (starange == null || starange.getCode() == 1) {
                        // Sends and raises the loaded reply counter at once; messageCount itself
                        // rises only when Rong reports success.
                        sendTextMgs();

                        if (messageCountBean != null) {

                            messageCountBean.getData().setCount(messageCountBean.getData().getCount() + 1);
                        }
                    } else {


                        // Any other code shows the server's refusal message on every tap, with no
                        // throttle.
                        android.widget.Toast.makeText(ConversationActivity.this, "" + starange.getMsg(), android.widget.Toast.LENGTH_SHORT).show();


                    }

                } else {


                    // Group chats send without gates.
                    sendTextMgs();
                }
        });


    }



    /**
     * Posts URLs.UNLOCKLT for the peer behind a loading dialog. Success reloads starange through
     * getSTRANGE so the gates see the unlocked state; failure shows the server message.
     */
    private void UNLOCKLT() {

        HttpParams params = new HttpParams();

        params.put("id", mTargetId);
        Tools.getSign(params);
        OkGo.<String>post(URLs.UNLOCKLT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();

                        Type stype = new TypeToken<BaseBean>() {
                        }.getType();

                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), stype);
                        if (bean.isSuccess()) {

                            getSTRANGE();
                        } else {
                            android.widget.Toast.makeText(ConversationActivity.this, "" + bean.getMsg(), android.widget.Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(ConversationActivity.this);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();

                    }
                });

    }


    /**
     * Sends the input as a Rong TextMessage. Blank input only shows a toast; otherwise flagged
     * words are masked, the extra is set from the chat kind and the own coin_sort, and on success
     * the input is cleared, messageCount rises by one and the keyboard closes.
     */
    void sendTextMgs() {

        // Whitespace-only input counts as blank.
        if (Tools.isEmpty(rc_edit_text.getText().toString().trim())) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
        } else {
            String s = rc_edit_text.getText().toString();

            if (mKeywordFilter == null) {
                mKeywordFilter = new WordFilter();
            }

            String filtered = mKeywordFilter.filter_jk_info2(s);//后台返回的数据中包含脏词汇，进行分隔符处理
            // Each non-empty piece between "<mgc>" markers is replaced by "***" in the original
            // text; replaceAll reads each piece as a regular expression, so a piece with regex
            // metacharacters matches differently or throws PatternSyntaxException.
            if (filtered.contains("<mgc>")) {
                String[] split = filtered.split("<mgc>");
                String editString = rc_edit_text.getText().toString();
                for (String spString : split) {
                    if (spString.length() > 0) {
                        editString = editString.replaceAll(spString, "***");
                    }
                }
                s = editString;
            }

            final String finalSendString = s;
            Handler handler = new Handler();
            // A delay of 0 defers the send to the next loop turn of the thread that created the
            // Handler.
            handler.postDelayed(new Runnable() {
                public void run() {

                    TextMessage textMessage = TextMessage.obtain(finalSendString);

                    // Chats titled "客服" or "hb" tag the message with extra "-1"; other chats send
                    // the own coin_sort, or "-1" while the profile has not loaded.
                    if (name.contains("客服") || name.equals("hb")) {
                        textMessage.setExtra("-1");
                    } else {
                        textMessage.setExtra(userInfoBaseBean != null ? userInfoBaseBean.getData().getCoin_sort() + "" : "-1");
                    }


                    // Group chats have a null mTargetId, so the group id is used instead.
                    io.rong.imlib.model.Message rongMessage = io.rong.imlib.model.Message.obtain(mTargetId != null ? mTargetId : targetGroupId, mConversationType, textMessage);
                    RongIM.getInstance().sendMessage(rongMessage, rc_edit_text.getText().toString(), null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(io.rong.imlib.model.Message message) {
                        }

                        @Override
                        public void onSuccess(io.rong.imlib.model.Message message) {

                            // Clearing the input fires the text watcher, which keeps the send
                            // button visible.
                            rc_edit_text.setText(null);
                            messageCount++;
                            rc_send_toggle.setVisibility(View.VISIBLE);
                            hideSoftInput();
                        }

                        @Override
                        public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                            Log.v("this", "");
                        }
                    });
                }
            }, 0);
        }
    }


    /**
     * Submits the rating for the admin target with is_ok 1, the score and the text. The server
     * message is shown either way; code 1 hides the evaluation panel, resets the title-bar label
     * and hides it.
     */
    private void serviceMark(String s, Float score) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("admin_id", mTargetId);
        httpParams.put("is_ok", 1);
        httpParams.put("score", score);

        httpParams.put("content", s);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.serviceMark)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean jsonToBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(jsonToBean.getMsg());

                        if (jsonToBean.getCode() == 1) {
                            server_layouts.setVisibility(View.GONE);
                            activity_title_include_right_tv.setText("服务评价");
                            activity_title_include_right_tv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(ConversationActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    /**
     * Only a stored sex of 2 sees the reward dialog; its button posts point_finish for the peer
     * and point_id, and success refreshes the exposure card and shows a confirmation toast. Other
     * sexes get nothing.
     */
    public void pointFinish(String str, int point_id) {
        int sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1);
        if (sex == 2) {
            DialogUtils.getInstance().showReceiveRedEnvelopesToastDialog(this, str, new DialogUtils.DialogOneBtnBackClickListener() {
                @Override
                public void OnOneClick(String str) {
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("user_id", mTargetId);
                    httpParams.put("point_id", point_id);
                    Tools.getSign(httpParams);
                    OkGo.<String>post(URLs.point_finish)
                            .params(httpParams)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {

                                    try {
                                        PointFinishBean pointFinishBean = new Gson().fromJson(response.body(), PointFinishBean.class);
                                        if (pointFinishBean != null && pointFinishBean.getCode() == 1) {
                                            getExposureCard();
                                            Toast.makeText(ConversationActivity.this, "红包已领取成功", Toast.LENGTH_SHORT).show();

                                        }
                                    } catch (Exception e) {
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
            });
        }


    }


    /**
     * Loads share info for the peer and, when compatibility is on, shows the discount VIP dialog.
     * The chosen member_share_id comes back as a string and is sent to the peer in a RedVIPMessage
     * with accept_id uid, state 2 and online 1.
     */
    public void shareInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", mTargetId);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.shareInfo)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            ShareInfoBean shareInfoBean = new Gson().fromJson(response.body(), ShareInfoBean.class);
                            if (shareInfoBean != null && shareInfoBean.getCode() == 1) {
                                if (shareInfoBean.getData().isCompatibility()) {
                                    DialogUtils.getInstance().showDiscountVIPToastDialog(ConversationActivity.this, shareInfoBean.getData().getMember_share_id(), shareInfoBean.getData().getList(), new DialogUtils.DialogOneBtnBackClickListener() {
                                        @Override
                                        public void OnOneClick(String str) {

                                            //str 是member_share_id

                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                                    RedVIPMessage redVIPMessage = new RedVIPMessage();
                                                    redVIPMessage.setAccept_id(uid);
                                                    redVIPMessage.setState(2);
                                                    redVIPMessage.setOnline(1);
                                                    // Integer.parseInt needs the dialog to return a
                                                    // decimal id such as "12".
                                                    redVIPMessage.setMember_share_id(Integer.parseInt(str));

                                                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId, redVIPMessage, "特价VIP消息", null, null);
                                                }
                                            }, 0);


                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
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
     * Dispatches all bound taps. Title-bar, collapse, close and report taps act at once; voice,
     * picture, emoticon, gift and member taps run account and invite gates first; the two order
     * buttons hand inviteMessagBean to onMessageEvent with cancel set to 1 or 0.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.shouqi_iv,R.id.affirm_tv,R.id.cancel_tv,R.id.tongyi_go_tv, R.id.activity_title_include_right_tv, R.id.voice_tv, R.id.activity_title_include_right_iv, R.id.gift_iv, R.id.fl_qmzView, R.id.member_iv, R.id.vip_iv, R.id.jubao_iv,
            R.id.gift1_iv, R.id.commit_tv,
            R.id.tilte_laut, R.id.jiesuo_tv, R.id.pic_iv,R.id.rc_emoticon_toggle,R.id.btclose__iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btclose__iv:
                convet__layout.setVisibility(View.GONE);
                break;
            // The title row always expands the panel, then flips the arrow tag: null or 2 becomes
            // 1 with the zhankai icon, and 1 becomes 2 with the shouqi icon.
            case R.id.tilte_laut:
                bz_layout.setVisibility(View.VISIBLE);
                state_tv.setVisibility(View.VISIBLE);
                order_time_tv.setVisibility(View.VISIBLE);
                if (shouqi_iv.getTag() != null && (int) shouqi_iv.getTag() != 2) {
                    shouqi_iv.setImageResource(R.mipmap.shouqi);
                    shouqi_iv.setTag(2);
                } else {
                    shouqi_iv.setImageResource(R.mipmap.zhankai);
                    shouqi_iv.setTag(1);
                }
                break;
            // The arrow collapses the panel when its tag is 1 and expands it when the tag is null
            // or 2, so the first tap expands.
            case R.id.shouqi_iv:
                if (shouqi_iv.getTag() != null && (int) shouqi_iv.getTag() != 2) {
                    bz_layout.setVisibility(View.GONE);
                    state_tv.setVisibility(View.GONE);   order_time_tv.setVisibility(View.GONE);
                    shouqi_iv.setImageResource(R.mipmap.shouqi);
                    shouqi_iv.setTag(2);
                } else {
                    state_tv.setVisibility(View.VISIBLE);
                    order_time_tv.setVisibility(View.VISIBLE);
                    bz_layout.setVisibility(View.VISIBLE);
                    shouqi_iv.setImageResource(R.mipmap.zhankai);
                    shouqi_iv.setTag(1);
                }
                break;
            // Unpaid sex-1 accounts go to certification unless the channel exception for this peer
            // applies. In private chats the emoticon popup opens only with starange code 1, and
            // nothing happens while starange is null.
            case R.id.rc_emoticon_toggle:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1
                        && (!Tools.openOppo(ConversationActivity.this)||Tools.getSharedPreferencesValues(ConversationActivity.this,"used")==null||!Tools.getSharedPreferencesValues(ConversationActivity.this,"used").contains(mTargetId))) {
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "show_pay_time", "1");
                    goToCertification(ConversationActivity.this);
                    return;
                }
                if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                    if (starange != null && starange.getCode() == 1) {
                        Expression_List_Popwindows popwindows = new Expression_List_Popwindows(this, conver_layout);
                        imgInt.clear();
                        imgName.clear();
                        // Both lists are cleared and refilled, in the same order, every time the
                        // popup opens.
                        popwindows.setData(PulicVoid.getImagInt(imgInt, 1), PulicVoid.getImageName(imgName, 1));
                        popwindows.setExpressionListener(this);
                    } else if (starange != null && starange.getMsg() != null) {
                        Toast.makeText(this, starange.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Expression_List_Popwindows popwindows = new Expression_List_Popwindows(this, conver_layout);
                    imgInt.clear();
                    imgName.clear();
                    popwindows.setData(PulicVoid.getImagInt(imgInt, 1), PulicVoid.getImageName(imgName, 1));
                    popwindows.setExpressionListener(this);
                }
                break;

            case R.id.activity_title_include_left_iv:
                finish();
                break;
            // Same gate order as sending: invite status, banned peer, certification, first-chat
            // unlock, then starange's code. The call starts only after all of them pass; this path
            // does not go through startFloatingService.
            case R.id.voice_tv:
                if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                    if (inviteDetailBean != null && inviteDetailBean.getStatus() == 2) {
                        if (inviteDetailBean.getUser_id().equals(mTargetId)) {
                            Toast.makeText(this, "同意报名后，方可回复", Toast.LENGTH_SHORT).show();
                            order_layout.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (messageCount >= 3) {
                            order_layout.setVisibility(View.VISIBLE);
                            tongyi_tv.setText("留言次数已用完,请耐心等待");
                            tongyi_go_tv.setText("查看报名 >>");
                            return;
                        } else {
                            order_layout.setVisibility(View.GONE);
                        }
                    } else if (inviteDetailBean != null && inviteDetailBean.getStatus() == 0) {
                        if (!inviteDetailBean.getUser_id().equals(mTargetId)) {

                            if (starange != null && starange.getCode() != 1) {
                                order_layout.setVisibility(View.VISIBLE);
                                tongyi_tv.setText("留言次数已用完,请耐心等待");
                                tongyi_go_tv.setText("查看报名 >>");
                                return;
                            } else {
                                Toast.makeText(this, "订单已拒绝,无法发送消息", Toast.LENGTH_SHORT).show();
                                order_layout.setVisibility(View.VISIBLE);
                                return;
                            }
                        } else {
                            Toast.makeText(this, "订单已拒绝,无法发送消息", Toast.LENGTH_SHORT).show();
                            order_layout.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    if (getIntent().getExtras() != null) {
                        int status = getIntent().getExtras().getInt("Status");
                        if (status == 0) {
                            Toast.makeText(this, "该用户涉嫌违规已被禁用", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                        goToCertification(this);
                        return;
                    }
                    if (starange != null && starange.getData().getIs_first() == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")){
                            new CategoryPopWiondow(this, conver_layout, 3).setTg_listener(index -> {
                                if (index == 1) {
                                    startActivity(new Intent(this, HeartBRechargeActivity.class).putExtra("type","type"));
                                }
                            });
                            return;
                        }
                        String price_vip_title = Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")&&userInfoBaseBean.getData().getFree_num()==0?"开通神豪会员，无限聊天、报名":"";
                        SkiillLxPopWiondow wiondow = new SkiillLxPopWiondow(this, conver_layout, starange.getData().getPrice(), -1, starange.getData().getTotal(),price_vip_title,userInfoBaseBean.getData().getFree_num());
                        wiondow.setTg_listener(() -> {
                            if (userInfoBaseBean.getData().getFree_num()>0){
                                wiondow.dismiss();
                                if (starange.getData().getPay_num()>0){
                                    UNLOCKLT();
                                }else {
                                    UNLOCKLT();
                                }
                            }else {
                                if (Double.parseDouble(starange.getData().getTotal()) >= Double.parseDouble(starange.getData().getPrice())) {
                                    wiondow.dismiss();
                                    UNLOCKLT();
                                }else if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    Toast.makeText(this, "钻石不足", Toast.LENGTH_SHORT).show();
                                } else {
                                    new NoMoneyWiondow(this, conver_layout,"钻石不足，请开通会员免费畅聊！").setTg_listener(() -> startActivity(new Intent(this, HeartBRechargeActivity.class).putExtra("type","type")));
                                }
                            }
                        });
                        return;
                    }
                    if (starange != null && starange.getCode() != 1) {
                        Toast.makeText(this, starange.getMsg() + "", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Local audio is switched on before each outgoing audio call, and the loaded
                    // reply counter counts the call like a message.
                    RongCallClient.getInstance().setEnableLocalAudio(true);
                    RongCallKit.startSingleCall(this, mTargetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
                    if (messageCountBean != null)
                        messageCountBean.getData().setCount(messageCountBean.getData().getCount() + 1);
                } else {
                    RongCallClient.getInstance().setEnableLocalAudio(true);
                    RongCallKit.startSingleCall(this, mTargetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
                }
                break;
            case R.id.affirm_tv:
                // A card whose affirm label is exactly this bracketed notice does nothing when
                // tapped.
                if (affirm_tv.getText().equals("[对方2天未接单，钻石将自动退回]")) {
                    return;
                }
                // cancel 1 marks the right button; onMessageEvent combines it with the status to
                // choose confirm, start, finish, evaluate, refuse refund or explain. The button is
                // only visible after change() drew a card, so inviteMessagBean is set by then.
                inviteMessagBean.setCancel(1);
                onMessageEvent(inviteMessagBean);
                break;
            case R.id.cancel_tv:
                // cancel 0 marks the left button: cancel, refund request or refund confirm.
                inviteMessagBean.setCancel(0);
                onMessageEvent(inviteMessagBean);
                break;
            case R.id.tongyi_go_tv:
                startActivity(new Intent(this, Invite_Activity.class));
                break;
            // Toggles the service evaluation panel by tag: null or 2 opens it and sets 1, and 1
            // closes it and sets 2.
            case R.id.activity_title_include_right_tv:
                if (activity_title_include_right_tv.getTag() != null && (int) activity_title_include_right_tv.getTag() != 2) {
                    activity_title_include_right_tv.setText("服务评价");
                    activity_title_include_right_tv.setTag(2);
                    server_layouts.setVisibility(View.GONE);
                } else {
                    activity_title_include_right_tv.setText("暂不评价");
                    activity_title_include_right_tv.setTag(1);
                    server_layouts.setVisibility(View.VISIBLE);
                }
                break;

            // isStartActivity is set first so onPause does not finish this screen while the group
            // or profile page is open.
            case R.id.activity_title_include_right_iv:
                if (mConversationType.getValue() == Conversation.ConversationType.GROUP.getValue()) {
                    isStartActivity = true;
                    startActivity(new Intent(this, Family_Manage_Actiivty.class).putExtra("groupid", targetGroupId).putExtra("title", name));
                } else {
                    isStartActivity = true;
                    startActivity(new Intent(this, UserInfoActivity.class).putExtra("user_id", mTargetId));
                }
                break;
            // Chats titled "客服" or "hb" skip the account gates: pictures are allowed in private
            // chats with starange code 1 or an admin target, and in groups always.
            case R.id.pic_iv:
                if (name.contains("客服")||name.equals("hb")) {
                    if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                        if (starange!=null&&starange.getCode()==1) {
                            picOnclick();
                        }else {
                            if (mTargetId.contains("admin")){
                                picOnclick();
                                return;
                            }
                            if (starange!=null)
                            Toast.makeText(this,  starange.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        picOnclick();
                    }
                    return;
                }
                // Other private chats run the same gates as sending, with admin targets exempt,
                // before opening the picture popup.
                if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                    if (mTargetId.contains("admin")){
                        picOnclick();
                        return;
                    }
                    if (inviteDetailBean != null && inviteDetailBean.getStatus() == 2) {
                        if (inviteDetailBean.getUser_id().equals(mTargetId)) {
                            Toast.makeText(this, "同意报名后，方可回复", Toast.LENGTH_SHORT).show();
                            order_layout.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (messageCount >= 3) {
                            order_layout.setVisibility(View.VISIBLE);
                            tongyi_tv.setText("留言次数已用完,请耐心等待");
                            tongyi_go_tv.setText("查看报名 >>");
                            return;
                        } else {
                            order_layout.setVisibility(View.GONE);
                        }
                    } else if (inviteDetailBean != null && inviteDetailBean.getStatus() == 0) {
                        if (!inviteDetailBean.getUser_id().equals(mTargetId)) {
                            if (starange != null && starange.getCode() != 1) {
                                order_layout.setVisibility(View.VISIBLE);
                                tongyi_tv.setText("留言次数已用完,请耐心等待");
                                tongyi_go_tv.setText("查看报名 >>");
                                return;
                            } else {
                                Toast.makeText(this, "订单已拒绝,无法发送消息", Toast.LENGTH_SHORT).show();
                                order_layout.setVisibility(View.VISIBLE);
                                return;
                            }
                        } else {
                            Toast.makeText(this, "订单已拒绝,无法发送消息", Toast.LENGTH_SHORT).show();
                            order_layout.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    if (getIntent().getExtras() != null) {
                        int status = getIntent().getExtras().getInt("Status");
                        if (status == 0) {
                            Toast.makeText(this, "该用户涉嫌违规已被禁用", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Unpaid sex-1 accounts may still send pictures to a peer covered by the
                    // channel exception; otherwise "show_pay_time" is set and certification opens.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                        if (!Tools.openOppo(ConversationActivity.this)||Tools.getSharedPreferencesValues(ConversationActivity.this,"used")==null||!Tools.getSharedPreferencesValues(ConversationActivity.this,"used").contains(mTargetId)) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "show_pay_time", "1");
                            goToCertification(this);
                        }else {
                            picOnclick();
                        }
                        return;
                    }
                    if (starange != null && starange.getData().getIs_first() == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {//是否需钻石
                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")){
                            new CategoryPopWiondow(this, conver_layout, 3).setTg_listener(index -> {
                                if (index == 1) {
                                    startActivity(new Intent(this, HeartBRechargeActivity.class).putExtra("type","type"));
                                }
                            });
                            return;
                        }
                        String price_vip_title = Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")&&userInfoBaseBean.getData().getFree_num()==0?"开通神豪会员，无限聊天、报名":"";
                        SkiillLxPopWiondow wiondow = new SkiillLxPopWiondow(this, conver_layout, starange.getData().getPrice(), -1, starange.getData().getTotal(),price_vip_title,userInfoBaseBean.getData().getFree_num());
                        wiondow.setTg_listener(() -> {
                            if (userInfoBaseBean.getData().getFree_num()>0){
                                wiondow.dismiss();
                                if (starange.getData().getPay_num()>0){
                                    UNLOCKLT();
                                }else {
                                    UNLOCKLT();
                                }
                            }else {
                                if (Double.parseDouble(starange.getData().getTotal()) >= Double.parseDouble(starange.getData().getPrice())) {
                                    wiondow.dismiss();
                                    UNLOCKLT();
                                }else if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    Toast.makeText(this, "钻石不足", Toast.LENGTH_SHORT).show();
                                } else {
                                    new NoMoneyWiondow(this, conver_layout,"钻石不足，请开通会员免费畅聊！").setTg_listener(() -> startActivity(new Intent(this, HeartBRechargeActivity.class).putExtra("type","type")));
                                }
                            }
                        });
                        return;
                    }
                    if (starange != null && starange.getCode() != 1) {
                        Toast.makeText(this, starange.getMsg() + "", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    picOnclick();
                    if (messageCountBean != null)
                        messageCountBean.getData().setCount(messageCountBean.getData().getCount() + 1);
                } else {
                    picOnclick();
                }
                break;
            case R.id.gift_iv:
                // Gifts need a non-zero is_pay or a stored sex other than 1. The popup always
                // opens, but gets data and the send listener only once the gift list has loaded; a
                // fresh balance follows through getBalance.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) != 0 || Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) != 1) {
                    getBalance();
                    gift_popwindows = new Conversation_Gift_Popwindows(this, conver_layout);
                    if (baseBean != null) {
                        gift_popwindows.setData(baseBean.getData());
                        if (balanceBeanBaseBean != null)
                            gift_popwindows.setPrice(balanceBeanBaseBean.getData().getTotal());
                        gift_popwindows.setSendGiftListener(this);
                    }
                } else {
                    goToCertification(this);
                }
                break;
            // Opens the task dialog only when the peer's profile has loaded, because the dialog
            // shows the peer's avatar.
            case R.id.fl_qmzView:
                if (userInfoBean != null)
                    DialogUtils.getInstance().showTaskViewToastDialog(this,mTaskList,mPointList,tv_qmz.getText().toString(),userInfoBean.getData().getHeader_img(), new ShowTaskDialog.SelectDialogListener() {
                        @Override
                        public void onTaskClick(int index) {
                            getExposureCard();
                        }

                        @Override
                        public void onAwardClick(int index) {
                            pointFinish(mPointList.get(index).getReward_value(),mPointList.get(index).getId());
                        }
                    });

                break;

            // A copy label copies the contact; a masked number starts the paid unlock, whose cost
            // comes from the "unlock_money" preference when the peer's first skill type is not 1
            // and from "unlock_money_line" otherwise.
            case R.id.jiesuo_tv:
                if (jiesuo_tv.getText().toString().contains("复制")) {
                    cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The first six characters of the number text are dropped so only the part
                    // after the label is copied. The text must be at least six characters long.
                    mClipData = ClipData.newPlainText("Label", wx_num_tv.getText().toString().substring(6));
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(this, jiesuo_tv.getText().toString() + "成功", Toast.LENGTH_SHORT).show();
                } else if (wx_num_tv.getText().toString().contains("*")) {
                    // The WeChat branch runs when the line shows a WeChat id and the peer has one;
                    // every other masked line takes the QQ branch below.
                    if (wx_num_tv.getText().toString().contains("微信") && !Tools.isEmpty(userInfoBean.getData().getWx_number())) {
                        String money = oherInfoBean.getData().getSkill_list().size() > 0 && ((SettingUserInfo.SkillListBean) oherInfoBean.getData().getSkill_list().get(0)).getType() != 1
                                ? Tools.getSharedPreferencesValues(this, "unlock_money")
                                : Tools.getSharedPreferencesValues(this, "unlock_money_line");
                        if (balanceBeanBaseBean == null) return;
                        // Reads as (coin_sort 5 and free_nums + free_num above 0) or free_nums
                        // above 0. With coin_sort 5, free_nums 0 and free_num 2 the free popup
                        // opens with a count of 2; with coin_sort 3 and free_nums 0 the paid popup
                        // opens.
                        if (userInfoBaseBean.getData().getCoin_sort() == 5 && 0 < userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() || userInfoBaseBean.getData().getFree_nums() > 0) {
                            UserQQPopWiondow wiondow = new UserQQPopWiondow(this, conver_layout, "wx", money, userInfoBaseBean.getData().getCoin_sort() == 5 ? userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() : userInfoBaseBean.getData().getFree_nums(), balanceBeanBaseBean.getData().getTotal());
                            wiondow.setTg_listener(index -> {
                                wiondow.dismiss();
                                if ((userInfoBaseBean.getData().getCoin_sort() == 5 ? userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() : userInfoBaseBean.getData().getFree_nums()) > 0) {
                                    UNLOCK("wx");
                                }

                            });
                        } else {
                            SkiillNoNumPopWiondow wiondow = new SkiillNoNumPopWiondow(this, conver_layout, "wx", money, userInfoBaseBean.getData().getCoin_sort() == 5 ? userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() : userInfoBaseBean.getData().getFree_nums(), balanceBeanBaseBean.getData().getTotal());
                            wiondow.setTg_listener(index -> {
                                wiondow.dismiss();
                                // Pays when the balance covers the cost, for example a total of
                                // "50" against "30"; a short is_member "1" account gets a toast
                                // and the recharge page, others a recharge popup.
                                if (Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(money)) {
                                    UNLOCK("wx");
                                } else if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    Toast.makeText(this, "钻石不足", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(this, Top_Uping_Activity.class));
                                } else {
                                    new NoMoneyWiondow(this, conver_layout,"钻石不足，请充值！").setTg_listener(() -> startActivity(new Intent(this, Top_Uping_Activity.class)));
                                }
                            });

                        }
                    } else {
                        // Same cost and free-count rules as the WeChat branch, ending in
                        // UNLOCK("qq").
                        String money = oherInfoBean.getData().getSkill_list().size() > 0 && ((SettingUserInfo.SkillListBean) oherInfoBean.getData().getSkill_list().get(0)).getType() != 1
                                ? Tools.getSharedPreferencesValues(this, "unlock_money")
                                : Tools.getSharedPreferencesValues(this, "unlock_money_line");
                        if (userInfoBaseBean.getData().getCoin_sort() == 5 && 0 < userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() || userInfoBaseBean.getData().getFree_nums() > 0) {
                            UserQQPopWiondow wiondow = new UserQQPopWiondow(this, conver_layout, "qq", money, userInfoBaseBean.getData().getCoin_sort() == 5 ? userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() : userInfoBaseBean.getData().getFree_nums(), balanceBeanBaseBean.getData().getTotal());
                            wiondow.setTg_listener(index -> {
                                wiondow.dismiss();
                                if ((userInfoBaseBean.getData().getCoin_sort() == 5 ? userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() : userInfoBaseBean.getData().getFree_nums()) > 0)
                                    UNLOCK("qq");
                            });
                        } else {
                            SkiillNoNumPopWiondow wiondow = new SkiillNoNumPopWiondow(this, conver_layout, "qq", money, userInfoBaseBean.getData().getCoin_sort() == 5 ? userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() : userInfoBaseBean.getData().getFree_nums(), balanceBeanBaseBean.getData().getTotal());
                            wiondow.setTg_listener(index -> {
                                wiondow.dismiss();
                                if (Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(money)) {
                                    UNLOCK("qq");
                                } else if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    Toast.makeText(this, "钻石不足", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(this, Top_Uping_Activity.class));
                                } else {
                                    new NoMoneyWiondow(this, conver_layout,"钻石不足，请充值！").setTg_listener(() -> startActivity(new Intent(this, Top_Uping_Activity.class)));
                                }
                            });

                        }
                    }
                }
                break;
            case R.id.gift1_iv:
                // Replays the card's gift animation by queuing the order's image and gift name;
                // needs a loaded own profile and a card already shown.
                if (userInfoBaseBean != null) {
                    GiftMessageBean bean = new GiftMessageBean();
                    bean.setImg(inviteMessagBean.getImg());
                    bean.setGift_name(inviteMessagBean.getGift_name());
                    chatroomGiftList.add(bean);
                    handlergift.obtainMessage().sendToTarget();
                }
                break;
            case R.id.member_iv:
                // The skill popup needs an account past the certification check and a successful
                // skill reply; an empty filtered list shows a toast instead.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                    goToCertification(this);
                    return;
                }
                if (oherInfoBean == null || !oherInfoBean.isSuccess()) return;
                if (oherInfoBean.getData().getSkill_list().size() > 0) {
                    new Conversation_Skill_Popwindows(this, conver_layout, oherInfoBean.getData().getSkill_list(), mTargetId);
                } else {
                    Toast.makeText(this, "对方无可用技能", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.vip_iv:
                shareInfo();

                break;
            case R.id.jubao_iv:
                startActivity(new Intent(this, Report_Activity.class).putExtra("user_id", mTargetId));
                break;

            case R.id.commit_tv:
                // A rating of 2 or less with no text is refused; a rating of 3 with empty text is
                // sent as it is.
                Float rating = server_h_rb.getRating();
                String content = conver_edt.getText().toString();
                if (rating <= 2 && Tools.isEmpty(content)) {
                    Toast.makeText(this, "请输入评价内容", Toast.LENGTH_SHORT).show();
                } else {
                    serviceMark(content, rating);
                }
                break;
        }
    }



    /**
     * Buys the peer's WeChat or QQ contact with type "wx" or "qq" and decMoney 1. On success it
     * stores the remaining free count, posts a QQWXbean event, shows the full number with a copy
     * label and refreshes the balance; failure shows the server message.
     */
    private void UNLOCK(String type ) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("id", mTargetId);
        params.put("decMoney", 1);
        Tools.getSign(params);
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(URLs.UNLOCK).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type s = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean fromJson = GsonHelper.gson.fromJson(response.body(), s);


                if( fromJson.isSuccess()){


                    int free_nums =0;
                    // The count mirrors the popup rule: with coin_sort 5 it is free_nums +
                    // free_num, otherwise free_nums alone. With 1 + 2 the stored "Free_nums"
                    // becomes 2.
                    if(  userInfoBaseBean.getData().getCoin_sort() ==5)
                        free_nums =   userInfoBaseBean.getData().getFree_nums()+userInfoBaseBean.getData().getFree_num();
                    else
                        free_nums =  userInfoBaseBean.getData().getFree_nums();

                    Tools.setSharedPreferencesValues(  ConversationActivity.this, "Free_nums",free_nums-1);




                    QQWXbean  qqwXbean= new QQWXbean();
                    qqwXbean.setUser_id(mTargetId);
                    qqwXbean.setTypes(type);
                    // Posts the unlocked peer id and contact type on EventBus.
                    EventBus.getDefault().post(qqwXbean);

                    // Only free_nums is lowered in memory, even when the count above also included
                    // free_num.
                    userInfoBaseBean.getData().setFree_nums(userInfoBaseBean.getData().getFree_nums()-1);

                    if(type.equals("wx")){
                        jiesuo_tv.setText("复制微信");
                        wx_num_tv.setText("Ta的微信："+userInfoBean.getData().getWx_number());

                    }  else{
                        jiesuo_tv.setText("复制QQ");

                        wx_num_tv.setText("Ta的QQ："+userInfoBean.getData().getQq_number());
                    }

                   getBalance();

                }else{
                    Toast.makeText(ConversationActivity.this, ""+fromJson.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(ConversationActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }



    /**
     * Starts an audio call in private chats unless starange has loaded with a code other than 1,
     * in which case the server message is shown; a null starange lets the call go ahead. Other
     * chat types do nothing.
     */
    void startVoice(){
        if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {

            if( starange != null  &&  starange.getCode() != 1      ){
                Toast.makeText(ConversationActivity.this, ""+starange.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                RongCallClient.getInstance().setEnableLocalAudio(true);
                RongCallKit.startSingleCall(  ConversationActivity.this, mTargetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO); // mTargetId 对方id
            }

        }


    }

    /**
     * Checks overlay permission before startVoice. From API 23, devices of the brand tested here
     * ask getFloatPermissionStatus, where 0 means allowed, and other devices use
     * MyFloatingPermissionCompat, falling back to the system overlay settings screen. Below API 23
     * the call starts at once.
     */
    public void startFloatingService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.BRAND.equals("vivo")) {
                if (getFloatPermissionStatus(this) != 0) {
                    PermissionUtil.GoToSetting(this);;
                    Toast.makeText(this, "当前无权限，请点击权限-打开悬浮窗权限", Toast.LENGTH_SHORT).show();
                }else {
                    startVoice();
                }
            }else {
                if (!MyFloatingPermissionCompat.get().check(this)) {
                    // 跳转提示
                    Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                    if (MyFloatingPermissionCompat.get().isSupported()) {
                        MyFloatingPermissionCompat.get().apply(this);
                    } else {
                        startActivityForResult(
                                new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:"+getPackageName())), 0);
                    }
                } else {

                    startVoice();

                }
            }
        } else {
            startVoice();

        }
    }




    /**
     * Reads this package's overlay mode from a vendor content provider and returns the first row's
     * mode column; with no cursor or no row it asks getFloatPermissionStatus2. Callers treat 0 as
     * granted.
     */
    public    int getFloatPermissionStatus(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        final String packageName = context.getPackageName();
        final Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        final String selection = "pkgname = ?";
        final String[] selectionArgs = new String[] { packageName };
        final Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            String columns[] = cursor.getColumnNames();
            if (cursor.moveToFirst()) {
                final int currentmode = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                cursor.close();
                return currentmode;
            } else {
                cursor.close();
                return getFloatPermissionStatus2(context);
            }
        }
        return getFloatPermissionStatus2(context);
    }




    /**
     * Queries a second vendor provider and returns its mode for this package, or 1 when there is
     * no cursor or no row, which startFloatingService treats as not granted.
     */
    private static int getFloatPermissionStatus2(Context context) {
        final String packageName = context.getPackageName();
        final Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        final String selection = "pkgname = ?";
        final String[] selectionArgs = new String[] { packageName };
        final Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                final int currentmode = cursor.getInt(cursor.getColumnIndex("currentmode"));
                cursor.close();
                return currentmode;
            } else {
                cursor.close();
            }
        }
        return 1;
    }

    /**
     * Accepts request codes 0 to 255 and adds 256 before starting: 5 becomes 261 and 255 becomes
     * 511, while 256 or any negative code throws. isStartActivity is set so onPause keeps the
     * screen.
     */
    public void startActivityForPluginResult(Intent data, int requestCode){
        if((requestCode & ~0xff) != 0) {
            throw new IllegalArgumentException("requestCode must less than 256.");
        }else {
            isStartActivity = true;
            startActivityForResult(data, (requestCode&0xff)+256);
        }
    }

    /**
     * Drives Rong's recorder from touch events: ACTION_DOWN requests RECORD_AUDIO when missing,
     * stops any playing audio and starts recording if the audio mode is normal; ACTION_UP and
     * ACTION_CANCEL stop it. After each handled event a private chat sends a voice typing status
     * to the peer.
     */
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {

        // The permission request happens only on ACTION_DOWN; other events reach the recording
        // branch even without the permission.
        if(!PermissionCheckUtil.checkPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}) && event.getAction() == MotionEvent.ACTION_DOWN) {
            PermissionCheckUtil.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
        }else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (AudioPlayManager.getInstance().isPlaying()) {
                    AudioPlayManager.getInstance().stopPlay();
                }
                if (AudioPlayManager.getInstance().isInNormalMode(this)) {
                    AudioRecordManager.getInstance().startRecord(v.getRootView(), mConversationType, mTargetId);

                    mLastTouchY = event.getY();
                    mUpDirection = false;

                } else {
                    // The audio mode is not normal, so a toast is shown, nothing is recorded and
                    // no typing status is sent.
                    Toast.makeText(this, getString(R.string.rc_voip_occupying), Toast.LENGTH_LONG).show();
                    return;
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (event.getY() - mLastTouchY > 0 && mUpDirection) {
                    AudioRecordManager.getInstance().continueRecord();
                    mUpDirection = false;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                AudioRecordManager.getInstance().stopRecord();
            }

            // "RC:VcMsg" is Rong's voice message type, so the peer sees that a voice message is
            // being prepared.
            if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                RongIMClient.getInstance().sendTypingStatus(mConversationType, mTargetId, "RC:VcMsg");
            }

        }
    }


    /**
     * Posts a guard request of the given type for the peer, shows the server message, and reloads
     * the guard list on success.
     */
    private void getGuard(int type) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("guard_user", mTargetId);
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.GUARDUSER).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type s = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean fromJson = GsonHelper.gson.fromJson(response.body(), s);

                Toast.makeText(ConversationActivity.this, fromJson.getMsg(), Toast.LENGTH_SHORT).show();
                if( fromJson.isSuccess()){
                    getGuardList();
                }

            }



            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(ConversationActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


    /**
     * Stores the peer's reply counter in messageCountBean whatever the reply code; the gates only
     * ever raise it locally afterwards.
     */
    private void getMessageCount(  String id     ) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        Tools.getSign(   httpParams);
        PostRequest<String> request = OkGo.<String>post(URLs.MESSAGECOUNT).params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type s = new TypeToken<BaseBean<ImMessageBean>>() {
                }.getType();
                messageCountBean = GsonHelper.gson.fromJson(response.body(), s);
                int code = messageCountBean.getCode();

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
     * Loads the gift catalog with type "1" into baseBean for the gift popup.
     */
    private void getGiftList(     ) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("type", "1");
        Tools.getSign(   httpParams);
        PostRequest<String> request = OkGo.<String>post(URLs.GIFT_LIST).params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type s = new TypeToken<GiftListBean>() {
                }.getType();
                baseBean = GsonHelper.gson.fromJson(response.body(), s);

                int code = baseBean.getCode();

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
     * Loads the peer's skills and filters them: type 2 skills are dropped and only toggle
     * convet__layout (hidden when both users share a sex, shown otherwise), all others go into
     * skill_list. Types [1, 2, 3] leave [1, 3], and a first skill of type 1 also hides the contact
     * strip.
     */
    private void getOhterSkill(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.SKILL_LIST).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type s = new TypeToken<BaseBean<OherInfoBean>>() {
                }.getType();
                oherInfoBean = GsonHelper.gson.fromJson(response.body(), s);

                if( oherInfoBean.isSuccess()){

                    // The filtered list is the shared skill_list field itself, and the new
                    // oherInfoBean keeps a reference to it after setSkill_list.
                    skill_list.clear();
                    if(oherInfoBean.getData().getSkill_list().size()  >0)
                    {


                        if( oherInfoBean.getData().getSkill_list().get(0).getType() == 1){

                            lx_layout.setVisibility(View.GONE);



                        }
                        for (int i =0;i< oherInfoBean.getData().getSkill_list().size() ;i++)
                        {

                            if( oherInfoBean.getData().getSkill_list().get(i).getType() != 2){

                                skill_list.add(oherInfoBean.getData().getSkill_list().get(i));
                              } else if( userInfoBean != null && userInfoBaseBean != null
                                    &&  userInfoBean.getData().getSex() ==  userInfoBaseBean.getData().getSex()){
                                convet__layout.setVisibility(View.GONE);
                            } else{
                                convet__layout.setVisibility(View.VISIBLE);
                            }
                        }


                        if( oherInfoBean.getData().getSkill_list().get(0).getType() ==2 && userInfoBean != null){

                            if( Tools.isEmpty( userInfoBean.getData().getQq_number())  ){
                                Tools.isEmpty( userInfoBean.getData().getWx_number());
                            }

                            // When the first skill is type 2 and the peer's profile has loaded,
                            // tapping the chat hint opens the peer's profile.
                            chat_tv.setOnClickListener(view -> startActivity(new Intent(ConversationActivity.this,
                                    UserInfoActivity.class).putExtra("user_id",mTargetId)));




                        }

                        oherInfoBean.getData().setSkill_list(skill_list);

                    }




                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The request can start while the screen is closing; no dialog is shown then.
                if (!isDestroyed()) {
                    UIhelper.showLoadingDialog(ConversationActivity.this);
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
     * Stores the peer's guard data in guardQBean; getGuard calls it after a successful request.
     */
    private void getGuardList(     ) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("id", mTargetId);
        Tools.getSign(   httpParams);
        PostRequest<String> request = OkGo.<String>post(URLs.GUARDQUERY).params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type s = new TypeToken<GuardQBean>() {
                }.getType();
                guardQBean = GsonHelper.gson.fromJson(response.body(), s);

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
     * Opens a photo source popup: option 1 takes a photo, option 2 picks one non-GIF image. The
     * first result's path goes through AppUtils.getPath before sendPicMessage, and isStartActivity
     * is set so onPause keeps the screen while the camera or picker is open.
     */
    public void  picOnclick(){
        PopupWindows pop =   new PopupWindows(this,conver_layout,ConversationActivity.this);
        pop.setHasDelete(false);
        pop.setShowPhoto(which -> {
            isStartActivity = true;

            if( which == 1){

                ImagePicker.takePhoto(ConversationActivity.this, null, true, images->{

                    if( images.size() > 0 ){
                        sendPicMessage(  Uri.parse( AppUtils.getPath(this, Uri.fromFile(new File(images.get(0).getPath()))  )));

                    }


                });
            } else   if( which == 2)
            ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                    .setMaxCount(1)//设置最大选择数量
                    .setColumnCount(4)//设置列数
                    .mimeTypes(MimeType.ofImage())//设置要加载的数据类型
                    .filterMimeTypes(MimeType.GIF)//设置要过滤的数据类型,
                    .showCamera(false)//是否显示拍照按钮
                    .setPreview(true)//是否开启预览功能
                    .setPreviewVideo(true)//是否开启视频预览功能
                    .setSinglePickImageOrVideoType(true)//设置图片视频不能同时选择，开启后记得添加MimeType.ofVideo()
                    .setSinglePickWithAutoComplete(false)//开启单选时直接返回
                    .setOriginal(false)//是否显示原图/压缩图选项
                    .setDefaultOriginal(false) //原图/压缩图默认选择值，在setOriginal为true时生效
                    .setSelectMode(0)//选择模式，只有多选支持混选
                    .setLastImageList(null)//上次已选的图片列表或上次裁剪后的图片
                    .setShieldList(null)//这批路径的资源会被过滤的，不显示，例如已选过的数据
                    .pick(ConversationActivity.this, images->{
                        if( images.size() > 0 ){
                            sendPicMessage(  Uri.parse( AppUtils.getPath(this, Uri.fromFile(new File(images.get(0).getPath()))  )));

                        }


                    });

        });
    }



    /**
     * Matches on the result code, not the request code: Explain_Activity must finish with result
     * 5789 for status 9 to be echoed through inviteOnclick, which reads the giftMessag set by the
     * case "8" tap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if( resultCode  ==  5789 ){
            inviteOnclick(9);
        }
    }


    /**
     * Rong calls this to resolve a user id. It starts a fetch, from URLs.SYSINFO for ids
     * containing "admin" or "sys" and from URLs.USERINFO otherwise, and returns the userInfo field
     * at once; when the fetch succeeds refreshUserInfoCache hands Rong the real data. Chats titled
     * "客服" or "hb" skip the fetch for ordinary ids.
     */
    @Override
    public UserInfo getUserInfo(final String userId) {
        if (userId.contains("admin") || userId.contains("sys")) {
            HttpParams _params = new HttpParams();
            _params.put("id", userId);
            Tools.getSign(_params);
            OkGo.<String>post(URLs.SYSINFO)
                    .params(_params)
                    .execute(new StringCallback() {
                                 @Override
                                 public void onSuccess(Response<String> response) {
                                     Type type = new TypeToken<BaseBean<UserInfoBean>>() {
                                     }.getType();
                                     BaseBean<UserInfoBean> userInfoBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                                     if (userInfoBeanBaseBean.isSuccess()) {
                                         userInfo = new UserInfo(userId, userInfoBeanBaseBean.getData().getNick_name(), Uri.parse(userInfoBeanBaseBean.getData().getHeader_img()));
                                         RongIM.getInstance().refreshUserInfoCache(userInfo);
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
                             }
                    );
            return userInfo;
        } else {
            if (!name.contains("客服") && !name.equals("hb")) {
                HttpParams _params = new HttpParams();
                _params.put("id", userId);
                Tools.getSign(_params);
                OkGo.<String>post(URLs.USERINFO)
                        .params(_params)
                        .execute(new StringCallback() {
                                     @Override
                                     public void onSuccess(Response<String> response) {
                                         Type type = new TypeToken<BaseBean<UserInfoBean>>() {
                                         }.getType();
                                         BaseBean<UserInfoBean> userInfoBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                                         if (userInfoBeanBaseBean.isSuccess()) {
                                             userInfo = new UserInfo(userId, userInfoBeanBaseBean.getData().getNick_name(), Uri.parse(userInfoBeanBaseBean.getData().getHeader_img()));
                                             RongIM.getInstance().refreshUserInfoCache(userInfo);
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
                                 }
                        );

            }
            if (userInfo != null) {
                return userInfo;
            } else {
                return null;
            }
        }

    }


    /**
     * Loads the own profile unless the chat is titled "客服" or "hb". Success registers it with
     * Rong, runs inviteDetail and shows the intimacy entry for sex 2; failure shows the server
     * message.
     */
    private void getNyUserInfo() {
        if (name.contains("客服") ||
                name.equals("hb")) {

        } else {
            HttpParams _params = new HttpParams();
            Tools.getSign(_params);
            OkGo.<String>post(URLs.GETUSER_INFO)
                    .params(_params)
                    .execute(new StringCallback() {
                                 @Override
                                 public void onSuccess(Response<String> response) {
                                     UIhelper.stopLoadingDialog();
                                     Type type = new TypeToken<BaseBean<com.tm.rentpomelo.bean.login.UserInfo>>() {
                                     }.getType();
                                     userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                                     if (userInfoBaseBean.isSuccess()) {
                                         String header_im = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
                                         // The Rong id is the token's first eight characters, the
                                         // same rule as uid, so the token must be at least eight
                                         // characters long.
                                         String substring = header_im.substring(0, 8);
                                         RongIM.getInstance().refreshUserInfoCache(new UserInfo(substring, userInfoBaseBean.getData().getNick_name(), Uri.parse(userInfoBaseBean.getData().getHeader_img())));
                                         inviteDetail();
                                         if (userInfoBaseBean.getData().getSex() == 2) {
                                             fl_qmzView.setVisibility(View.VISIBLE);
                                         }

                                     } else {
                                         UIhelper.ToastMessage(userInfoBaseBean.getMsg());
                                     }
                                 }

                                 @Override
                                 public void onStart(Request<String, ? extends Request> request) {
                                     super.onStart(request);
                                     UIhelper.showLoadingDialog(ConversationActivity.this);
                                 }

                                 @Override
                                 public void onError(Response<String> response) {
                                     super.onError(response);
                                     UIhelper.stopLoadingDialog();
                                 }
                             }
                    );

        }

    }


    /**
     * Loads the peer's profile with getPublish 1, sets the title to the nickname and prepares the
     * contact strip: full numbers when the gets list marks them unlocked, masked ones otherwise.
     * The peer's name and avatar are pushed into Rong's cache.
     */
    public void getOhterUserInfo(final String userId) {
        HttpParams _params = new HttpParams();
        _params.put("id", userId);
        _params.put("getPublish", 1);
        Tools.getSign(_params);
        OkGo.<String>post(URLs.OTHERINFO)
                .params(_params)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 Type type = new TypeToken<BaseBean<OtherUserInfoBean>>() {
                                 }.getType();
                                 userInfoBean = GsonHelper.gson.fromJson(response.body(), type);
                                 if (userInfoBean.isSuccess()) {
                                     activityTitleIncludeCenterTv.setText(userInfoBean.getData().getNick_name());
                                     if (Tools.isEmpty(userInfoBean.getData().getWx_number())
                                             && Tools.isEmpty(userInfoBean.getData().getQq_number())) {
                                         lx_layout.setVisibility(View.GONE);

                                     } else {
                                         // When both tests hold, the membership text written
                                         // second is the one shown.
                                         if (userInfoBean.getData().getIs_pay() != 1) {
                                             lx_tv.setText("成为精英认证免费解锁微信、QQ");

                                         }
                                         if (userInfoBean.getData().getIs_member() != 1) {
                                             lx_tv.setText("成为会员免费解锁微信、QQ");
                                         }
                                         lx_layout.setVisibility(View.VISIBLE);
                                         if (oherInfoBean != null &&
                                                 oherInfoBean.getData().getSkill_list().size() > 0) {
                                             if (oherInfoBean.getData().getSkill_list().get(0).getType() == 1) {
                                                 lx_layout.setVisibility(View.GONE);
                                             }
                                         }
                                         // Each gets entry containing "wx" or "qq" unlocks that
                                         // contact; when both kinds appear, the label from the
                                         // later entry wins.
                                         if (userInfoBean.getData().getGets().size() > 0) {
                                             for (String getBean : userInfoBean.getData().getGets()) {
                                                 if (getBean.contains("wx")) {
                                                     if (!Tools.isEmpty(userInfoBean.getData().getWx_number())) {
                                                         jiesuo_tv.setText("复制微信");

                                                         wx_num_tv.setText("Ta的微信：" + userInfoBean.getData().getWx_number());

                                                     }

                                                 }
                                                 if (getBean.contains("qq")) {
                                                     if (!Tools.isEmpty(userInfoBean.getData().getQq_number())) {
                                                         jiesuo_tv.setText("复制QQ");
                                                         wx_num_tv.setText("Ta的QQ：" + userInfoBean.getData().getQq_number());
                                                     }
                                                 }
                                             }
                                         } else {
                                             if (!Tools.isEmpty(userInfoBean.getData().getWx_number())) {
                                                 if (userInfoBean.getData().getWx_number().length() > 1) {
                                                     // Keeps the first two and last two characters:
                                                     // "abcdef" shows as "ab***ef" and a two-character id
                                                     // "ab" as "ab***ab"; a one-character id leaves the
                                                     // line unchanged.
                                                     wx_num_tv.setText("Ta的微信：" +
                                                             userInfoBean.getData().getWx_number().substring(0, 2)
                                                             + "***" +
                                                             userInfoBean.getData().getWx_number().substring(userInfoBean.getData().getWx_number().length() - 2));
                                                 }
                                             } else {
                                                 // Without a WeChat id the QQ number is masked the
                                                 // same way; the outer test guarantees the peer has
                                                 // at least one of the two here.
                                                 if (userInfoBean.getData().getQq_number().length() > 1) {
                                                     wx_num_tv.setText("Ta的QQ：" +
                                                             userInfoBean.getData().getQq_number().substring(0, 2)
                                                             + "***" +
                                                             userInfoBean.getData().getQq_number().substring(userInfoBean.getData().getQq_number().length() - 2));
                                                 }

                                             }

                                         }


                                     }
                                     // An is_mkf of 0 or the checked channel name hides the strip
                                     // whatever was decided above.
                                     if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                                         lx_layout.setVisibility(View.GONE);
                                     }
                                     if (Tools.getChannelName(ConversationActivity.this).equals("Oppo")) {
                                         lx_layout.setVisibility(View.GONE);
                                     }

                                     RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, userInfoBean.getData().getNick_name(), Uri.parse(userInfoBean.getData().getHeader_img())));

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
                         }
                );

    }


    /**
     * Sends the image at fileCropUri as a Rong ImageMessage, using the URI for both thumbnail and
     * full image with the original flag on. A null mTargetId sends to targetGroupId as a group
     * message; the send callbacks do nothing.
     */
    void sendPicMessage(Uri fileCropUri) {
        final ImageMessage imageMessage = ImageMessage.obtain(fileCropUri, fileCropUri, true);
        JSONObject extra = new JSONObject();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        int height = opts.outHeight;
        int width = opts.outWidth;
        try {
            extra.put("imageWitdh", width);
            extra.put("imageHeight", height);
            imageMessage.setExtra(extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RongIM.getInstance().sendImageMessage(mTargetId != null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, mTargetId == null ? targetGroupId : mTargetId, imageMessage, null, null, new RongIMClient.SendImageMessageCallback() {

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode code) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onProgress(io.rong.imlib.model.Message message, int progress) {
            }
        });
    }


    /**
     * 发送选中的表情消息
     *
     * @param position
     */
    @Override
    public void Onclick(final int position) {
        // Sends the chosen emoticon as a GiftMessage carrying only its name from imgName, which
        // also serves as push content; position must index the list filled when the popup opened.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GiftMessage giftMessage = new GiftMessage();
                giftMessage.setTt_emoji_name(imgName.get(position));
                RongIM.getInstance().sendMessage(mTargetId != null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, mTargetId != null ? mTargetId : targetGroupId, giftMessage, imgName.get(position), null, null);
            }
        }, 0);


    }


    /**
     * Loads the own balance; success also updates the open gift popup, and failure shows the
     * server message.
     */
    private void getBalance() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.BALANCE)
                .params(params)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 Type type1 = new TypeToken<BaseBean<BalanceBean>>() {
                                 }.getType();
                                 balanceBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type1);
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
                             public void onError(Response<String> response) {
                                 super.onError(response);
                             }
                         }
                );

    }


    /**
     * Gift popup callback; sends the chosen gift to the peer with the count passed as a string.
     */
    @Override
    public void gifOnclick(GiftListBean.DataBean dataBean, int num) {
        payGift(dataBean.getGift_id() + "", mTargetId, num + "", dataBean);

    }



    /**
     * Loads the invite between the user and the peer unless the chat is titled "客服" or "hb". Skill
     * type 1, or reply code 4041, switches to the order flow in getNy; other types are stored in
     * inviteDetailBean and drive the banner and private_layout by status.
     */
    private void inviteDetail() {
        if (!name.contains("客服") && !name.equals("hb")) {
            HttpParams params = new HttpParams();
            params.put("id", mTargetId, new boolean[0]);
            Tools.getSign(params);
            ((PostRequest) OkGo.post(URLs.INVITEdETAIL).params(params)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    UIhelper.stopLoadingDialog();
                    Type type = new TypeToken<BaseBean<InviteDetailBean>>() {
                    }.getType();
                    BaseBean<InviteDetailBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                    if (bean.isSuccess()) {
                        if (bean.getData().getSkill_type() == 1) {
                            getNy();
                        } else {
                            inviteDetailBean = bean.getData();
                            // Without history the method stops before counting and before any
                            // banner change; a later call after onResume's history load fills them
                            // in.
                            if (messagelsit == null)
                                return;
                            // count messages the current user sent after the invite was created
                            int sentCount = 0;
                            for (int i = 0; i < messagelsit.size(); i++) {
                                // Any message not sent by mTargetId counts as the current user's.
                                // The count replaces the earlier total only when it is larger.
                                if (!messagelsit.get(i).getSenderUserId().equals(mTargetId)) {
                                    // Counts messages not from the peer that were sent after the
                                    // invite's create_time as converted by
                                    // DateUtil.dateToTimeStamp. With the invite at 10:00 and own
                                    // messages at 9:50, 10:05 and 10:20, sentCount is 2.
                                    if (messagelsit.get(i).getSentTime() > DateUtil.dateToTimeStamp(bean.getData().getCreate_time())) {
                                        sentCount++;
                                    }
                                }

                            }
                            messageCount = Math.max(messageCount, sentCount);
                            // The reply can come after finish(); the views are left alone then.
                            if (isFinishing())
                                return;
                            order_layout.setVisibility(View.VISIBLE);
                            private_layout.setVisibility(View.VISIBLE);
                            // Status 2: when the peer sent the invite the user must agree before
                            // replying; when the user sent it, the banner appears only after 3
                            // messages.
                            if (inviteDetailBean.getStatus() == 2) {
                                if (inviteDetailBean.getUser_id().equals(mTargetId)) {
                                    attention_tv.setText(inviteDetailBean.getUserInfo().getNick_name() + "报名了你的【" + inviteDetailBean.getSkill().getSkill_name() + "】并留言，请及时同意并回复\n（2天未同意，将自动判定为拒绝此报名） ");
                                    tongyi_tv.setText("同意报名后，方可回复");
                                    tongyi_go_tv.setText("去同意 >>");
                                } else {
                                    private_layout.setVisibility(View.GONE);

                                    attention_tv.setText("等待对方响应中,请留言说明来意,对方同意后方可协商赴约\n(等待时长最多两天,期间请持续关注)");
                                    if (messageCount >= 3) {
                                        order_layout.setVisibility(View.VISIBLE);
                                        tongyi_tv.setText("留言次数已用完,请耐心等待");
                                        tongyi_go_tv.setText("查看报名 >>");
                                    } else {
                                        order_layout.setVisibility(View.GONE);
                                    }
                                }
                            } else if (inviteDetailBean.getStatus() == 1) {
                                order_layout.setVisibility(View.GONE);
                                attention_tv.setText("严禁涉黄涉政等违规行为,如被举报核实将做封号处理");
                            } else if (inviteDetailBean.getStatus() == 0) {
                                if (starange != null && starange.getCode() != 1) {
                                    if (!inviteDetailBean.getUser_id().equals(mTargetId)) {
                                        order_layout.setVisibility(View.VISIBLE);
                                        tongyi_tv.setText("订单两天未同意，已取消，请重新报名");
                                        tongyi_go_tv.setText("查看报名 >>");

                                    } else {
                                        order_layout.setVisibility(View.VISIBLE);
                                        tongyi_tv.setText("同意报名后，方可回复");
                                        tongyi_go_tv.setText("去同意 >>");
                                    }
                                } else {
                                    attention_tv.setText("严禁涉黄涉政等违规行为,如被举报核实将做封号处理");
                                    order_layout.setVisibility(View.GONE);
                                    attention_tv.setText("严禁涉黄涉政等违规行为,如被举报核实将做封号处理");

                                    if (!inviteDetailBean.getUser_id().equals(mTargetId)) {
                                        order_layout.setVisibility(View.VISIBLE);
                                        tongyi_tv.setText("订单已拒绝,无法发送消息");
                                        tongyi_go_tv.setVisibility(View.GONE);
                                    } else {
                                        order_layout.setVisibility(View.VISIBLE);
                                        tongyi_tv.setText("订单已拒绝,无法发送消息");
                                        tongyi_go_tv.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                attention_tv.setText("严禁涉黄涉政等违规行为,如被举报核实将做封号处理");
                                if (!inviteDetailBean.getUser_id().equals(mTargetId)) {
                                    order_layout.setVisibility(View.VISIBLE);
                                    tongyi_tv.setText("订单已拒绝,无法发送消息");
                                    tongyi_go_tv.setVisibility(View.GONE);
                                } else {
                                    order_layout.setVisibility(View.VISIBLE);
                                    tongyi_tv.setText("订单已拒绝,无法发送消息");
                                    tongyi_go_tv.setVisibility(View.GONE);
                                }
                            }

                        }
                    } else {
                        // Code 4041 also switches to getNy; every other failure shows the server
                        // message.
                        if (bean.getCode() == 4041) {
                            getNy();
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    // No loading dialog while the screen is finishing.
                    if (isFinishing())
                        return;
                    UIhelper.showLoadingDialog(ConversationActivity.this);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (isFinishing())
                        return;
                    UIhelper.stopLoadingDialog();
                }
            });
        }
    }


    /**
     * Buys num of a gift for to_user, which is left out when empty, through URLs.GIFTGIVING. On
     * success it builds the gift JSON, sends it as a GiftMessage, queues the same payload for
     * local playback and reloads the gift list; the server message is shown either way.
     */
    private void payGift(String gift_id, String to_user, final String num, final GiftListBean.DataBean dataBean) {
        HttpParams params = new HttpParams();
        params.put("id", gift_id, new boolean[0]);
        if (!Tools.isEmpty(to_user)) {
            params.put("to_user", to_user, new boolean[0]);
        }
        params.put("num", num, new boolean[0]);
        Tools.getSign(params);
        ((PostRequest) OkGo.post(URLs.GIFTGIVING).params(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {
                    final JSONObject jsonObject = new JSONObject();
                    try {
                        if (userInfoBean != null) {
                            jsonObject.put("acceptUserHeadImage", userInfoBean.getData().getHeader_img().toString());
                            jsonObject.put("acceptUserId", mTargetId);
                            jsonObject.put("acceptUserNickName", userInfoBean.getData().getNick_name());
                        }
                        jsonObject.put("gift_id", dataBean.getGift_id());
                        jsonObject.put("gift_name", dataBean.getGift_name());
                        jsonObject.put("img", dataBean.getImg());
                        jsonObject.put("num", num);
                        jsonObject.put("thumbnail", dataBean.getThumbnail());
                        // The total is num times the unit price as doubles: "3" and "9.9" give
                        // "29.700000000000003".
                        jsonObject.put("price", "" + Double.parseDouble(num) * Double.parseDouble(dataBean.getPrice()));
                        jsonObject.put("room_id", "");
                        // userInfoBaseBean must have loaded; the sender fields come from the own
                        // profile and uid.
                        jsonObject.put("sendUserHeadImage", "" + userInfoBaseBean.getData().getHeader_img());
                        jsonObject.put("sendUserId", "" + uid);
                        jsonObject.put("sendUserNickName", "" + userInfoBaseBean.getData().getNick_name());
                        jsonObject.put("shouldInsertToMessage", "1");
                        jsonObject.put("shouldShowGift", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            GiftMessage giftMessage = new GiftMessage();
                            giftMessage.setTt_gift_jsonString(jsonObject.toString());
                            RongIM.getInstance().sendMessage(mTargetId != null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP,
                                    mTargetId != null ? mTargetId : targetGroupId, giftMessage, dataBean.getGift_name(), null, null);
                            Type type = new TypeToken<GiftMessageBean>() {
                            }.getType();
                            GiftMessageBean giftMessageBean = GsonHelper.gson.fromJson(giftMessage.getTt_gift_jsonString(), type);

                            // Queued here because the receive listener queues only the peer's
                            // gifts.
                            chatroomGiftList.add(giftMessageBean);
                            handlergift.obtainMessage().sendToTarget();
                            getGiftList();
                        }
                    }, 0);

                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(ConversationActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }



    /**
     * Evaluation popup commit; forwards the tags, order id and star level.
     */
    @Override
    public void Onclick(String tags, String order_id, int level) {
        getAnonymous(tags, order_id, level);
    }


    /**
     * Posts the evaluation with score, order id and tags; code 1 dismisses the popup and echoes
     * status 5 into the chat, and the server message is shown either way.
     */
    private void getAnonymous(String tags, String order_id, int level) {
        HttpParams params = new HttpParams();
        params.put("score", level, new boolean[0]);
        params.put("id", order_id, new boolean[0]);
        params.put("tags", tags, new boolean[0]);
        Tools.getSign(params);
        ((PostRequest) OkGo.post(URLs.SKILL_ANONYMOUS).params(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(baseBean.getMsg());
                if (baseBean.getCode() == 1) {
                    popwindows.dismiss();
                    inviteOnclick(5);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(ConversationActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


    /**
     * Called by the card buttons with cancel 0 (left) or 1 (right). Left: "1" and "2" confirm a
     * cancel, "3" collects a refund reason, "7" confirms the refund with SKILL_CHECK 11. Right:
     * "1" confirm, "2" start, "3" finish, "4" and "10" evaluate, "7" refuses with SKILL_CHECK 8,
     * "8" opens Explain_Activity for result 5789. giftMessag is set first because every echo reads
     * it.
     */
    public void onMessageEvent(final InviteMessagBean giftMessageBean) {
        giftMessag = giftMessageBean;
        if (giftMessageBean.getCancel() == 0) {
            if (giftMessageBean == null) {
                return;
            }
            inviteMessagBean = giftMessageBean;
            switch (giftMessageBean.getStatus()) {
                case "1":
                    Cancel_Decided_Popwindows popwindows = new Cancel_Decided_Popwindows(ConversationActivity.this, conver_layout);
                    popwindows.setContent("您确定要取消订单吗？");
                    popwindows.setCancleInterface(() -> getCancel(URLs.SKILL_CANCEL, -1, giftMessageBean.getOrder_id()));
                    break;
                case "2":
                    Cancel_Decided_Popwindows popwindows2 = new Cancel_Decided_Popwindows(ConversationActivity.this, conver_layout);
                    popwindows2.setContent("您确定要取消订单吗？");
                    popwindows2.setCancleInterface(() -> getCancel(URLs.SKILL_CANCEL, -1, giftMessageBean.getOrder_id()));
                    break;
                case "3": {
                    Cancel_Decided_Popwindows popwindows3 = new Cancel_Decided_Popwindows(ConversationActivity.this, conver_layout);
                    popwindows3.setContent("申请退款代表你对这单不满意");
                    popwindows3.setCancleInterface(() -> {
                        // The refund reason entered in the second popup is sent by getRundApply
                        // for this order.
                        new Wait_Decided_Refund_Popwindosw(ConversationActivity.this, conver_layout).setRefundListener(s -> getRundApply(s, giftMessageBean.getOrder_id()));
                    });
                }
                break;

                case "7": {
                    Cancel_Decided_Popwindows popwindows3 = new Cancel_Decided_Popwindows(ConversationActivity.this, conver_layout);
                    popwindows3.setContent("确认订单意味着您认同 " + giftMessageBean.getSkill_name() + "[" + giftMessageBean.getForm_name() + "]产生的申请退款，确认之后您将无法获取报酬，请问继续吗？");
                    popwindows3.setCancleInterface(() -> getCancel(URLs.SKILL_CHECK, 11, giftMessageBean.getOrder_id()));
                    break;
                }
            }


        } else if (giftMessageBean.getCancel() == 1) {


            switch (giftMessageBean.getStatus()) {
                case "1"://确认按钮
                    Cancel_Decided_Popwindows popwindows = new Cancel_Decided_Popwindows(ConversationActivity.this, conver_layout);
                    popwindows.setContent("确认订单之后代表你接受这个订单");
                    popwindows.setCancleInterface(() -> getCancel(URLs.SKILL_CONFIRM, -1, giftMessageBean.getOrder_id()));
                    break;
                case "2":
                    Cancel_Decided_Popwindows popwindows1 = new Cancel_Decided_Popwindows(ConversationActivity.this, conver_layout);
                    popwindows1.setContent("开始订单之后代表你的订单已开始");
                    popwindows1.setCancleInterface(() -> getCancel(URLs.SKILL_START, -1, giftMessageBean.getOrder_id()));
                    break;
                case "4":
                    getEvalutaview(giftMessageBean.getOrder_id());
                    break;

                case "3":

                    getCancel(URLs.SKILL_FINISH, -1, giftMessageBean.getOrder_id());
                    break;
                case "7"://拒绝退款
                    Cancel_Decided_Popwindows popwindows2 = new Cancel_Decided_Popwindows(ConversationActivity.this, conver_layout);
                    popwindows2.setContent("拒绝意退款味着您对 " + giftMessageBean.getSkill_name() + "[" + giftMessageBean.getForm_name() + "]产生的申请退款不认同，请问继续吗？");
                    popwindows2.setCancleInterface(() -> getCancel(URLs.SKILL_CHECK, 8, giftMessageBean.getOrder_id()));
                    break;
                case "8"://查看原因
                    Intent intent = new Intent(ConversationActivity.this, Explain_Activity.class).putExtra("order_id", giftMessageBean.getOrder_id());
                    startActivityForResult(intent, 5789);
                    break;
                case "10":
                    getEvalutaview(giftMessageBean.getOrder_id());
                    break;

            }
        }

    }


    /**
     * Loads the evaluation form for order_id; code 1 opens Evaluate_Popwindows with this activity
     * as commit listener and keeps the popup so getAnonymous can dismiss it.
     */
    private void getEvalutaview(String order_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", order_id);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.SKILL_EVA)
                .params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<WaitBean>() {
                }.getType();
                waitBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (waitBeanBaseBean.getCode() == 1) {
                    popwindows = new Evaluate_Popwindows(ConversationActivity.this, conver_layout, order_id);
                    if (waitBeanBaseBean != null && waitBeanBaseBean.getCode() == 1) {
                        popwindows.setWaitBeanBaseBean(waitBeanBaseBean);
                        popwindows.setCommitListener(ConversationActivity.this);
                    }

                }
            }
        });
    }


    /**
     * Posts an order action to url for order_id. SKILL_FINISH always sends status 4, a status of
     * -1 sends none, and any other status is sent as given. On code 1 the echoed status depends on
     * the url: cancel 6, check the given status, confirm 2, start 3, finish 4, protest 9.
     */
    private void getCancel(final String url, final int status, String order_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", order_id);
        if (url.equals(URLs.SKILL_FINISH)) {
            httpParams.put("status", 4);
        } else if (status != -1) {
            httpParams.put("status", status);
        }

        Tools.getSign(httpParams);
        OkGo.<String>post(url)
                .params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(ConversationActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);

                // The server message is shown only when the current user sent the card, and it is
                // shown before the code is checked, so failures appear too. inviteMessagBean
                // must be non-null by the time any response arrives.
                if (Objects.equals(uid, inviteMessagBean.getSendUserId())) {
                    UIhelper.ToastMessage(bean.getMsg());
                }
                // For a refund refusal, getCancel(SKILL_CHECK, 8, id) sends status 8 and on
                // success echoes 8, which change() draws with the "申诉" button for the sender.
                if (bean.getCode() == 1) {
                    if (url.equals(URLs.SKILL_CANCEL)) {
                        inviteOnclick(6);
                    } else if (url.equals(URLs.SKILL_CHECK)) {
                        inviteOnclick(status);
                    } else if (url.equals(URLs.SKILL_CONFIRM)) {
                        inviteOnclick(2);
                    } else if (url.equals(URLs.SKILL_START)) {
                        inviteOnclick(3);
                    } else if (url.equals(URLs.SKILL_FINISH)) {
                        inviteOnclick(4);
                    } else if (url.equals(URLs.SKILL_PROTEST)) {
                        inviteOnclick(9);
                    }
                }
            }
        });
    }


    //申请退款
    private void getRundApply(String content, String order_id) {
        // Sends the refund request with the reason text; the server message is shown, and code 1
        // echoes status 7, which gives the receiver the two refund answer buttons.
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", order_id);
        httpParams.put("reason", content);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.SKILL_REFUNDAPPLY)
                .params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(ConversationActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.getCode() == 1) {
                    inviteOnclick(7);
                }
            }
        });
    }


    /**
     * Echoes an order status change: builds the invite JSON from giftMessag with the new status
     * and empty content and gift_id, sends it to the peer as an InviteMessage, and redraws the
     * local card from the same JSON. Cus_isReceipt is copied from the current card because the
     * JSON has no such field.
     */
    public void inviteOnclick(int status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("acceptUserHeadImage", giftMessag.getAcceptUserHeadImage());
            jsonObject.put("acceptUserId", giftMessag.getAcceptUserId());
            jsonObject.put("acceptUserNickName", giftMessag.getAcceptUserNickName());
            jsonObject.put("sendUserHeadImage", "" + giftMessag.getSendUserHeadImage());
            jsonObject.put("sendUserId", "" + giftMessag.getSendUserId());
            jsonObject.put("sendUserNickName", "" + giftMessag.getSendUserNickName());
            jsonObject.put("status", status);
            jsonObject.put("img", giftMessag.getImg());
            jsonObject.put("spec", giftMessag.getSpec());
            jsonObject.put("num", giftMessag.getNum());
            jsonObject.put("create_time", giftMessag.getCreate_time());
            jsonObject.put("price", giftMessag.getPrice());
            jsonObject.put("skill_name", giftMessag.getSkill_name());
            jsonObject.put("skill_img", giftMessag.getSkill_img());
            jsonObject.put("form_name", giftMessag.getForm_name());
            jsonObject.put("content", "");
            jsonObject.put("score", giftMessag.getScore());

            jsonObject.put("order_id", giftMessag.getOrder_id());
            jsonObject.put("gift_id", "");
            jsonObject.put("gift_name", giftMessag.getGift_name());
            jsonObject.put("thumbnail", giftMessag.getThumbnail());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Handler handler = new Handler();
        // The Handler belongs to the calling thread, so the send and redraw run on that thread's
        // next loop turn.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InviteMessage giftMessage = new InviteMessage();
                giftMessage.setTt_invite_jsonString(jsonObject.toString());
                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId, giftMessage, giftMessag.getGift_name(), null, null);
                Type type = new TypeToken<InviteMessagBean>() {
                }.getType();
                InviteMessagBean baseBeen = GsonHelper.gson.fromJson(giftMessage.getTt_invite_jsonString(), type);
                if (inviteMessagBean != null) {
                    baseBeen.setCus_isReceipt(inviteMessagBean.isCus_isReceipt());
                }
                inviteMessagBean = baseBeen;
                change(inviteMessagBean);
            }
        }, 0);
    }



    public void payV2(final String orderInfo) {
        if (TextUtils.isEmpty("") && TextUtils.isEmpty("YOUR_RSA_PRIVATE_KEY")) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialoginterface, int i) {
                            finish();
                        }
                    }).show();
            return;
        }
        // PayTask.payV2 blocks until the payment ends, so it runs on its own thread and sends its
        // result map to mHandler with what 1.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(ConversationActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 发起微信支付请求
     */
    public void sendPayRequest(WXPayDemo.DataBean weiXinBean) {

        // The "appId" preference, or AppContext.APP_ID when it is empty, registers the WeChat API,
        // while the request's own appId comes from the server bean; "converpay" is stored before
        // the request is sent.
        String app_id = "";
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "appId"))) {
            app_id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "appId");
        } else {
            app_id = AppContext.APP_ID;
        }

        msgApi = WXAPIFactory.createWXAPI(ConversationActivity.this, app_id);
        msgApi.registerApp(app_id);

        PayReq request = new PayReq();
        request.appId = weiXinBean.getAppid();
        request.partnerId = weiXinBean.getPartnerid();
        request.prepayId = weiXinBean.getPrepayid();
        request.packageValue = weiXinBean.getPackageX();
        request.nonceStr = weiXinBean.getNoncestr();
        request.timeStamp = weiXinBean.getTimestamp() + "";
        request.sign = weiXinBean.getSign();
        Tools.setSharedPreferencesValues(getApplicationContext(), "converpay", "converpay");
        msgApi.sendReq(request);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final String Main) {
        if (Main.equals("converpay")) {
        }


    }


    /**
     * Requests a signed payment order. An empty type buys a gift (id, to_user, num), otherwise a
     * guard (guard_type, guard_user). Channel 1 is "alipay", 2 is "wechat", anything else "sand"
     * with a return_url of the package name plus ".wxapi.WXEntryActivity"; the reply goes to
     * payV2, sendPayRequest or cashierPay by the same channel.
     */
    private void getSign(final int channel, String gift_id, String to_user, String num, int guard_type, String type, String guard_user) {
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
        if (channel == 1) {
            params.put("payType", "alipay");
        } else if (channel == 2) {
            params.put("payType", "wechat");
        } else {
            params.put("payType", "sand");
            params.put("return_url", AppContext.getContext().getPackageName() + ".wxapi.WXEntryActivity");
        }
        Tools.getSign(params);
        // Counts payment attempts in the "pay_int" preference before the request is sent, so
        // failed requests count too.
        Tools.setSharedPreferencesValues(ConversationActivity.this, "pay_int", Tools.getSharedPreferencesValues(ConversationActivity.this, "pay_int", 0) + 1);
        OkGo.<String>post(URLs.PAY_SIGN).params(params).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                UIhelper.stopLoadingDialog();
                if (channel == 1) {
                    Type type = new TypeToken<AliPayBean>() {
                    }.getType();
                    AliPayBean aliPayBean = GsonHelper.gson.fromJson(response.body(), type);
                    if (aliPayBean.getCode() == 1)
                        payV2(aliPayBean.getData());
                } else if (channel == 2) {
                    Type type = new TypeToken<WXPayDemo>() {
                    }.getType();
                    WXPayDemo aliPayBean = GsonHelper.gson.fromJson(response.body(), type);
                    if (aliPayBean.getCode() == 1)
                        sendPayRequest(aliPayBean.getData());
                } else {
                    Type type = new TypeToken<BaseBean<OtherPayVBean>>() {
                    }.getType();
                    BaseBean<OtherPayVBean> aliPayBean = GsonHelper.gson.fromJson(response.body(), type);
                    if (aliPayBean.isSuccess())
                        cashierPay(aliPayBean.getData());

                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(ConversationActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


    /**
     * Copies the server's cashier fields into a JSON object key by key, shows the transit dialog
     * and passes the JSON to PayUtil.CashierPaySingle; success opens the mini program through
     * startWxpay and hides the dialog after 1000 ms, and an error shows the message and hides it
     * at once.
     */
    private void cashierPay(OtherPayVBean otherPayVBeanBaseBean) {
        dialog = null;
        dialog = new TransitDialog(this);
        JSONObject json = new JSONObject();
        try {
            json.put("version", otherPayVBeanBaseBean.getVersion());
            json.put("order_amt", otherPayVBeanBaseBean.getOrder_amt());
            json.put("sign_type", otherPayVBeanBaseBean.getSign_type());
            json.put("mer_no", otherPayVBeanBaseBean.getMer_no());
            json.put("mer_key", otherPayVBeanBaseBean.getMer_key());
            json.put("mer_order_no", otherPayVBeanBaseBean.getMer_order_no());
            json.put("create_time", otherPayVBeanBaseBean.getCreate_time());
            json.put("expire_time", otherPayVBeanBaseBean.getExpire_time());
            json.put("notify_url", otherPayVBeanBaseBean.getNotify_url());
            json.put("return_url", otherPayVBeanBaseBean.getReturn_url());
            json.put("create_ip", otherPayVBeanBaseBean.getCreate_ip());
            json.put("goods_name", otherPayVBeanBaseBean.getGoods_name());
            json.put("store_id", otherPayVBeanBaseBean.getStore_id());
            json.put("product_code", otherPayVBeanBaseBean.getProduct_code());
            json.put("clear_cycle", otherPayVBeanBaseBean.getClear_cycle());
            json.put("pay_extra", otherPayVBeanBaseBean.getPay_extra());
            json.put("accsplit_flag", otherPayVBeanBaseBean.getAccsplit_flag());
            json.put("jump_scheme", otherPayVBeanBaseBean.getJump_scheme());
            json.put("activity_no", otherPayVBeanBaseBean.getActivity_no());
            json.put("benefit_amount", otherPayVBeanBaseBean.getBenefit_amount());
            json.put("extend", otherPayVBeanBaseBean.getExtend());
            json.put("limit_pay", otherPayVBeanBaseBean.getLimit_pay());
            json.put("sign", otherPayVBeanBaseBean.getSign());
        } catch (Exception e) {
            e.getStackTrace();
        }
        dialog.showDialog();
        PayUtil.CashierPaySingle(this, json.toString(), new OnPayResultListener() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                startWxpay(ConversationActivity.this, orderInfo);
                new Handler().postDelayed(() ->
                        dialog.hideDialog(), 1000);

            }

            @Override
            public void onError(String retMsg) {
                Toast.makeText(ConversationActivity.this, retMsg, Toast.LENGTH_LONG).show();
                dialog.hideDialog();
            }
        });

    }


    /**
     * 微信小程序支付
     */
    public static void startWxpay(Context context, OrderInfo orderInfo) {
        // The mini program path is pathUrl followed directly by "token_id=" and the token, so
        // pathUrl must end with "?" or "&": "pages/pay?" and "T1" give "pages/pay?token_id=T1".
        // getMiniProgramType must be an integer string.
        String appID = orderInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appID);
        api.registerApp(appID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = orderInfo.getGhOriId(); // 填小程序原始id
        req.path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId(); // 拉起小程序页面的带参路径
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    /**
     * Marks the chat as no longer first with is_first "0"; a non-empty is_beckoning adds is_reply
     * and is_beckoning 1. On success with is_beckoning, the packet's message extra becomes "false"
     * so getReplyCount skips it later, a claim text chosen by the packet's online value is sent,
     * and a state-2 RedPackedMessage goes back. Every success sets starange's is_reply to 1, so
     * starange must be loaded.
     */
    private void changeChat(String id, final String is_beckoning, final RedPackedMessage redPackedMessage, final int messageId) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("is_first", "0");
        if (!Tools.isEmpty(is_beckoning)) {
            params.put("is_reply", "1");
            params.put("is_beckoning", 1);
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHANGECHAT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean data = GsonHelper.gson.fromJson(response.body(), type);
                if (data.isSuccess()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!Tools.isEmpty(is_beckoning)) {
                                RongIM.getInstance().setMessageExtra(messageId, "false", null);
                                RedPackedMessage redPackedMessage2 = null;
                                TextMessage myMessage = null;
                                if (redPackedMessage.getOnline() != 1)
                                    myMessage = TextMessage.obtain("我领取你的邀约红包！快来聊天吧！");
                                else
                                    myMessage = TextMessage.obtain("我领取你的心动红包！快来聊天吧！");
                                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId, myMessage, "红包消息", null, null);
                                redPackedMessage2 = new RedPackedMessage();
                                redPackedMessage2.setAccept_id(redPackedMessage.getAccept_id());
                                redPackedMessage2.setState(2);
                                redPackedMessage2.setOnline(redPackedMessage.getOnline());
                                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId, redPackedMessage2, "红包消息", null,null);
                            }
                            starange.getData().setIs_reply(1);
                        }
                    }, 0);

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
     * Loads the chat permission for the peer into starange. Codes 401 and 402 only toast; any
     * other code toasts the first-chat text when is_first is 1 and, for an invite at status 0 with
     * a code other than 1, shows the banner. The gates read starange at tap time, so the reply
     * after UNLOCKLT changes what the next tap does.
     */
    private void getSTRANGE() {
        HttpParams params = new HttpParams();
        params.put("id", mTargetId);
        Tools.getSign(params);
        OkGo.<String>post(URLs.STRANGE1).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<XinDongBean>>() {
                }.getType();
                starange = GsonHelper.gson.fromJson(response.body(), type);

                if (starange.getCode() == 401) {
                    //今日聊天已达上限
                    Toast.makeText(ConversationActivity.this
                            , "V" + starange.getData().getLevel() + "以下用户今日聊天已达上限", Toast.LENGTH_SHORT).show();
                } else if (starange.getCode() == 402) {
                    //你已被对方拉黑
                    Toast.makeText(ConversationActivity.this
                            , "你已被对方拉黑", Toast.LENGTH_SHORT).show();
                } else {
                    if (starange.getData() != null) {
                        // 0不是第一次聊天 1第一次聊天
                        if (starange.getData().getIs_first() == 1) {
                            Toast.makeText(ConversationActivity.this
                                    , "" + starange.getData().getFirst_chat_toast(), Toast.LENGTH_LONG).show();
                        }
                    }
                    // 有未处理的邀约报名订单
                    if (inviteDetailBean != null && inviteDetailBean.getStatus() == 0) {
                        if (starange.getCode() != 1) {
                            if (!inviteDetailBean.getUser_id().equals(mTargetId)) {
                                order_layout.setVisibility(View.VISIBLE);
                                tongyi_tv.setText("订单两天未同意，已取消，请重新报名");
                                tongyi_go_tv.setText("查看报名 >>");
                            } else {
                                order_layout.setVisibility(View.VISIBLE);
                                tongyi_tv.setText("同意报名后，方可回复");
                                tongyi_go_tv.setText("去同意 >>");
                            }

                        }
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
     * Removes the send listener and finishes the screen unless DataInterface.isAdd() is true or a
     * child screen was started with isStartActivity set, so leaving the app closes the chat.
     */
    @Override
    protected void onPause() {
        super.onPause();
        RongIM.getInstance().setSendMessageListener(null);
        if (!DataInterface.isAdd() && !isStartActivity)
            finish();
    }



    /**
     * Gift popup pay callback; requests a payment order for a gift to the peer, with no guard
     * data.
     */
    @Override
    public void pay(int t, String gift_id, String num) {
        getSign(t, gift_id, mTargetId, num, -1, null, null);
    }


    /**
     * Plays one gift as an SVGA animation with its sound. A cached file under the app's external
     * Downloads/cutechatgift folder whose path contains the URL's text from "vod" on is decoded
     * locally; otherwise the animation is loaded from the URL. Failures and the end of the
     * animation call GifOnclick to move the queue.
     */
    private void playGiftAnimation(String animationFileName, final Context mActivity, final String getGiftName) {

        if (mSVGAParse == null) {
            mSVGAParse = new SVGAParser(mActivity);
        }
        mGiftAnimSIV.setVisibility(View.VISIBLE);
        //判断礼物动画本地有没有
        String packagePath = AppContext.applicationContext
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                .getPath();
        packagePath = packagePath + "/cutechatgift";
        boolean existLocal = false;
        File dir = new File(packagePath);
        String path = "";
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String fileName = file.getPath();
                //判断礼物资源本地缓存文件路径有没有
                if (fileName.contains((animationFileName.substring(animationFileName.indexOf("vod"))))) {
                    path = file.getPath();
                    existLocal = true;
                    break;
                }
            }
        }
        //本地存在相同礼物动画时从文件解析
        try {
            if (existLocal) {
                File file = new File(path);
                BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
                mSVGAParse.decodeFromInputStream(bis, file.getPath(), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mGiftAnimSIV.setImageDrawable(drawable);
                        mGiftAnimSIV.startAnimation();
                        // Plays the sound that PulicVoid.getPosition maps to the gift name
                        // together with the animation.
                        MediaPlayer mp = MediaPlayer.create(mActivity, PulicVoid.getPosition(getGiftName));
                        mp.start();
                        try {
                            bis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {
                        GifOnclick();
                    }
                }, true);

            } else {
                //不存在本地文件，网络加载
                mSVGAParse.decodeFromURL(new URL(animationFileName),
                        new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                mGiftAnimSIV.setImageDrawable(drawable);
                                mGiftAnimSIV.startAnimation();
                                MediaPlayer mp = MediaPlayer.create(mActivity, PulicVoid.getPosition(getGiftName));
                                mp.start();
                            }

                            @Override
                            public void onError() {
                                Toast.makeText(mActivity, "动画加载错误", Toast.LENGTH_SHORT).show();
                                GifOnclick();
                            }
                        });
            }
        } catch (Exception e) {
            GifOnclick();
        }

        // Set on every call; both pause and finish advance the queue.
        mGiftAnimSIV.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                GifOnclick();
            }

            @Override
            public void onFinished() {
                GifOnclick();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });

    }


    /**
     * Posts to the main thread, sleeps 500 ms there, drops the last queued gift (the one just
     * played) by copying the rest into a new list, sets showGift and triggers the next gift if any
     * remain. With [A, B, C] after C the queue becomes [A, B] and B plays next. An empty queue
     * leaves showGift as it is.
     */
    public void GifOnclick() {
        if (chatroomGiftList.size() > 0) {
            conver_layout.post(() -> {
                try {
                    Thread.sleep(500);
                    List<GiftMessageBean> changeList = new ArrayList<GiftMessageBean>();
                    for (int i = 0; i < chatroomGiftList.size(); i++) {
                        if (i != chatroomGiftList.size() - 1) {
                            changeList.add(chatroomGiftList.get(i));
                        }
                    }
                    chatroomGiftList.clear();
                    chatroomGiftList = changeList;
                    if (changeList.size() > 0) {
                        showGift = true;
                        handlergift.obtainMessage().sendToTarget();
                    } else {
                        showGift = true;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            });
        }
    }


    /**
     * 查询回复数量
     */
    private void getReplyCount(String id, final io.rong.imlib.model.Message message, final RedPackedMessage redPackedMessage) {
        // 加上签名
        HttpParams params = new HttpParams();
        // Loads the peer's reply counter; on code 1 it rereads the newest 20 messages to find the
        // tapped packet, and a state-1 packet whose extra is not "false" is claimed through
        // changeChat once count reaches reply_num (5 of 5 claims, 4 of 5 does not). The task
        // dialog then opens when the peer's uuid differs from uid. The local messageCountBean
        // hides the field of the same name.
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.REPLYCOUNT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        java.lang.reflect.Type type = new TypeToken<BaseBean<ImMessageBean>>() {
                        }.getType();
                        final BaseBean<ImMessageBean> messageCountBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (messageCountBean.getCode() == 1) {
                            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, mTargetId, -1, 20, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                                @Override
                                public void onSuccess(final List<io.rong.imlib.model.Message> messages) {

                                    for (int i = 0; i < messages.size(); i++) {
                                        if (messages.get(i).getMessageId() == message.getMessageId()) {
                                            if (messages.size() > 0) {
                                                if ((Tools.isEmpty(messages.get(i).getExtra()) || !messages.get(i).getExtra().equals("false")) && redPackedMessage.getState() == 1) {
                                                    if (messageCountBean.getData().getCount() >= messageCountBean.getData().getReply_num()) {
                                                        //回复数已达标
                                                        changeChat(starange.getData().getId() + "", "is_beckoning", redPackedMessage, message.getMessageId());
                                                    }
                                                }
                                            }

                                            break;
                                        }
                                    }
                                    if (userInfoBean != null) {
                                        // uid must be set here, which happens only when is_mkf is
                                        // non-zero.
                                        if (!uid.equals(userInfoBean.getData().getUuid())) {//不是自己时显示任务弹窗
                                            DialogUtils.getInstance().showTaskViewToastDialog(ConversationActivity.this, mTaskList, mPointList, tv_qmz.getText().toString(), userInfoBean.getData().getHeader_img(), new ShowTaskDialog.SelectDialogListener() {
                                                @Override
                                                public void onTaskClick(int pos) {
                                                    getExposureCard();
                                                }

                                                @Override
                                                public void onAwardClick(int pos) {
                                                    pointFinish(mPointList.get(pos).getReward_value(), mPointList.get(pos).getId());
                                                }
                                            });
                                        }
                                    }

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {

                                }
                            });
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
     * Layout resource for this screen.
     */
    @Override
    public int addContentView() {
        return R.layout.activity_conversation;
    }


    /**
     * Handles Rong's portrait and message taps; returning true tells Rong the tap is handled, and
     * false lets Rong's default handling run.
     */
    private class MyConversationClickListener implements RongIM.ConversationClickListener {

        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
            //显示 UserInfo 的内容
            if (targetId.equals("system") || targetId.contains("admin")) {
                return true;
            }
            // Only a non-zero is_mkf opens pages: the user's own portrait leads to certification
            // when unpaid and to settings otherwise, any other portrait to that user's profile.
            // isStartActivity is set so onPause keeps the chat.
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                    String uid = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                    isStartActivity = true;
                    if (uid.equals(user.getUserId())) {

                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                            goToCertification(ConversationActivity.this);
                            return false;
                        }
                        startActivity(new Intent(ConversationActivity.this, UserSetting_activity.class));
                        return false;
                    }
                    startActivity(new Intent(ConversationActivity.this, UserInfoActivity.class).putExtra("user_id", "" + user.getUserId()));
                }
                return false;
            }
            return true;

        }

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
            if (targetId.equals("system")) {
                return true;
            }

            return false;
        }

        @Override
        public boolean onMessageClick(Context context, View view, final io.rong.imlib.model.Message message) {
            //当点击消息时执行
            if (message.getTargetId().equals("adminOrder")) {
                if (message.getContent() instanceof TextMessage) {//系统消息
                    TextMessage textMessage = (TextMessage) message.getContent();
                    java.lang.reflect.Type type = new TypeToken<MegTextBean>() {
                    }.getType();
                    MegTextBean megTextBean = GsonHelper.gson.fromJson(textMessage.getExtra(), type);
                    return true;
                }

            } else {

                if (message.getContent() instanceof InviteMessage) {
                } else if (message.getContent() instanceof RedVIPMessage) {
                    RedVIPMessage beckoningMessage = (RedVIPMessage) message.getContent();
                    Log.e("TAG", "sex==:" + Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1));
                    Log.e("TAG", "member_share_id==:" + beckoningMessage.getMember_share_id());
                    // A VIP share card opens certification for unpaid sex-1 accounts and the
                    // recharge page with its member_share_id for paid ones; other sexes get
                    // nothing.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {//没有认证//就展示认证
                            goToCertification(ConversationActivity.this);

                        } else {
                            startActivity(new Intent(ConversationActivity.this, HeartBRechargeActivity.class).putExtra("member_share_id", beckoningMessage.getMember_share_id()));

                        }
                    }

                } else if (message.getContent() instanceof RedPackedMessage) {
                    //红包
                    RedPackedMessage redPackedMessage = (RedPackedMessage) message.getContent();
                    // A red packet addressed to this user is checked for claiming only when the
                    // stored sex is 2.
                    if (redPackedMessage.getAccept_id().equals(uid)) {//接收者是自己
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {

                            getReplyCount(mTargetId, message, redPackedMessage);

                        }
                    }

                }
            }
            return false;
        }

        @Override
        public boolean onMessageLongClick(Context context, View view, io.rong.imlib.model.Message message) {
            //当长按消息时执行
            if (message.getTargetId().equals("system")) {
                return true;

            }
            return false;
        }

        /**
         * Every link tap is consumed, so Rong opens no links from this screen.
         */
        @Override
        public boolean onMessageLinkClick(Context context, String s, io.rong.imlib.model.Message message) {
            //当点击链接消息时执行
            return true;
        }
    }
}
