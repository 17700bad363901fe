/*
 * Shows a full-screen bottom popup reporting a sign-in result, choosing its message from the
 * string s. Tapping the close icon calls SignIn.inData. setSignIn must be called before that tap,
 * since the close handler calls the callback directly.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class SignInSuccessPopwindows extends PopupWindow {

    SignIn signIn;

    public SignInSuccessPopwindows(Context context, View view,String s)
    {
        super(context);
        init(context,view,s);
    }


    void init(final Context mContext, final View view,String s)
    {
        View v = View.inflate(mContext, R.layout.signinsuccesspop, null);
        ButterKnife.bind(this, v);
        v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());//设置点击弹窗外部时隐藏弹出框
        this.setFocusable(true);//设置点击弹窗外部可以隐藏
        this.setOutsideTouchable(true);
        this.setContentView(v);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ImageView close_iv=(ImageView)v.findViewById(R.id.close_iv);
        TextView price_tv=(TextView)v.findViewById(R.id.price_tv);
        close_iv.setOnClickListener(view12 -> {
            // The callback runs before dismiss, while the popup is still showing. An outside touch
            // closes the popup without calling it.
            signIn.inData();
            dismiss();
        });
        // s is compared with equals, so it must not be null. "-1" selects the first message, and
        // any other value the second.
        if(s.equals("-1")){
            price_tv.setText("今日签到成功！");
        }else{
            price_tv.setText("获得10次聊天及报名机会");
        }
    }

    public void setSignIn(SignIn signIn) {
        this.signIn = signIn;
    }

    public interface SignIn{
        void inData();
    }
}
