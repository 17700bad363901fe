/*
 * Full-screen popup that lists cancel reasons and is shown over the given view's window as soon as
 * it is built. The reason list uses a Cancel_Reason_Adapter created here with no data passed in,
 * so what it shows comes from the adapter itself. Tapping commit_tv calls ClossActivity.Closs and
 * then closes the popup. The listener must be set through setClossActivity before commit is
 * tapped, because it is called without a null check.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.dsadapter.inpopwindows.Cancel_Reason_Adapter;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;

public class Cancel_Reason_Popwindows extends PopupWindow {
    RecyclerView cancel_reason_rv;
    TextView commit_tv;
    ClossActivity clossActivity;
    Cancel_Reason_Adapter adapter;

    public void setClossActivity(ClossActivity clossActivity) {
        this.clossActivity = clossActivity;
    }

    public Cancel_Reason_Popwindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(Context context, View view){
        View popView = View.inflate(context, R.layout.popwindows_cancel_reason, null);
        ButterKnife.bind(this, popView);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        popView.startAnimation(animation);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        commit_tv = (TextView) popView.findViewById(R.id.commit_tv);
        cancel_reason_rv = popView.findViewById(R.id.cancel_reason_rv);
        // The layout manager is set before the adapter, so the list can lay out its rows when the
        // adapter is attached.
        cancel_reason_rv.setLayoutManager(new MyLinearLayoutManager(context));
        adapter = new Cancel_Reason_Adapter();
        cancel_reason_rv.setAdapter(adapter);

        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closs receives no argument, so the popup passes nothing about which row was
                // chosen in the list.
                clossActivity.Closs();
                dismiss();
            }
        });
    }

    public interface ClossActivity{
        void Closs();
    }
}
