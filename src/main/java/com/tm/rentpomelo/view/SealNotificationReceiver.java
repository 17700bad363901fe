/*
 * Receives push callbacks. When a notification arrives, it reads the OpenNotif preference and
 * returns false whatever the value is. When a notification is tapped, it resets
 * MainActivity.changNum to 0 and starts MainActivity.
 */
package com.tm.rentpomelo.view;

import android.content.Context;
import android.content.Intent;

import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(context, "OpenNotif"))) {
            if (Tools.getSharedPreferencesValues(context, "OpenNotif").equals("false")) {

            }
        }
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        MainActivity.changNum = 0;
        // The application context is not an Activity, so starting an activity from it requires
        // FLAG_ACTIVITY_NEW_TASK.
        AppContext.applicationContext.startActivity(new Intent(AppContext.applicationContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return false;
    }
}
