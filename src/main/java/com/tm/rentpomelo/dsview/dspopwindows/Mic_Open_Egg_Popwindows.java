/*
 * Builds and immediately shows a full-screen popup that lists OpenedBean entries in a RecyclerView
 * through Mic_Open_Egg_Adapter, with headings chosen by type. The constructor passes straight to
 * init, which inflates the layout, shows the window, fills the list and sets the texts. Three tap
 * targets each notify Mic_Open_Egg_Listerner and then dismiss. The caller therefore hears about
 * every close made through them, but not about closes made by the back key or an outside tap.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.dsadapter.activity.Mic_Open_Egg_Adapter;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.activity.OpenedBean;

import java.util.List;

/**
 * 砸蛋开蛋结果
 */
public class Mic_Open_Egg_Popwindows extends PopupWindow {


    LinearLayout zd_layout;
    ImageView mic_close_iv;
    TextView title_tv, title_content_tv;
    RelativeLayout open_egg_;
    RecyclerView open_rv;

    public Mic_Open_Egg_Popwindows(final Context context, View view, List<OpenedBean> openedBeans, int type) {
        super(context);
        init(context, view, openedBeans, type);
    }

    void init(final Context context, View view, List<OpenedBean> openedBeans, int type) {
        View views = View.inflate(context, R.layout.mic_open_egg_popwindows, null);
        //设置popwindow的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //在外点击，取消popwindow
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(views);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        zd_layout = views.findViewById(R.id.zd_layout);
        mic_close_iv = views.findViewById(R.id.mic_close_iv);
        title_content_tv = views.findViewById(R.id.title_content_tv);
        open_rv = views.findViewById(R.id.open_rv);
        title_tv = views.findViewById(R.id.title_tv);
        open_egg_ = views.findViewById(R.id.open_egg_);
        // The adapter is attached to the RecyclerView with its layout manager before it is given
        // openedBeans.
        Mic_Open_Egg_Adapter openEggAdapter = new Mic_Open_Egg_Adapter();
        open_rv.setLayoutManager(new MyLinearLayoutManager(context));
        open_rv.setAdapter(openEggAdapter);
        openEggAdapter.setOpenedBeanList(openedBeans);
        // Types 1 and 2 show the winning-record title with empty content text. Type 4 shows the
        // current-round reward title with a tip that consecutive openings raise the chance of
        // winning. All three of these types hide zd_layout. Any other type, such as 3, keeps the
        // layout's own texts and leaves zd_layout visible and clickable.
        switch (type) {
            case 1:
                title_tv.setText("中奖纪录");
                title_content_tv.setText("");
                zd_layout.setVisibility(View.GONE);
                break;
            case 2:
                title_tv.setText("中奖纪录");
                title_content_tv.setText("");
                zd_layout.setVisibility(View.GONE);
                break;
            case 4:
                title_tv.setText("本期奖励");
                title_content_tv.setText("偷偷告诉你,选择连开，\n中奖几率更大哦！");
                zd_layout.setVisibility(View.GONE);
                break;
        }


        // Every close path calls the listener before dismiss, so the callback runs while the
        // window is still showing; the listener must be set before any of these taps.
        open_egg_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mic_open_egg_listerner.Onclick();
                dismiss();
            }
        });
        zd_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mic_open_egg_listerner.Onclick();
                dismiss();
            }
        });
        mic_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mic_open_egg_listerner.Onclick();
                dismiss();
            }
        });
    }

    Mic_Open_Egg_Listerner mic_open_egg_listerner;

    public void setMic_open_egg_listerner(Mic_Open_Egg_Listerner mic_open_egg_listerner) {
        this.mic_open_egg_listerner = mic_open_egg_listerner;
    }

    public interface Mic_Open_Egg_Listerner {
        void Onclick();
    }
}
