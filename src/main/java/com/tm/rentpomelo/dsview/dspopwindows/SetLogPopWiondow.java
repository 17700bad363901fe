/*
 * Popup for entering a verification code, shown as soon as it is constructed. Tapping get_code_iv
 * reports "2" to the listener, disables the button and starts a one-second countdown. On each tick
 * the runnable posts the current count to the handler and decrements it. The handler either shows
 * the seconds left and schedules the next tick, or at zero re-enables the button and resets the
 * count to 60. The submit text passes the typed code to the same listener and closes the window.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

/**
 * 验证码输入弹窗
 */
public class SetLogPopWiondow extends PopupWindow {

    EditText code_edt;

    TextView get_code_iv;

    TextView confirm_tv;

    TextView add_friend_tv;

    /**
     * Seconds left before a code can be requested again. The runnable decrements it, and it is
     * reset to 60 when the handler receives 0.
     */
    private int count = 60;

    public SetLogPopWiondow(final Context context, View showPopupView) {
        super(context);
        init(context, showPopupView);
    }


    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(String status);
    }

    Tg_Listener tg_listener;

    /**
     * 倒计时
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            // The value is posted before it is decremented, so the shown sequence is 60, 59 … 1
            // and then a 0 message. After that the field sits at -1 until the handler resets it.
            bundle.putInt("count", count--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };


    private Handler mHander = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int count = msg.getData().getInt("count");
                    if (count != 0) {
                        get_code_iv.setText(count + " 秒后重发");
                        // The next tick goes through the view's own message queue. With one second
                        // per tick, 60 is shown one second after the click and the reset comes at
                        // about 61 seconds.
                        get_code_iv.postDelayed(runnable, 1000);
                    } else {
                        get_code_iv.setSelected(false);
                        get_code_iv.setText("重新发送");
                        get_code_iv.setEnabled(true);
                        // The handler's local count hides the field, so the outer instance is
                        // named here to restore the starting value for the next request.
                        SetLogPopWiondow.this.count = 60;
                    }
                    break;
            }

        }
    };


    void init(Context context, View showPopupView) {
        View customerView = View.inflate(context, R.layout.setlogpopwiondow, null);
        customerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(customerView);
        showAtLocation(showPopupView, Gravity.BOTTOM, 0, 0);

        code_edt = customerView.findViewById(R.id.code_edt);

        get_code_iv = customerView.findViewById(R.id.get_code_iv);

        confirm_tv = customerView.findViewById(R.id.confirm_tv);

        add_friend_tv = customerView.findViewById(R.id.add_friend_tv);

        add_friend_tv.setOnClickListener(v -> {
            // An empty code only shows a prompt and keeps the window open. A non-empty code is
            // forwarded and the window closes. The listener must be set before this tap, because
            // it is called without a check.
            if (Tools.isEmpty(code_edt.getText().toString())) {
                Toast.makeText(context, ("请输入验证码"), Toast.LENGTH_SHORT).show();
                return;
            } else {
                tg_listener.Onclick(code_edt.getText().toString());
                dismiss();
            }
        });

        get_code_iv.setOnClickListener(v -> {
            tg_listener.Onclick("2");
            get_code_iv.setEnabled(false);
            mHander.postDelayed(runnable, 1000);
        });

        confirm_tv.setOnClickListener(v -> {
            dismiss();
        });
    }


}
