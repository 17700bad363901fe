/*
 * Shows a full-screen confirmation popup with cancel and confirm texts plus a tappable head image.
 * Confirm and the image both call Mainlistener.checked() and then close, while cancel only closes.
 * The popup is displayed inside the constructor, so setMainlistener must be called right after
 * construction.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class UserSetPopwindows extends PopupWindow {

    TextView commit_tv;
    TextView cancle_tv;
    ImageView head_iv;
    Mainlistener mainlistener;

    public UserSetPopwindows(Context mContext, View view) {
        super(mContext);
        init(mContext, view);
    }

    void init(Context mContext,View view) {
        View views = View.inflate(mContext, R.layout.usersetpopwindows, null);
        // Fields here carry no binding annotations. Every view field is assigned by the
        // findViewById calls below, so they do not depend on this bind.
        ButterKnife.bind(this, views);
        Animation pic_top_anim= AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        views.startAnimation(pic_top_anim);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(views);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        cancle_tv =  views.findViewById(R.id.cancle_tv);
        commit_tv =  views.findViewById(R.id.commit_tv);
        head_iv =  views.findViewById(R.id.head_iv);
        // Tapping the head image has exactly the same effect as the confirm text.
        head_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainlistener.checked();
                dismiss();
            }
        });
        // Cancel closes the popup without telling the listener.
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainlistener.checked();
                dismiss();
            }
        });
    }
    /**
     * Takes no arguments, so the caller cannot tell an image tap from a confirm tap.
     */
    public interface  Mainlistener{
        void checked();
    }

    public void setMainlistener(Mainlistener mainlistener){
        this.mainlistener=mainlistener;
    }
}
