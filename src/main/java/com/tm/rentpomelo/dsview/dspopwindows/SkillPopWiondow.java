/*
 * Shows a full-screen popup with a message text and up to two buttons. init inflates the layout,
 * shows it at the bottom of the parent view, puts s into text1, and keeps jin_tv visible only when
 * sname is -1. jin_tv is the only view that calls the listener, always with the value 2, while
 * pay_tv and pop_layout just close the popup. The listener must be set with setTg_listener right
 * after construction, because the popup is already showing when the constructor returns.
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

public class SkillPopWiondow extends PopupWindow {

    RelativeLayout pop_layout;

    TextView jin_tv,pay_tv,text1;

    /**
     * The int argument lets one callback tell actions apart; here only the value 2 is ever sent.
     */
    public interface Tg_Listener{
        public void Onclick(int isShow);
    }
    Tg_Listener tg_listener;
    public void setTg_listener(Tg_Listener listener)
    {
        this.tg_listener=listener;
    }
    @SuppressLint("ClickableViewAccessibility")
    public SkillPopWiondow(Context context, View parent, int sname, String s) {
        super(context);
        init(context, parent,sname,s);
    }
    @SuppressLint("InflateParams")
    void init(final Context context, View view, int sname, String s) {
        View appView = View.inflate(context, R.layout.skillpopwiondow, null);
        appView.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.pop_anim_fade_ins));

        this.setWidth(LayoutParams.MATCH_PARENT);

        this.setHeight(LayoutParams.MATCH_PARENT);

        // The background drawable is needed for the focusable, outside-touchable window to close
        // on outside touches and the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(appView);

        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pop_layout = (RelativeLayout) appView.findViewById(R.id.pop_layout);
        jin_tv=(TextView) appView.findViewById(R.id.jin_tv);
        pay_tv=(TextView) appView.findViewById(R.id.pay_tv);
        text1= (TextView) appView.findViewById(R.id.text1);
        text1.setText(s);
        // Any sname other than -1 hides jin_tv. Since only jin_tv reaches the listener, the popup
        // can then only be dismissed and never reports back; with sname -1 the button stays as the
        // layout defines it.
        if (sname!=-1){
            jin_tv.setVisibility(View.GONE);
        }
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        jin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs with 2 before the popup closes.
                tg_listener.Onclick(2);
                dismiss();

            }
        });
        // Despite its id, pay_tv only closes the popup.
        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dismiss();
            }
        });


    }

}
