/*
 * Shows a full-screen two-button popup on construction. continue_tv only closes the window.
 * chancel_tv calls CallOnclickListener.Coose and leaves the window open, so whoever holds the
 * popup decides what happens next. setCallOnclickListener must be called before chancel_tv is
 * tapped.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class Cancel_Call_Popwindows extends PopupWindow {
    TextView continue_tv, chancel_tv;
    CallOnclickListener onclickListener;


    public interface CallOnclickListener {
        void Coose();
    }

    public void setCallOnclickListener(CallOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }


    public Cancel_Call_Popwindows(Context context, View parent) {
        super(context);
        init(context, parent);
    }


    /**
     * The setup matches the sibling popups here. The window fills the parent and shows at the
     * bottom, and the empty background with focus and outside touch lets outside taps and the back
     * key close it.
     */
    void init(final Context mContext, final View parent) {
        View view = View.inflate(mContext, R.layout.popwindows_cancel_call, null);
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
        chancel_tv = (TextView) view.findViewById(R.id.chancel_tv);
        continue_tv = (TextView) view.findViewById(R.id.continue_tv);
        continue_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               dismiss();
            }
        });
        chancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss follows this call, so the window stays up after Coose returns unless
                // its owner closes it.
                onclickListener.Coose();
            }
        });


    }
}
