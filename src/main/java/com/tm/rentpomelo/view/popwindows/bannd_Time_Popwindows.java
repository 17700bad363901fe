/*
 * Shows a full-screen popup listing time choices in a RecyclerView as soon as it is constructed.
 * The adapter reports the position of a tapped row, and the popup maps positions 0 to 4 to the
 * values 1, 2, 3, 5 and 30. It passes that value to TimeListListener and then dismisses. Tapping
 * time_layout or the confirm button only dismisses. The listener has to be set right after
 * construction, because the popup is already visible.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.adapter.popwindows.Bannd_TimeList_Adapter;

public class bannd_Time_Popwindows extends PopupWindow {
    RecyclerView time_rv;
    TextView confirm_tv;
    Bannd_TimeList_Adapter adapter;
    RelativeLayout time_layout;
    TimeListListener timeListListener;

    public bannd_Time_Popwindows(Context mContext, View parent) {
        super(mContext);
        init(mContext, parent);
    }
    public void setTimeListListener(TimeListListener timeListListener) {
        this.timeListListener = timeListListener;
    }

    void init(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.popwindows_microphone_timelist, null);
        // The fields below are still assigned by findViewById after this bind call.
        ButterKnife.bind(this, view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        time_rv = (RecyclerView) view.findViewById(R.id.time_rv);
        confirm_tv = (TextView) view.findViewById(R.id.confirm_tv);
        time_layout = (RelativeLayout) view.findViewById(R.id.time_layout);
        time_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // No list is passed to the adapter here.
        adapter = new Bannd_TimeList_Adapter();
        time_rv.setLayoutManager(new LinearLayoutManager(mContext));
        time_rv.setAdapter(adapter);
        adapter.setTimeListener(new Bannd_TimeList_Adapter.timeListener() {
            @Override
            public void Onclick(int position) {
                // For example, a tap on the fourth row arrives as position 3 and is forwarded as
                // 5. A position outside 0 to 4 matches no case, so nothing is sent, but the popup
                // still dismisses.
                switch (position){
                    case 0:
                        timeListListener.onclick(1);
                        break;
                    case 1:
                        timeListListener.onclick(2);
                        break;
                    case 2:
                        timeListListener.onclick(3);
                        break;
                    case 3:
                        timeListListener.onclick(5);
                        break;
                    case 4:
                        timeListListener.onclick(30);
                        break;
                }
                dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    /**
     * index receives the mapped value (1, 2, 3, 5 or 30), not the row position.
     */
    public interface TimeListListener{
        void onclick(int index);
    }
}
