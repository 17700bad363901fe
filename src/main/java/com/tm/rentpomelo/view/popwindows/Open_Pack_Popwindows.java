/*
 * Displays the result of opening a treasure box as a full-screen popup listing the won items,
 * shown straight away from the constructor. Pack_PopWindows builds it from the parsed reply rows
 * and the same box type, and the list goes directly to an Open_Pack_Adapter in a vertical
 * RecyclerView. Tapping the outer layout closes it.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.OpenPackBean;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.popwindows.Open_Pack_Adapter;

import java.util.List;

public class Open_Pack_Popwindows extends PopupWindow {
	RelativeLayout pack_layout;
	TextView back_num_tv,back_tv;
	RecyclerView open_rv;
	Open_Pack_Adapter open_pack_adapter;
	List<OpenPackBean> list ;
	TimeListListener timeListListener;
	public void setTimeListListener(TimeListListener timeListListener) {
		this.timeListListener = timeListListener;
	}

	public interface TimeListListener {
		void onclick(int position);
	}
	public Open_Pack_Popwindows(Context mContext, View parent, List<OpenPackBean> list, int types) {
		super(mContext);
        init(mContext, parent, list,types);
	}

	void init(final Context mContext, View parent, List<OpenPackBean> list,int types) {
		View view = View.inflate(mContext, R.layout.open_pack_popwindows, null);
		ButterKnife.bind(this,view);
		Animation showAnimation = AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
		view.startAnimation(showAnimation);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// An empty BitmapDrawable background is needed on older Android versions for outside
		// touches and the back key to dismiss the window.
		this.setBackgroundDrawable(new BitmapDrawable());

		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		pack_layout = (RelativeLayout) view.findViewById(R.id.pack_layout);
		back_num_tv = (TextView) view.findViewById(R.id.back_num_tv);
		back_tv = (TextView) view.findViewById(R.id.back_tv);
		open_rv = (RecyclerView) view.findViewById(R.id.open_rv);

		// The greeting appends the nick_name value that Tools reads from shared preferences, so
		// the name shown is the stored one rather than anything in the list.
		back_num_tv.setText("恭喜"+Tools.getSharedPreferencesValues(mContext,"nick_name"));

		// Types 4, 5 and 6 each set a different box name in the heading; any other value leaves
		// the layout's default heading.
		if (types==4){
			back_tv.setText("你在开启铜宝箱中获得了");
		}else if (types==5){
			back_tv.setText("你在开启银宝箱中获得了");
		}else if (types==6){
			back_tv.setText("你在开启金宝箱中获得了");
		}

		open_pack_adapter = new Open_Pack_Adapter();
		// The adapter receives the list before it is attached, so the first layout pass already
		// has the rows.
		open_pack_adapter.setList(list);
		open_rv.setLayoutManager(new LinearLayoutManager(mContext));
		open_rv.setAdapter(open_pack_adapter);


		pack_layout.setOnClickListener(new OnClickListener() {
		@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

}
