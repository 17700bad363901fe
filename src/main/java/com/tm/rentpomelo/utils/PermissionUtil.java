package com.tm.rentpomelo.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The way to the system's permission pages for this app.
 */
public class PermissionUtil {

    /**
     * Opens this app's details page in the system settings, where its permissions are granted.
     */
    public static void GoToSetting(Activity activity) {
        // This action needs the package uri to pick the app. An activity context needs no NEW_TASK
        // flag.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
    }
}
