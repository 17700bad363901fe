/*
 * Shows a full-screen bottom sign-in popup with a styled hint, a four-column grid of sign records
 * and a sign button that posts to the server. The constructor inflates and shows the popup.
 * setSigns must follow, since it fills the grid and the day count through sign_rv and day_tv,
 * which init assigns. On a successful response, Onclick calls the SignInPop callback and closes
 * the popup, so setSignInPop must be called before the button is tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.SignViewBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.popwindows.SignInAdapter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SignInPopwindows extends PopupWindow {
    RecyclerView sign_rv;
    SignInAdapter adapter;
    TextView day_tv;
    /**
     * Today's date as yyyy-MM-dd, set by setSigns and passed to the adapter.
     */
    String date;
    SignInPop signInPop;
    Context mContext;
    public SignInPopwindows(Context context, View view)
    {
        super(context);
        mContext=context;
        init(context,view);
    }


    void init(final Context mContext, final View view)
    {
        View v = View.inflate(mContext, R.layout.signinpopwindows, null);
        ButterKnife.bind(this, v);
        v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());//设置点击弹窗外部时隐藏弹出框
        this.setFocusable(true);//设置点击弹窗外部可以隐藏
        this.setOutsideTouchable(true);
        this.setContentView(v);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView tishi_tv = (TextView) v.findViewById(R.id.tishi_tv);
        day_tv = (TextView) v.findViewById(R.id.day_tv);
        sign_rv = (RecyclerView) v.findViewById(R.id.sign_rv);
        TextView sig_in_tv = (TextView) v.findViewById(R.id.sig_in_tv);
        ImageView close_iv=(ImageView) v.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(view1 -> dismiss());
        // The offsets below index the 27-character hint. 0–13 and 18–20 are grey. The two digits
        // at 15–16 and the three digits at 22–24 are enlarged and colored #FF4C2E, since length
        // minus 2 is 25.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("每日签到即可获得心币，每月登录10天积累赠送100心币");
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan with a single int argument is in pixels rather than dp, so the enlarged
        // digits look smaller on denser screens.
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(32);
        ForegroundColorSpan intentColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4C2E"));
        builder.setSpan(textSizeSpan, 15, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(intentColorSpan, 15, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 18, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan intentColorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF4C2E"));
        builder.setSpan(new AbsoluteSizeSpan(32), 22, builder.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(intentColorSpan1, 22, builder.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tishi_tv.setText(builder);
        // Tapping only sends the request; the popup closes in the success callback.
        sig_in_tv.setOnClickListener(view12 -> Onclick());

    }

    public void Onclick() {
        HttpParams params = new HttpParams();
        params.put("type", 1);
        // Tools.getSign is given the params after type is added and before they are attached to
        // the post.
        Tools.getSign(params);
        //上传签到请求
        OkGo.<String>post(URLs.SIGN)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The TypeToken subclass carries the full generic type
                        // BaseBean<SignViewBean> to Gson, which a plain class literal would lose
                        // through erasure.
                        Type type = new TypeToken<BaseBean<SignViewBean>>() {}.getType();
                        BaseBean<SignViewBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        // On success the callback runs before dismiss. On failure the server's
                        // message is shown and the popup stays open with the button still active.
                        if(bean.isSuccess()) {
                            signInPop.onclick();
                            dismiss();
                        }else{
                            UIhelper.ToastMessage(bean.getMsg());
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

    /**
     * Fills the grid and the monthly day count, and must be called after construction because it
     * uses the views found in init. sign_coin, sign_days and today's date go to SignInAdapter
     * unchanged.
     */
    public void setSigns(List<SignViewBean.SignsEntity> signs,String sign_coin,int sign_days)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        date = simpleDateFormat.format(new Date());
        adapter = new SignInAdapter(signs,sign_coin,sign_days,date);
        // Four columns per row, so nine entries take three rows.
        sign_rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        sign_rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The shown day count comes from signs.size(), not from sign_days.
        builder.append("本月已积累打卡").append(String.valueOf(signs.size())).append("天");
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(32);
        ForegroundColorSpan intentColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4C2E"));
        // The enlarged span runs from 7 to length minus 1, which covers just the digits. With 12
        // signs the text is 10 characters long, and the span covers offsets 7–8.
        builder.setSpan(textSizeSpan, 7, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(intentColorSpan, 7, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        day_tv.setText(builder);

    }

    public void setSignInPop(SignInPop signInPop) {
        this.signInPop = signInPop;
    }

    public interface SignInPop{
        void onclick();
    }
}
