/*
 * Shows a full-screen popup from the heartb_popwindws layout as soon as it is constructed. Its one
 * action, tapping sig_in_tv, calls HearInter.onclick and then dismisses. Outside taps and the back
 * key close it with no callback. setHearInter has to be called right after construction, before
 * that tap can happen.
 */
package com.tm.rentpomelo.view.popwindows;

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

public class heartBPopwindows extends PopupWindow {
    HearInter hearInter;
    Context mContext;

    public heartBPopwindows(Context mContext, View parents, String return_rule) {
        super(mContext);
        this.mContext = mContext;
        init(mContext, parents, return_rule);
    }

    /**
     * Here the parameter named view is the anchor passed in as parents, and the local named parent
     * is the inflated content. This is the reverse of how the other popups name them.
     */
    void init(Context mContext, View view, String return_rule) {
        View parent = View.inflate(mContext, R.layout.heartb_popwindws, null);
        ButterKnife.bind(this, parent);
        parent.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(parent);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView price_tv = (TextView) parent.findViewById(R.id.price_tv);
        TextView send_price_tv = (TextView) parent.findViewById(R.id.send_price_tv);
        TextView day_tv = (TextView) parent.findViewById(R.id.day_tv);
        TextView sig_in_tv = (TextView) parent.findViewById(R.id.sig_in_tv);
        TextView text_1_tv = (TextView) parent.findViewById(R.id.text_1_tv);
        TextView text_2_tv = (TextView) parent.findViewById(R.id.text_2_tv);
        TextView text_3_tv = (TextView) parent.findViewById(R.id.text_3_tv);

        // Notifies the listener before dismissing, so the caller's code runs while the popup is
        // still showing.
        sig_in_tv.setOnClickListener(v -> {
            hearInter.onclick();
            dismiss();
        });
    }

    public void setHearInter(HearInter hearInter) {
        this.hearInter = hearInter;
    }

    public interface HearInter {
        void onclick();
    }
}
