/*
 * Shows a full-screen fade-in popup with a caller-supplied message and a single button; tapping
 * the button calls CloseListener and then dismisses the window.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class MicropClosePopwindows extends PopupWindow {


    TextView login_tv, text_tv;

    public MicropClosePopwindows(final Context context, View view, String clse_text) {
        super(context);
        init(context, view, clse_text);
    }
    /**
     * Must be set before login_tv is tapped, because its handler calls it directly.
     */
    CloseListener closeListener;
    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    void init(Context context, View view, String clse_text) {

        View views = View.inflate(context, R.layout.micropclosepopwindows, null);
        ButterKnife.bind(this, views);
        views.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        //设置popwindow的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //在外点击，取消popwindow
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(views);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        login_tv = views.findViewById(R.id.login_tv);
        text_tv = views.findViewById(R.id.text_tv);
        login_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback runs before dismiss, while the window is still showing.
                closeListener.closeOnclick();
                dismiss();
            }
        });
        // Concatenating with an empty string turns a null clse_text into the text "null" instead
        // of throwing.
        text_tv.setText(""+clse_text);
    }


    public interface CloseListener {
        void closeOnclick();
    }
}
