/*
 * Shows a full-screen confirm popup whose two text lines depend on which: a value of 1 gives one
 * pair of messages and any other value gives the other pair. commit_tv reports which through
 * Mainlistener and cancle_tv reports 10. Both buttons then dismiss the popup.
 */
package com.tm.rentpomelo.view.popwindows;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class MainChangeTwoPopwindows extends PopupWindow {


    TextView cancle_tv, commit_tv;

    TextView manchange_1_tv, manchange_2_tv;

    Mainlistener mainlistener;

    /**
     * The constructor shows the popup at once, so setMainlistener must be called before either
     * button is tapped, as both handlers call the listener directly.
     */
    public MainChangeTwoPopwindows(Context context, View v, int which) {
        super(context);
        init(context, v, which);
    }

    @SuppressLint("InflateParams")
    void init(final Context mContext, View v, int which) {
        View view = View.inflate(mContext, R.layout.mainchangetwopopwindows, null);
        ButterKnife.bind(MainChangeTwoPopwindows.this, view);
        Animation am = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(am);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);


        cancle_tv = (TextView) view.findViewById(R.id.cancle_tv);
        commit_tv = (TextView) view.findViewById(R.id.commit_tv);

        manchange_1_tv = (TextView) view.findViewById(R.id.manchange_1_tv);
        manchange_2_tv = (TextView) view.findViewById(R.id.manchange_2_tv);

        if (which == 1) {
            manchange_1_tv.setText("选择成为线上大神");
            manchange_2_tv.setText("确定后将删除你的线下技能");
        } else {
            manchange_1_tv.setText("选择成为线下大神");
            manchange_2_tv.setText("确定后将删除你的线上技能");
        }


        // 10 marks a cancel, so if a caller passed 10 as which, confirm and cancel would report
        // the same value.
        cancle_tv.setOnClickListener(view1 -> {
            mainlistener.checked(10);
            dismiss();
        });

        commit_tv.setOnClickListener(view1 -> {
            // which is captured from the constructor argument, so a popup built with 2 reports 2
            // on confirm.
            mainlistener.checked(which);
            dismiss();
        });


    }

    public void setMainlistener(Mainlistener mainlistener) {
        this.mainlistener = mainlistener;
    }

    public interface Mainlistener {

        void checked(int check);

    }
}
