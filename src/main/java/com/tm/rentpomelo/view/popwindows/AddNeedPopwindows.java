/*
 * Shows a full-screen popup immediately on construction with one action: add_friend_tv notifies
 * the Report_Listener and then closes the window. The window is already visible when the
 * constructor returns, so setReport_listener must be called before the user taps.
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

public class AddNeedPopwindows extends PopupWindow {

    TextView add_friend_tv;
    Report_Listener report_listener;


    public AddNeedPopwindows(Context context, View parent) {
        super(context);
        init(context, parent);
    }

    /**
     * Uses the same window setup as the other popups here. It fills the parent and shows at the
     * bottom, and the empty background with focus and outside touch lets an outside tap or the
     * back key dismiss it.
     */
    void init(final Context mContext, final View parent) {
        View view = View.inflate(mContext, R.layout.addneedpopwindows, null);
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
        add_friend_tv = (TextView) view.findViewById(R.id.add_friend_tv);
        add_friend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the listener handles the tap while the
                // popup is still showing.
                report_listener.Onclick();
                dismiss();
            }
        });

    }

    public interface Report_Listener {
        void Onclick();
    }

    public void setReport_listener(Report_Listener report_listener) {
        this.report_listener = report_listener;
    }
}
