/*
 * Shows the treasure-box opening popup for one box tier and sends the open request to the server.
 * init fills the view from BoxBean: the last opener's avatar, name, prize and time, plus the gift
 * image and name of the tier chosen by types. The plus and minus buttons keep a count in num_tv,
 * and the open buttons call getBox with either one or that count. On a successful reply getBox
 * builds an Open_Pack_Popwindows on the same parent with the returned rows and then closes this
 * popup, so context and parent are kept in fields for that later call.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.BoxBean;
import com.tm.rentpomelo.bean.activity.OpenPackBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.LuckList_Activity;

import java.lang.reflect.Type;

public class Pack_PopWindows extends PopupWindow {
	RelativeLayout pack_pop_layout;
	ImageView can_get_iv,minus_tv,add_tv,u_head_image;
	TextView can_get_tv,num_tv,open_more_tv,open_one_tv,content_tv,more_tv;
	TimeListListener timeListListener;
	/**
	 * Kept from the constructor because getBox runs later, from a network callback, and needs it
	 * to build the result popup.
	 */
	Context context;
	View parent;

	public void setTimeListListener(TimeListListener timeListListener) {
		this.timeListListener = timeListListener;
	}

	public interface TimeListListener {
		void onclick(int position);
	}

	public Pack_PopWindows(Context mContext, View parent, BoxBean boxBean, int type) {
		super(mContext);
		context = mContext;
        init(mContext, parent,boxBean,type);
	}

	void init(final Context mContext, View parent, BoxBean boxBean, int types) {
		// Stored first so that the asynchronous reply in getBox can anchor the result popup to the
		// same view.
		this.parent = parent;
		View view = View.inflate(mContext, R.layout.pack_popwindows, null);
		ButterKnife.bind(this,view);
		Animation showAnimation = AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
		view.startAnimation(showAnimation);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		this.setBackgroundDrawable(new BitmapDrawable());

		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		can_get_iv = (ImageView) view.findViewById(R.id.can_get_iv);
		minus_tv = (ImageView) view.findViewById(R.id.minus_tv);
		add_tv = (ImageView) view.findViewById(R.id.add_tv);
		u_head_image = (ImageView) view.findViewById(R.id.u_head_image);

		can_get_tv = (TextView) view.findViewById(R.id.can_get_tv);
		num_tv = (TextView) view.findViewById(R.id.num_tv);
		open_more_tv = (TextView) view.findViewById(R.id.open_more_tv);
		open_one_tv = (TextView) view.findViewById(R.id.open_one_tv);
		content_tv = (TextView) view.findViewById(R.id.content_tv);
		more_tv = (TextView) view.findViewById(R.id.more_tv);
		pack_pop_layout = (RelativeLayout) view.findViewById(R.id.pack_pop_layout);

		Glide.with(mContext).load(boxBean.getLastInfo().getHeader_img()).into(u_head_image);

		// leve stays empty when types is not 4, 5 or 6, so the summary line then names no box
		// tier, and the gift image and text keep their layout defaults.
		String leve="";
		if (types==4){
			leve="铜宝箱";
			Glide.with(mContext).load(boxBean.getBox4().getGift().getImg()).into(can_get_iv);
			can_get_tv.setText("现在开箱即有机会获得: "+boxBean.getBox4().getGift().getName());
		}else if (types==5){
			leve="银宝箱";
			Glide.with(mContext).load(boxBean.getBox5().getGift().getImg()).into(can_get_iv);
			can_get_tv.setText("现在开箱即有机会获得: "+boxBean.getBox5().getGift().getName());
		}else if (types==6){
			leve="金宝箱";
			Glide.with(mContext).load(boxBean.getBox6().getGift().getImg()).into(can_get_iv);
			can_get_tv.setText("现在开箱即有机会获得: "+boxBean.getBox6().getGift().getName());
		}
		// Summary of the most recent opening, built from the last opener's nick name, the tier
		// label and the prize name.
		content_tv.setText(boxBean.getLastInfo().getNick_name()+"开启了1个"+leve+" 获得"+boxBean.getLastInfo().getName());
		more_tv.setText(boxBean.getLastInfo().getCreate_time()+" | 手气榜>");

		pack_pop_layout.setOnClickListener(new OnClickListener() {
		@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		add_tv.setOnClickListener(new OnClickListener() {
		@Override
			public void onClick(View v) {
				// The count lives only in num_tv's text, so it is parsed back on each tap; for
				// example "3" becomes 4.
				int i = Integer.valueOf(num_tv.getText().toString());
				i = i + 1;
				num_tv.setText(i+"");
			}
		});

		minus_tv.setOnClickListener(new OnClickListener() {
		@Override
			public void onClick(View v) {
				int i = Integer.valueOf(num_tv.getText().toString());
				// The count never drops below 1: at 1 the text is reset to "1", otherwise 4
				// becomes 3.
				if (i== 1){
					num_tv.setText("1");
				}else {
					i = i - 1;
					num_tv.setText(i+"");
				}

			}
		});

		more_tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mContext.startActivity(new Intent(mContext, LuckList_Activity.class));
			}
		});

		open_one_tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getBox(types,1);
			}
		});

		open_more_tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens as many boxes as num_tv currently shows, while open_one_tv always requests
				// exactly one.
				getBox(types,Integer.valueOf(num_tv.getText().toString()));
			}
		});

	}



	/**
	 * Posts type and num to URLs.OPEN_BOX after passing the params through Tools.getSign. The body
	 * is parsed twice: first as BaseBean to check success, then as BaseListBean of OpenPackBean to
	 * get the rows. A failure at either step shows its msg in a toast and keeps this popup open.
	 */
	public void getBox(int types,int num){
		HttpParams params = new HttpParams();
		params.put("type",types);
		params.put("num",num);
		Tools.getSign(params);
		OkGo.<String>post(URLs.OPEN_BOX)
				.params(params)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {

						Type base = new TypeToken<BaseBean>() {}.getType();
						BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), base);
						if (baseBean.isSuccess()) {

							Type type = new TypeToken<BaseListBean<OpenPackBean>>() {}.getType();
							BaseListBean<OpenPackBean> baseBeans = GsonHelper.gson.fromJson(response.body(), type);
							if (baseBeans.isSuccess()){
								// The result popup is shown first and this one dismissed after,
								// using the context and parent saved at construction.
								new Open_Pack_Popwindows(context,parent,baseBeans.getRows(),types);
								dismiss();
							}else {
								UIhelper.ToastMessage(baseBeans.getMsg());
							}

						} else {
							UIhelper.ToastMessage(baseBean.getMsg());
						}
					}

					@Override
					public void onStart(Request<String, ? extends Request> request) {
						super.onStart(request);
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
					}
				});
	}

}
