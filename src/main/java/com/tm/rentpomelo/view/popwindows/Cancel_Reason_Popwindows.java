/*
 * Shows a full-screen popup with a list backed by Cancel_Reason_Adapter and a commit_tv button.
 * Tapping commit_tv calls ClossActivity.Closs and then closes the window. Closs takes no
 * arguments, so this class hands no reason value to the listener. setClossActivity must be called
 * before the user commits, because the window is shown inside the constructor.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.view.adapter.popwindows.Cancel_Reason_Adapter;

public class Cancel_Reason_Popwindows extends PopupWindow {

    TextView commit_tv;
    ClossActivity clossActivity;
    RecyclerView cancel_reason_rv;
    Cancel_Reason_Adapter adapter;

    public Cancel_Reason_Popwindows(Context context, View parent) {
        super(context);
        init(context, parent);
    }

    public interface ClossActivity {
        void Closs();
    }

    public void setClossActivity(ClossActivity clossActivity) {
        this.clossActivity = clossActivity;
    }


    /**
     * Fills the parent and shows the window at the bottom like the other popups. The empty
     * background with focus and outside touch lets an outside tap or the back key dismiss it
     * without calling Closs.
     */
    void init(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.popwindows_cancel_reason, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        commit_tv = (TextView) view.findViewById(R.id.commit_tv);
        cancel_reason_rv = (RecyclerView) view.findViewById(R.id.cancel_reason_rv);
        // The list uses MyLinearLayoutManager and an adapter created here with no arguments.
        cancel_reason_rv.setLayoutManager(new MyLinearLayoutManager(mContext));
        adapter = new Cancel_Reason_Adapter();
        cancel_reason_rv.setAdapter(adapter);
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closs runs before dismiss, so the receiver acts while the popup is still
                // showing.
                clossActivity.Closs();
                dismiss();
            }
        });
    }
}
