/*
 * Shows a bottom popup with a scroll wheel of weight choices, from "40kg以下" through 41kg to 65kg
 * and then "65kg以上". The wheel's selection callback stores the chosen label in minute. Tapping ok
 * passes that stored label to the listener set by setTg_listener. Cancel and taps on the
 * background close the popup without telling the listener. The window is shown inside the
 * constructor, so the listener must be attached before the user taps ok.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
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
    TextView title_tv,cancle_tv,ok_tv;
    WheelView minit_view;//选择体重
    List<String> minitstrings;//体重选项
    /**
     * Holds the label most recently delivered by the wheel's selection callback. The ok handler
     * passes this value on exactly as stored.
     */
    String minute;

    Tg_Listener tg_listener;

    public WeightPopWiondow(Context context, View view) {
        super(context);
        init(context,view);

    }

    void init(Context context, View view){

        // The popup uses the birthdaypopwiondow layout and retitles it for weight. That is why the
        // wheel is found under the id daty_view.
        View view1 = View.inflate(context, R.layout.birthdaypopwiondow, null);
        view1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view1);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        pop_layout = (RelativeLayout) view1.findViewById(R.id.pop_layout);
        cancle_tv = (TextView) view1.findViewById(R.id.cancle_tv);
        title_tv = (TextView) view1.findViewById(R.id.title_tv);
        ok_tv = (TextView) view1.findViewById(R.id.ok_tv);
        minit_view = (WheelView) view1.findViewById(R.id.daty_view);

        title_tv.setText("请选择体重");

        //pop背景点击
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike WalkPopWiondow, a tap on the background here dismisses the popup, and it
                // does so without calling the listener.
                dismiss();
            }
        });

        // ArrayWheelAdapter shows each entry of the list given to setWheelData as its own text
        // row.
        minit_view.setWheelAdapter(new ArrayWheelAdapter(context)); // 文本数据源
        minit_view.setSkin(WheelView.Skin.None); // 无皮肤
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.parseColor("#ffffff");
        // The selected row is drawn in orange at 1.5 times the normal text size, on a white
        // background.
        style.selectedTextColor = Color.parseColor("#FF9727");
        style.selectedTextZoom = 1.5f;// 放大倍数
        minit_view.setStyle(style);

        // There are 27 entries: index 0 is "40kg以下", indexes 1 to 25 are 41kg to 65kg, and index
        // 26 is "65kg以上".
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
        // Five rows are visible at a time.
        minit_view.setWheelSize(5);
        // Index 5 starts the wheel on "45kg". The steps are 0 for "40kg以下", then 1 for 41kg, and
        // so on up to 5 for 45kg.
        minit_view.setSelection(5);
        minit_view.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // The position indexes minitstrings, which is the same list given to setWheelData.
                // Position and label therefore stay aligned as long as both use that one list.
                minute = minitstrings.get(position);
            }
        });

        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored string is sent as-is, for example "45kg", and not converted to a
                // number.
                tg_listener.Onclick(minute);
                dismiss();
            }
        });

        //取消
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup without reporting a value.
                dismiss();
            }
        });

    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener{
        void Onclick(String weight);
    }

}
