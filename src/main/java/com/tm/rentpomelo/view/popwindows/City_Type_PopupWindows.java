/*
 * Builds a full-screen city-type popup whose four text options report 1 to 4 to a PopOnClick
 * callback, with is_city deciding which options show. Unlike the other popups here, it does not
 * show itself, so the caller must display it and set the callback before the user taps. Taps do
 * not dismiss the window, which leaves closing to the listener.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

/**
 * 城市类型选择的弹窗
 */
public class City_Type_PopupWindows extends PopupWindow {


    ImageView vip_iv;
    TextView tv1, tv2, tv3, tv_4;
    PopOnClick popOnClick;

    public void setPopOnClick(PopOnClick popOnClick) {
        this.popOnClick = popOnClick;
    }

    public City_Type_PopupWindows(Context context, int is_city) {
        super(context);
        init(context, is_city);
    }

    void init(final Context mContext, int is_city) {

        View view = View.inflate(mContext, R.layout.city_type_popupwindows, null);
        ButterKnife.bind(this, view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        tv1 = view.findViewById(R.id.tv_1);
        tv_4 = view.findViewById(R.id.tv_4);
        vip_iv = view.findViewById(R.id.vip_iv);
        tv2 = view.findViewById(R.id.tv_2);
        tv3 = view.findViewById(R.id.tv_3);

        // When is_city is 1, the fourth option is made visible. Any other value hides the third
        // option and the VIP icon and leaves the rest at their layout visibility.
        if (is_city == 1) {
            tv_4.setVisibility(View.VISIBLE);
        } else {
            tv3.setVisibility(View.GONE);
            vip_iv.setVisibility(View.GONE);
        }

        // Each option passes a fixed number rather than its text, from 1 for tv_1 through 4 for
        // tv_4.
        tv1.setOnClickListener(view1 -> {
            popOnClick.Onclick(1);
        });
        tv2.setOnClickListener(view1 -> {
            popOnClick.Onclick(2);
        });
        tv3.setOnClickListener(view1 -> {
            popOnClick.Onclick(3);
        });

        tv_4.setOnClickListener(view1 -> {
            popOnClick.Onclick(4);
        });

    }


    public interface PopOnClick {
        void Onclick(int position);
    }
}
