/*
 * Full-screen cancel confirmation, shown over the given view's window as soon as it is built,
 * fading in. setContent replaces the message in chancel_tv. confirm_tv calls
 * CancleInterface.cancleOnclick and then closes the popup. cancel_tv only closes it. The listener
 * must be set before confirm is tapped, because it is called without a null check.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class Cancel_Decided_Popwindows extends PopupWindow {
    TextView chancel_tv;
    TextView cancel_tv;
    TextView confirm_tv;
    CancleInterface cancleInterface;


    public void setCancleInterface(CancleInterface cancleInterface) {
        this.cancleInterface = cancleInterface;
    }

    /**
     * chancel_tv is assigned in init, which the constructor runs, so this can be called on any
     * built instance.
     */
    public void setContent(String string){
        chancel_tv.setText(string);
    }

    public Cancel_Decided_Popwindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(Context context, View view) {
        View popView = View.inflate(context, R.layout.popwindows_cancel, null);
        ButterKnife.bind(this, popView);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        popView.startAnimation(animation);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        cancel_tv = (TextView) popView.findViewById(R.id.cancel_tv);
        chancel_tv = (TextView) popView.findViewById(R.id.chancel_tv);
        confirm_tv = popView.findViewById(R.id.confirm_tv);
        // The callback runs before dismiss, while the popup is still showing.
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleInterface.cancleOnclick();
                dismiss();
            }
        });

        // Declining does not notify the listener; the popup simply closes.
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public interface CancleInterface {
        void cancleOnclick();
    }
}
