/*
 * Shows a countdown to the end of a three-day window that starts at the user's create_time, plus a
 * number from the recharge config, and closes itself when the countdown runs out. initData sends
 * two independent POST requests. The USER_INFO reply sets endtime and count and starts a
 * one-second tick. Each tick lowers both values in runnable, and mHander then either redraws
 * time_tv and queues the next tick or finishes the activity. Ticks are posted on both the handler
 * and time_tv, so onDestroy removes them from each.
 */
package com.tm.rentpomelo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.bean.usercenter.HeartBRechBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;

import java.lang.reflect.Type;
import java.util.Date;

public class AnniversaryActivity extends BaseActivity {

    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.num_tv)
    TextView num_tv;
    BaseBean<SettingUserInfo> userInfoBaseBean;
    BaseBean<HeartBRechBean> baseBean;

    /**
     * One countdown tick takes a second off endtime and sends the current count, then lowers count
     * by one, so each message carries the value from before the decrement. Starting from count 3,
     * the messages read 3, 2, 1, 0, and the one carrying 0 ends the activity.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            endtime=endtime-1000;
            Bundle bundle = new Bundle();
            bundle.putInt("count", count--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };
    /**
     * Milliseconds left in the window. It can be negative once the window has passed, and it is
     * shown only while the tick's count is above zero.
     */
    long endtime;
    /**
     * Seconds left, as set from the USER_INFO reply; 60 holds only until that reply arrives.
     */
    private int count = 60;
    /**
     * The no-argument constructor binds this handler to the looper of the thread that builds the
     * activity, which is the main thread, so handleMessage may touch time_tv.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int num = msg.getData().getInt("count");
                if (num > 0) {
                    time_tv.setText(Tools.date_format(endtime));
                    // Later ticks are chained on the view rather than the handler, which is why
                    // onDestroy clears both queues.
                    time_tv.postDelayed(runnable,1000);
                } else {
                    finish();
                }
            }
        }
    };

    @Override
    public void initData() {
        MemberView();
        UserInfo();
    }

    /**
     * The back icon closes this screen, while open_vip_tv opens HeartBRechargeActivity on top of
     * it.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.open_vip_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.open_vip_tv:
                startActivity(new Intent(AnniversaryActivity.this, HeartBRechargeActivity.class));
                break;
        }
    }

    @Override
    public int addContentView() {
        return R.layout.anniversaryactivity;
    }

    @Override
    protected void onDestroy() {
        // Clearing both queues stops a pending tick from updating time_tv or calling finish after
        // the activity is destroyed.
        mHander.removeCallbacksAndMessages(null);
        if (time_tv != null) {
            time_tv.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    private void UserInfo() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.USER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<SettingUserInfo>>() {
                        }.getType();
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (userInfoBaseBean.isSuccess()) {
                            long a = new Date().getTime();
                            // 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms, or three days, and it
                            // still fits in an int before being added to the long timestamp, which
                            // is compared with Date.getTime() in milliseconds.
                            long b = DateUtil.dateToTimeStamp2(userInfoBaseBean.getData().getCreate_time()) + 3 * 24 * 60 * 60 * 1000;
                            // Example: with create_time two days ago, b - a is 86,400,000 ms, so
                            // count becomes 86,400 and the activity closes after about a day of
                            // ticks.
                            endtime = b - a;
                            // Integer division already truncates toward zero, so 5,500 ms gives 5
                            // and -1,500 ms gives -1. A zero or negative count makes the first
                            // tick finish the activity.
                            count = (int) Math.floor((long) (endtime / 1000));
                            // The first tick goes through the handler one second later, whatever
                            // endtime is.
                            mHander.postDelayed(runnable, 1000);
                            // When the window has already passed, time_tv keeps its layout text
                            // until the first tick closes the activity.
                            if(endtime>0){
                                time_tv.setText(Tools.date_format(endtime));
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog covers only this request and is stopped in both
                        // onSuccess and onError.
                        UIhelper.showLoadingDialog(AnniversaryActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();


                    }
                });
    }

    private void MemberView() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.RECHARGE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<HeartBRechBean>>() {
                        }.getType();
                        baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean != null && baseBean.isSuccess()) {
                            // Shows config.last_num; a null or unsuccessful reply leaves num_tv as
                            // it was.
                            num_tv.setText(baseBean.getData().getConfig().getLast_num() + "");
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
