/*
 * Monthly sign-in popup. The constructor shows the window and builds a styled rule text. The
 * caller then passes the month's sign records to setSigns, which fills a four-column grid and a
 * styled day count. Tapping the sign-in button posts type 1 to the sign endpoint. If the parsed
 * BaseBean reports success, the SignInPop listener is told and the window closes; otherwise the
 * server message is shown as a toast. The spans use fixed character offsets, so any edit to either
 * text means recomputing them.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.tm.rentpomelo.dsview.dsadapter.inpopwindows.SignInAdapter;
import com.tm.rentpomelo.bean.activity.SignViewBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 *  签到弹窗
 */
public class SignInPopwindows extends PopupWindow {


    /**
     * Found in init, but it has no layout manager or adapter until setSigns supplies both.
     */
    RecyclerView sign_rv;

    SignInAdapter adapter;

    TextView day_tv;
    Context mContext;
    /**
     * Today's date as yyyy-MM-dd, recomputed on every setSigns call and handed to the adapter.
     */
    String date;
    public SignInPopwindows(final Context context, View showPopupView) {
        super(context);
        this.mContext=context;
        init(context, showPopupView);
    }

    /**
     * 接口数据
     * @param signs
     */
    public void setSigns(List<SignViewBean.SignsEntity> signs,String deposit,int status) {
        // Must run after construction, because it uses views found in init. deposit, status and
        // the date go straight to the adapter; the day count is simply the size of signs.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        adapter = new SignInAdapter(signs,deposit,status,date);
        sign_rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        sign_rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        SpannableStringBuilder stylesign = new SpannableStringBuilder();
        // For example, 12 records give 本月已积累打卡12天, which is ten characters with the number at
        // indices 7 and 8.
        stylesign.append("本月已积累打卡").append(String.valueOf(signs.size())).append("天");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        // The end index 6 is exclusive, so the dark color covers only the first six characters.
        stylesign.setSpan(colorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan lvbSpan = new AbsoluteSizeSpan(32);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF4B4FEB"));
        // The range from 7 to length minus one covers exactly the digits. With 12 records, 7..9
        // sets 12 to 32 pixels and leaves the final 天 plain; a single digit such as 5 gives 7..8.
        stylesign.setSpan(lvbSpan, 7, stylesign.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stylesign.setSpan(colorSpan1, 7, stylesign.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        day_tv.setText(stylesign);
    }

    void init(Context context, View showPopupView) {
        View customerView = View.inflate(context, R.layout.signinpopwindows, null);
        ButterKnife.bind(this, customerView);
        customerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(customerView);
        showAtLocation(showPopupView, Gravity.BOTTOM, 0, 0);
        TextView tishi_tv = customerView.findViewById(R.id.tishi_tv);

        day_tv = customerView.findViewById(R.id.day_tv);


        sign_rv = customerView.findViewById(R.id.sign_rv);

        TextView sig_in_tv = customerView.findViewById(R.id.sig_in_tv);

        ImageView close_iv = customerView.findViewById(R.id.close_iv);

        close_iv.setOnClickListener(v -> {
            dismiss();
        });
        SpannableStringBuilder style = new SpannableStringBuilder();
        // The text is 27 characters long, with 10 at indices 15-16 and 100 at indices 22-24. The
        // spans below rely on those positions.
        style.append("每日签到即可获得心币，每月登录10天积累赠送100心币");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        // Dark color covers indices 0-13. Index 14, the 天 at 17 and the 送 at 21 keep the
        // TextView's default style.
        style.setSpan(colorSpan, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan lvbSpan = new AbsoluteSizeSpan(32);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF4D4CE8"));
        style.setSpan(lvbSpan, 15, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(colorSpan1, 15, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 18, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#FF4D4CE8"));
        AbsoluteSizeSpan lvbSpan2 = new AbsoluteSizeSpan(32);
        // Length minus 2 is 25, so the enlarged highlight covers exactly 100 and leaves the final
        // 心币 plain.
        style.setSpan(lvbSpan2, 22, style.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(colorSpan3, 22, style.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tishi_tv.setText(style);

        sig_in_tv.setOnClickListener(v -> {
            Onclick();
        });
    }

    /**
     * 提交签到
     */
    public void Onclick() {
        HttpParams params = new HttpParams();
        params.put("type", 1);
        // The result arrives on the callback. Nothing here refreshes the grid, so any reload is
        // left to the SignInPop listener.
        OkGo.<String>post(URLs.SIGN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<SignViewBean>>() {
                        }.getType();
                        // Parsed as a BaseBean of SignViewBean, but only isSuccess and getMsg are
                        // read.
                        BaseBean bean1 = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean1.isSuccess()) {
                            // The listener is notified before dismiss. It must have been set
                            // through setSignInPop, because it is called without a check.
                            signInPop.onclick();
                            dismiss();
                        } else {
                            UIhelper.ToastMessage(bean1.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors show no toast and leave the window open, so the user can
                        // try again.
                        super.onError(response);

                    }

                });
    }

    SignInPop signInPop;

    public interface SignInPop{
        void onclick();
    }

    public void setSignInPop(SignInPop signInPop) {
        this.signInPop = signInPop;
    }


}
