/*
 * Shows a full-screen popup at the bottom of the given parent view as soon as it is constructed,
 * with a wheel picker of weight labels. The wheel's selection listener stores the chosen label in
 * a field, and the confirm button passes that stored label to the registered Tg_Listener and then
 * dismisses. Tapping the outer layout or the cancel button dismisses without any callback. Because
 * the popup is already visible when the constructor returns, setTg_listener has to be called right
 * after construction, before the user can press confirm.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WeightPopWiondow extends PopupWindow {
    RelativeLayout pop_layout;
    TextView cancle_tv;
    TextView title_tv;
    TextView ok_tv;
    WheelView minit_view;
    List<String> minitstrings;
    /**
     * Holds the label most recently reported by the wheel's selection listener, and is what
     * confirm forwards. It starts null and is written only by that listener.
     */
    String minute;
    Tg_Listener tg_listener;

    public WeightPopWiondow(Context mContext, View parent) {
        super(mContext);
        init(mContext, parent);
    }

    void init(Context mContext, View parent) {

        // The layout and the wheel id (daty_view) are shared with a date picker, so only the title
        // and the data differ here.
        View view = View.inflate(mContext, R.layout.birthdaypopwiondow, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background drawable, together with focusable and outside-touchable, lets taps
        // outside the content and the back key dismiss the window.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The popup is shown before the child views are found and wired, which works because the
        // content view is already set.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        pop_layout = (RelativeLayout) view.findViewById(R.id.pop_layout);
        cancle_tv = (TextView) view.findViewById(R.id.cancle_tv);
        title_tv = (TextView) view.findViewById(R.id.title_tv);
        ok_tv = (TextView) view.findViewById(R.id.ok_tv);
        minit_view = (WheelView) view.findViewById(R.id.daty_view);
        title_tv.setText("请选择体重");
        // Tapping pop_layout closes the popup without notifying the listener.
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        minit_view.setWheelAdapter(new ArrayWheelAdapter(mContext)); // 文本数据源
        minit_view.setSkin(WheelView.Skin.None); // 无皮肤
        // Gives a white background and an orange selected item drawn at 1.5 times the normal text
        // size.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.parseColor("#ffffff");
        style.selectedTextColor = Color.parseColor("#FF9727");
        style.selectedTextZoom = 1.5f;
        minit_view.setStyle(style);
        // There are 27 labels: index 0 is the open lower bound, indexes 1 to 25 are 41kg to 65kg,
        // and index 26 is the open upper bound.
        minitstrings = new ArrayList<>();
        minitstrings.add("40kg以下");
        minitstrings.add("41kg");
        minitstrings.add("42kg");
        minitstrings.add("43kg");
        minitstrings.add("44kg");
        minitstrings.add("45kg");
        minitstrings.add("46kg");
        minitstrings.add("47kg");
        minitstrings.add("48kg");
        minitstrings.add("49kg");
        minitstrings.add("50kg");
        minitstrings.add("51kg");
        minitstrings.add("52kg");
        minitstrings.add("53kg");
        minitstrings.add("54kg");
        minitstrings.add("55kg");
        minitstrings.add("56kg");
        minitstrings.add("57kg");
        minitstrings.add("58kg");
        minitstrings.add("59kg");
        minitstrings.add("60kg");
        minitstrings.add("61kg");
        minitstrings.add("62kg");
        minitstrings.add("63kg");
        minitstrings.add("64kg");
        minitstrings.add("65kg");
        minitstrings.add("65kg以上");
        minit_view.setWheelData(minitstrings);
        // Five rows are visible at once. setSelection(5) starts the wheel on index 5, which is
        // "45kg".
        minit_view.setWheelSize(5);
        minit_view.setSelection(5);
        minit_view.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // position indexes minitstrings directly, so the list handed to setWheelData and
                // this list have to stay the same list in the same order.
                minute = minitstrings.get(position);

            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the stored label, not a fresh read of the wheel's current position.
                tg_listener.Onclick(minute);
                dismiss();
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }


    /**
     * weight receives a label exactly as listed, for example "45kg", so a caller that needs a
     * number has to strip the unit and handle the two bound labels.
     */
    public interface Tg_Listener {
        void Onclick(String weight);
    }
}
