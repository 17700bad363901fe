/*
 * Builds a full-screen popup with three choices and reports the tapped choice to a PopOnClick
 * callback as 1, 2 or 3. Unlike some sibling popups, the constructor does not show it, so the
 * caller must display it. Tapping a choice does not close the popup. Only a tap on dtw_layout, a
 * touch outside, or the back key dismisses it. The callback must be set before any choice can be
 * tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class Dt_City_PopupWindows  extends PopupWindow {

    /**
     * Read on every choice tap, so replacing it later changes who receives later taps.
     */
    PopOnClick popOnClick;

    public void setPopOnClick(PopOnClick popOnClick) {
        this.popOnClick = popOnClick;
    }

    TextView tv1;
    ImageView vip_iv;
    TextView tv2;
    RelativeLayout dtw_layout;
    TextView tv3;
    /**
     * Only builds the popup. The caller has to show it with one of the PopupWindow show methods.
     */
    public Dt_City_PopupWindows(Context context){
        super(context);
        init(context);
    }

    void init(Context mContext){
        View view=View.inflate(mContext, R.layout.dt_city_popupwindows,null);
        ButterKnife.bind(this,view);

        Animation animation= AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        tv1=view.findViewById(R.id.tv_1);
        vip_iv=view.findViewById(R.id.vip_iv);
        tv2=view.findViewById(R.id.tv_2);
        dtw_layout=view.findViewById(R.id.dtw_layout);
        tv3=view.findViewById(R.id.tv_3);

        // The number is fixed by the view and not by its text: tv_1 gives 1, tv_2 gives 2, tv_3
        // gives 3. The popup stays open, so the caller closes it if it should.
        tv1.setOnClickListener(view12 -> popOnClick.Onclick(1));
        tv2.setOnClickListener(view1 -> popOnClick.Onclick(2));
        tv3.setOnClickListener(view1 -> popOnClick.Onclick(3));

        // A tap on dtw_layout closes the popup without notifying the callback.
        dtw_layout.setOnClickListener(view13 -> dismiss());

    }

    /**
     * Receives the index of the chosen option. Only the values 1 to 3 are ever passed.
     */
    public interface PopOnClick{
        void Onclick(int item);
    }


}
