/*
 * Captures BaseBean as a Gson TypeToken so UserSetting_activity$5 can obtain a Type for parsing a
 * response body.
 */
package com.tm.rentpomelo.view.activity.user;

import com.google.gson.reflect.TypeToken;
import com.tm.rentpomelo.common.base.BaseBean;

class UserSetting_activity$5$1 extends TypeToken<BaseBean> {
    final UserSetting_activity$5 callback;

    UserSetting_activity$5$1(final UserSetting_activity$5 callback) {
        super();
        this.callback = callback;
    }
}
