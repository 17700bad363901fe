/*
 * Shows a full-screen, bottom-anchored action sheet for a video with confirm, delete, play and up
 * rows. The constructor inflates the layout, configures the window and displays it at once, so
 * callers adjust it afterwards. setHasDelete toggles the delete and play rows as a pair.
 * setInterfaceonClick supplies the callback that the delete, play and up handlers invoke before
 * they dismiss, while confirm dismisses with no callback.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class UserSetting_Video_Popwindows extends PopupWindow {
    @BindView(R.id.confirm_tv)
    TextView confirm_tv;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.play_tv)
    TextView play_tv;
    @BindView(R.id.up_tv)
    TextView up_tv;
    /**
     * Callback for the three action rows; it must be assigned before the user taps one, because
     * the handlers call it without a null check.
     */
    InterfaceonClick interfaceonClick;

    public UserSetting_Video_Popwindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    /**
     * Works on the popup that is already showing, because the views are bound during construction;
     * with false both rows become GONE, so only confirm and up stay reachable.
     */
    public void setHasDelete(boolean hasDelete){
        if(hasDelete){
            delete_tv.setVisibility(View.VISIBLE);
            play_tv.setVisibility(View.VISIBLE);
        }else{
            delete_tv.setVisibility(View.GONE);
            play_tv.setVisibility(View.GONE);
        }
    }
    public void setInterfaceonClick(InterfaceonClick interfaceonClick) {
        this.interfaceonClick = interfaceonClick;
    }

    void init(Context mContext, View view) {
        View v = View.inflate(mContext, R.layout.popwindows_usersetting_video, null);
        ButterKnife.bind(this, v);
        v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty BitmapDrawable background lets this focusable, outside-touchable window be
        // dismissed by an outside touch or the back key on platform versions that need a
        // background for that.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(v);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // ButterKnife.bind has already filled these fields from the same ids, so these lookups
        // reassign the same views.
        confirm_tv = v.findViewById(R.id.confirm_tv);
        delete_tv = v.findViewById(R.id.delete_tv);
        play_tv = v.findViewById(R.id.play_tv);
        up_tv = v.findViewById(R.id.up_tv);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSetting_Video_Popwindows.this.dismiss();
            }
        });
        play_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it is called while the popup is still
                // showing.
                interfaceonClick.playVideo();
                UserSetting_Video_Popwindows.this.dismiss();
            }
        });
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceonClick.delete();
                UserSetting_Video_Popwindows.this.dismiss();
            }
        });
        up_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceonClick.upvidoe();
                UserSetting_Video_Popwindows.this.dismiss();
            }
        });

    }

    public interface InterfaceonClick {
        void playVideo();

        void delete();

        void upvidoe();

    }
}
