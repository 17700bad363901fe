/*
 * Shows a full-screen bottom popup that displays a price in two text views and closes from
 * close_iv. Taps on go_tv are forwarded to a PopOnclick callback. The popup is visible once the
 * constructor returns, so setPopOnclick must be called before the user can tap go_tv.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class Share_Popwindows extends PopupWindow {


    LinearLayout tg_p_layout;
    ImageView close_iv;
    TextView go_tv;
    TextView price_tv;
    TextView price_tv1;
    PopOnclick popOnclick;

    public Share_Popwindows(Context context, View view,String price)
    {
        super(context);
        init(context,view,price);
    }


    void init(final Context mContext, View view, String price)
    {
        View v = View.inflate(mContext, R.layout.share_popwindows,null);
        v.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());//设置点击弹窗外部时隐藏弹出框
        this.setFocusable(true);//设置点击弹窗外部可以隐藏
        this.setOutsideTouchable(true);
        this.setContentView(v);
        this.showAtLocation(view, Gravity.BOTTOM,0,0);
        tg_p_layout=(LinearLayout)v.findViewById(R.id.tg_p_layout);
        close_iv=(ImageView)v.findViewById(R.id.close_iv);
        price_tv=(TextView)v.findViewById(R.id.price_tv);
        go_tv=(TextView)v.findViewById(R.id.go_tv);
        price_tv1=(TextView)v.findViewById(R.id.price_tv1);
        // Concatenating with "" turns the argument into text, so a null price appears as the word
        // null in both views.
        price_tv1.setText(price+"");
        price_tv.setText(price+"");
        close_iv.setOnClickListener(v12 -> dismiss());
        // Only forwards the tap. The popup stays open until close_iv, an outside touch or the
        // caller dismisses it.
        go_tv.setOnClickListener(v1 -> popOnclick.onclick());
    }


    public void setPopOnclick(PopOnclick popOnclick) {
        this.popOnclick = popOnclick;
    }

    public interface PopOnclick{
        void onclick();
    }
}
