/*
 * Shows a full-screen, bottom-anchored popup from the newwevpopwiondow layout. Tapping either the
 * root layout or the image view only dismisses it, and no result is reported to the caller.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.tm.rentpomelo.R;

public class NewWevPopWiondow  extends PopupWindow {
    RelativeLayout pop_layout;
    ImageView iv;

    public NewWevPopWiondow(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(Context mContext, View view) {
        View contentView = View.inflate(mContext, R.layout.newwevpopwiondow, null);
        contentView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // The empty background, together with outside-touchable, lets a touch outside the content
        // dismiss the window as well.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pop_layout=contentView.findViewById(R.id.pop_layout);
       iv=contentView.findViewById(R.id.iv);

       pop_layout.setOnClickListener(v -> {
           dismiss();
       });
       iv.setOnClickListener(v -> {
           dismiss();
       });
    }
}
