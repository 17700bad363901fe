/*
 * Builds and shows, at the bottom of the parent, a full-screen publish prompt. close_iv and
 * publish_layout only close it. publish_iv calls FragmentPublishPopWindowsListener and then closes
 * it. The sex argument adjusts the content once. For any value other than 1, relieve_tv is hidden
 * and skill_content_tv gets a fixed message. The listener is needed before publish_iv can be
 * tapped, so it is set right after the constructor returns.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class FragmentPublishPopWindows extends PopupWindow{
    ImageView close_iv;
    ImageView publish_iv;
    RelativeLayout publish_layout;
    TextView relieve_tv,skill_content_tv;
    /**
     * Read only when publish_iv is tapped.
     */
    FragmentPublishPopWindowsListener fragmentPublishPopWindowsListener;
    public void setFragmentPublishPopWindowsListener(FragmentPublishPopWindowsListener fragmentPublishPopWindowsListener) {
        this.fragmentPublishPopWindowsListener = fragmentPublishPopWindowsListener;
    }

    public interface FragmentPublishPopWindowsListener{
        void Onclick();
    }

    /**
     * Builds and shows the popup straight away. The sex value is used only during this call.
     */
    public FragmentPublishPopWindows(Context context, View view, int sex){
        super(context);
        init(context,view,sex);
    }
    /**
     * The popup is shown before the views are looked up and the sex-based change is made. The
     * change still shows, because it is applied to views already on screen.
     */
    void init(Context mContext, View parent, int sex){
        View view=View.inflate(mContext, R.layout.fragmentpublishpopwindows,null);
        ButterKnife.bind(this,view);

        Animation animation= AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        close_iv=view.findViewById(R.id.close_iv);
        publish_iv=view.findViewById(R.id.publish_iv);
        publish_layout=view.findViewById(R.id.publish_layout);
        relieve_tv=view.findViewById(R.id.relieve_tv);
        skill_content_tv=view.findViewById(R.id.skill_content_tv);

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A tap on publish_layout closes the popup without calling the listener.
        publish_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        publish_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss. It takes no arguments, so the caller keeps
                // whatever it needs.
                fragmentPublishPopWindowsListener.Onclick();
                dismiss();
            }
        });
        // Example: sex 1 keeps the layout as inflated. 0, 2 or any other value hides relieve_tv
        // and replaces the skill text.
        if (sex != 1){
            relieve_tv.setVisibility(View.GONE);
            skill_content_tv.setText("申请技能，让更多人看到你，并邀约你！");
        }
    }
}
