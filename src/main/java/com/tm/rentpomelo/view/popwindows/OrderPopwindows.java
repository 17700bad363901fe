/*
 * Lets the user pick one reason from a comma-separated string and report it through
 * EstimateListener, in a full-screen popup shown by the constructor. init splits data into resun
 * and resets the static check list to one false flag per reason. The adapter's position callback
 * then marks one flag true. The confirm text reads the flags back, passes the chosen reason to the
 * listener and closes, or shows a toast when none was chosen.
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.OrderPopwindowsAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderPopwindows extends PopupWindow {
	RelativeLayout pop_layout;
	TextView login_tv;
	RecyclerView order_rv;
	EstimateListener estimateListener;
	OrderPopwindowsAdapter adapter;

	String []resun;
	/**
	 * Static and public, so every instance shares one list; init clears and refills it, and index
	 * i flags whether resun[i] is selected.
	 */
	public static List<Boolean> check = new ArrayList<>();

	public OrderPopwindows(Context mContext, View parent, String data) {
		super(mContext);
        init(mContext, parent,data);
	}

	void init(final Context mContext, View parent, String data) {
		View view = View.inflate(mContext, R.layout.orderpopwindows, null);
		Animation showAnimation = AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
		view.startAnimation(showAnimation);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		this.setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		pop_layout = (RelativeLayout) view.findViewById(R.id.pop_layout);
		login_tv = (TextView) view.findViewById(R.id.login_tv);
		order_rv = (RecyclerView) view.findViewById(R.id.order_rv);

		order_rv.setLayoutManager(new LinearLayoutManager(mContext));
        if (!Tools.isEmpty(data)){
			// Only strings longer than two characters are split: "a,b" becomes two reasons with
			// two false flags, while shorter data leaves resun null and no adapter set.
			if (data.length()>2){

				resun= data.split(",");
				check.clear();
				for (int i = 0; i < resun.length; i++) {
					check.add(false);
				}

				adapter = new OrderPopwindowsAdapter(resun);
				order_rv.setAdapter(adapter);

				adapter.setOrderPopListener(position-> {
					// Single choice: the tapped index becomes true and every other flag false,
					// then the whole list is redrawn.
					for (int i = 0; i < resun.length; i++) {
						if (position==i){
							check.set(i,true);
						}else {
							check.set(i,false);
						}
					}
					adapter.notifyDataSetChanged();
				});
			}
        }

		pop_layout.setOnClickListener(view12 -> dismiss());
		login_tv.setOnClickListener(view1 -> {
			String er="";
			// no reasons are listed when data was empty or too short
			if (resun != null) {
				for (int i = 0; i < resun.length; i++) {
					if (check.get(i)){
						er = resun[i];
					}
				}
			}
			// A reason of one character or less counts as no choice, so an empty er shows the
			// toast instead of calling the listener.
			if (er.length()>1){
				estimateListener.EstimateClick(er);
				dismiss();
			}else {
				Toast.makeText(mContext, "请选择拒绝原因", Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void setEstimateListener(EstimateListener estimateListener) {
		this.estimateListener = estimateListener;
	}

	public interface EstimateListener{
		void EstimateClick(String res);
	}
}
