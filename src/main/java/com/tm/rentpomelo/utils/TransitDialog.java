package com.tm.rentpomelo.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A spinner shown while the app hands a payment over to the cashier (WeChat mini program).
 */
public class TransitDialog {

    private final Dialog dialog;

    public TransitDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null) {
            // A transparent window shows only the spinner, with no dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back and outside taps can't dismiss it; only hideDialog closes it.
        dialog.setCancelable(false);
    }

    public void showDialog() {
        // Repeated shows are ignored, so one hideDialog always closes it.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideDialog() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // the activity under it is gone already
        }
    }
}
