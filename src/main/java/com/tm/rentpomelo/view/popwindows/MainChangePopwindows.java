/*
 * Shows a full-screen popup with two check boxes, offline_checkBox and online_checkBox, that act
 * as a single choice. When one becomes checked, its change listener clears the other and records
 * the choice in check. commit_tv reports the choice through Mainlistener and dismisses, or shows a
 * toast and stays open when neither box is checked. setMainlistener must be called before
 * commit_tv is tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class MainChangePopwindows extends PopupWindow {


    RelativeLayout main_v;

    CheckBox offline_checkBox, online_checkBox;

    TextView commit_tv;

    Mainlistener mainlistener;

    /**
     * -1 until a box is checked, then 2 for offline_checkBox or 1 for online_checkBox.
     */
    private int check = -1;

    public MainChangePopwindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    @SuppressLint("InflateParams")
    void init(final Context mContext, View v) {
        View view = View.inflate(mContext, R.layout.mainchangepopwindows, null);
        ButterKnife.bind(MainChangePopwindows.this, view);
        Animation am = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(am);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus and outside touch are not set here, so they keep PopupWindow's defaults.
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(view);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);

        commit_tv = (TextView) view.findViewById(R.id.commit_tv);

        offline_checkBox = (CheckBox) view.findViewById(R.id.offline_checkBox);

        main_v = (RelativeLayout) view.findViewById(R.id.main_v);

        online_checkBox = (CheckBox) view.findViewById(R.id.online_checkBox);

        // Unchecking online_checkBox here fires its listener, but with isChecked false that
        // listener does nothing, so the two do not loop. Calling setChecked(true) on a box already
        // checked raises no new event.
        offline_checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isChecked()) {
                online_checkBox.setChecked(false);
                offline_checkBox.setChecked(true);
                check = 2;
            }
        });

        online_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (compoundButton.isChecked()) {
                    offline_checkBox.setChecked(false);
                    online_checkBox.setChecked(true);
                    check = 1;
                }
            }
        });




        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check is set again from the boxes at commit time. offline_checkBox is tested
                // first, so it is the one reported if both are checked.
                if (offline_checkBox.isChecked()) {
                    check = 2;
                    mainlistener.checked(check);
                    dismiss();
                } else if (online_checkBox.isChecked()) {
                    check = 1;
                    mainlistener.checked(check);
                    dismiss();
                } else
                    Toast.makeText(mContext, "选择成为线上或线下大神", Toast.LENGTH_SHORT).show();
            }
        });


    }




    public void setMainlistener(Mainlistener mainlistener) {
        this.mainlistener = mainlistener;
    }

    public interface Mainlistener {

        void checked(int check);

    }
}
