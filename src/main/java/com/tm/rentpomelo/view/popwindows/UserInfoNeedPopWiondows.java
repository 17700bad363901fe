/*
 * Shows a full-screen popup that lists the given tag strings in a RecyclerView and lets the user
 * mark exactly one of them. Tapping the confirm text passes the marked string to a registered
 * Tg_Listener. The selection state lives in the public static check list, which is indexed in step
 * with tags and rebuilt on every construction. The window is shown from inside the constructor, so
 * setTg_listener has to be called right after construction, before the user can confirm.
 */
package com.tm.rentpomelo.view.popwindows;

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
import com.tm.rentpomelo.view.adapter.UserInfoNeedPopAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserInfoNeedPopWiondows extends PopupWindow {

    RecyclerView order_rv;

    RelativeLayout pop_layout;
    TextView login_tv;
    ImageView close_iv;
    UserInfoNeedPopAdapter adapter;
    /**
     * Holds one flag per tag at the same index as tags. Because the list is static, constructing
     * another popup clears and refills it for every instance.
     */
    public static List<Boolean> check = new ArrayList<>();
    Tg_Listener tg_listener;

    public UserInfoNeedPopWiondows(Context mContext, View view, List<String> tags) {
        super(mContext);
        init(mContext, view, tags);
    }

    void init(Context mContext, View view, List<String> tags) {
        View views = View.inflate(mContext, R.layout.userinfoneedpopwiondows, null);
        Animation pic_top_anim = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        views.startAnimation(pic_top_anim);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(views);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pop_layout =  views.findViewById(R.id.pop_layout);
        pop_layout =  views.findViewById(R.id.pop_layout);
        close_iv =  views.findViewById(R.id.close_iv);
        login_tv =  views.findViewById(R.id.login_tv);
        order_rv =  views.findViewById(R.id.order_rv);

        // Tapping the root layout closes the popup without any callback.
        pop_layout.setOnClickListener(v -> dismiss());
        // Resets the flags so they match this call's tags; for example, three tags give [false,
        // false, false].
        check.clear();
        for(int i=0;i<tags.size();i++){
                check.add(false);
        }
        adapter =new UserInfoNeedPopAdapter(tags);
        order_rv.setLayoutManager(new LinearLayoutManager(mContext));
        order_rv.setAdapter(adapter);

        // Works like a radio group: tapping position 1 of three sets check to [false, true,
        // false]. The whole list is then redrawn so every row can reflect its new flag.
        adapter.setUserInfoNeedListener(position -> {
            for(int i=0;i<tags.size();i++){
                if(position == i){
                    check.set(i,true);
                }else{
                    check.set(i,false);

                }
            }
            adapter.notifyDataSetChanged();
        });

        // Scans every flag and keeps the last selected tag. Since the selection listener marks at
        // most one flag, at most one tag can match.
        login_tv.setOnClickListener(v -> {
            String tg ="";
            for(int i=0;i<tags.size();i++){
                if(check.get(i)){
                    tg =tags.get(i);
                }
            }
            // When nothing is selected, tg stays empty and the user gets a toast asking them to
            // pick a prompt line. A one-character tag is also rejected this way. In both cases the
            // popup stays open.
            if(tg.length()>1) {
                tg_listener.Onclick(tg);
                dismiss();
            }else{
                Toast.makeText(mContext, "请选择一句提示语", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Receives the chosen tag string once confirm succeeds.
     */
    public interface  Tg_Listener{
        void Onclick(String tg);

    }
    public void setTg_listener(Tg_Listener tg_listener){
        this.tg_listener = tg_listener;
    }
}
