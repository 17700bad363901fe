/*
 * Shows a full-screen bottom popup for entering a verification code, with a resend button that
 * counts down once per second. init inflates the layout, shows the popup at once and wires three
 * buttons. A Runnable and a Handler then pass the shared count field back and forth to drive the
 * countdown. setTg_listener must be called before any tap, because the submit and resend handlers
 * call tg_listener directly.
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
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

public class SetLogPopWiondow extends PopupWindow {

    TextView add_friend_tv;
    Tg_Listener tg_listener;
    EditText code_edt;
    TextView get_code_iv;
    TextView confirm_tv;
    /**
     * Seconds left in the resend countdown. runnable lowers it, and the handler puts it back to 60
     * when a message carries 0.
     */
    private int count = 60;


    public SetLogPopWiondow(Context context, View view)
    {
        super(context);
        init(context,view);
    }


    /**
     * Runs from the constructor, so the popup is already showing when the constructor returns.
     * runnable and mHander are field initializers, so they are set before this body runs.
     */
    void init(final Context mContext, View view)
    {
        View v = View.inflate(mContext, R.layout.setlogpopwiondow,null);
        v.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());//设置点击弹窗外部时隐藏弹出框
        this.setFocusable(true);//设置点击弹窗外部可以隐藏
        this.setOutsideTouchable(true);
        this.setContentView(v);
        this.showAtLocation(view, Gravity.BOTTOM,0,0);
         code_edt=(EditText) v.findViewById(R.id.code_edt);
        get_code_iv=(TextView) v.findViewById(R.id.get_code_iv);
        confirm_tv=(TextView)v.findViewById(R.id.confirm_tv);
        add_friend_tv=(TextView)v.findViewById(R.id.add_friend_tv);
        add_friend_tv.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Tools.isEmpty(code_edt.getText().toString())){
                    Toast.makeText(mContext, "请输入验证码",Toast.LENGTH_SHORT).show();
                    return;

                }
              // The typed code goes to the listener, and the popup closes only after the empty
              // check passes.
              tg_listener.Onclick(code_edt.getText().toString());
                dismiss();
            }
        });
        get_code_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend reports the literal "2" through the same callback, then disables itself
                // for the length of the countdown.
                tg_listener.Onclick("2");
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

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message=new Message();
            message.what=0;
            Bundle bundle=new Bundle();
            // Post-decrement sends the current value and then lowers the field, so the first
            // message carries 60 and leaves the field at 59.
            bundle.putInt("count", count--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };

    private android.os.Handler mHander = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0){
                // This local shadows the field, which is why the reset below names
                // SetLogPopWiondow.this.count.
                int count =msg.getData().getInt("count");
                if (count!=0){
                    get_code_iv.setText(count + " 秒后重发");
                    // Each nonzero value schedules the next tick, so the label runs from 60 down
                    // to 1, once a second.
                    get_code_iv.postDelayed(runnable, 1000);
                }else {
                    get_code_iv.setSelected(false);
                    get_code_iv.setText("重新发送");
                    get_code_iv.setEnabled(true);
                    SetLogPopWiondow.this.count = 60;
                }
            }
        }
    };

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener{
        void Onclick(String check);
    }
}
