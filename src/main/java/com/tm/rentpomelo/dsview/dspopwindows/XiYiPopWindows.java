/*
 * Shows a full-screen consent popup containing agreement text, in which two stretches are styled
 * as blue clickable links. Each link reads an address from shared preferences on tap and opens
 * WebViewActivity with it, using the same key as the extra name. agree_tv reports true to the
 * XieYiListener and closes the popup, while close_tv reports false and leaves the popup open. The
 * listener must be set before either button is tapped.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.WebViewActivity;

public class XiYiPopWindows extends PopupWindow {

    //布局
    TextView qq_tv,close_tv,agree_tv;
    /**
     * Receives the user's choice. Both buttons call it without a null check.
     */
    private XieYiListener xieYiListener;


    public XiYiPopWindows(Context context, View view) {
        super(context);
        init(context,view);

    }

    /**
     * mContext is declared final so the anonymous ClickableSpan classes below can capture it.
     */
    void init(final Context mContext, View view){
        View view1 = View.inflate(mContext, R.layout.xiyipopwindows, null);
        view1.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view1);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        close_tv = view1.findViewById(R.id.close_tv);
        qq_tv = view1.findViewById(R.id.qq_tv);
        agree_tv = view1.findViewById(R.id.agree_tv);

        // 拼接文本，并为各部分分别设置样式和点击
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"包括但不限于：为了向你提供服务，我们需要收集你的定位等信息。你可以在\"设置\"，中查看、变更、删除个人信息并管理你的授权。你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。");

        //设置第一部分 颜色 及点击事件
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 89, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //字体颜色

        ClickableSpan cs = new ClickableSpan() { // 需要自己定义点击后的响应事件
            @Override
            public void onClick(View widget) {
                // The address is read on each tap, not when the popup is built, so a value stored
                // later is still picked up. If Tools.isEmpty reports it empty, the tap does
                // nothing.
                String url = Tools.getSharedPreferencesValues(mContext,"user_protocol");
                if (!Tools.isEmpty(url)){
                    mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("user_protocol",url));
                }
            }
        };
        // The span covers characters 90 up to, but not including, 96. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge outside the link.
        ssb.setSpan(cs, 90, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置下划线
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#00AAEE")), 90, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 96, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //字体颜色


        //设置第二部分 颜色 及点击事件
        ClickableSpan cs1 = new ClickableSpan() { // 需要自己定义点击后的响应事件
            @Override
            public void onClick(View widget) {
                String url = Tools.getSharedPreferencesValues(mContext, "privacy");
                if (!Tools.isEmpty(url)){
                    mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("privacy",url));
                }

            }
        };
        // The second link covers characters 97 up to, but not including, 103. Characters 104 to
        // 132 get the black color below.
        ssb.setSpan(cs1, 97, 103, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置下划线
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#00AAEE")), 97, 103, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 104, 132, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //字体颜色


        // LinkMovementMethod is what lets the ClickableSpans receive taps. Without it, the links
        // would show in color but not respond.
        qq_tv.setMovementMethod(LinkMovementMethod.getInstance());
        qq_tv.setText(ssb);

        //同意
        agree_tv.setOnClickListener(v -> {
            // The listener is told true before the popup is dismissed.
            xieYiListener.isOK(true);
            dismiss();
        });

        // This only reports false. The popup stays open unless the listener dismisses it or the
        // user taps outside.
        close_tv.setOnClickListener(v -> xieYiListener.isOK(false));
    }

    public void setXieYiListener(XieYiListener xieYiListener) {
        this.xieYiListener = xieYiListener;
    }

    public interface XieYiListener{
        void isOK(boolean isok);
    }

}
