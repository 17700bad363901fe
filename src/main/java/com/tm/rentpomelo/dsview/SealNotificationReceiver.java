/*
 * Decides for each arriving push whether its banner is shown, based on a stored preference. On a
 * tap, it resets the main screen's counter and opens that screen itself.
 */
package com.tm.rentpomelo.dsview;

import android.content.Context;
import android.content.Intent;

import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.common.AppContext;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        // The banner is kept only when the stored "OpenNotif" value is exactly "false"; an empty
        // value or any other text suppresses it.
        if(Tools.isEmpty(Tools.getSharedPreferencesValues(context,"OpenNotif"))
                ||!Tools.getSharedPreferencesValues(context,"OpenNotif").equals("false")){
            return true;//表示将通知拦截，不再显示通知栏
        }
        return false;//如果希望通知栏继续显示，则返回false
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        MainActivity.changNum = 0;
        // FLAG_ACTIVITY_NEW_TASK is required here because the start comes from the application
        // context rather than from an Activity.
        AppContext.applicationContext.startActivity(new Intent(AppContext.applicationContext, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;//表示Push服务不拉起APP
    }
}
