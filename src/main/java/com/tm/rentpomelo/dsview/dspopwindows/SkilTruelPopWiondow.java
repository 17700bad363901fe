/*
 * Shows a full-screen confirm-or-cancel popup that tells the user how many sign-ups they have left
 * today. init inflates the layout, shows it at the bottom of the parent view, and then writes
 * skillSumSettingDaily into end_tv. Only continue_tv reports back through the listener, and every
 * path closes the window. Since the popup is shown inside the constructor, setTg_listener has to
 * be called straight after construction so the listener is set before the confirm button is
 * tapped.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class SkilTruelPopWiondow extends PopupWindow {

    RelativeLayout pop_layout;
    TextView end_tv,chancel_tv,continue_tv;

    public interface Tg_Listener{
        public void Onclick();
    }
    Tg_Listener tg_listener;
    public void setTg_listener(Tg_Listener listener)
    {
        this.tg_listener=listener;
    }
    @SuppressLint("ClickableViewAccessibility")
    public SkilTruelPopWiondow(Context context, View parent, int skillSumSettingDaily) {
        super(context);
        init(context, parent,skillSumSettingDaily);
    }
    @SuppressLint("InflateParams")
    void init(final Context context, View view, int skillSumSettingDaily) {
        View appView = View.inflate(context, R.layout.skiltruelpopwiondow, null);
        appView.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.pop_anim_fade_ins));

        this.setWidth(LayoutParams.MATCH_PARENT);

        this.setHeight(LayoutParams.MATCH_PARENT);

        // The empty BitmapDrawable background is what lets outside touches and the back key
        // dismiss this focusable popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(appView);

        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pop_layout = (RelativeLayout) appView.findViewById(R.id.pop_layout);
        end_tv=(TextView) appView.findViewById(R.id.end_tv);
        chancel_tv=(TextView) appView.findViewById(R.id.chancel_tv);
        continue_tv=(TextView) appView.findViewById(R.id.continue_tv);
        // The count is shown exactly as passed, with no range check, so 0 or a negative number
        // appear as they are; for example 3 shows that 3 sign-ups remain today.
        end_tv.setText("当天报名次数还剩"+skillSumSettingDaily+"次");
        // Tapping pop_layout only closes the popup, so the caller gets no notice of a cancel.
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        continue_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation reaches the caller before the window closes.
                tg_listener.Onclick();
                dismiss();
            }
        });
        chancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
