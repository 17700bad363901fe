/*
 * Shows a full-screen fade-in popup holding a BannerLayout fed by a new Open_Vip_Adapter, with
 * autoplay turned off, and one button that dismisses it.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.library.banner.BannerLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.adapter.popwindows.Open_Vip_Adapter;

/**开通会员弹窗**/
public class Microphone_Expression_Popwindows extends PopupWindow {

    Open_Vip_Adapter adapter;
    BannerLayout recycler;
    TextView open_tv;

    public Microphone_Expression_Popwindows(final Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(Context context, View view) {

        View views = View.inflate(context, R.layout.popwindows_microphone_open_vip, null);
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
        recycler = views.findViewById(R.id.recycler);
        open_tv = views.findViewById(R.id.open_tv);

        adapter = new Open_Vip_Adapter();

        // Autoplay is turned off before setAdapter, so it is already off when the banner first
        // receives items.
        recycler.setAutoPlaying(false);
        recycler.setAdapter(adapter);
        // open_tv only dismisses; the popup has no listener of its own, so a caller that needs to
        // know about the tap must register a dismiss listener on the PopupWindow.
        open_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
