/*
 * Shows a full-screen explanation popup. The constructor inflates the layout, fades it in, anchors
 * it to the bottom of the given view and displays it right away, then fills in the content text.
 * Tapping qq_tv closes it; the back key and outside touches can also close it.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

/**
 * 说明弹窗
 */
public class SM_Popwindows extends PopupWindow {


    TextView qq_tv;


    TextView content_tv;

    LinearLayout tg_p_layout;


    public SM_Popwindows(final Context context, View showPopupView, String contet) {
        super(context);
        init(context, showPopupView, contet);
    }


    void init(Context context, View showPopupView, String content) {
        View customerView = View.inflate(context, R.layout.sm_popwindows, null);
        customerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // An empty background drawable is set so that, with focusable and outside-touchable on,
        // the back key and outside touches can dismiss the window.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(customerView);
        showAtLocation(showPopupView, Gravity.BOTTOM, 0, 0);



        tg_p_layout = customerView.findViewById(R.id.tg_p_layout);


        qq_tv = customerView.findViewById(R.id.qq_tv);


        content_tv = customerView.findViewById(R.id.content_tv);

        // Concatenating with an empty string means a null content is shown as the text null
        // instead of throwing.
        content_tv.setText(""+content);

        qq_tv.setOnClickListener(v -> {
            dismiss();
        });

    }


}
