/*
 * Shows a full-screen confirmation popup at the bottom that states a diamond price and either the
 * user's balance or their remaining free uses. init inflates the layout, fades it in and shows it,
 * then fills the texts from the constructor arguments and the stored is_member preference.
 * Confirming calls Tg_Listener.Onclick and dismisses; cancel and backdrop taps only dismiss. The
 * listener is set after construction through setTg_listener.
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
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;

import java.util.Objects;

public class SkillXunPopWiondow extends PopupWindow {

    RelativeLayout pop_layout;
    TextView chancel_tv,end_tv,continue_tv,online_tv,price_tv;

    Tg_Listener tg_listener;

    /**
     * price goes into the payment line, end_price is the balance, and is_free is the count of
     * remaining free uses.
     */
    public SkillXunPopWiondow(Context context, View pview, String price, String end_price,int is_free) {
        super(context);
        init(context,pview,price,end_price,is_free);
    }
    void init(final Context mContext, View pview, String price, String end_price,int is_free){
        View view = View.inflate(mContext, R.layout.skilpricepopwiondow, null);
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
        end_tv=(TextView)view.findViewById(R.id.end_tv);
        chancel_tv=(TextView)view.findViewById(R.id.chancel_tv);
        continue_tv=(TextView)view.findViewById(R.id.continue_tv);
        online_tv=(TextView)view.findViewById(R.id.online_tv);
        price_tv=(TextView)view.findViewById(R.id.price_tv);
        continue_tv.setText("确认");
        // price is concatenated as given, so "10" gives 需支付10钻开始询单.
        end_tv.setText("需支付"+price+"钻开始询单");
        online_tv.setText("（2天内对方未回复自动退款，可在我的-心币查询）");
        // The second line is filled only when end_price is non-empty; otherwise price_tv keeps its
        // layout text, even for members.
        if(!Tools.isEmpty(end_price)){
            // Objects.equals tolerates a missing preference value, and only the exact string "1"
            // counts as a member. A member sees is_free, so 3 gives （剩余次数:3次）; anyone else sees
            // end_price.
            if(Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_member"), "1")){
                price_tv.setText("（剩余次数:"+is_free+"次）");
            }else{
                price_tv.setText("（我的余额:"+end_price+"钻）");
            }

        }

        pop_layout.setOnClickListener(v -> dismiss());
        continue_tv.setOnClickListener(v -> {
            // There is no null check here, so the listener must be set before the user confirms.
            tg_listener.Onclick();
            dismiss();
        });
        chancel_tv.setOnClickListener(v -> dismiss());
    }

    public interface Tg_Listener
    {
        void Onclick();
    }
    public void setTg_listener(SkillXunPopWiondow.Tg_Listener tg_listener){
        this.tg_listener=tg_listener;
    }
}
