package com.tm.rentpomelo.view.activity.msg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.WXPayDemo;
import com.tm.rentpomelo.bean.activity.WaitBean;
import com.tm.rentpomelo.bean.message.InviteMessagBean;
import com.tm.rentpomelo.chatmessage.InviteMessage;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Explain_Activity;
import com.tm.rentpomelo.view.popwindows.Cancel_Decided_Popwindows;
import com.tm.rentpomelo.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Expression_List_Popwindows;
import com.tm.rentpomelo.view.popwindows.Wait_Decided_Refund_Popwindosw;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import java.lang.reflect.Type;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat screen for one private conversation with mTargetId. Order cards in the chat lead to server
 * calls, and each call the server accepts is echoed back into the chat as a new InviteMessage that
 * carries the new status.
 */
public class ConversationActivity extends BaseActivity implements RongIM.UserInfoProvider, Expression_List_Popwindows.ExpressionListener, Conversation_Gift_Popwindows.sendGiftListener, Evaluate_Popwindows.CommitListener {
    @BindView(R.id.conver_layout)
    RelativeLayout conver_layout;
    String mTargetId;
    InviteMessagBean inviteMessagBean;

    private InviteMessagBean giftMessag;
    WaitBean waitBeanBaseBean;
    String uid;

    Evaluate_Popwindows popwindows;

    /**
     * Dispatches on getCancel() (0 or 1) and the string status. Any other cancel value or status
     * is ignored.
     */
    public void onMessageEvent(final InviteMessagBean giftMessageBean) {
        // Stored before branching, because inviteOnclick builds every echoed card from this field
        // on either branch.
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
                // This is a two-step flow. After the confirm popup, a refund popup collects the
                // reason that getRundApply sends.
                case "3": {
                    Cancel_Decided_Popwindows popwindows3 = new Cancel_Decided_Popwindows(ConversationActivity.this, conver_layout);
                    popwindows3.setContent("申请退款代表你对这单不满意");
                    popwindows3.setCancleInterface(() -> {
                        new Wait_Decided_Refund_Popwindosw(ConversationActivity.this, conver_layout).setRefundListener(s -> getRundApply(s, giftMessageBean.getOrder_id()));
                    });
                }
                break;

                case "7": {
                    Cancel_Decided_Popwindows popwindows3 = new Cancel_Decided_Popwindows(ConversationActivity.this, conver_layout);
                    popwindows3.setContent("确认订单意味着您认同 " + giftMessageBean.getSkill_name() + "[" + giftMessageBean.getForm_name() + "]产生的申请退款，确认之后您将无法获取报酬，请问继续吗？");
                    // Accepting the refund sends check status 11, so 11 is echoed. Rejecting it
                    // below sends 8.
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

                    // Finish is sent straight away, with no confirmation popup.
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
     * Fetches evaluation data for the order. The popup is created only when the code is 1, and
     * network errors leave no visible trace.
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
     * A status of -1 means no "status" parameter is sent. On success the URL decides the status
     * echoed to the chat: cancel becomes 6, confirm 2, start 3, finish 4, protest 9, and check
     * echoes the status it was given. Any other URL echoes nothing.
     */
    private void getCancel(final String url, final int status, String order_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", order_id);
        // Finish always sends status 4 and ignores the status argument. Callers pass -1 here.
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
                // shown before the code is checked, so failures appear too. uid and
                // inviteMessagBean must be non-null by the time any response arrives.
                if (uid.equals(inviteMessagBean.getSendUserId())) {
                    UIhelper.ToastMessage(bean.getMsg());
                }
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
     * Builds the outgoing card from giftMessag with only status replaced, and content and gift_id
     * always blank. The "" + prefix turns the sender fields into strings, so a null sender id is
     * sent as the text "null" rather than being dropped.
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
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The delay of 0 puts the send after the current message has finished.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InviteMessage giftMessage = new InviteMessage();
                giftMessage.setTt_invite_jsonString(jsonObject.toString());
                // The push text is the gift name of the source card.
                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId, giftMessage, giftMessag.getGift_name(), null, null);
                Type type = new TypeToken<InviteMessagBean>() {
                }.getType();
                // The local copy is parsed back from the exact JSON that was sent, so local state
                // matches the chat. cus_isReceipt is not in that JSON and is carried over from the
                // previous bean.
                InviteMessagBean baseBeen = GsonHelper.gson.fromJson(giftMessage.getTt_invite_jsonString(), type);
                if (inviteMessagBean != null) {
                    baseBeen.setCus_isReceipt(inviteMessagBean.isCus_isReceipt());
                }
                inviteMessagBean = baseBeen;
                change(inviteMessagBean);
            }
        }, 0);
    }


    /**
     * PayTask.payV2 blocks until payment ends, so it runs on its own thread. The result map goes
     * to mHandler with what = 1.
     */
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


    IWXAPI msgApi;

    /**
     * 发起微信支付请求
     */
    public void sendPayRequest(WXPayDemo.DataBean weiXinBean) {

        // A non-empty "appId" stored in shared preferences takes precedence over
        // AppContext.APP_ID. The PayReq appId below comes from the server bean, not from this
        // value.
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
        // The "converpay" marker is stored before sendReq, so it is already in place when the
        // payment flow returns.
        Tools.setSharedPreferencesValues(getApplicationContext(), "converpay", "converpay");
        msgApi.sendReq(request);
    }

    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final String Main) {
        if (Main.equals("converpay")) {
        }


    }


}
