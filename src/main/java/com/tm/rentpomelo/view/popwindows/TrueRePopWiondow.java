/*
 * Shows a full-screen popup at the bottom about real-person verification, whose texts depend on
 * the review state and an optional action name. init fills true_tv and text1 from the constructor
 * arguments. It then wires jin_tv to report code 2 through Tg_Listener and wires pay_tv to
 * dismiss. Taps on the background layout are consumed without closing the window.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

//实人认证
public class TrueRePopWiondow extends PopupWindow {

    RelativeLayout pop_layout;
    TextView jin_tv,pay_tv,text1,true_tv;


    Tg_Listener tg_listener;

    /**
     * is_replay is the review state, and content names what becomes possible after approval.
     */
    public TrueRePopWiondow(Context context, View pview, int is_replay, String content) {
        super(context);
        init(context,pview,is_replay,content);
    }
    void init(final Context mContext, View pview, int i,String content){
        View view = View.inflate(mContext, R.layout.truerepopwiondow, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(pview, Gravity.BOTTOM, 0, 0);


        pop_layout=(RelativeLayout)view.findViewById(R.id.pop_layout);
        jin_tv=(TextView)view.findViewById(R.id.jin_tv);
        pay_tv=(TextView)view.findViewById(R.id.pay_tv);
        text1=(TextView)view.findViewById(R.id.text1);
        true_tv=(TextView)view.findViewById(R.id.true_tv);
        // Empty content keeps the layout text; content "X" gives (审核通过后方可X).
        if(!Tools.isEmpty(content)){
            true_tv.setText("(审核通过后方可"+content+")");
        }
        // The empty listener still makes the layout clickable, so a tap on it neither dismisses
        // the window nor reaches the views beneath.
        pop_layout.setOnClickListener(v -> {

        });
        jin_tv.setOnClickListener(v -> {
            // This sends the same code 2 as SkillPopWiondow's jin_tv, and the listener must be set
            // first because it is not null-checked.
            tg_listener.Onclick(2);
            dismiss();
        });
     // Any other value leaves text1 as the layout defines it.
     if(i==2){ //2为审核中
         text1.setText("真人审核中，请耐心等待");
     }
        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface Tg_Listener
    {
        void Onclick(int i);
    }
    public void setTg_listener(TrueRePopWiondow.Tg_Listener tg_listener){
        this.tg_listener=tg_listener;
    }
}
