/*
 * Full-screen prompt that shows itself on construction and displays a message supplied by the
 * caller. Its single button opens DsMember_Activity and closes the window. It has no listener, so
 * starting that activity and dismissing are the button's only effects.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.user.DsMember_Activity;

public class Create_Room_Popwindows extends PopupWindow {

    TextView commit_tv;
    TextView create_tv;



    public Create_Room_Popwindows(Context mContext, View parent,String str) {
        super(mContext);
        init(mContext, parent,str);

    }


    void init(Context mContext, View parent,String str) {
        View view = View.inflate(mContext, R.layout.popwindows_create_room, null);
        ButterKnife.bind(this, view);

        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置popWindow可聚焦
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        commit_tv = view.findViewById(R.id.commit_tv);
        create_tv = view.findViewById(R.id.create_tv);
        // Concatenating with an empty string makes a null str appear as the text "null" instead of
        // failing.
        create_tv.setText(""+str);
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started from the context given to the constructor, so that
                // context must be able to start activities.
                Intent intent = new Intent(mContext, DsMember_Activity.class);
                mContext.startActivity(intent);

                dismiss();
            }
        });
    }


}
