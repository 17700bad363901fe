/*
 * Full-screen profile-completion form that shows itself on construction and hands the entered
 * values to a CompleteListener. qq_edt and wei_edt take typed text. The job, love and qw rows are
 * text views whose text comes only from setJob_edt, setlove_edt and setqw_edt, and tapping a row
 * only calls jobCheck, tagCheck or wishCheck. setJob hides rows whose value is already known.
 * Confirm sends all five values in one changeUser call and then closes.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

/*
* 完善个人及信息资料
*
* */
public class CompletePopWindows extends PopupWindow {

    TextView cancel_tv;
    TextView confirm_tv;
    EditText wei_edt;
    EditText qq_edt;
    TextView job_edt;
    TextView love_edt;
    TextView qw_edt;
    LinearLayout job_layout;
    LinearLayout love_layout;
    LinearLayout qw_layout;

    public CompletePopWindows(Context mContext, View parent) {
        super(mContext);
        init(mContext, parent);

    }

    /**
     * Each row is hidden with GONE when Tools.isEmpty reports its argument as not empty, and
     * nothing here makes a hidden row visible again; for example setJob("x", "", "") hides only
     * job_layout.
     */
    public void setJob(String jobs,String loves,String qws) {
        if (!Tools.isEmpty(jobs)){
            job_layout.setVisibility(View.GONE);
        }
        if (!Tools.isEmpty(loves)){
            love_layout.setVisibility(View.GONE);
        }
        if (!Tools.isEmpty(qws)){
            qw_layout.setVisibility(View.GONE);
        }
    }


    /**
     * These setters work on any constructed instance, because the constructor runs init, which
     * looks up the views.
     */
    public void setJob_edt(String str) {

        job_edt.setText(str);
    }
    public void setlove_edt(String str){
        love_edt.setText(str);
    }
    public void setqw_edt(String str){
        qw_edt.setText(str);
    }

    void init(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.completepopwindows, null);
        ButterKnife.bind(this, view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        confirm_tv = view.findViewById(R.id.confirm_tv);
        wei_edt = view.findViewById(R.id.wei_edt);
        qq_edt = view.findViewById(R.id.qq_edt);
        job_edt = view.findViewById(R.id.job_edt);
        love_edt = view.findViewById(R.id.love_edt);
        qw_edt = view.findViewById(R.id.qw_edt);
        job_layout = view.findViewById(R.id.job_layout);
        love_layout = view.findViewById(R.id.love_layout);
        qw_layout = view.findViewById(R.id.qw_layout);

        // Sends job, love, qq, wei and qw in the interface's parameter order; qq, wei and qw are
        // trimmed, while job and love are passed as displayed. The listener must be set before
        // confirm is tapped.
        confirm_tv.setOnClickListener(v -> {
            completeListener.changeUser(job_edt.getText().toString(),love_edt.getText().toString(),qq_edt.getText().toString().trim(),wei_edt.getText().toString().trim(),qw_edt.getText().toString().trim());
            dismiss();
        });
        // Row taps keep the window open; only confirm dismisses it from code.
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

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    CompleteListener completeListener;

    /**
     * Three callbacks for the row taps and one for the final submit.
     */
    public interface  CompleteListener{
        void jobCheck();
        void tagCheck();
        void wishCheck();
        void changeUser(String job,String love,String qq,String wei,String qw);

    }
}
