/*
 * Shows a full-screen popup that lists entries read from the join_coin_str preference and offers
 * add_friend_tv as a way to MainActivity. The preference string is split on single spaces, and
 * each piece goes to MainThreeAdapter as one entry. Tapping add_friend_tv resets
 * Fragment_First.FristNum to 0, starts MainActivity and dismisses the popup.
 */
package com.tm.rentpomelo.view.popwindows;

import android.annotation.SuppressLint;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.popwindows.MainThreeAdapter;
import com.tm.rentpomelo.view.fragment.main.Fragment_First;

public class MainChangeThreePopwindows extends PopupWindow {

    TextView add_friend_tv;

    RecyclerView man_rv;

    MainThreeAdapter adapter;

    public MainChangeThreePopwindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    @SuppressLint("InflateParams")
    void init(final Context mContext, View v) {
        View view = View.inflate(mContext, R.layout.mainchangethreepopwindows, null);
        ButterKnife.bind(MainChangeThreePopwindows.this, view);
        Animation am = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(am);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);


        add_friend_tv = (TextView) view.findViewById(R.id.add_friend_tv);
        man_rv = (RecyclerView) view.findViewById(R.id.man_rv);

        String join_coin_str = Tools.getSharedPreferencesValues(AppContext.applicationContext, "join_coin_str");


        // An empty or missing value leaves man_rv with no layout manager or adapter, so the list
        // shows nothing.
        if (!Tools.isEmpty(join_coin_str)) {
            // Splitting on one space turns "a b c" into three entries, and a double space in "a
            // b" gives an empty entry between them.
            String[] split = join_coin_str.split(" ");
            man_rv.setLayoutManager(new MyLinearLayoutManager(mContext));

            adapter = new MainThreeAdapter(split);

            man_rv.setAdapter(adapter);
        }



        add_friend_tv.setOnClickListener(view1 -> {

            // The static field is set before the activity starts, so any read after MainActivity
            // comes up sees 0.
            Fragment_First.FristNum = 0;
            Intent intent = new Intent(mContext, MainActivity.class);
            mContext.startActivity(intent);
            dismiss();

        });




    }


}
