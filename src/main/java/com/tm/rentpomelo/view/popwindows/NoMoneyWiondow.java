/*
 * Shows a full-screen popup as soon as it is constructed, with an optional custom message and
 * three tappable areas. Tapping the backdrop or the confirm text only closes it, while the
 * add-friend text first calls the Tg_Listener callback and then closes it, so setTg_listener must
 * be called before the user can tap that text.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

public class NoMoneyWiondow extends PopupWindow {
	RelativeLayout pop_layout;
	TextView add_friend_tv,create_chat_tv,confirm_tv;
	Tg_Listener tg_listener;


	public NoMoneyWiondow(Context mContext, View parent, String con) {
		super(mContext);
        init(mContext, parent, con);
	}

	void init(final Context mContext, View parent, String con) {
		View view = View.inflate(mContext, R.layout.startimoopwiondow, null);
		Animation showAnimation = AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
		view.startAnimation(showAnimation);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// An empty BitmapDrawable background lets outside touches and the back key dismiss the
		// window on older Android versions, which ignore setOutsideTouchable without a background.
		this.setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		pop_layout = (RelativeLayout) view.findViewById(R.id.pop_layout);
		add_friend_tv = (TextView) view.findViewById(R.id.add_friend_tv);
		create_chat_tv = (TextView) view.findViewById(R.id.create_chat_tv);
		confirm_tv = (TextView) view.findViewById(R.id.confirm_tv);

		// When Tools.isEmpty reports con as empty, the text defined in the layout stays in place.
		if (!Tools.isEmpty(con)){
			create_chat_tv.setText(con);
		}

		pop_layout.setOnClickListener(new OnClickListener() {
		@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		confirm_tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		add_friend_tv.setOnClickListener(new OnClickListener() {
		@Override
			public void onClick(View v) {
				// The callback runs before dismiss, so the caller acts while the popup is still
				// showing.
				tg_listener.Onclick();
				dismiss();
			}
		});
	}


	public void setTg_listener(Tg_Listener tg_listener) {
		this.tg_listener = tg_listener;
	}

	public interface Tg_Listener{
		void Onclick();
	}
}
