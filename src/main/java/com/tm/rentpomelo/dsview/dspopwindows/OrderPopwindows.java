/*
 * Shows a full-screen single-choice list of reasons parsed from a comma-separated string and hands
 * the chosen one to the caller through EstimateListener. Selection lives in the static check list,
 * one Boolean per reason. init resets that list, and the adapter's position callback rewrites it
 * so that at most one entry is true. login_tv submits the choice; close_iv only dismisses.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.dsadapter.DsOrderPopwindowsAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderPopwindows extends PopupWindow {
    RecyclerView order_rv;
    ImageView close_iv;
    TextView login_tv;
    RelativeLayout pop_layout;
    String[] resun;
    DsOrderPopwindowsAdapter adapter;
    public OrderPopwindows(Context context, View parent, String reasons) {
        super(context);
        init(context, parent, reasons);
    }
    void init(Context context, View parent, String reasons) {
        View v = View.inflate(context, R.layout.orderpopwindows, null);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        v.startAnimation(animation);
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(v);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        pop_layout = (RelativeLayout) v.findViewById(R.id.pop_layout);
        close_iv = (ImageView) v.findViewById(R.id.close_iv);
        login_tv = (TextView) v.findViewById(R.id.login_tv);
        order_rv = (RecyclerView) v.findViewById(R.id.order_rv);
        order_rv.setLayoutManager(new LinearLayoutManager(context));
        // A reasons string of length 2 or less is skipped: no adapter is set, resun stays null,
        // and submitting shows the toast. For example, "a,b" has length 3, splits into ["a","b"]
        // and resets check to [false,false].
        if (!Tools.isEmpty(reasons)&&reasons.length()>2){
            resun=reasons.split(",");
            check.clear();
            for (int i = 0; i <resun.length; i++) {
                check.add(false);
            }
            adapter=new DsOrderPopwindowsAdapter(resun);
            order_rv.setAdapter(adapter);
            // Picking position 1 of ["a","b"] turns check into [false,true]. Every other index is
            // cleared, and then the whole list is redrawn.
            adapter.setOrderPopListener((pos)->{
                for (int i = 0; i <resun.length ; i++) {
                    if (pos==i){
                        check.set(i,true);
                    }else {
                        check.set(i,false);
                    }
                }
                adapter.notifyDataSetChanged();
            });
        }





        close_iv.setOnClickListener((view) -> dismiss());
        login_tv.setOnClickListener((view) -> {
            String sun = "";
            // The resun null test lets the loop run zero times when nothing was parsed. Since at
            // most one flag is true, sun ends as that reason or stays empty.
            for (int i = 0; resun != null && i < resun.length; i++) {
                if (check.get(i)){
                    sun=resun[i];
                }
            }
            // Only a reason longer than one character counts as chosen. A one-character reason
            // therefore gets the same toast as no choice.
            if (sun.length()>1){
                estimateListener.EstimateClick(sun);
                dismiss();
            }else {
                Toast.makeText(context, "请选择拒绝原因", Toast.LENGTH_SHORT).show();
            }

        });
    }
    /**
     * Because this list is static, every OrderPopwindows instance shares it, and each new instance
     * with parseable reasons clears it.
     */
    public static  List<Boolean> check=new ArrayList<>();
    public interface EstimateListener {
        void EstimateClick(String id);
    }

    public void setEstimateListener(EstimateListener estimateListener) {
        this.estimateListener = estimateListener;
    }

    EstimateListener estimateListener;
}
