/*
 * Builds and shows, at the bottom of the parent, a full-screen notice with two actions. confirm_tv
 * just closes it. relieve_tv calls CancelBlackListener and leaves the popup open, so the caller
 * decides when to dismiss it, for example after its own request finishes. The listener is set
 * after the constructor returns and must be in place before relieve_tv is tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class Fragment_Banned_Popwindows extends PopupWindow {

    TextView confirm_tv;
    TextView relieve_tv;
    /**
     * Read only when relieve_tv is tapped.
     */
    CancelBlackListener cancelBlackListener;
    public void setCancelBlackListener(CancelBlackListener cancelBlackListener) {
        this.cancelBlackListener = cancelBlackListener;
    }

    public interface CancelBlackListener{
        void Onclick();
    }
    
    /**
     * The constructor both builds and shows the popup.
     */
    public Fragment_Banned_Popwindows(Context context, View view){
        super(context);
        init(context,view);
    }

    /**
     * Same setup as the other popups here. Inflate, size to fill the window, make outside touches
     * and the back key dismiss, then show, and finally wire the two actions.
     */
    void init(Context mContext, View parent){
        View view=View.inflate(mContext, R.layout.popwindows_ffagment_banned,null);
        ButterKnife.bind(this,view);

        Animation animation= AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        confirm_tv=view.findViewById(R.id.confirm_tv);
        relieve_tv=view.findViewById(R.id.relieve_tv);

        // Confirm closes the popup without notifying anyone.
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        relieve_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike confirm, this does not dismiss the popup. The handler needs this popup's
                // reference to close it.
                cancelBlackListener.Onclick();
            }
        });
    }
}
