/*
 * Shows a full-screen, bottom-anchored popup that lists time choices for one wheat_id and reports
 * the chosen value to the caller. The constructor builds and shows the window at once through
 * init, so the listener set later with setTimeListListener is only used when a row is tapped.
 * Microphone_TimeList_Adapter reports a row position. The anonymous callback maps that position to
 * a number, passes it with the wheat_id captured from the constructor to TimeListListener, and
 * then dismisses the window.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;

public class Microphone_TimeList_Popwindows extends PopupWindow {

    TextView confirm_tv;
    Microphone_TimeList_Adapter adapter;
    RecyclerView time_rv;
    /**
     * Set after construction, and it must be set before the user taps a row, because every mapped
     * position calls it directly.
     */
    TimeListListener timeListListener;

    public Microphone_TimeList_Popwindows(Context context, View view, String wheat_id) {
        super(context);
        init(context, view,wheat_id);

    }
    public void setTimeListListener(TimeListListener timeListListener) {
        this.timeListListener = timeListListener;
    }


    void init(Context mContext, View view,String wheat_id) {
        View contentView = View.inflate(mContext, R.layout.popwindows_microphone_timelist, null);
        ButterKnife.bind(this, contentView);
        contentView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // An empty BitmapDrawable background is set so that, together with
        // setOutsideTouchable(true), a touch outside the content dismisses the window.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        // The window is shown before the views are looked up, and the lookups below search the
        // inflated contentView directly.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        time_rv=contentView.findViewById(R.id.time_rv);
        confirm_tv=contentView.findViewById(R.id.confirm_tv);
        adapter = new Microphone_TimeList_Adapter();
        time_rv.setLayoutManager(new MyLinearLayoutManager(mContext));
        time_rv.setAdapter(adapter);
        adapter.setTimeListener(new Microphone_TimeList_Adapter.timeListener() {
            @Override
            public void Onclick(int position) {
                // Positions 0 to 5 map to 30, 60, 120, 180, 240 and 300, and position 6 maps to 0.
                // Any other position reports nothing but still dismisses the window. For example,
                // tapping the third row (position 2) calls onclick(120, wheat_id).
                switch (position){
                    case 0:
                       timeListListener.onclick(30,wheat_id);
                        break;
                    case 1:
                        timeListListener.onclick(60,wheat_id);
                        break;
                    case 2:
                        timeListListener.onclick(120,wheat_id);
                        break;
                    case 3:
                        timeListListener.onclick(180,wheat_id);
                        break;
                    case 4:
                        timeListListener.onclick(240,wheat_id);
                        break;
                    case 5:
                        timeListListener.onclick(300,wheat_id);
                        break;
                    case 6:
                        timeListListener.onclick(0,wheat_id);
                        break;
                }
                dismiss();
            }
        });
        confirm_tv.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Receives the mapped value and the wheat_id that was given to the constructor.
     */
    public interface TimeListListener {
        void onclick(int times, String wheat_id);
    }
}
