/*
 * Shows a full-screen verification-code popup as soon as it is constructed and reports user
 * actions through a single Tg_Listener callback. Tapping get_code_iv sends "2" to the listener,
 * disables that control and starts a once-per-second countdown that runnable and mHander drive
 * together. Tapping add_friend_tv sends the typed code, but only when it is not empty. The window
 * is already visible when the constructor returns, so setTg_listener must be called before the
 * user taps either control.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

public class ActivatePopWiondow extends PopupWindow {

    TextView add_friend_tv, confirm_tv, get_code_iv;
    EditText code_edt;
    Tg_Listener tg_listener;


    public ActivatePopWiondow(Context context, View parent) {
        super(context);
        init(context, parent);
    }

    /**
     * Inflates the layout, sizes the window to the whole parent, shows it at the bottom and then
     * wires the three controls. The empty BitmapDrawable background, together with the focusable
     * and outside-touchable settings, lets an outside touch or the back key dismiss the window.
     */
    void init(final Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.setlogpopwiondow, null);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        code_edt = (EditText) view.findViewById(R.id.code_edt);
        get_code_iv = (TextView) view.findViewById(R.id.get_code_iv);
        confirm_tv = (TextView) view.findViewById(R.id.confirm_tv);
        add_friend_tv = (TextView) view.findViewById(R.id.add_friend_tv);
        add_friend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a toast and keeps the popup open, so the listener
                // never receives an empty code from this button.
                if (Tools.isEmpty(code_edt.getText().toString())) {
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                tg_listener.Onclick(code_edt.getText().toString());
                dismiss();
            }
        });

        get_code_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tg_listener.Onclick("2");
                // Disabling the control stops a second tap from starting a parallel countdown
                // chain while this one is running.
                get_code_iv.setEnabled(false);
                mHander.postDelayed(runnable, 1000);

            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public interface Tg_Listener {
        void Onclick(String report_id);
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    // Seconds left before the verification code can be requested again
    private int count = 60;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Packs the current count and then decrements the field, so the first tick carries 60
            // and leaves 59 behind.
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("count", count--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };
    /**
     * The Handler is built with no Looper argument, so it runs on the thread that constructs the
     * popup, which must be the thread allowed to touch get_code_iv.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // This local shadows the field, which is why the reset below has to name
                // ActivatePopWiondow.this.count explicitly.
                int count = msg.getData().getInt("count");
                // Worked through, ticks carry 60, 59 and so on down to 1, and each one posts
                // runnable again a second later. The tick carrying 0 arrives about 61 seconds
                // after the tap and ends the chain.
                if (count != 0) {
                    get_code_iv.setText(count + " 秒后重发");
                    get_code_iv.postDelayed(runnable, 1000);
                } else {
                    get_code_iv.setSelected(false);
                    get_code_iv.setText("重新发送");
                    get_code_iv.setEnabled(true);
                    // Resetting the field to 60 lets the next tap start a full countdown again.
                    ActivatePopWiondow.this.count = 60;
                }
            }
        }
    };

}
