/*
 * Shows a full-screen popup with the tip text passed to the constructor, and tapping qq_tv closes
 * it; unlike the other popups here, no click listener is set on the outer tg_p_layout.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class SM_Popwindows extends PopupWindow {
	TextView qq_tv,content_tv;
	LinearLayout tg_p_layout;

	public SM_Popwindows(Context mContext, View parent, String tip) {
		super(mContext);
        init(mContext, parent,tip);
	}

	void init(final Context mContext, View parent, String tip) {
		View view = View.inflate(mContext, R.layout.sm_popwindows, null);
		Animation showAnimation = AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
		view.startAnimation(showAnimation);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// An empty BitmapDrawable background is set so that outside touches and the back key can
		// dismiss the window on Android versions that require a background for that.
		this.setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		tg_p_layout = (LinearLayout) view.findViewById(R.id.tg_p_layout);
		qq_tv = (TextView) view.findViewById(R.id.qq_tv);
		content_tv = (TextView) view.findViewById(R.id.content_tv);

		// Prefixing an empty string turns a null tip into the text "null" rather than throwing.
		content_tv.setText(""+tip);

		qq_tv.setOnClickListener(new OnClickListener() {
		@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}
}
