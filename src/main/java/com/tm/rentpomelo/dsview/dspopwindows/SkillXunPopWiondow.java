/*
 * Shows a full-screen popup asking the user to confirm paying for an inquiry, reusing the
 * skilpricepopwiondow layout with its own texts. init inflates the layout, shows the window at the
 * bottom of the parent, sets fixed button, price and refund texts, then chooses the balance line
 * by reading the "is_member" value from shared preferences. continue_tv calls the listener and
 * closes the window, while cancel and pop_layout only close it. The window is already visible once
 * the constructor returns, so setTg_listener must be called immediately after construction.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.common.AppContext;

import java.util.Objects;

public class SkillXunPopWiondow extends PopupWindow {

    RelativeLayout pop_layout;

    TextView price_tv, continue_tv, end_tv, online_tv, chancel_tv;

    public interface Tg_Listener {
        void Onclick();
    }

    Tg_Listener tg_listener;


    public void setTg_listener(Tg_Listener listener) {
        this.tg_listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public SkillXunPopWiondow(Context context, View parent, String price_online, String status, int remainNum) {
        super(context);
        init(context, parent, price_online, status, remainNum);
    }

    @SuppressLint("InflateParams")
    void init(final Context context, View view, String price_online, String status, int remainNum) {
        // The layout is shared with SkilPricePopWiondow, but its tishi_tv is not bound here, so it
        // keeps whatever visibility and text the layout gives it.
        View appView = View.inflate(context, R.layout.skilpricepopwiondow, null);
        appView.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.pop_anim_fade_ins));

        this.setWidth(LayoutParams.MATCH_PARENT);

        this.setHeight(LayoutParams.MATCH_PARENT);

        // A background drawable is required so that this focusable window can be dismissed by
        // outside touches and the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(appView);

        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        pop_layout = (RelativeLayout) appView.findViewById(R.id.pop_layout);
        end_tv = (TextView) appView.findViewById(R.id.end_tv);
        chancel_tv = (TextView) appView.findViewById(R.id.chancel_tv);
        continue_tv = (TextView) appView.findViewById(R.id.continue_tv);
        online_tv = (TextView) appView.findViewById(R.id.online_tv);
        price_tv = (TextView) appView.findViewById(R.id.price_tv);
        continue_tv.setText("确认");
        // price_online is shown as given; for example "15" asks the user to pay 15 心币 to start the
        // inquiry.
        end_tv.setText("需支付" + price_online + "心币开始询单");
        online_tv.setText("（2天内对方未回复自动退款，可在我的-心币查询）");
        // Despite its name, status holds the balance text: it is shown only for non-members, and
        // when it is empty price_tv is left as in the layout for members too.
        if (!Tools.isEmpty(status)) {
            // members see their remaining free count instead of the balance
            if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                price_tv.setText("（剩余次数:" + remainNum + "次）");
            } else {
                price_tv.setText("（我的余额:" + status + "心币）");
            }
        }
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        continue_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation is delivered before the window closes.
                tg_listener.Onclick();
                dismiss();
            }
        });
        chancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

    }

}
