/*
 * Shows a full-screen popup with an open or renew choice as soon as it is constructed, and picks
 * the confirm button's label from the stored is_member preference. Both buttons log an analytics
 * event, report the choice to the Tg_Listener (0 for cancel, 1 for confirm) and then dismiss the
 * popup. After construction, setTextString fills a separate text view, and setTg_listener must
 * already have been called by the time the user taps a button.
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
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

/**
 * Full-screen popup shown as soon as it is constructed; the caller picks renew or open through
 * Tg_Listener; the constructor's parent is the anchor and its type is not used.
 */
public class CategoryPopWiondow extends PopupWindow {
    public CategoryPopWiondow(Context mContext, View parent, int type) {
        super(mContext);
        init(mContext, parent, type);
    }

    RelativeLayout pop_layout;
    TextView add_friend_tv;
    TextView cancle_tv;
    TextView create_chat_tv;
    void init(final Context mContext, View parent, int type){
        View view = View.inflate(mContext, R.layout.startimpopwiondow, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        // Not focusable and not outside-touchable, so a tap outside the content does not close it;
        // only the two buttons and the back key do.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setContentView(view);
        // Anchored to parent, and shown before the child views are looked up and bound.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        pop_layout = view.findViewById(R.id.pop_layout);
        add_friend_tv = view.findViewById(R.id.add_friend_tv);
        cancle_tv = view.findViewById(R.id.cancle_tv);
        create_chat_tv = view.findViewById(R.id.create_chat_tv);
        // Objects.equals handles a null preference value, so a missing value falls to the else
        // branch and gets the open label, like any value other than "2".
        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")){
            // textString is read here while the constructor is still running, before any caller
            // can reach setTextString on the new instance.
            if (Tools.isEmpty(textString)){
                add_friend_tv.setText("立即续费");
            }
        }else{
            add_friend_tv.setText("立即开通");
        }
        pop_layout.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Dismisses on the back key's ACTION_DOWN only; returning false leaves the key
                // event unconsumed, so other handlers still see it.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    dismiss();

                }
                return false;
            }
        });
        // tg_listener is used without a check, so setTg_listener has to run before either button
        // can be tapped.
        cancle_tv.setOnClickListener(view1 -> {
            MobclickAgent.onEvent(mContext , "memberTopupPopupClickNo");
            tg_listener.Onclick(0);
            dismiss();
        });
        add_friend_tv.setOnClickListener(view1 -> {
            MobclickAgent.onEvent(mContext , "memberTopupPopupClickYes");
            tg_listener.Onclick(1);
            dismiss();
        });
    }
    Tg_Listener tg_listener;

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener{
        public void Onclick(int position);
    }

    private String textString;

    /**
     * Callable on any constructed instance because init has already bound create_chat_tv; the
     * stored value does not change the confirm label, which init chose earlier.
     */
    public void setTextString(String textString) {
        this.textString = textString;
        create_chat_tv.setText(textString);
    }
}
