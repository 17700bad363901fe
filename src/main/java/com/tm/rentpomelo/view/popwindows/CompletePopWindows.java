/*
 * Full-screen bottom popup form for profile details, with job, tag and wish rows plus QQ and
 * WeChat text boxes. The host hides rows it already has values for through setJob. When a visible
 * row is tapped, the host gets jobCheck, tagCheck or wishCheck and can write a chosen value back
 * with setJob_edt, setlove_edt or setqw_edt. Confirm passes all five values to changeUser and
 * closes the window. Views are looked up in init, which the constructor runs, so the setters work
 * on any constructed instance.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

public class CompletePopWindows extends PopupWindow {

    TextView cancel_tv;
    public CompletePopWindows(Context context, View parent) {
        super(context);
        init(context, parent);
    }

    /**
     * job_edt, love_edt and qw_edt are TextViews filled by the setters; only wei_edt and qq_edt
     * are EditTexts.
     */
    TextView confirm_tv,job_edt,love_edt,qw_edt;
    EditText wei_edt,qq_edt;

    LinearLayout job_layout,love_layout,qw_layout;

    /**
     * Each argument that Tools.isEmpty does not treat as empty hides its row. Nothing here makes a
     * row visible again, so a later call with an empty value leaves an already hidden row hidden.
     */
    public void setJob(String job,String tag,String wish_object){
        if (!Tools.isEmpty(job)){
            job_layout.setVisibility(View.GONE);
        }
        if (!Tools.isEmpty(tag)){
            love_layout.setVisibility(View.GONE);
        }
        if (!Tools.isEmpty(wish_object)){
            qw_layout.setVisibility(View.GONE);
        }
    }
    public void setJob_edt(String job){
        job_edt.setText(job);
    }
    public void setlove_edt(String job){
        love_edt.setText(job);
    }
    public void setqw_edt(String job){
        qw_edt.setText(job);
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * Must be set before any row or the confirm button is tapped, since every click handler calls
     * it directly.
     */
    CompleteListener completeListener;
    public  interface  CompleteListener{
        void changeUser(String job,String tag,String qq,String wechat,String wish);
        void jobCheck();
        void tagCheck();
        void wishCheck();
    }

    void init(Context mContext, View parent) {
        final View view = View.inflate(mContext, R.layout.completepopwindows, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        BitmapDrawable drawable = new BitmapDrawable();
        setBackgroundDrawable(drawable);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        confirm_tv=view.findViewById(R.id.confirm_tv);
        wei_edt=view.findViewById(R.id.wei_edt);
        qq_edt=view.findViewById(R.id.qq_edt);
        job_edt=view.findViewById(R.id.job_edt);
        love_edt=view.findViewById(R.id.love_edt);
        qw_edt=view.findViewById(R.id.qw_edt);
        job_layout=view.findViewById(R.id.job_layout);
        love_layout=view.findViewById(R.id.love_layout);
        qw_layout=view.findViewById(R.id.qw_layout);
        confirm_tv.setOnClickListener(v -> {
            // Argument order is job, tag, qq, wechat, wish. Job and tag go out exactly as shown,
            // while the qq, wechat and wish texts are trimmed first.
            completeListener.changeUser(job_edt.getText().toString(),love_edt.getText().toString(),qq_edt.getText().toString().trim(),wei_edt.getText().toString().trim(),qw_edt.getText().toString().trim());
            dismiss();
        });


        // Row taps only notify the host and leave the popup open, so a chosen value can then be
        // shown with the matching setter.
        job_layout.setOnClickListener(v -> {
            completeListener.jobCheck();
        });

        love_layout.setOnClickListener(v -> {
            completeListener.tagCheck();
        });
        qw_layout.setOnClickListener(v -> {
            completeListener.wishCheck();
        });


    }




}
