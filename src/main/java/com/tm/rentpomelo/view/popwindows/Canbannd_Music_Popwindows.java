/*
 * Shows a full-screen confirmation popup on construction. Tapping confirm_tv calls
 * TimeListListener.onclick and then closes the popup, while tapping time_layout only closes it.
 * The window is already visible when the constructor returns, so setTimeListListener must be
 * called before the user confirms.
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

public class Canbannd_Music_Popwindows extends PopupWindow {

    TimeListListener timeListListener;
    TextView confirm_tv;
    RelativeLayout time_layout;


    public Canbannd_Music_Popwindows(Context context, View parent) {
        super(context);
        init(context, parent);
    }

    public interface TimeListListener {
        void onclick();
    }

    public void setTimeListListener(TimeListListener timeListListener) {
        this.timeListListener = timeListListener;
    }

    /**
     * Inflates canbannd_musicpopwindows, fills the parent and shows the window at the bottom. The
     * empty background with focus and outside touch also lets an outside tap or the back key close
     * the window without calling the listener.
     */
    void init(final Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.canbannd_musicpopwindows, null);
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
                // The callback runs before dismiss, so the caller acts while the popup is still on
                // screen.
                timeListListener.onclick();
                dismiss();
            }
        });

    }
}
