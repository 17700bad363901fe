/*
 * Shows a full-screen fade-in popup that displays an announcement text, or a placeholder when none
 * is given, and dismisses on a tap on either the background layout or the icon.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

/**
 * 麦上 公告弹窗
 */

public class Microphone_Affiche_Popwindows extends PopupWindow {


    ImageView affiche_iv;
    /**
     * Typed as a TextView; the popup only writes the announcement into it and never reads it back.
     */
    TextView affiche_edt;
    RelativeLayout mic_affich_layout;


    public Microphone_Affiche_Popwindows(final Context context, View view, String affiche) {
        super(context);
        init(context, view, affiche);
    }

    void init(Context context, View view, String affiche) {

        View views = View.inflate(context, R.layout.popwindows_microphone_affiche, null);
        ButterKnife.bind(this, views);
        views.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        //设置popwindow的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //在外点击，取消popwindow
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(views);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        affiche_iv = views.findViewById(R.id.affiche_iv);
        affiche_edt = views.findViewById(R.id.affiche_edt);
        mic_affich_layout = views.findViewById(R.id.mic_affich_layout);
        // Tools.isEmpty decides the placeholder case: when it reports affiche empty, the field
        // shows the placeholder meaning "none yet"; otherwise the text is shown as given.
        if (Tools.isEmpty(affiche)) {
            affiche_edt.setText("暂无");
        } else {
            affiche_edt.setText(""+affiche);
        }
        // Both tap targets only dismiss, and nothing reports back to the caller.
        mic_affich_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        affiche_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
