/*
 * Shows a full-screen bottom popup that lists ServerBeam items in a vertical RecyclerView through
 * a ServerAdaprer, and cancel_tv, which dismisses the popup, is its only wired control. The list
 * is supplied once at construction and handed to the adapter. This class keeps no reference to the
 * list and exposes no callback, so it adds no handling for taps on items.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.dsadapter.inpopwindows.ServerAdaprer;
import com.tm.rentpomelo.bean.activity.ServerBeam;

import java.util.List;

public class User_Setting_Server_Popwindows extends PopupWindow {

    RecyclerView server_rv;
    TextView cancel_tv;
    public User_Setting_Server_Popwindows(Context context, View parent, List<ServerBeam> list) {
        super(context);
        init(context,parent,list);
    }
    void init(Context mContext, View parent, List<ServerBeam>list) {
        View view = View.inflate(mContext, R.layout.popwindows_user_setting_server, null);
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
        initView(view,mContext,list);
    }
    void initView(View v,Context context,List<ServerBeam>list) {
        server_rv=v.findViewById(R.id.server_rv);
        cancel_tv=v.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ServerAdaprer adaprer=new ServerAdaprer();
        // A RecyclerView lays out no rows without a layout manager, and LinearLayoutManager built
        // from the context gives a vertical list.
        server_rv.setLayoutManager(new LinearLayoutManager(context));
        server_rv.setAdapter(adaprer);
        // setList runs after setAdapter, so the rows shown come from the list exactly as it was
        // passed at construction time.
        adaprer.setList(list);
    }
}
