/*
 * Shows a full-screen popup listing OpenedBean results, titled according to the type passed to the
 * constructor. The list is handed to the adapter once, when the popup is built and shown, and is
 * never updated. Tapping open_egg_, zd_layout or the close icon notifies the listener and then
 * dismisses. The listener is set after construction and has to be present before any of those
 * taps.
 */
package com.tm.rentpomelo.view.popwindows;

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
import com.tm.rentpomelo.bean.activity.OpenedBean;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.view.adapter.activity.Mic_Open_Egg_Adapter;

import java.util.List;

public class Mic_Open_Egg_Popwindows extends PopupWindow {


    ImageView mic_close_iv;

    TextView title_content_tv;
    RecyclerView open_rv;

    LinearLayout zd_layout;

    TextView title_tv;
    RelativeLayout open_egg_;


    public Mic_Open_Egg_Popwindows(Context context, View anchor, List<OpenedBean> openedBeanList,int type) {
        super(context);
        init(context, anchor,openedBeanList,type);
    }

    Mic_Open_Egg_Listerner mic_open_egg_listerner;

    void init(final Context mContext, View anchor, List<OpenedBean> openedBeanList,int type) {
        View view = View.inflate(mContext, R.layout.mic_open_egg_popwindows, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        zd_layout = view.findViewById(R.id.zd_layout);
        mic_close_iv = view.findViewById(R.id.mic_close_iv);
        title_content_tv = view.findViewById(R.id.title_content_tv);
        open_rv = view.findViewById(R.id.open_rv);
        title_tv = view.findViewById(R.id.title_tv);
        open_egg_ = view.findViewById(R.id.open_egg_);

        // Kept as a local because the list is set only here.
        Mic_Open_Egg_Adapter adapter =  new Mic_Open_Egg_Adapter();
        open_rv.setLayoutManager(new MyLinearLayoutManager(mContext));
        open_rv.setAdapter(adapter);
        adapter.setOpenedBeanList(openedBeanList);
        // Types 1 and 2 share one title and an empty subtitle, type 4 shows a title with a tip,
        // and all three hide zd_layout. Any other type, such as 3, keeps the layout's default
        // texts and leaves zd_layout visible and clickable.
        switch (type){
            case 1:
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

        // All three taps call Onclick before dismiss. An outside tap or the back key closes the
        // popup without calling the listener.
        open_egg_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mic_open_egg_listerner.Onclick();
                dismiss();
            }
        });


        zd_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mic_open_egg_listerner.Onclick();
                dismiss();
            }
        });

        mic_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mic_open_egg_listerner.Onclick();
                dismiss();
            }
        });
    }

    public void setMic_open_egg_listerner(Mic_Open_Egg_Listerner mic_open_egg_listerner) {
        this.mic_open_egg_listerner = mic_open_egg_listerner;
    }

    /**
     * Has no arguments, so the caller cannot tell which of the three taps closed the popup.
     */
    public interface Mic_Open_Egg_Listerner{
        void Onclick();
    }
}
