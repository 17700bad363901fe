/*
 * Shows a full-screen notice popup that displays a domain URL and has a confirm button. is_force
 * decides whether tapping qq_layout may close it. Confirm always dismisses and then calls the
 * MainListerner, which therefore has to be registered before the user can tap it.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class MainPopWindows extends PopupWindow{
    LinearLayout qq_layout;

    TextView qq_tv;
    TextView domain_tv;
    TextView commit_tv;
    public MainPopWindows(Context context, View parent, String domain_url, int is_force){

        super(context);
        init(context, parent,domain_url,is_force);
    }
    void init(Context mContext, View parent, final String url,final int is_force){
        View view = View.inflate(mContext, R.layout.mainpopwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        view.setFocusable( true );
        view.setFocusableInTouchMode( true );

        setFocusable(false);
        setOutsideTouchable(false);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        qq_layout = view.findViewById(R.id.qq_layout);
        qq_tv = view.findViewById(R.id.qq_tv);
        domain_tv = view.findViewById(R.id.domain_tv);
        commit_tv = view.findViewById(R.id.commit_tv);
            domain_tv.setText(url);
         // 强制模式下不允许点击外部关闭
         if (is_force != 1) {
             // Only when is_force differs from 1 does qq_layout get a dismiss listener; with 1 the
             // confirm button is the only way this class closes the popup.
             qq_layout.setOnClickListener((View view1) -> {
                 dismiss();

             });
                     }

        // Dismisses before notifying, so the listener runs with the popup already closing.
        commit_tv.setOnClickListener((View view1) -> {
                 dismiss();
                 mainListerner.Onclick();



        });

    }
    MainListerner mainListerner;

    public void setMainListerner(MainListerner mainListerner) {
        this.mainListerner = mainListerner;
    }

    public interface MainListerner{
         void Onclick();
    }

}
