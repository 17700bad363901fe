/*
 * Shows a full-screen popup that lists the given strings under a title chosen by a numeric type
 * code. The constructor does all the work. It inflates the layout, configures the window and shows
 * it at once, then wires the close control and fills the RecyclerView, so a caller only has to
 * construct it.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.dsadapter.DsMinePopAdapter;

import java.util.List;

public class MinePopwindows extends PopupWindow {
    Context mContext;
    DsMinePopAdapter adapter;

    public MinePopwindows(Context context, View parent,
                         List<String> mdata, int type) {
        super(context);
        mContext=context;
        init(context, parent,mdata,type);
    }

    /**
     * Called only from the constructor. The window is already visible after showAtLocation, and
     * the steps after it fill the shown views in place.
     */
    void init(Context context, View parent, List<String> mdata, int type) {
        View view = View.inflate(context, R.layout.minepopwindows, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        // A non-null background, together with setOutsideTouchable, is what lets a touch outside
        // the content dismiss the popup on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        TextView sig_in_tv=(TextView)view.findViewById(R.id.sig_in_tv);
        TextView title_tv=(TextView)view.findViewById(R.id.title_tv);

        RecyclerView mine_rv=(RecyclerView)view.findViewById(R.id.mine_rv);
        sig_in_tv.setOnClickListener((v)->dismiss());
        adapter=new DsMinePopAdapter(mdata);
        // Only types 1, 2 and 3 set a title; any other value leaves the text the layout defines.
        switch (type){
            case 1:
                title_tv.setText("钻石说明");
                break;
            case 2:
                title_tv.setText("心币说明");
                break;
            case 3:
                title_tv.setText("魅力值说明");
                break;
        }
        mine_rv.setLayoutManager(new LinearLayoutManager(context));
        mine_rv.setAdapter(adapter);
    }

}
