/*
 * Builds a popup that lists the given strings in a RecyclerView and shows it directly above the
 * second anchor view, with its bottom edge on that view's top. The content is measured once in
 * init, after the adapter is set. showUp then uses the measured height to place the popup. Tapping
 * change_laoyt dismisses it.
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
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.view.adapter.popwindows.Login_Pay_Show_PopwindowsAdapter;

import java.util.List;

public class Login_Pay_Show_Popwindows extends PopupWindow {


    /**
     * Filled by the measure in init. showUp relies on popupHeight, so it gives the right offset
     * only once init has measured.
     */
    private int popupWidth, popupHeight;

    RecyclerView login_pay_rv;

    RelativeLayout change_laoyt;

    Login_Pay_Show_PopwindowsAdapter adapter;


    public Login_Pay_Show_Popwindows(Context context, View view, View view2, List<String> earnList) {
        super(context);
        init(context, view, view2, earnList);
    }

    @SuppressLint("InflateParams")
    void init(final Context mContext, View v, View v1, List<String> earnList) {
        View view = View.inflate(mContext, R.layout.popwindows_change_userinfo_sex, null);
        ButterKnife.bind(Login_Pay_Show_Popwindows.this, view);
        Animation am = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(am);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // WRAP_CONTENT lets the popup take its content's height rather than the full screen, which
        // the upward offset in showUp depends on.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        login_pay_rv = (RecyclerView) view.findViewById(R.id.login_pay_rv);
        change_laoyt = (RelativeLayout) view.findViewById(R.id.change_laoyt);

        login_pay_rv.setLayoutManager(new MyLinearLayoutManager(mContext));

        adapter = new Login_Pay_Show_PopwindowsAdapter(earnList);

        login_pay_rv.setAdapter(adapter);

        // An UNSPECIFIED measure gives the natural content size. It runs after the list adapter
        // is set, so the height includes the list rows.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = view.getMeasuredHeight();
        popupWidth = view.getMeasuredWidth();

        showUp(v1);

        change_laoyt.setOnClickListener(view1 -> dismiss());


    }

    public void showUp(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The y offset lifts the popup by its own height above the anchor's top edge. An anchor at
        // screen (40, 1200) with popupHeight 300 puts the popup at (40, 900).
        showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupHeight);
    }


}
