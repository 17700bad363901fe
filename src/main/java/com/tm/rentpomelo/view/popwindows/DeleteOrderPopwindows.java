/*
 * Builds a full-screen confirmation popup and shows it at once, with a fade-in, at the bottom of
 * the given parent view. The cancel view only closes it. The commit view calls the Mainlistener
 * callback and then closes it. The constructor both builds and shows the popup, so setMainlistener
 * is expected to be called right after it returns, before the user can tap commit.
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

public class DeleteOrderPopwindows extends PopupWindow {
    TextView cancle_tv,commit_tv;
    /**
     * Receives the confirm event. It is read only when commit is tapped, so it can be set after
     * construction.
     */
    Mainlistener mainlistener;
    public void setMainlistener(Mainlistener mainlistener) {
        this.mainlistener = mainlistener;
    }

    public DeleteOrderPopwindows(Context context, View view){
        super(context);
        init(context,view);
    }
    /**
     * Runs once from the constructor. It inflates the layout, sizes the popup to fill the window,
     * shows it, and only then looks up the two actions and wires their taps.
     */
    void init(Context mContext, View parent){
        View view=View.inflate(mContext, R.layout.deleteorderpopwindows,null);
        ButterKnife.bind(this,view);

        Animation animation= AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A non-null background drawable, together with focusable and outside-touchable, lets a
        // touch outside the content or the back key dismiss the popup without any callback.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        cancle_tv=view.findViewById(R.id.cancle_tv);
        commit_tv=view.findViewById(R.id.commit_tv);
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the listener still sees the popup showing
                // when it is called.
                mainlistener.checked();
                dismiss();
            }
        });
    }
     /**
      * Implemented by the caller to react when the user confirms. It takes no arguments, so the
      * caller has to keep whatever it needs to act on.
      */
     public interface Mainlistener{
        void checked();
    }
}
