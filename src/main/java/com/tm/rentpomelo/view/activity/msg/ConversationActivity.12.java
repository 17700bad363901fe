package com.tm.rentpomelo.view.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.ImMessageBean;
import com.tm.rentpomelo.bean.activity.MegTextBean;
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.chatmessage.InviteMessage;
import com.tm.rentpomelo.chatmessage.provider.RedPackedMessage;
import com.tm.rentpomelo.chatmessage.provider.RedVIPMessage;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.user.UserSetting_activity;
import com.tm.rentpomelo.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Expression_List_Popwindows;
import com.tm.rentpomelo.view.yproject.dialog.DialogUtils;
import com.tm.rentpomelo.view.yproject.dialog.ShowTaskDialog;
import com.tm.rentpomelo.view.yproject.ent.ExposureCardBean;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import java.util.ArrayList;
import java.util.List;

public class  ConversationActivity extends BaseActivity implements RongIM.UserInfoProvider, Expression_List_Popwindows.ExpressionListener, Conversation_Gift_Popwindows.sendGiftListener, Evaluate_Popwindows.CommitListener {
    @BindView(R.id.tv_qmz)
    TextView tv_qmz;
    String mTargetId, uid;

    private List<ExposureCardBean.DataDTO.TaskListDTO> mTaskList = new ArrayList<>();
    private List<ExposureCardBean.DataDTO.PointListDTO> mPointList = new ArrayList<>();
    BaseBean<OtherUserInfoBean> userInfoBean;
    private boolean isStartActivity = false;
    //待回复的信息消息数量
    BaseBean<ImMessageBean> messageCountBean;
    BaseBean<XinDongBean> starange;

    /**
     * 查询回复数量
     */
    private void getReplyCount(String id, final io.rong.imlib.model.Message message, final RedPackedMessage redPackedMessage) {
        // 加上签名
        HttpParams params = new HttpParams();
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
                        // Code 1 is treated as success. Any other code leaves the conversation and
                        // dialog untouched.
                        if (messageCountBean.getCode() == 1) {
                            // Only the 20 messages this call returns are searched. If the tapped
                            // red packet is not among them, no state change happens, but the task
                            // dialog below is still shown.
                            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, mTargetId, -1, 20, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                                @Override
                                public void onSuccess(final List<io.rong.imlib.model.Message> messages) {

                                    for (int i = 0; i < messages.size(); i++) {
                                        if (messages.get(i).getMessageId() == message.getMessageId()) {
                                            if (messages.size() > 0) {
                                                // A packet qualifies only while its state is 1 and
                                                // its extra is empty or anything other than "false".
                                                if ((Tools.isEmpty(messages.get(i).getExtra()) || !messages.get(i).getExtra().equals("false")) && redPackedMessage.getState() == 1) {
                                                    // The reply target is met once count reaches
                                                    // reply_num. For example, count 3 with reply_num 3
                                                    // qualifies, and count 2 does not. starange must
                                                    // already hold data, because its id is sent to
                                                    // changeChat.
                                                    if (messageCountBean.getData().getCount() >= messageCountBean.getData().getReply_num()) {
                                                        //回复数已达标
                                                        changeChat(starange.getData().getId() + "", "is_beckoning", redPackedMessage, message.getMessageId());
                                                    }
                                                }
                                            }

                                            break;
                                        }
                                    }
                                    // This runs whether or not the tapped message was found. It
                                    // needs userInfoBean and uid to be loaded, and it skips the
                                    // dialog when the loaded profile is the current user.
                                    if (userInfoBean != null) {
                                        if (!uid.equals(userInfoBean.getData().getUuid())) {//不是自己时显示任务弹窗
                                            DialogUtils.getInstance().showTaskViewToastDialog(ConversationActivity.this, mTaskList, mPointList, tv_qmz.getText().toString(), userInfoBean.getData().getHeader_img(), new ShowTaskDialog.SelectDialogListener() {
                                                @Override
                                                public void onTaskClick(int pos) {
                                                    getExposureCard();
                                                }

                                                @Override
                                                public void onAwardClick(int pos) {
                                                    // pos indexes mPointList, so the dialog must be
                                                    // built from the same list that is read here.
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

    @Override
    public int addContentView() {
        return R.layout.activity_conversation;
    }

    /**
     * In each callback, returning true consumes the event so the IM kit's default action is
     * skipped. Returning false lets that default run after this code.
     */
    private class MyConversationClickListener implements RongIM.ConversationClickListener {

        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
            //显示 UserInfo 的内容
            if (targetId.equals("system") || targetId.contains("admin")) {
                // Portraits of system and admin targets are consumed, so tapping them opens no
                // profile.
                return true;
            }
            // When is_mkf is 0 the tap is consumed and nothing opens.
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                    // The current user is identified by the first eight characters of the stored
                    // token. This local uid hides the field of the same name.
                    String uid = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                    isStartActivity = true;
                    if (uid.equals(user.getUserId())) {

                        // If is_pay is 0, the user is sent to certification instead of their own
                        // settings.
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                            goToCertification(ConversationActivity.this);
                            return false;
                        }
                        startActivity(new Intent(ConversationActivity.this, UserSetting_activity.class));
                        return false;
                    }
                    // Any other user's portrait opens that user's profile, with their id passed as
                    // "user_id".
                    startActivity(new Intent(ConversationActivity.this, UserInfoActivity.class).putExtra("user_id", "" + user.getUserId()));
                }
                return false;
            }
            return true;

        }

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
            // Long-pressing a system portrait is consumed, and every other long press falls
            // through to the default.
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
                    // Text messages in the adminOrder conversation are consumed, so the kit does
                    // no default handling for them.
                    return true;
                }

            } else {

                if (message.getContent() instanceof InviteMessage) {
                } else if (message.getContent() instanceof RedVIPMessage) {
                    RedVIPMessage beckoningMessage = (RedVIPMessage) message.getContent();
                    Log.e("TAG", "sex==:" + Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1));
                    Log.e("TAG", "member_share_id==:" + beckoningMessage.getMember_share_id());
                    // Only a stored sex of 1 acts on a VIP red message, and 1 is also the default
                    // when nothing is stored. Users with is_pay 0 go to certification first.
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
                    // The reply check runs only when the packet's accept_id equals the field uid
                    // and the stored sex is 2. The field uid must be set before any message is
                    // tapped.
                    if (redPackedMessage.getAccept_id().equals(uid)) {//接收者是自己
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {

                            getReplyCount(mTargetId, message, redPackedMessage);

                        }
                    }

                }
            }
            // Returning false keeps the kit's default click behaviour for all other messages.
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
         * Link taps are always consumed, so the kit never opens links by itself.
         */
        @Override
        public boolean onMessageLinkClick(Context context, String s, io.rong.imlib.model.Message message) {
            //当点击链接消息时执行
            return true;
        }
    }


}
