/*
 * Shows a full-screen popup with an announcement text as soon as it is constructed. The
 * constructor passes the text to init, which inflates the layout and shows the window at the
 * bottom of the anchor view. It then fills affiche_edt and wires two views to close the window.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

public class Microphone_Affiche_Popwindows extends PopupWindow {
    TextView affiche_edt;
    ImageView affiche_iv;
    RelativeLayout mic_affich_layout;

    public Microphone_Affiche_Popwindows(Context mContext, View v, String affiche) {
        super(mContext);
        init(mContext, v, affiche);
    }


    void init(Context mContext, View v, String affiche) {
        View view = View.inflate(mContext, R.layout.popwindows_microphone_affiche, null);
        ButterKnife.bind(this, view);


        view.startAnimation(AnimationUtils.loadAnimation(
                mContext, R.anim.pop_anim_fade_ins));
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The background drawable lets outside touches and the back key, enabled by the next two
        // calls, close the window.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);


        // 显示弹出窗体
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        affiche_iv = view.findViewById(R.id.affiche_iv);
        affiche_edt = view.findViewById(R.id.affiche_edt);
        mic_affich_layout = view.findViewById(R.id.mic_affich_layout);

        // When Tools.isEmpty reports the announcement empty, the placeholder 暂无 is shown instead
        // of a blank field.
        if (Tools.isEmpty(affiche)) {
            affiche_edt.setText("暂无");
        } else {
            affiche_edt.setText("" + affiche);
        }
        // Both the surrounding layout and affiche_iv only dismiss; nothing is reported back to the
        // caller.
        mic_affich_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {dismiss();
            }
        });
        affiche_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
