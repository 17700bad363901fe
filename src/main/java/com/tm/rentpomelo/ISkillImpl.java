/*
 * Implements the ISkill interface and registers it under the ARouter path "/app/ISkillImpl", so it
 * can be looked up by that path. Each method stands alone and no state is shared between them.
 * Some methods hand back app resources: the icon and local asset pages. Others start work: an SMS
 * code request posted with OkGo, a customer-service chat opened through RongIM, and two activity
 * launches. Because init is empty, no call has to come first.
 */
package com.tm.rentpomelo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.qingdan.BB_BeiAnActivity;
import com.tm.rentpomelo.view.activity.user.qingdan.BB_UserGetMsgListActivity;
import com.brabevia.a.library.db.MsgListDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.ui.ent.ChatMessageInfo;
import com.brabevia.a.library.ui.face.ISkill;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Date;

@Route(path = "/app/ISkillImpl")
public class ISkillImpl implements ISkill {

    @Override
    public void init(Context context) {

    }

    @Override
    public int getAppIcon() {
        // Returns a resource id rather than a drawable, so the caller resolves it against its own
        // Context.
        return R.mipmap.app_icon;
    }

    @Override
    public String getPrivacyPolicy_URL() {
        return "file:///android_asset/比心隐私政策.html";
    }

    @Override
    public String getUserAgreement_URL() {
        return "file:///android_asset/user_protocol.html";
    }

    @Override
    public void getPhoneCode(String phone) {
        HttpParams params = new HttpParams();

        // The empty boolean array fills OkGo's varargs flag parameter, so put keeps its default
        // behaviour.
        params.put("phone", phone, new boolean[0]);
        params.put("name", "示例科技", new boolean[0]);
        params.put("key", "smsid5", new boolean[0]);

        // Receives the same params object after all puts, so anything it adds travels with the
        // request; keep it after the last put.
        Tools.getSign(params);
        // The post runs asynchronously: getPhoneCode returns before any reply and reports nothing
        // back to its caller.
        OkGo.<String>post(URLs.GETCODE)//
                .params(params)//
                .execute(new StringCallback() {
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

    @Override
    public void goToCustomerService(Activity activity) {

        // Builds the local message-list row for the customer-service contact.
        ChatMessageInfo messageInfo = new ChatMessageInfo();
        messageInfo.setId((int) new Date().getTime());
        messageInfo.setIsMe(0);
        // Milliseconds divided by 1000 give whole seconds, e.g. 1700000000123 ms becomes
        // 1700000000.
        messageInfo.setAdd_time(new Date().getTime() / 1000L);
        messageInfo.setTo_user_phone("88888888888");
        messageInfo.setTo_user_head("http://files.example/d5b52202105251338425649.png");
        messageInfo.setTo_user_nickname("在线客服");
        messageInfo.setMsg("");
        // The sender fields come from values stored in preferences, so they reflect whoever last
        // saved them.
        messageInfo.setPhone(PreferencesUtils.getPhone());
        messageInfo.setHead(PreferencesUtils.getHead());
        messageInfo.setNickname(PreferencesUtils.getNikeName());

        // The row is inserted before connecting, so it exists even when the connection later
        // fails.
        MsgListDbController.getInstance(activity).insert(messageInfo);

        // The connection is asynchronous; the chat screen opens only from onSuccess.
        RongIM.connect("YOUR_RONG_IM_TOKEN", new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String userId) {
                Log.e("TAG", "RongIM.connect-onSuccess==:" + userId);
                //启动单聊
                /**
                 * 单聊：ConversationType.PRIVATE
                 * 群聊：ConversationType.GROUP
                 */
                RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE,
                        "CUSTOMER_SERVICE_USER_ID", "官方客服");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Only logs the error, so on failure no chat screen appears.
                Log.e("TAG", "RongIM.connect-onError==:" + errorCode.getMessage());
            }
        });


    }

    @Override
    public void UserGet(Activity activity) {
        // Launches from the passed activity, so that activity's task and back stack are used.
        activity.startActivity(new Intent(activity, BB_UserGetMsgListActivity.class));
    }

    @Override
    public void StartBean(Activity activity) {
        activity.startActivity(new Intent(activity, BB_BeiAnActivity.class));
    }
}
