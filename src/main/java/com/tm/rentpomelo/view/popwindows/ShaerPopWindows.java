/*
 * Shows a full-screen bottom popup that lists the given strings in a vertical RecyclerView under a
 * fixed title. It closes when sig_in_tv is tapped or the user touches outside. Everything is built
 * and shown inside the constructor, so no setup call is needed afterwards.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.adapter.MinePopAdapter;

import java.util.List;

public class ShaerPopWindows extends PopupWindow {

    MinePopAdapter adapter;
    Context mContext;

    public ShaerPopWindows(Context context, View view, List<String> money_explain)
    {
        super(context);
        mContext=context;
        init(context,view,money_explain);
    }


    void init(final Context mContext, final View view, List<String> money_explain)
    {
        View v = View.inflate(mContext, R.layout.minepopwindows, null);
        ButterKnife.bind(this, v);
        v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());//设置点击弹窗外部时隐藏弹出框
        this.setFocusable(true);//设置点击弹窗外部可以隐藏
        this.setOutsideTouchable(true);
        this.setContentView(v);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView sig_in_tv = (TextView) v.findViewById(R.id.sig_in_tv);
        TextView title_tv=(TextView) v.findViewById(R.id.title_tv);
        RecyclerView mine_rv = (RecyclerView) v.findViewById(R.id.mine_rv);

        sig_in_tv.setOnClickListener(view1 -> dismiss());
       // Each string in money_explain becomes one row through MinePopAdapter, in the order given.
       adapter= new MinePopAdapter(money_explain);
        title_tv.setText("邀请规则");
        // The RecyclerView lays out no rows until it has a layout manager, and this one stacks
        // them vertically by default.
        mine_rv.setLayoutManager(new LinearLayoutManager(mContext));
        mine_rv.setAdapter(adapter);
    }

}
