package com.tm.rentpomelo.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * The loading dialog shown while a request runs (one at a time) and the app's toasts.
 */
public class UIhelper {

    /**
     * Only one loading dialog is tracked; a second show replaces the first.
     */
    private static Dialog loadingDialog;

    /**
     * Shows a spinner over the given activity; a dialog already showing is closed first.
     */
    public static void showLoadingDialog(Context context) {
        // Closing first means overlapping requests never stack two spinners, and a single stop
        // closes whatever is showing.
        stopLoadingDialog();
        // No dialog is shown over a finishing activity, since its window could no longer be
        // attached.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touches outside don't close it, but back still does because the dialog stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        loadingDialog = dialog;
    }

    public static void stopLoadingDialog() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                // the activity under it is gone already
            }
            // Cleared even when dismiss threw, so a dead dialog is never dismissed twice.
            loadingDialog = null;
        }
    }

    /**
     * A short toast on the activity in front; nothing when no activity is open.
     */
    public static void ToastMessage(String msg) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) {
            // The application context lets the toast outlive the activity.
            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
