/*
 * Shows a full-screen consent popup at construction. Its body is one styled string with three
 * tappable regions, and each region opens WebViewActivity on a different bundled asset page
 * through the "url" extra. The agree button reports true to the XieYiListener and dismisses. The
 * close button reports false and does not dismiss, so the caller decides what happens next.
 * setXieYiListener has to be called right after construction, before either button can be tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.activity.home.WebViewActivity;

public class XiYiPopWindows extends PopupWindow {
    TextView close_tv;
    TextView qq_tv;
    TextView agree_tv;
    private XieYiListener xieYiListener;

    public XiYiPopWindows(Context mContext, View parent) {
        super(mContext);
        init(mContext, parent);

    }

    public void setXieYiListener(XieYiListener xieYiListener) {
        this.xieYiListener = xieYiListener;
    }

    void init(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.xiyipopwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        close_tv = (TextView) view.findViewById(R.id.close_tv);
        qq_tv = (TextView) view.findViewById(R.id.qq_tv);
        agree_tv = (TextView) view.findViewById(R.id.agree_tv);
        // Every span range below is a fixed character offset into this exact text, so any change
        // to the wording shifts which characters become links and colors. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps the spans from growing over text inserted at their edges.
        SpannableStringBuilder qqspSB = new SpannableStringBuilder();
        qqspSB.append("请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"包括但不限于：为了向你提供服务，我们需要收集你的定位等信息。你可以在\"设置\"，中查看、变更、删除个人信息并管理你的授权。你可阅读《用户协议》、《隐私政策》及《第三方信息共享清单》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。\n" +
                "\n" +
                "1.为了保障平台及运营安全，我们会申请系统权限跟手机设备信息、日志信息用于安全风控；\n" +
                "\n" +
                "2.为了基于您当前位置向您发现用户、在对话列表显示距离信息，浏览同城社区信息或经您选择在您发布的动态中显示位置信息，我们可能会申请位置权限；\n" +
                "\n" +
                "3.GPS、麦克风、相册等敏感权限均不会默认开启，只有经过明示授权才会为实现功能或服务时使用，您均可以拒绝且不影响您继续使用软件。");
        qqspSB.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each link pairs a ClickableSpan with a ForegroundColorSpan over the same range. The
        // ClickableSpan opens the page, and the color span gives the link its blue color.
        qqspSB.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", "file:///android_asset/user_protocol.html"));
            }
        }, 90, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        qqspSB.setSpan(new ForegroundColorSpan(Color.parseColor("#00AAEE")), 90, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        qqspSB.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 96, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        qqspSB.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", "file:///android_asset/比心隐私政策.html"));
            }
        }, 97, 103, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        qqspSB.setSpan(new ForegroundColorSpan(Color.parseColor("#00AAEE")), 97, 103, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        qqspSB.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 103, 104, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        qqspSB.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", "file:///android_asset/sdk技术说明文档.html"));
            }
        }, 104, 115, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        qqspSB.setSpan(new ForegroundColorSpan(Color.parseColor("#00AAEE")), 104, 115, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        qqspSB.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 115, 144, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod is what routes taps to each ClickableSpan's onClick. Without it the
        // links would be colored but would not respond.
        qq_tv.setMovementMethod(LinkMovementMethod.getInstance());
        qq_tv.setText(qqspSB);
        // Reports agreement before dismissing, so the listener runs while the popup is still
        // showing.
        agree_tv.setOnClickListener(view1 -> {
            xieYiListener.isOK(true);
            dismiss();
        });
        // Only reports refusal. The popup stays open unless the listener closes it.
        close_tv.setOnClickListener(view1 -> xieYiListener.isOK(false));
    }

    public interface XieYiListener {
        void isOK(boolean isOk);
    }
}
