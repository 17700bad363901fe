/*
 * Shows a window about the manager role, anchored to the bottom of parent, as soon as it is
 * constructed. init inflates and shows the layout, then wires the confirm entry to dismiss. The
 * cancel-manager entry calls CancleManngerListener.Onclick and then dismisses. what_do_tv is
 * looked up but gets no handler. The listener must be set before the cancel entry is tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class Framgent_Manage_Popwindows extends PopupWindow {
    /**
     * 管理员介绍
     */
    TextView confirm_tv;

    TextView confirm_manage_tv;

    TextView what_do_tv;


    /**
     * Read only when the cancel-manager entry is tapped, so it can be set after construction.
     */
    CancleManngerListener cancleManngerListener;


    public void setCancleManngerListener(CancleManngerListener cancleManngerListener) {
        this.cancleManngerListener = cancleManngerListener;
    }

    /**
     * The window is already visible when the constructor returns, so a caller attaches the
     * listener to a showing window.
     */
    public Framgent_Manage_Popwindows(Context mContext, View parent) {
        super(mContext);
        init(mContext, parent);

    }

    void init(final Context mContext, final View parent) {
        View view = View.inflate(mContext, R.layout.popwindows_framgent_manage, null);
        ButterKnife.bind(this, view);
        // 加载动画
        final Animation popAnim = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        // 使用动画
        view.startAnimation(popAnim);
        // 设置宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置背景（PopupWindow必须设置背景，不然无法消失
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置可以获得焦点
        this.setFocusable(true);
        // 设置可以触摸弹出框以外的区域
        this.setOutsideTouchable(true);
        // 设置View
        this.setContentView(view);
        // 显示PopupWindow
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        confirm_tv = view.findViewById(R.id.confirm_tv);
        confirm_manage_tv = view.findViewById(R.id.confirm_manage_tv);
        what_do_tv = view.findViewById(R.id.what_do_tv);


        /**
         * 管理员定义
         */
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Framgent_Manage_Popwindows.this.dismiss();

            }
        });
        /**
         * 取消管理员
         */
        confirm_manage_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the host handles the cancellation while the
                // window is still attached.
                cancleManngerListener.Onclick();
                Framgent_Manage_Popwindows.this.dismiss();

            }
        });
    }

    public interface CancleManngerListener {
        void Onclick();
    }
}
