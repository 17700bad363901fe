/*
 * Shows a full-screen popup with one square entry's avatar, nick name and status plus a text line
 * passed in as qm, shown by the constructor. Tapping cancel_reason_layout hands the same DataBean
 * to PasswordListener without closing the popup, while close_iv and the outer plane_layout both
 * just dismiss it. setPasswordListener has to be called before the user taps cancel_reason_layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.SquareBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

public class Plane_Popwindows extends PopupWindow {
	RelativeLayout plane_layout;
	ImageView close_iv,style_iv;
	LinearLayout cancel_reason_layout;
	TextView create_chat_tv,name_tv,sex_tv;

	PasswordListener  passwordListener;

	public Plane_Popwindows(Context mContext, View parent, SquareBean.DataBean dataBean, String qm) {
		super(mContext);
        init(mContext, parent,dataBean,qm);
	}

	/**
	 * dataBean is captured by the click listener below, so the callback receives the same entry
	 * that filled the view.
	 */
	void init(final Context mContext, View parent, SquareBean.DataBean dataBean, String qm) {
		View view = View.inflate(mContext, R.layout.plane_popwindows, null);
		ButterKnife.bind(this,view);
		Animation showAnimation = AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
		view.startAnimation(showAnimation);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		this.setBackgroundDrawable(new BitmapDrawable());

		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		// showAtLocation runs before the views are looked up; the content view is already set, so
		// findViewById below finds them in the shown view.
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		create_chat_tv = (TextView) view.findViewById(R.id.create_chat_tv);
		close_iv = (ImageView) view.findViewById(R.id.close_iv);
		cancel_reason_layout = (LinearLayout) view.findViewById(R.id.cancel_reason_layout);
		plane_layout = (RelativeLayout) view.findViewById(R.id.plane_layout);
		sex_tv = (TextView) view.findViewById(R.id.sex_tv);
		style_iv = (ImageView) view.findViewById(R.id.style_iv);
		name_tv = (TextView) view.findViewById(R.id.name_tv);

		ImageLoaderUtil.getInstance().loadCircleImage(mContext,dataBean.getHeader_img(),style_iv);
		name_tv.setText(dataBean.getNick_name());
		// sex_tv is filled from getStatus rather than from any sex field, so its text is the
		// entry's status value.
		sex_tv.setText(dataBean.getStatus());
		create_chat_tv.setText(qm);

		cancel_reason_layout.setOnClickListener(new OnClickListener() {
		@Override
			public void onClick(View v) {
				// Unlike the other taps, this does not dismiss, so the popup stays visible after
				// the listener returns.
				passwordListener.Onclick(dataBean);
			}
		});
		close_iv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		plane_layout.setOnClickListener(new OnClickListener() {
		@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}


	public void setPasswordListener(PasswordListener passwordListener) {
		this.passwordListener = passwordListener;
	}

	public interface PasswordListener{
		void Onclick(SquareBean.DataBean dataBean);
	}
}
