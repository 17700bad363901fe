/*
 * Shows a full-screen wheel picker of height labels on construction and reports the chosen label
 * through Tg_Listener when ok_tv is tapped. The wheel's selection listener stores each selected
 * label in minute, and ok_tv forwards whatever minute holds at that moment before closing the
 * window. Tapping cancle_tv or pop_layout only closes the window and does not call the listener.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.Color;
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
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class BirthdayPopWiondow extends PopupWindow {

    TextView ok_tv, cancle_tv, title_tv;
    Tg_Listener tg_listener;
    WheelView minit_view;
    List<String> minitstrings;
    String minute;
    RelativeLayout pop_layout;

    public BirthdayPopWiondow(Context context, View parent) {
        super(context);
        init(context, parent);
    }

    /**
     * The window setup matches the other popups here. It fills the parent and shows at the bottom
     * right away, and the empty background with focus and outside touch lets outside taps and the
     * back key dismiss it.
     */
    void init(final Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.birthdaypopwiondow, null);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        pop_layout = (RelativeLayout) view.findViewById(R.id.pop_layout);
        cancle_tv = (TextView) view.findViewById(R.id.cancle_tv);
        title_tv = (TextView) view.findViewById(R.id.title_tv);
        ok_tv = (TextView) view.findViewById(R.id.ok_tv);
        minit_view = (WheelView) view.findViewById(R.id.daty_view);
        title_tv.setText("请选择身高");
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        minit_view.setWheelAdapter(new ArrayWheelAdapter(mContext));
        // With Skin None, only the custom style applies: a white background, and the selected row
        // drawn in its own colour and enlarged 1.5 times.
        minit_view.setSkin(WheelView.Skin.None);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.parseColor("#ffffff");
        style.selectedTextColor = Color.parseColor("#FF9727");
        style.selectedTextZoom = 1.5f;
        minit_view.setStyle(style);
        // There are 23 entries. The first and last are open-ended labels, and the rest are single
        // centimetre values.
        minitstrings = new ArrayList<>();
        minitstrings.add("160cm以下");
        minitstrings.add("160cm");
        minitstrings.add("161cm");
        minitstrings.add("162cm");
        minitstrings.add("163cm");
        minitstrings.add("164cm");
        minitstrings.add("165cm");
        minitstrings.add("166cm");
        minitstrings.add("167cm");
        minitstrings.add("168cm");
        minitstrings.add("169cm");
        minitstrings.add("170cm");
        minitstrings.add("171cm");
        minitstrings.add("172cm");
        minitstrings.add("173cm");
        minitstrings.add("174cm");
        minitstrings.add("175cm");
        minitstrings.add("176cm");
        minitstrings.add("177cm");
        minitstrings.add("178cm");
        minitstrings.add("179cm");
        minitstrings.add("180cm");
        minitstrings.add("180cm以上");
        minit_view.setWheelData(minitstrings);
        // Five rows are visible at once, so the centred item has two neighbours above it and two
        // below it.
        minit_view.setWheelSize(5);
        // Index 4 is "163cm": index 0 is the open-ended lower label, followed by 160cm, 161cm and
        // 162cm. The wheel therefore opens on that value.
        minit_view.setSelection(4);
        minit_view.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // position can index minitstrings directly because the same list was passed to
                // setWheelData, so the two stay aligned.
                minute = minitstrings.get(position);
            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set through setTg_listener before this tap. It receives the
                // last label that the selection listener stored.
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

    public interface Tg_Listener {
        void Onclick(String report_id);
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }
}
