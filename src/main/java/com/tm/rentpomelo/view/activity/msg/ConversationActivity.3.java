package com.tm.rentpomelo.view.activity.msg;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.ImMessageBean;
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.bean.message.InviteMessagBean;
import com.tm.rentpomelo.chatmessage.provider.RedPackedMessage;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Expression_List_Popwindows;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import java.util.List;

/**
 * Conversation screen. On resume it refreshes user data and chat history;
 * order status changes update the order buttons and labels.
 */
public class ConversationActivity extends BaseActivity implements RongIM.UserInfoProvider,
        Expression_List_Popwindows.ExpressionListener, Conversation_Gift_Popwindows.sendGiftListener,
        Evaluate_Popwindows.CommitListener {


    private Conversation.ConversationType mConversationType;
    @Override
    protected void onResume() {
        super.onResume();
        getNyUserInfo();
        // A non-zero "is_pay" preference drops the cached message count bean.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) != 0) {
            messageCountBean = null;
        }
        isStartActivity = false;
        // Set again on every resume, replacing whichever receive listener was registered last.
        RongIM.setOnReceiveMessageListener(thisonReceiveMessageListener);
        // Everything below runs only for private chats. mConversationType must be set before the
        // first resume, or getValue() throws on null.
        if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
            // A new send listener is registered on each resume of a private chat. onSend returns
            // the message unchanged, so outgoing messages are neither blocked nor altered.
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

            // Fetches up to 20 messages of this private conversation, with -1 as the starting
            // message id. The result replaces messagelsit on every resume.
            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, mTargetId, -1, 20, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                @Override
                public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                    messagelsit = messages;
                    for (int i = 0; i < messages.size(); i++) {
                        if (messages.get(i).getContent() instanceof RedPackedMessage) {
                            RedPackedMessage fileMessage = (RedPackedMessage) messages.get(i).getContent();
                            // getAccept_id() must be non-null on a red packet message, or equals
                            // throws. chav_tv is shown only when the packet's accept id matches
                            // uid.
                            if (fileMessage.getAccept_id().equals(uid)) {
                                chav_tv.setVisibility(View.VISIBLE);
                            }
                            // Scanning stops at the first red packet message
                            break;
                        } else if (messages.get(i).getContent() instanceof TextMessage) {
                            TextMessage textMessage = (TextMessage) messages.get(i).getContent();
                            // Any text message containing this phrase shows chat_tv and
                            // convet__layout. Unlike the red packet branch, scanning goes on after
                            // a match.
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
            // inviteDetail runs only when userInfoBaseBean is loaded and the "is_mkf" preference
            // is non-zero. If either is missing, nothing is requested on this resume.
            if (userInfoBaseBean != null) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                    inviteDetail();
                }
            }
        }

    }

    BaseBean<ImMessageBean> messageCountBean;
    BaseBean<XinDongBean> starange;
    BaseBean<OtherUserInfoBean> userInfoBean;
    BaseBean<com.tm.rentpomelo.bean.login.UserInfo> userInfoBaseBean;
    List<io.rong.imlib.model.Message> messagelsit;

    String uid;
    @BindView(R.id.convet__layout)
    RelativeLayout convet__layout;
    @BindView(R.id.private_layout)
    RelativeLayout private_layout;
    @BindView(R.id.chat_tv)
    TextView chat_tv;
    @BindView(R.id.chav_tv)
    TextView chav_tv;
    @BindView(R.id.yue_title)
    CardView yue_title;
    @BindView(R.id.affirm_tv)
    TextView affirm_tv;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.whit_start_tv)
    TextView whit_start_tv;
    @BindView(R.id.whiting_tv)
    TextView whiting_tv;
    @BindView(R.id.whitted_tv)
    TextView whitted_tv;

    @BindView(R.id.order_time_tv)
    TextView order_time_tv;
    @BindView(R.id.bz_layout)
    LinearLayout bz_layout;

    /**
     * Maps an order status string to button text, button visibility and progress icons. It first
     * hides private_layout and chav_tv, so any status that needs chav_tv must show it again. Views
     * not touched by a case keep whatever an earlier call set. An unknown status changes only
     * those two views, and a null status throws in the string switch.
     */
    void change(InviteMessagBean giftMessageBean) {
        private_layout.setVisibility(View.GONE);
        chav_tv.setVisibility(View.GONE);
        switch (giftMessageBean.getStatus()) {
            case "1":
                order_time_tv.setText("需双方点击到进行中，方可开始进行订单内容");
                bz_layout.setVisibility(View.VISIBLE);
                // In status 1 both buttons appear only when isCus_isReceipt() is true. Otherwise
                // both are removed from the layout.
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
                // setCompoundDrawables draws only within bounds already set on the drawable, so
                // every icon here is given its intrinsic size first.
                Drawable drawable = getResources().getDrawable(R.mipmap.daikaishi);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                whit_start_tv.setCompoundDrawables(null, drawable, null, null);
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
                // The check is inverted compared with statuses 1, 2 and 7. The two buttons appear
                // here when isCus_isReceipt() is false.
                if (!giftMessageBean.isCus_isReceipt()) {
                    //完成订单
                    cancel_tv.setText("申请退款");
                    affirm_tv.setText("完成订单");
                    cancel_tv.setVisibility(View.VISIBLE);
                    affirm_tv.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the buttons' space in the layout, while GONE in other
                    // statuses removes it.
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
                // Here the record text appears only when getRecord() is 1. Otherwise chav_tv stays
                // hidden from the reset at the top.
                if (giftMessageBean.getRecord() == 1) {
                    chav_tv.setVisibility(View.VISIBLE);
                    chav_tv.setText("" + giftMessageBean.getRecord_str());
                }
                break;
            // These statuses only hide the title card. Buttons and icons stay as a previous call
            // left them.
            case "5":
            case "11":
            case "12":
                yue_title.setVisibility(View.GONE);
                break;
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
                // Both branches set the same two progress icons. They differ only in whether the
                // affirm button is shown.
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
            // Status 9 shows bz_layout and yue_title again because statuses such as 4 and 6 hide
            // them, and views keep that state between calls.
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
                // Status 10 shows the record text whatever getRecord() returns, unlike status 4.
                chav_tv.setVisibility(View.VISIBLE);
                chav_tv.setText("" + giftMessageBean.getRecord_str());
                break;
        }
    }

    String mTargetId;
    private boolean isStartActivity = false;

}
