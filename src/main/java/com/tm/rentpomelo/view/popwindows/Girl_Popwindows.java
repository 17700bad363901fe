/*
 * Shows a full-screen popup with the stored task_total value, which the constructor displays at
 * once. The close icon dismisses it. The go text starts TaskCenterActivity from the given context
 * and leaves the popup open.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.TaskCenterActivity;

public class Girl_Popwindows extends PopupWindow {

    LinearLayout tg_p_layout;
    ImageView close_iv;
    TextView price_tv;
    TextView go_tv;

    public Girl_Popwindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(final Context mContext, View view) {
        View pview = View.inflate(mContext, R.layout.girl_popwindows, null);
        pview.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(pview);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        tg_p_layout = (LinearLayout) pview.findViewById(R.id.tg_p_layout);
        close_iv = (ImageView) pview.findViewById(R.id.close_iv);
        price_tv = (TextView) pview.findViewById(R.id.price_tv);
        go_tv = (TextView) pview.findViewById(R.id.go_tv);
        // The value is read through Tools from shared preferences under the key task_total, and
        // concatenating it with "" turns it into text.
        price_tv.setText(""+Tools.getSharedPreferencesValues(mContext,"task_total"));
        close_iv.setOnClickListener(v -> {
            dismiss();
        });
        go_tv.setOnClickListener(v -> {

           // The popup is not dismissed here, so it is still showing when the user returns from
           // the task center.
           Intent intent = new Intent(mContext, TaskCenterActivity.class);
           mContext.startActivity(intent);
        });
    }
}
