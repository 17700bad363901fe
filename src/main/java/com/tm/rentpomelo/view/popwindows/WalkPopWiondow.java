/*
 * Shows a full-screen prompt that is neither focusable nor outside-touchable, so it closes only
 * through its two buttons or the back-key handler. jin_tv reports 2 and pay_tv reports 1 to a
 * Tg_Listener, then dismisses. center_tv appears only when Tools.openOppo returns true and the
 * "show_pay_time" preference equals "1". init then writes "0" to that preference, so each "1" is
 * used by a single display.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;

public class WalkPopWiondow extends PopupWindow {

    RelativeLayout pop_layout;
    TextView jin_tv;
    TextView pay_tv;
    TextView center_tv;
    Tg_Listener tg_listener;

    public WalkPopWiondow(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(Context mContext, View view) {
        View v = View.inflate(mContext, R.layout.walkpopwiondow1, null);
        v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        // With focus and outside touch turned off, tapping around the content never closes this
        // popup.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setContentView(v);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        pop_layout = v.findViewById(R.id.pop_layout);
        jin_tv = v.findViewById(R.id.jin_tv);
        pay_tv = v.findViewById(R.id.pay_tv);
        center_tv = v.findViewById(R.id.center_tv);
        // 拦截点击，避免点到弹窗背后的界面
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        jin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tg_listener.Onclick(2);
                WalkPopWiondow.this.dismiss();
            }
        });
        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tg_listener.Onclick(1);
                WalkPopWiondow.this.dismiss();
            }
        });
        // Dismisses on the back key's ACTION_DOWN only, so the matching ACTION_UP does nothing
        // here. Returning false leaves the event unconsumed, so other handlers still receive it.
        pop_layout.setOnKeyListener(new View.OnKeyListener() {

            @Override

            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {

                    WalkPopWiondow.this.dismiss();

                }

                return false;

            }

        });

        if(Tools.openOppo(mContext)){
            // The null check comes before equals, so a missing preference counts as unset. For
            // example, openOppo true with a stored "1" shows center_tv, while a stored "0" or no
            // value hides it.
            if(Tools.getSharedPreferencesValues(mContext,"show_pay_time")!=null&&(Tools.getSharedPreferencesValues(mContext,"show_pay_time").equals("1"))){
                center_tv.setVisibility(View.VISIBLE);
            }else{
                center_tv.setVisibility(View.GONE);
            }
        }else{
            center_tv.setVisibility(View.GONE);
        }
        // The reset runs on every construction, whichever branch ran, so center_tv shows at most
        // once for each time show_pay_time is set to "1".
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "show_pay_time","0");


    }

    /**
     * Called after construction, because the popup is already showing by then; it must run before
     * jin_tv or pay_tv is tapped.
     */
    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(int k);
    }
}
