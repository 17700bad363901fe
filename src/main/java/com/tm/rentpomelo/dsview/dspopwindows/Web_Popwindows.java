/*
 * Shows a full-screen bottom popup whose text comes from the constructor's url argument. That
 * argument is parsed as HTML markup, and the popup is closed by tapping qq_tv. Like the other
 * popups here, it appears as soon as it is constructed.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class Web_Popwindows extends PopupWindow {

    //布局
    LinearLayout tg_p_layout;
    TextView qq_tv,content_tv;

    public Web_Popwindows(Context context, View view, String url) {
        super(context);
        init(context,view,url);

    }

    void init(Context context, View view,String url){
        View view1 = View.inflate(context, R.layout.web_popwindows, null);
        view1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view1);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        tg_p_layout = view1.findViewById(R.id.tg_p_layout);
        qq_tv = view1.findViewById(R.id.qq_tv);
        content_tv = view1.findViewById(R.id.content_tv);

        // The argument is rendered as HTML text, not loaded as a web address. For example,
        // "<b>x</b>" shows a bold x, and a plain address string shows up as literal text.
        Spanned textToSpan = Html.fromHtml(url);

        content_tv.setText(textToSpan);
        // qq_tv only dismisses the popup. Tapping outside also closes it through the focusable,
        // outside-touchable setup above.
        qq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
