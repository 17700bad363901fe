/*
 * A dialog that stays open on outside taps and shows download progress as a bar and a percentage
 * label, both updated together.
 */
package com.tm.rentpomelo.dialogview;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tm.rentpomelo.R;

/**
 * Shows how far the download of a new version has come, in per cent.
 */
public class AppUpdateProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView progressTv;

    public AppUpdateProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_app_update_progress);
        setCanceledOnTouchOutside(false);
        progressBar = findViewById(R.id.update_pb);
        progressTv = findViewById(R.id.progress_tv);
    }

    /**
     * The same number goes to both: 42 fills the bar to 42 of its max and shows "42%".
     */
    public void setProgress(int percent) {
        progressBar.setProgress(percent);
        progressTv.setText(percent + "%");
    }
}
