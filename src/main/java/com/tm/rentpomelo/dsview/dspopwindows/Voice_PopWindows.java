/*
 * Shows a full-screen bottom popup of voice options and reports the chosen one to
 * VoiceListerner.Listener as an index: item_popupwindows_camera gives 0, item_popupwindows_Photo
 * gives 1 and delete_Photo gives 2, and each then dismisses. item_popupwindows_cancel and item_v
 * only dismiss. The window is shown and wired inside the constructor, so setVoiceListerner is
 * called on the returned instance before the user taps.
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
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class Voice_PopWindows extends PopupWindow {
    TextView item_popupwindows_camera;
    TextView item_popupwindows_Photo;
    TextView item_popupwindows_cancel;
    TextView delete_Photo;
    View item_v;
    VoiceListerner voiceListerner;

    public Voice_PopWindows(Context context, View parent) {
        super(context);
        init(context,parent);
    }
    void init(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.voice_popwindows, null);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // initData looks up the views only after setContentView and showAtLocation, so every view
        // field stays null until this call inside the constructor.
        initData(view);
    }
    void initData(View parent) {
        item_v=parent.findViewById(R.id.item_v);
        item_popupwindows_camera=parent.findViewById(R.id.item_popupwindows_camera);
        item_popupwindows_Photo=parent.findViewById(R.id.item_popupwindows_Photo);
        delete_Photo=parent.findViewById(R.id.delete_Photo);
        item_popupwindows_cancel=parent.findViewById(R.id.item_popupwindows_cancel);

        // Listener is called before dismiss, so the receiver runs while the popup is still
        // showing. voiceListerner must be set by then, because it is called without a check.
        item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceListerner.Listener(1);
                dismiss();
            }
        });
        delete_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceListerner.Listener(2);
                dismiss();
            }
        });
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              dismiss();
            }
        });
        item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The indices 0 to 2 are the only values this class ever sends, and the order in
                // which the handlers are wired does not match the index order.
                voiceListerner.Listener(0);
                dismiss();
            }
        });
        // item_v is wired like the cancel item: it closes the popup and sends no index, so closing
        // through either view produces no listener call.
        item_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setVoiceListerner(VoiceListerner voiceListerner) {
        this.voiceListerner = voiceListerner;
    }

    public interface VoiceListerner{
        void Listener(int index);
    }
}
