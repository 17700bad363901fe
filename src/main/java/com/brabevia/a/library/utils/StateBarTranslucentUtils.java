/*
 * Makes an activity's status bar transparent and lets its content lay out beneath it. A numeric
 * type from 0 to 5 then picks whether the status and navigation bar icons are dark or light and
 * which fixed color fills the navigation bar. Any other type keeps the base flags, with light
 * icons, and leaves the navigation bar color unchanged.
 */
package com.brabevia.a.library.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏透明工具类
 */

public class StateBarTranslucentUtils {

    public static void setAndroidNativeLightStatusBar(Activity mActivity, int type) {
        Window window = mActivity.getWindow();
        // The status bar color set below only takes effect while FLAG_TRANSLUCENT_STATUS is
        // cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // This flag is needed for setStatusBarColor and setNavigationBarColor to have any effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Each case replaces the whole visibility set above rather than adding to it, so cases 0,
        // 2, 3 and 4 drop SYSTEM_UI_FLAG_LAYOUT_STABLE.
        switch (type) {
            case 0:   //白背景，黑字

                // The light bar flags switch the status and navigation icons to dark so they stay
                // visible on a light background.
                mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                mActivity.getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
                break;
            case 1:    //黑背景，白色字

                // Without the light bar flags the icons are drawn light, to suit a dark navigation
                // bar.
                mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                mActivity.getWindow().setNavigationBarColor(Color.parseColor("#130e35"));
                break;
            case 2:   //白背景,黑色字

                mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                mActivity.getWindow().setNavigationBarColor(Color.parseColor("#F6F6F6"));
                break;
            case 3:  //设置底部绿背景

                // Same flags as type 0; only the navigation bar color differs.
                mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                mActivity.getWindow().setNavigationBarColor(Color.parseColor("#ccf4da"));
                break;
            case 4:

                // Same flags as type 0, with another navigation bar color.
                mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                mActivity.getWindow().setNavigationBarColor(Color.parseColor("#48fcd6"));
                break;

            case 5:
                // Same flags as type 1, with another navigation bar color.
                mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                mActivity.getWindow().setNavigationBarColor(Color.parseColor("#191036"));
                break;


        }
    }
}
