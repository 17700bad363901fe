package com.tm.rentpomelo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The overlay ("floating window") permission that floating windows (a voice call's, the red-packet
 * button's) need: check reads the grant, and apply opens the system page that grants it, which exists
 * from Android M on.
 */
public class MyFloatingPermissionCompat {

    private static final MyFloatingPermissionCompat INSTANCE = new MyFloatingPermissionCompat();

    public static MyFloatingPermissionCompat get() {
        return INSTANCE;
    }

    public boolean check(Context context) {
        // Below M the permission comes with the install, so it always reads as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public void apply(Activity activity) {
        // The package uri opens this app's own entry. The action exists only from M on, so call
        // this only where isSupported is true.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
    }
}
