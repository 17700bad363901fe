/*
 * Receives WeChat's callbacks for the app, covering login authorization, shares and mini program
 * payments, and turns each into an EventBus post or a toast. onCreate or onNewIntent passes the
 * launching intent to the SDK, which calls back onReq or onResp. A login chains two HTTP calls:
 * getAccess_token trades the auth code for a token and openid, then getUserInfo fetches the
 * profile and posts it as a MessageEvent. Payment and share outcomes go through shared preference
 * flags. The activity finishes right after each callback, so the login requests finish and post
 * their results after it has closed.
 */
package com.tm.rentpomelo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tm.rentpomelo.bean.login.MessageEvent;
import com.tm.rentpomelo.bean.login.WXErrCode;
import com.tm.rentpomelo.bean.login.WXResult;
import com.tm.rentpomelo.bean.login.WXUserInfo;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.Tools;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：微信登录、分享、小程序支付回调Activity
 * 包名须为 项目包名.wxapi，由 WXEntryActivity 接收微信回调
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    // 标识用户登录
    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    /**
     * Sent as the secret parameter of the access_token request in getAccess_token.
     */
    private static String WX_SECRET = "YOUR_WX_APP_SECRET";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see this callback rather than the
        // one that first created the activity.
        setIntent(intent);
        // Relies on api having been created in onCreate, which runs before any onNewIntent.
        api.handleIntent(intent, this);
    }

    /**
     * Created once in onCreate and reused by onNewIntent.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // 通过调用WXAPIFactory 获取api对象再调用 handleIntent(getIntent(), this);方法；
            api = WXAPIFactory.createWXAPI(this, !Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "appId")) ? Tools.getSharedPreferencesValues(AppContext.applicationContext, "appId") : AppContext.APP_ID, false);
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            // A failure here is only logged, so api stays null and no callback fires for this
            // intent.
            e.printStackTrace();
        }
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:  // 微信向App展示消息
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
        // Every request closes the activity, whatever its type.
        finish();
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {

        // 19：拉起小程序的返回
        if (resp.getType() == 19) {
            // The mini program reports success through extMsg equal to "0000"; any other value,
            // including null, takes the failure branch.
            if ("0000".equals(((WXLaunchMiniProgram.Resp) resp).extMsg)) {

                // 会话支付
                if (Tools.isEmpty(Tools.getSharedPreferencesValues(getApplicationContext(), "pay"))) {
                    EventBus.getDefault().post("Main");
                } else if (!Tools.isEmpty(Tools.getSharedPreferencesValues(getApplicationContext(), "converpay"))) {
                    EventBus.getDefault().post("converpay");
                    Tools.setSharedPreferencesValues(getApplicationContext(), "converpay", "");
                } else {
                    // 租车支付
                    EventBus.getDefault().post("pay");
                    Tools.setSharedPreferencesValues(getApplicationContext(), "pay", "");

                }
                Tools.setSharedPreferencesValues(WXEntryActivity.this, "支付成功", "");
            } else {
                Tools.setSharedPreferencesValues(WXEntryActivity.this, "支付失败", "");
            }
            finish();
            // Returns early so mini program responses skip the error-code handling below.
            return;
        }
          /*
            错误码：	描述
            0		发送成功
            -1		普通错误类型
            -2		用户点击取消并返回
            -3		发送失败
            -4		授权失败
            -5		微信不支持
        */
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            switch (resp.getType()) {
                case RETURN_MSG_TYPE_LOGIN:
                    //拿到了微信返回的code,立马再去请求access_token
                    String code = ((SendAuth.Resp) resp).code;
                    // Starts the asynchronous login chain. The finish() below runs before the
                    // network replies arrive.
                    getAccess_token(code);
                    break;
                default:
                    //"分享返回"
                    String msg = "";
                    switch (resp.errCode) {
                        case BaseResp.ErrCode.ERR_SENT_FAILED:
                            Tools.setSharedPreferencesValues(this, "shareToFrom", "");
                            msg = "分享失败";
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            Tools.setSharedPreferencesValues(this, "shareToFrom", "");
                            msg = "取消分享";
                            break;
                        case BaseResp.ErrCode.ERR_OK:
                            // Subscribers learn of the share through this event; the toast only
                            // informs the user.
                            EventBus.getDefault().post(new MessageEvent("分享成功"));
                            msg = "分享成功";
                            break;
                    }
                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                    break;

            }
        }
        finish();
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
    }

    private void getAccess_token(String code) {
        // Sends the app id, secret, one-time code and grant_type=authorization_code as query
        // parameters of a POST.
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "appId")) ? Tools.getSharedPreferencesValues(AppContext.applicationContext, "appId") :
                AppContext.APP_ID) + "&secret=" + WX_SECRET + "&code=" + code + "&grant_type=authorization_code";
        OkGo.<String>post(path)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        //先验证请求是否成功
                        Type type = new TypeToken<WXErrCode>() {
                        }.getType();
                        // The body is parsed twice: first as WXErrCode to read errcode, then, if
                        // that is 0, as WXResult for the token fields.
                        WXErrCode wxReturnEntity = GsonHelper.gson.fromJson(response.body(), type);
                        if (wxReturnEntity != null && wxReturnEntity.errcode == 0) {
                            Type type1 = new TypeToken<WXResult>() {
                            }.getType();
                            //解析成功
                            WXResult wxResult = GsonHelper.gson.fromJson(response.body(), type1);
                            //拿到了access_token和openid之后再去请求后面的用户信息接口
                            getUserInfo(wxResult.access_token, wxResult.openid);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors are left to the base callback; no event is posted, so subscribers
                        // waiting for login get nothing.
                        super.onError(response);
                    }
                });
    }

    private void getUserInfo(final String access_token, final String openid) {
        //根据access_token换取用户信息
        String path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        OkGo.<String>post(path)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<WXErrCode>() {
                        }.getType();
                        WXErrCode wxReturnEntity = GsonHelper.gson.fromJson(response.body(), type);
                        // Only an errcode of 0 leads on to the profile parse and the event post.
                        if (wxReturnEntity.errcode == 0) {
                            Type type1 = new TypeToken<WXUserInfo>() {
                            }.getType();
                            WXUserInfo userInfo = GsonHelper.gson.fromJson(response.body(), type1);
                            if (userInfo != null) {
                                String avatar = "";
                                if (!Tools.isEmpty(userInfo.headimgurl)) {
                                    // 将头像地址末段替换为 0，取原尺寸头像
                                    String imgs = userInfo.headimgurl.substring(0, userInfo.headimgurl.lastIndexOf("/"));
                                    avatar = imgs + "/" + "0";
                                }
                                // The avatar is "" when headimgurl is empty. Subscribers get
                                // openid, nickname, the avatar and sex in one event.
                                EventBus.getDefault().post(new MessageEvent(userInfo.openid, userInfo.nickname, avatar, userInfo.sex));
                                // The "bind" preference is cleared only after a profile has been
                                // posted.
                                Tools.setSharedPreferencesValues(WXEntryActivity.this, "bind", "");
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
}
