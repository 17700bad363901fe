/*
 * Confirmation popup for a sex choice that cannot be changed later. The constructor shows it at
 * once and writes a notice that matches the passed sex. The add_friend_tv button reports "1" to
 * the listener and closes the window. The confirm_tv button only closes it, so the listener hears
 * nothing on that path.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class SetSexWiondow extends PopupWindow {

    TextView get_code_iv;

    TextView confirm_tv;

    TextView add_friend_tv;

    public SetSexWiondow(final Context context, View showPopupView, int sex) {
        super(context);
        init(context, showPopupView, sex);
    }


    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(String status);
    }

    Tg_Listener tg_listener;




    void init(Context context, View showPopupView, int sex) {
        View customerView = View.inflate(context, R.layout.setsexwiondow, null);
        customerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(customerView);
        showAtLocation(showPopupView, Gravity.BOTTOM, 0, 0);


        confirm_tv = customerView.findViewById(R.id.confirm_tv);

        add_friend_tv = customerView.findViewById(R.id.add_friend_tv);

        get_code_iv = customerView.findViewById(R.id.get_code_iv);

        // Only the value 1 selects the male notice. Every other value, including 0 or unexpected
        // codes, shows the female notice.
        if (sex==1){
            get_code_iv.setText("当前选择男，完善资料后性别不可再次修改");
        }else {
            get_code_iv.setText("当前选择女，完善资料后性别不可再次修改");
        }

        add_friend_tv.setOnClickListener(v -> {
            // The listener must be set through setTg_listener before this tap, because it is
            // called without a check.
            tg_listener.Onclick("1");
            dismiss();
        });



        confirm_tv.setOnClickListener(v -> {
            dismiss();
        });
    }


}
