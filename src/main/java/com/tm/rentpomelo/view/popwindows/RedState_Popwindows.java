/*
 * Shows a full-screen result popup for a red-packet grab, picking the message from the state
 * string, and closes on a tap on either the outer layout or the commit text.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class RedState_Popwindows extends PopupWindow {
	RelativeLayout tg_p_layout;
	TextView commit_tv,price_tv;

	public RedState_Popwindows(Context mContext, View parent, String state) {
		super(mContext);
        init(mContext, parent, state);
	}

	void init(final Context mContext, View parent, String state) {
		View view = View.inflate(mContext, R.layout.redstate_popwindows, null);
		Animation showAnimation = AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
		view.startAnimation(showAnimation);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		this.setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		tg_p_layout = (RelativeLayout) view.findViewById(R.id.tg_p_layout);
		commit_tv = (TextView) view.findViewById(R.id.commit_tv);
		price_tv = (TextView) view.findViewById(R.id.price_tv);

		// state is compared as text: "-1" shows the nothing-grabbed message, "11" shows a fixed
		// notice, and any other value is treated as the amount, so "5.20" appears as 5.20 yuan in
		// the congratulation text.
		if (state.equals("-1")){
			price_tv.setText("什么都没有抢到,再接再厉吧！！");
		}else if (state.equals("11")){
			price_tv.setText("功能维护中");
		} else {
			price_tv.setText("恭喜你抢到了"+state+"元哦！！");
		}

		tg_p_layout.setOnClickListener(view1 -> dismiss());
		commit_tv.setOnClickListener(view12 -> dismiss());
	}
}
