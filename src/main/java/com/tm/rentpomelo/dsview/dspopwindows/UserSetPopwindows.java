/*
 * Shows a full-screen popup at the bottom of the given parent as soon as it is constructed, with
 * four tappable views. head_iv and commit_tv report a confirmation through Mainlistener.checked()
 * and then close the popup, while close_tv and cancle_tv only close it. The constructor inflates
 * the layout, starts the fade-in animation, shows the window and then wires the click handlers.
 * The caller therefore sets the listener with setMainlistener after construction, and taps arrive
 * later on the UI thread, after that call.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class UserSetPopwindows extends PopupWindow{
    Mainlistener mainlistener;
    TextView cancle_tv;
    TextView commit_tv;
    ImageView head_iv;
    ImageView close_tv;

    public UserSetPopwindows(Context context, View parent) {
        super(context);
        init(context, parent);
    }

    void init(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.usersetpopwindows, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background lets the popup handle outside touches and the back key on Android
        // versions that need one before they will dismiss.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        initView(view);
    }

    void initView(View v) {
        cancle_tv = v.findViewById(R.id.cancle_tv);
        commit_tv = v.findViewById(R.id.commit_tv);
        head_iv = v.findViewById(R.id.head_iv);
        close_tv = v.findViewById(R.id.close_tv);
        head_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mainlistener is called without a null check, so setMainlistener must be called
                // before the user can tap head_iv or commit_tv.
                mainlistener.checked();
                dismiss();
            }

        });
        close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainlistener.checked();
                dismiss();
            }
        });
    }

    public void setMainlistener(Mainlistener mainlistener) {
        this.mainlistener = mainlistener;
    }

    public interface Mainlistener {


        void checked();


    }

}
