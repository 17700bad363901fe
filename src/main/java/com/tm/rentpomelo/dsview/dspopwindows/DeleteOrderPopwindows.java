/*
 * Full-screen confirmation popup that shows itself on construction and offers cancel and commit.
 * Cancel only closes the window. Commit calls Mainlistener.checked first and then closes, so the
 * caller acts on the confirmation through that callback.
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

import com.tm.rentpomelo.R;

public class DeleteOrderPopwindows extends PopupWindow {


    TextView cancle_tv;
    TextView commit_tv;


    public DeleteOrderPopwindows(Context mContext, View parent) {
        super(mContext);
        init(mContext, parent);

    }


    void init(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.deleteorderpopwindows, null);
        ButterKnife.bind(this, view);

        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置popWindow可聚焦
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // The window is shown before the buttons are looked up; their handlers are attached right
        // after, in the same call.
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        cancle_tv = view.findViewById(R.id.cancle_tv);
        commit_tv = view.findViewById(R.id.commit_tv);

        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checked runs before dismiss, so the callback runs while the window is still
                // showing; setMainlistener must have been called before this tap.
                mainlistener.checked();
                dismiss();
            }
        });
    }

    public void setMainlistener(Mainlistener mainlistener) {
        this.mainlistener = mainlistener;
    }

    Mainlistener mainlistener;

    /**
     * Single callback fired by commit_tv; cancel_tv and the other ways of closing the window never
     * call it.
     */
    public interface  Mainlistener{
        void checked();
    }


}
