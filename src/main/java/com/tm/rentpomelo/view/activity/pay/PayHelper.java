/*
 * Turns a caller's order params into a payment. pay adds the payType key, plus a return_url naming
 * the app's WXEntryActivity for the cashier way, calls Tools.getSign on the finished params and
 * posts them with OkGo. A loading dialog shows from onStart until onSuccess or onError closes it.
 * A refused answer stops with its message. Otherwise the same body is parsed again into the bean
 * its way needs and handed to alipay, wechat or cashier. Only the Alipay way calls the listener
 * here.
 */
package com.tm.rentpomelo.view.activity.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tm.rentpomelo.bean.OtherPayVBean;
import com.tm.rentpomelo.bean.activity.AliPayBean;
import com.tm.rentpomelo.bean.activity.WXPayDemo;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.Map;

/**
 * The payment the recharge and membership screens share, done as the gift payment in the chat
 * and profile screens does it: PAY_SIGN signs the order (the params name what is bought), then
 * payType 1 pays through Alipay's PayTask, 2 through WeChat's PayReq, anything else through the
 * cashier, which continues in the WeChat mini program.
 */
public class PayHelper {

    public interface PaidListener {
        /** Alipay answered "9000"; WeChat and the cashier tell their result by EventBus. */
        void onPaid();
    }

    /**
     * Uses URLs.PAY_SIGN as the endpoint. params is the caller's own object, and the keys below
     * are added to it.
     */
    public static void pay(Activity activity, HttpParams params, int payType, PaidListener listener) {
        pay(activity, URLs.PAY_SIGN, params, payType, listener);
    }

    /** The same, for an order endpoint of its own that answers as PAY_SIGN does. */
    public static void pay(final Activity activity, String url, HttpParams params, final int payType, final PaidListener listener) {
        // Any payType other than 1 or 2, such as 0 or 3, takes the cashier branch.
        if (payType == 1) {
            params.put("payType", "alipay");
        } else if (payType == 2) {
            params.put("payType", "wechat");
        } else {
            params.put("payType", "sand");
            params.put("return_url", AppContext.getContext().getPackageName() + ".wxapi.WXEntryActivity");
        }
        // Runs after every key is put, so it sees the final params the server receives.
        Tools.getSign(params);
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                // A refused order (no payment way, no plan) says why, as the app's other calls do.
                BaseBean refused = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                // The body is read twice: first as a plain BaseBean to catch a refusal, then as
                // the bean of the chosen way. Gson returns null for an empty body, and a null here
                // falls through to the per-way parse.
                if (refused != null && !refused.isSuccess()) {
                    UIhelper.ToastMessage(refused.getMsg());
                    return;
                }
                if (payType == 1) {
                    AliPayBean bean = GsonHelper.gson.fromJson(response.body(), AliPayBean.class);
                    // Only code 1 goes on. Any other code that passed the refusal check ends here,
                    // with the dialog already closed and no message.
                    if (bean != null && bean.getCode() == 1) {
                        alipay(activity, bean.getData(), listener);
                    }
                } else if (payType == 2) {
                    WXPayDemo bean = GsonHelper.gson.fromJson(response.body(), WXPayDemo.class);
                    if (bean != null && bean.getCode() == 1) {
                        wechat(activity, bean.getData());
                    }
                } else {
                    // The TypeToken keeps the generic OtherPayVBean type, which a plain class
                    // literal would lose, so getData returns a filled bean.
                    BaseBean<OtherPayVBean> bean = GsonHelper.gson.fromJson(response.body(), new TypeToken<BaseBean<OtherPayVBean>>() {
                    }.getType());
                    if (bean != null && bean.isSuccess()) {
                        cashier(activity, bean.getData());
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private static void alipay(final Activity activity, final String orderInfo, final PaidListener listener) {
        // PayTask.payV2 waits for the payment to end, so it runs on its own thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Switches back to the UI thread for the toasts and the listener. A null result map
            // leaves PayResult's status null, which TextUtils.equals finds unequal to "9000", so
            // it counts as a failure.
            activity.runOnUiThread(() -> {
                if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    // listener may be null. The success toast still shows.
                    if (listener != null) {
                        listener.onPaid();
                    }
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private static void wechat(Activity activity, WXPayDemo.DataBean data) {
        // The id registered with WeChat is the stored appId, or AppContext.APP_ID when that is
        // empty. The request itself carries the appid the server sent.
        String appid = Tools.getSharedPreferencesValues(AppContext.applicationContext, "appId");
        if (Tools.isEmpty(appid)) {
            appid = AppContext.APP_ID;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appid);
        api.registerApp(appid);
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        // Adding an empty string turns the timestamp into the String that PayReq's field holds.
        req.timeStamp = data.getTimestamp() + "";
        req.sign = data.getSign();
        api.sendReq(req);
    }

    private static void cashier(final Activity activity, OtherPayVBean bean) {
        // The server's OtherPayVBean is turned back into JSON, the form CashierPaySingle takes.
        PayUtil.CashierPaySingle(activity, GsonHelper.gson.toJson(bean), new OnPayResultListener() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                // The OrderInfo of a finished cashier step goes to UserInfoActivity.startWxpay.
                // PaidListener is not called on this way.
                UserInfoActivity.startWxpay(activity, orderInfo);
            }

            @Override
            public void onError(String retMsg) {
                // The cashier's own error text is shown as a long toast.
                Toast.makeText(activity, retMsg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
