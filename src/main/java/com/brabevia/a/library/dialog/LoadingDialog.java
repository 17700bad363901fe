package com.brabevia.a.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brabevia.a.library.R;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.WeakHandler;

import java.util.Timer;

/**
 * Process-wide loading indicator: at most one instance is held in the static field, created lazily
 * against the current activity and reused while it shows, until closeDialog clears it.
 */
public class LoadingDialog extends Dialog {
    private static Boolean isLoading = false;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context, View customView) {
        super(context, R.style.YALoadingDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.ya_dialog_loading, null);
        setContentView(v);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        this.setCanceledOnTouchOutside(false);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Only clears the static reference when the dialog is showing; a dialog that was created but
     * never shown stays cached until the next showLoading replaces it. Exceptions from cancel are
     * swallowed.
     */
    public static void closeDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
                dialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Closes after the given delay in milliseconds regardless of whether the loading already
     * ended; a later showLoading within that window will be closed early by this pending callback.
     */
    private static void closeDialogByTime(Long time) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeDialog();
                closeTimer();
            }
        }, time);
    }

    public static WeakHandler handler;

    private static void closeTimer() {
        if (recordTimeTimer != null) {
            recordTimeTimer.cancel();
            recordTimeTimer = null;
        }
    }

    private static Timer recordTimeTimer;

    private static LoadingDialog dialog;

    /**
     * The dialog is bound to whichever activity is current at creation; a cached dialog that is not
     * showing is recreated against the activity that is current now.
     */
    private static void createDialog() {
        if (dialog == null || !dialog.isShowing())
            dialog = new LoadingDialog(AppManager.getInstance().currentActivity());
    }

    public static Long MAX_SHOW_TIME = 10 * 1000L;//最大显示时间 毫秒

    public static void showLoading() {
        try {
            createDialog();
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * The handler is created on first timed use only, so closeDialogByTime relies on this method
     * having run before it.
     */
    public static void showLoading(Long time) {
        try {
            if (handler == null)
                handler = new WeakHandler();
            showLoading();
            closeDialogByTime(time);
        } catch (Exception e) {
        }
    }
}
