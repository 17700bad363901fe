/*
 * Bottom-anchored, full-screen prompt whose texts depend on the constructor arguments. A non-empty
 * tips string fills true_tv, and position 2 replaces text1 with an in-review message. Only jin_tv
 * reports back, passing 2 to Tg_Listener. pay_tv and outside taps just close the window.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

public class TrueRePopWiondow extends PopupWindow {

    TextView jin_tv;
    RelativeLayout pop_layout;
    TextView true_tv;
    TextView text1;
    TextView pay_tv;

    public TrueRePopWiondow(Context context, View parent,int position,String tips) {
        super(context);
        init(context, parent,position,tips);
    }

    void init(Context context, View parent,int position,String tips) {
        View view = View.inflate(context, R.layout.truerepopwiondow, null);
        //加入动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        BitmapDrawable bd = new BitmapDrawable();
        //点击外部消失
        setBackgroundDrawable(bd);
        //设置可点击
        setFocusable(true);
        // Outside taps and the back key close the window without any callback.
        setOutsideTouchable(true);
        setContentView(view);
        //设置弹窗位置（父布局）
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        pop_layout = view.findViewById(R.id.pop_layout);
        jin_tv = view.findViewById(R.id.jin_tv);
        pay_tv = view.findViewById(R.id.pay_tv);
        text1 = view.findViewById(R.id.text1);
        true_tv = view.findViewById(R.id.true_tv);
        // Tools.isEmpty decides this. When tips is "聊天", true_tv reads "(审核通过后方可聊天)"; otherwise
        // the layout's own text stays.
        if (!Tools.isEmpty(tips)){
            true_tv.setText("(审核通过后方可"+tips+")");
        }
        //取消外部点击事件
        pop_layout.setOnClickListener(new View.OnClickListener() {
            // The empty handler consumes clicks on pop_layout, so tapping it does not dismiss the
            // window.
            @Override
            public void onClick(View v) {

            }

        });

        jin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Always sends 2, whatever position was passed in. The listener must be set
                // beforehand, since there is no null check.
                tg_listener.Onclick(2);

                dismiss();

            }
        });

        // Any value other than 2 leaves text1 as the layout defines it.
        if (position == 2) {

            text1.setText("真人审核中，请耐心等待");
        }

        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the window without notifying the listener.
                dismiss();

            }
        });




    }


        Tg_Listener tg_listener;

        public void setTg_listener (Tg_Listener tg_listener){
            this.tg_listener = tg_listener;
        }

        public interface Tg_Listener {

            void Onclick(int position);

        }


    }
