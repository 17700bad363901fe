/*
 * Shows a full-screen popup with a caller-supplied message and a single button that calls
 * CloseListener and then dismisses. It appears as soon as it is constructed.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class MicropClosePopwindows extends PopupWindow {

    TextView login_tv;
    TextView text_tv;
    CloseListener closeListener;
    public MicropClosePopwindows(Context context, View anchor,String text) {
        super(context);
        init(context, anchor,text);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Shows the popup before binding the button and setting the message text.
     */
    void init(Context mContext, View anchor,String text) {
        View view = View.inflate(mContext, R.layout.micropclosepopwindows, null);
        ButterKnife.bind(this, view);

        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        login_tv = view.findViewById(R.id.login_tv);
        text_tv = view.findViewById(R.id.text_tv);


        // The listener runs before dismiss. An outside tap or the back key closes the popup
        // without calling it.
        login_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeListener.closeOnclick();
                dismiss();
            }
        });

        // Concatenating with "" turns a null message into the text "null".
        text_tv.setText(text+"");


    }


    /**
     * Called only from the login_tv tap.
     */
    public interface CloseListener{
        void closeOnclick();
    }
}
