/*
 * Shows short, centered toasts through one enum constant that builds a custom-layout Toast on
 * first use and then reuses it. Each later call only swaps the text of that same toast.
 * cancelToast drops the toast so that the next call builds it again from the context it is given.
 */
package com.brabevia.a.library.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevia.a.library.R;

/**
 * 自定义Toast
 */
public enum CustomToast {

    INSTANCE;

    private Toast mToast;
    private TextView mTvToast;

    public void showToast(Context ctx, String content) {
        // The toast and its text view are created together, so mTvToast is non-null whenever
        // mToast is.
        if (mToast == null) {
            mToast = new Toast(ctx);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
            View view = LayoutInflater.from(ctx).inflate(R.layout.toast_ya_custom_common, null);
            mTvToast = view.findViewById(R.id.tvCustomToast);
            mToast.setView(view);
        }
        mTvToast.setText(content);
        mToast.show();
    }

    public void showToast(Context ctx, int resId) {
        // Resolves the resource with the same context, then shows it like any other text.
        showToast(ctx, ctx.getString(resId));
    }

    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            // Clearing both fields makes the next showToast inflate a fresh view instead of
            // reusing a cancelled toast.
            mToast = null;
            mTvToast = null;
        }
    }

}
