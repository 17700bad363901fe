/*
 * Lists server entries in a full-screen, bottom-anchored popup. The constructor inflates the
 * layout and shows the window at once, then fills a vertical RecyclerView from the given
 * List<ServerBeam> through a ServerAdaprer. cancel_tv is the only control wired here and simply
 * dismisses, and no callback is offered to the caller.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.ServerBeam;
import com.tm.rentpomelo.view.adapter.popwindows.ServerAdaprer;

import java.util.List;

public class User_Setting_Server_Popwindows extends PopupWindow {

    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    /**
     * Has no ButterKnife annotation, so init assigns it only through findViewById.
     */
    RecyclerView server_rv;

    public User_Setting_Server_Popwindows(Context context, View view, List<ServerBeam> serverBeamList) {
        super(context);
        init(context, view,serverBeamList);
    }

    void init(Context mContext, View view, List<ServerBeam> serverBeamList) {
        View v = View.inflate(mContext, R.layout.popwindows_user_setting_server, null);
        ButterKnife.bind(this, v);
        v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(v);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // cancel_tv is reassigned here to the same view that ButterKnife bound above.
        server_rv=v.findViewById(R.id.server_rv);
        cancel_tv=v.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User_Setting_Server_Popwindows.this.dismiss();
            }
        });
        ServerAdaprer serverAdaprer=new ServerAdaprer();
        // RecyclerView lays out no rows without a layout manager; LinearLayoutManager with only a
        // context gives a vertical list.
        server_rv.setLayoutManager(new LinearLayoutManager(mContext));
        server_rv.setAdapter(serverAdaprer);
        // The list reaches the adapter only after the adapter is attached to server_rv, so the
        // rows come from the data passed to the constructor.
        serverAdaprer.setList(serverBeamList);
    }




}
