/*
 * Adapter for a sign-in calendar of sign_days cells labeled 第N天. The first signs.size() cells are
 * drawn as signed, with the xuanzhong background, white text and 已签到; the rest show the per-day
 * reward +sign_coin in gray on the dsweixuanz background. The constructor keeps the list reference
 * and the values as given.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.SignViewBean;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private List<SignViewBean.SignsEntity> signs;
	private String sign_coin;
	private int sign_days;
	String  date;
	public SignInAdapter(List<SignViewBean.SignsEntity> signs, String sign_coin, int sign_days, String date){
		this.signs=signs;
		this.sign_coin=sign_coin;
		this.sign_days=sign_days;
	    this.date=date;
	}
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new SignInAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.signadapter,parent,false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		((SignInAdapterHolder)holder).showSignInAdapterHolder(position);
	}

	@Override
	public int getItemCount() {
		// The cell count comes from sign_days, not from signs, so signed entries beyond sign_days
		// are not shown.
		return sign_days;
	}
	public class SignInAdapterHolder extends RecyclerView.ViewHolder{
		TextView day_num_tv;
		TextView state_tv;
		RelativeLayout sign_adapter_layout;


		public SignInAdapterHolder(@NonNull View itemView) {
			super(itemView);

			day_num_tv=itemView.findViewById(R.id.day_num_tv);
			state_tv=itemView.findViewById(R.id.state_tv);
			sign_adapter_layout=itemView.findViewById(R.id.sign_adapter_layout);
		}
		void showSignInAdapterHolder(int position){
			// position is zero-based, so cell 0 reads 第1天.
			day_num_tv.setText("第"+(position+1)+"天");
			// Example: sign_days 7 with 3 signs marks cells 0 to 2 as signed and shows +sign_coin
			// in cells 3 to 6.
			if (signs.size()<=position) {
				sign_adapter_layout.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.dsweixuanz));
				day_num_tv.setTextColor(Color.parseColor("#333333"));
				state_tv.setTextColor(Color.parseColor("#BABECC"));
				state_tv.setText("+"+sign_coin);
			}
			else {
				sign_adapter_layout.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.xuanzhong));
				day_num_tv.setTextColor(Color.parseColor("#ffffff"));
				state_tv.setTextColor(Color.parseColor("#ffffff"));
				state_tv.setText("已签到");
			}
		}
	}
}
