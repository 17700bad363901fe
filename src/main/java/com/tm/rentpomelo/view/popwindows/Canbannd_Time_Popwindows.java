/*
 * Shows a full-screen confirmation popup as soon as it is constructed. A tap on confirm_tv reports
 * through TimeListListener.onclick and then closes the window, while a tap on time_layout just
 * closes it. setTimeListListener has to be called before the user confirms, because showAtLocation
 * already runs inside the constructor.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class Canbannd_Time_Popwindows extends PopupWindow {

    TimeListListener timeListListener;
    TextView confirm_tv;
    RelativeLayout time_layout;

    public interface TimeListListener {
        void onclick();
    }

    public void setTimeListListener(TimeListListener timeListListener) {
        this.timeListListener = timeListListener;
    }

    public Canbannd_Time_Popwindows(Context context, View parent) {
        super(context);
        init(context, parent);
    }

    /**
     * Inflates canbannd_time_popwindows, makes the window fill the parent and shows it at the
     * bottom. The empty background with focus and outside touch lets a tap outside or the back key
     * close it with no callback.
     */
    void init(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.canbannd_time_popwindows, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        confirm_tv = (TextView) view.findViewById(R.id.confirm_tv);
        time_layout = (RelativeLayout) view.findViewById(R.id.time_layout);
        time_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onclick fires before dismiss, so the listener sees the popup still attached
                // while it reacts.
                timeListListener.onclick();
                dismiss();
            }
        });

    }
}
