/*
 * Handles the reply to a request started from UserSetting_activity. onSuccess parses the body as
 * BaseBean through the TypeToken in UserSetting_activity$5$1, shows the server message, and calls
 * the activity's getDy only when isSuccess holds. onStart and onError only delegate to the
 * StringCallback defaults.
 */
package com.tm.rentpomelo.view.activity.user;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.lang.reflect.Type;

class UserSetting_activity$5 extends StringCallback {
    final UserSetting_activity activity;

    UserSetting_activity$5(final UserSetting_activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Response<String> response) {
        final Type beanType = new UserSetting_activity$5$1(this).getType();
        final BaseBean bean = GsonHelper.gson.fromJson(response.body(), beanType);
        // The toast runs before the success check, so failure messages from the server are shown
        // too.
        UIhelper.ToastMessage(bean.getMsg());
        if (bean.isSuccess()) {
            activity.getDy();
        }
    }

    @Override
    public void onStart(final Request<String, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public void onError(final Response<String> response) {
        super.onError(response);
    }
}
