/*
 * Bottom popup that shows a given title and, when commit_tv is tapped, opens Member_Activity and
 * closes itself. It has no listener interface, so starting that activity is the button's only
 * outcome.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.activity.user.Member_Activity;

public class Create_Room_Popwindows extends PopupWindow {
    TextView create_tv;
    TextView commit_tv;

    public Create_Room_Popwindows(Context context, View parent, String tilte) {
        super(context);
        init(context, parent,tilte);
    }

    void init(Context mContext, View parent,String tilte) {
        final View view = View.inflate(mContext, R.layout.popwindows_create_room, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        BitmapDrawable drawable = new BitmapDrawable();
        setBackgroundDrawable(drawable);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        commit_tv=view.findViewById(R.id.commit_tv);
        create_tv=view.findViewById(R.id.create_tv);
        // Concatenating with an empty string turns the title into text, so a null title is shown
        // as "null".
        create_tv.setText(""+tilte);
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started from the Context passed to the constructor, and dismiss
                // runs after the start call.
                mContext.startActivity(new Intent(mContext, Member_Activity.class));
                dismiss();
            }
        });

    }
}
