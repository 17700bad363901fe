/*
 * Bottom-anchored popup that lists the given strings in a RecyclerView for a single choice. The
 * adapter reports taps by index, the shared check list records which index is chosen, and login_tv
 * hands the chosen string to Tg_Listener. With no valid choice it shows a toast and stays open.
 * Taps on pop_layout close it.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.tm.rentpomelo.dsview.dsadapter.UserInfoNeedPopAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserInfoNeedPopWiondows extends PopupWindow {

    ImageView close_iv;
    TextView login_tv;
    RelativeLayout pop_layout;
    RecyclerView order_rv;
    UserInfoNeedPopAdapter adapter;
    /**
     * Static, so every instance shares one list. Each construction clears it and refills it with
     * one false per entry, so it only lines up with the newest list.
     */
    public static List<Boolean> check = new ArrayList<>();

    public UserInfoNeedPopWiondows(Context context, View parent, List<String> list){
        super(context);
        init(context,parent,list);
    }

    void init(Context context,View parent,List<String> list) {
        View view=View.inflate(context,R.layout.userinfoneedpopwiondows,null);
        //加入动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        BitmapDrawable bd=new BitmapDrawable();
        //点击外部消失
        setBackgroundDrawable(bd);
        //设置可点击
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        //设置弹窗位置（父布局）
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        pop_layout = (RelativeLayout) view.findViewById(R.id.pop_layout);
        pop_layout = (RelativeLayout) view.findViewById(R.id.pop_layout);
        close_iv = (ImageView) view.findViewById(R.id.close_iv);
        login_tv = (TextView) view.findViewById(R.id.login_tv);
        order_rv = (RecyclerView) view.findViewById(R.id.order_rv);
        pop_layout.setOnClickListener(v -> {
            dismiss();
        });

        check.clear();
        for (int i = 0; i < list.size(); i++) {
            check.add(false);
        }

        adapter = new UserInfoNeedPopAdapter(list);
        order_rv.setLayoutManager(new LinearLayoutManager(context));
        order_rv.setAdapter(adapter);
        // Single choice: only the tapped index becomes true. For a three-item list and position 1,
        // check becomes [false, true, false], and notifyDataSetChanged then rebinds every row.
        adapter.setUserInfoNeedListener(position -> {
            for (int i = 0; i < list.size(); i++) {
                if (position == i) {
                    check.set(i, true);
                } else {
                    check.set(i, false);
                }
            }
            adapter.notifyDataSetChanged();
        });


        login_tv.setOnClickListener(v -> {

            String need = "";

            // Scans every entry and keeps the last checked one; single choice leaves at most one
            // true.
            for (int i = 0; i < list.size(); i++) {
                if (check.get(i)) {
                    need = list.get(i);

                }
            }

            // The length check treats both the unchosen state ("") and any chosen entry of only
            // one character as no choice, so either one produces the toast and the window stays
            // open.
            if (need.length() > 1) {

                // The listener must be set beforehand. It runs before dismiss.
                tg_listener.Onclick(need);

                dismiss();

            } else {

                Toast.makeText(context, "请选择一句提示语", Toast.LENGTH_SHORT).show();
            }
        });

    }



    Tg_Listener tg_listener;

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener{

        void  Onclick(String need);

    }

}
