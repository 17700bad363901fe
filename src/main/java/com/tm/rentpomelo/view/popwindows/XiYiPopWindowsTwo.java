/*
 * Shows a plain-text follow-up consent prompt at construction, with a fixed title and explanation
 * and no links. Both buttons dismiss the popup: agree after reporting true, and the relabelled
 * close button after reporting false. Both report through XiYiPopWindows.XieYiListener.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class XiYiPopWindowsTwo extends PopupWindow {
    TextView content_tv;
    TextView close_tv;
    TextView qq_tv;
    TextView agree_tv;
    /**
     * The field and setter use XiYiPopWindows.XieYiListener, so one implementation can serve both
     * consent popups. The nested XieYiListener declared below is a separate type that the setter
     * does not accept.
     */
    private XiYiPopWindows.XieYiListener xieYiListener;

    public XiYiPopWindowsTwo(Context mContext, View parent) {
        super(mContext);
        init(mContext, parent);

    }

    public void setXieYiListener(XiYiPopWindows.XieYiListener xieYiListener) {
        this.xieYiListener = xieYiListener;
    }

    void init(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.xiyipopwindows2, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        content_tv=(TextView) view.findViewById(R.id.content_tv);
        close_tv = (TextView) view.findViewById(R.id.close_tv);
        qq_tv = (TextView) view.findViewById(R.id.qq_tv);
        agree_tv = (TextView) view.findViewById(R.id.agree_tv);
        content_tv.setText("温馨提示");
        SpannableStringBuilder qqspSB = new SpannableStringBuilder();
        qqspSB.append("请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"包括但不限于：为了向你提供服务，我们需要收集你的定位等信息。你可以在\"设置\"，中查看、变更、删除个人信息并管理你的授权。你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。");

        // qq_tv gets a plain String, so no spans or movement method are needed here.
        qq_tv.setText("收集个人信息为我们向您提供服务所必须哦。我们仅会将您的个人信息用于为您提供服务，若不同意此协议，我们将无法为您提供服务并退出应用.");
        agree_tv.setOnClickListener(view1 -> {
            xieYiListener.isOK(true);
            dismiss();
        });
        // Replaces the close button's text at runtime, overriding the text set in the layout.
        close_tv.setText("不同意并退出");
        close_tv.setOnClickListener(view1 -> {
            xieYiListener.isOK(false);
            dismiss();

        });
    }

    public interface XieYiListener {
        void isOK(boolean isOk);
    }
}
