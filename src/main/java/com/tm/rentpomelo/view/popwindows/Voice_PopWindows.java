/*
 * Offers a bottom sheet of rows that each report an integer code to a VoiceListerner and then
 * dismiss: item_popupwindows_camera sends 0, item_popupwindows_Photo sends 1 and delete_Photo
 * sends 2. The cancel row and the item_v area close the popup with no callback. The constructor
 * builds and shows the window at once, so setVoiceListerner follows construction and must run
 * before any coded row is tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class Voice_PopWindows extends PopupWindow {

    View item_v;//取消点击半透明区域
    TextView item_popupwindows_camera;//拍照
    TextView item_popupwindows_Photo;
    TextView delete_Photo;
    /**
     * Receives the 0, 1 or 2 code; the click handlers call it directly without a null check.
     */
    VoiceListerner voiceListerner;
    TextView item_popupwindows_cancel;//取消

    public Voice_PopWindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(Context mContext, View view) {
        View v = View.inflate(mContext, R.layout.voice_popwindows, null);
        v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(v);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // This class does not use ButterKnife, so all five views come from these id lookups alone.
        item_v = v.findViewById(R.id.item_v);
        item_popupwindows_camera = v.findViewById(R.id.item_popupwindows_camera);
        item_popupwindows_Photo = v.findViewById(R.id.item_popupwindows_Photo);
        delete_Photo = v.findViewById(R.id.delete_Photo);
        item_popupwindows_cancel = v.findViewById(R.id.item_popupwindows_cancel);
        item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceListerner.Listener(1);
                Voice_PopWindows.this.dismiss();
            }
        });
        delete_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceListerner.Listener(2);
                Voice_PopWindows.this.dismiss();
            }
        });
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Voice_PopWindows.this.dismiss();
            }
        });
        item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceListerner.Listener(0);
                Voice_PopWindows.this.dismiss();
            }
        });
        // The window is MATCH_PARENT, so taps around the sheet land inside it on item_v rather
        // than outside it, and this listener is what closes the popup for such taps.
        item_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Voice_PopWindows.this.dismiss();
            }
        });

    }

    public void setVoiceListerner(VoiceListerner voiceListerner) {
        this.voiceListerner = voiceListerner;
    }

    /**
     * The single int argument is the code of the tapped row, which lets one implementation tell
     * the three choices apart.
     */
    public interface VoiceListerner {
        void Listener(int CameraOrAlum);
    }

}
