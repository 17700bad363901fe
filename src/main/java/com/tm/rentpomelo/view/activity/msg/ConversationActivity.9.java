package com.tm.rentpomelo.view.activity.msg;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.InviteDetailBean;
import com.tm.rentpomelo.bean.activity.GiftListBean;
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.bean.message.GiftMessageBean;
import com.tm.rentpomelo.chatmessage.GiftMessage;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Expression_List_Popwindows;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat screen that supplies RongIM user info and receives callbacks from the expression, gift and
 * evaluation popups.
 */
public class ConversationActivity extends BaseActivity implements RongIM.UserInfoProvider, Expression_List_Popwindows.ExpressionListener,
        Conversation_Gift_Popwindows.sendGiftListener, Evaluate_Popwindows.CommitListener {


    String mTargetId;
    String name;
    BaseBean<XinDongBean> starange;
    InviteDetailBean inviteDetailBean;
    Evaluate_Popwindows popwindows;
    BaseBean<com.tm.rentpomelo.bean.login.UserInfo> userInfoBaseBean;
    String uid;
    List<GiftMessageBean> chatroomGiftList = new ArrayList<>();
    String targetGroupId;
    List<io.rong.imlib.model.Message> messagelsit;
    BaseBean<OtherUserInfoBean> userInfoBean;
    private int messageCount = 0;

    @BindView(R.id.private_layout)
    RelativeLayout private_layout;
    @BindView(R.id.tongyi_tv)
    TextView tongyi_tv;
    @BindView(R.id.tongyi_go_tv)
    TextView tongyi_go_tv;
    @BindView(R.id.order_layout)
    LinearLayout order_layout;
    @BindView(R.id.attention_tv)
    TextView attention_tv;


    private void inviteDetail() {
        // The invite lookup runs only for chats whose name neither contains "客服" nor equals "hb".
        // name must be set before this call, or contains() throws.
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
                        // Invites with skill_type 1 skip the invite layout and go to getNy(), as
                        // does error code 4041 below.
                        if (bean.getData().getSkill_type() == 1) {
                            getNy();
                        } else {
                            inviteDetailBean = bean.getData();
                            // inviteDetailBean is stored before this check, so with no loaded
                            // message list the field is kept but no view is updated.
                            if (messagelsit == null)
                                return;
                            // count messages the current user sent after the invite was created
                            for (int i = 0; i < messagelsit.size(); i++) {
                                // Any message not sent by mTargetId counts as the current user's.
                                // messageCount is never reset here, so a second call adds to the
                                // earlier total.
                                if (!messagelsit.get(i).getSenderUserId().equals(mTargetId)) {
                                    if (messagelsit.get(i).getSentTime() > DateUtil.dateToTimeStamp(bean.getData().getCreate_time())) {
                                        messageCount++;
                                    }
                                }

                            }
                            // The response can arrive after the screen is closing, so no view is
                            // touched then.
                            if (isFinishing())
                                return;
                            order_layout.setVisibility(View.VISIBLE);
                            private_layout.setVisibility(View.VISIBLE);
                            // Status 2 is a pending signup. If the invite's user_id is the other
                            // party, they signed up and the current user is asked to agree.
                            // Otherwise the current user is the one waiting.
                            if (inviteDetailBean.getStatus() == 2) {
                                if (inviteDetailBean.getUser_id().equals(mTargetId)) {
                                    attention_tv.setText(inviteDetailBean.getUserInfo().getNick_name() + "报名了你的【" + inviteDetailBean.getSkill().getSkill_name() + "】并留言，请及时同意并回复\n（2天未同意，将自动判定为拒绝此报名） ");
                                    tongyi_tv.setText("同意报名后，方可回复");
                                    tongyi_go_tv.setText("去同意 >>");
                                } else {
                                    private_layout.setVisibility(View.GONE);

                                    attention_tv.setText("等待对方响应中,请留言说明来意,对方同意后方可协商赴约\n(等待时长最多两天,期间请持续关注)");
                                    // After three messages sent since the invite was created, the
                                    // bar reports the message limit as used up. Below three it
                                    // stays hidden so the user can keep writing.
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
                                // Status 0 shows the timed-out or agree prompt only when starange
                                // is loaded with a code other than 1. A null starange falls
                                // through to the refused message.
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
                    // The loading dialog needs a live activity, so it is not shown once the screen
                    // is finishing.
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

    private void payGift(String gift_id, String to_user, final String num, final GiftListBean.DataBean dataBean) {
        HttpParams params = new HttpParams();
        params.put("id", gift_id, new boolean[0]);
        // to_user is sent only when non-empty. Otherwise the request carries just the gift id and
        // count.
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
                    // The receiver fields are filled only when userInfoBean has loaded. The sender
                    // fields need userInfoBaseBean, which is read without a null check.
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
                        // Total price is count times unit price as a double string, e.g. num "3"
                        // and price "5" give "15.0". A non-numeric value throws
                        // NumberFormatException, which the JSONException catch does not handle.
                        jsonObject.put("price", "" + Double.parseDouble(num) * Double.parseDouble(dataBean.getPrice()));
                        jsonObject.put("room_id", "");
                        // The "" + prefix turns a null value into the text "null" rather than
                        // leaving the key out.
                        jsonObject.put("sendUserHeadImage", "" + userInfoBaseBean.getData().getHeader_img());
                        jsonObject.put("sendUserId", "" + uid);
                        jsonObject.put("sendUserNickName", "" + userInfoBaseBean.getData().getNick_name());
                        jsonObject.put("shouldInsertToMessage", "1");
                        jsonObject.put("shouldShowGift", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A delay of 0 still queues the send on this thread's looper, so it runs after
                    // onSuccess returns.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            GiftMessage giftMessage = new GiftMessage();
                            giftMessage.setTt_gift_jsonString(jsonObject.toString());
                            // A non-null mTargetId makes this a private message to that user.
                            // Otherwise it goes to targetGroupId as a group message.
                            RongIM.getInstance().sendMessage(mTargetId != null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP,
                                    mTargetId != null ? mTargetId : targetGroupId, giftMessage, dataBean.getGift_name(), null, null);
                            Type type = new TypeToken<GiftMessageBean>() {
                            }.getType();
                            // The list entry is parsed back from the exact JSON that was sent, so
                            // it holds the same fields as the outgoing message.
                            GiftMessageBean giftMessageBean = GsonHelper.gson.fromJson(giftMessage.getTt_gift_jsonString(), type);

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
     * Evaluation popup commit: forwards the chosen tags, order id and rating to the server.
     */
    @Override
    public void Onclick(String tags, String order_id, int level) {
        getAnonymous(tags, order_id, level);
    }

    private void getAnonymous(String tags, String order_id, int level) {
        HttpParams params = new HttpParams();
        // The rating level is sent as the score.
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
                // The server message is toasted either way. Only code 1 closes the popup and calls
                // inviteOnclick(5), and popwindows must be non-null by then.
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
}
