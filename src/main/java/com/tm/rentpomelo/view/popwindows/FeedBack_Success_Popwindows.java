/*
 * Builds a full-screen popup and shows it at once, anchored to the bottom of the given parent,
 * with its content fading in. Its one button hands control to the listener if one is set, or else
 * dismisses the popup. The popup is already showing when the constructor returns, so a listener
 * set afterwards still catches the click.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.tm.rentpomelo.R;

/**
 * Full-screen notice that the feedback was sent; its button tells the listener.
 */
public class FeedBack_Success_Popwindows extends PopupWindow {
    private FsPopListener fsPopListener;

    public FeedBack_Success_Popwindows(Context context, View parent) {
        super(context);
        View contentView = View.inflate(context, R.layout.feedback_success_popwindows, null);
        contentView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the back key reach the popup. Touches outside it do not dismiss it.
        setFocusable(true);
        setOutsideTouchable(false);
        setContentView(contentView);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        contentView.findViewById(R.id.commit_tv).setOnClickListener(v -> {
            if (fsPopListener != null) {
                fsPopListener.Onclick();
            } else {
                dismiss();
            }
        });
    }

    public void setFsPopListener(FsPopListener fsPopListener) {
        this.fsPopListener = fsPopListener;
    }

    public interface FsPopListener {
        void Onclick();
    }
}
