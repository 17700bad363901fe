/*
 * Runs a daily sign-in screen. It loads the user's sign-in state from SIGNVIEW and shows the
 * counts, activity period and calendar. When the round is incomplete it signs in on its own
 * through SIGN, and it collects a phone number to claim the reward through RECEIVE. signView keeps
 * the latest SignViewBean in signViewBean, which the sign button and the popups read later. The
 * types argument prevents a loop: the first load passes -1 and may call Onclick, whose success
 * calls signView(1), which refreshes the display but does not sign in again. A successful claim
 * closes the activity.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.SignViewBean;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.popwindows.SignInPhonePopwindows;
import com.tm.rentpomelo.view.popwindows.SignInSuccessPopwindows;
import com.tm.rentpomelo.view.signdate.SignDate;

import java.lang.reflect.Type;

//签到
@SuppressWarnings("all")
public class SignInActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.days_tv1)
    TextView daysTv1;
    @BindView(R.id.days_tv2)
    TextView daysTv2;
    @BindView(R.id.days1_tv)
    TextView days1Tv;
    @BindView(R.id.activity_time_tv)
    TextView activityTimeTv;
    @BindView(R.id.monthCalendar)
    SignDate monthCalendar;
    @BindView(R.id.xiz_tv)
    TextView xizTv;
    @BindView(R.id.singin_layout)
    ConstraintLayout singin_layout;
    /**
     * Read from the "bean" intent extra, when present, only to show the avatar and nickname.
     */
    UserInfo userInfo;
    /**
     * Null until the first successful signView response; each later success replaces it.
     */
    SignViewBean signViewBean;
    @Override
    public void initData() {
        // The request is asynchronous, so the avatar and name below are filled in before any
        // sign-in data arrives.
        signView(-1);
        if (getIntent().hasExtra("bean")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("bean");
            ImageLoaderUtil.getInstance().loadCircleImage(this, userInfo.getHeader_img(), headIv);
            nameTv.setText(userInfo.getNick_name());
        }
    }

    @Override
    public int addContentView() {
        return R.layout.signinactivity;
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.sign_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.sign_tv:
                // The claim popup opens only when sign-in data is loaded and the sign count has
                // reached sign_days2. For example, with sign_days2 "7", 7 recorded signs open the
                // popup and 6 show the toast.
                if (null!=signViewBean&&!(Integer.parseInt(signViewBean.getSign_days2()) > signViewBean.getSigns().size())) {
                    SignInPhonePopwindows signInPhonePopwindows = new SignInPhonePopwindows(this,singin_layout,signViewBean.getSign_days2());
                    signInPhonePopwindows.setPhoneListener(new SignInPhonePopwindows.PhoneListener() {
                        @Override
                        public void Onclick(String phone) {
                            receive(phone);
                        }
                    });
                } else {
                    Toast.makeText(this, "签到次数不够，请继续努力！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Posts the phone number entered in the popup to RECEIVE, toasts the server message on any
     * response, and closes the screen only on success.
     */
    public void receive(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        Tools.getSign(params);
        OkGo.<String>post(URLs.RECEIVE)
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
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()){
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Does the sign-in itself by posting type 2 to SIGN; signView calls it when the round still
     * needs signs.
     */
    public void Onclick() {
        HttpParams params = new HttpParams();
        params.put("type", 2);
        Tools.getSign(params);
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
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        // On success a success popup is built and the view is reloaded with types
                        // 1, so that reload cannot start another sign-in.
                        if (bean.isSuccess()) {
                            SignInSuccessPopwindows signInSuccessPopwindows=new SignInSuccessPopwindows(SignInActivity.this,singin_layout,"-1");
                            signInSuccessPopwindows.setSignIn(new SignInSuccessPopwindows.SignIn() {
                                @Override
                                public void inData() {
                                }
                            });
                            signView(1);
                        } else {
                            // Failure codes other than 102 produce nothing on screen here.
                            if (bean.getCode() == 102) {//未领取并跳转   签到次数到了
                                // Uses the signViewBean from the load that called Onclick for the
                                // required day count.
                                SignInPhonePopwindows signInPhonePopwindows = new SignInPhonePopwindows(SignInActivity.this,singin_layout,signViewBean.getSign_days2());
                                signInPhonePopwindows.setPhoneListener(new SignInPhonePopwindows.PhoneListener() {
                                    @Override
                                    public void Onclick(String phone) {
                                        receive(phone);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Loads sign-in state from SIGNVIEW with type 2 and shows it. types is -1 on the first load
     * and 1 after a sign-in, and only a value other than 1 allows an automatic sign-in.
     */
    public void signView(int types) {
        HttpParams params = new HttpParams();
        params.put("type", 2);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SIGNVIEW)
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
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            // Stored before any UI update, so the button handler and the popups
                            // below read the same data.
                            signViewBean= (SignViewBean) bean.getData();
                            activityTimeTv.setText("活动时间：" + ((SignViewBean) bean.getData()).getActivity_time());
                            // Splits the sign count for display. With more than 9 signs, daysTv1
                            // shows getDays() and daysTv2 the last digit of the count, so 12 signs
                            // give "2". Otherwise daysTv1 is "0" and daysTv2 shows the full count,
                            // such as 7.
                            if (((SignViewBean) bean.getData()).getSigns().size()>9){
                                int   Signs= ((SignViewBean) bean.getData()).getSigns().size();
                                daysTv1.setText(""+((SignViewBean) bean.getData()).getDays());
                                daysTv2.setText(""+Signs % 10);
                            }else {
                                daysTv1.setText("0");
                                daysTv2.setText(""+((SignViewBean) bean.getData()).getSigns().size());
                            }
                            days1Tv.setText(" 每轮签到满"+((SignViewBean) bean.getData()).getSign_days2()+"天，可领取60元话费");
                            monthCalendar.setData(((SignViewBean) bean.getData()).getSigns());
                            // Example: 3 signs against sign_days2 "7", with is_ok 0 and types -1,
                            // calls Onclick; with types 1 the same data only updates the display.
                            if (((SignViewBean) bean.getData()).getSigns().size()<Integer.parseInt(((SignViewBean) bean.getData()).getSign_days2())
                                    && ((SignViewBean) bean.getData()).getIs_ok() != 1 && types != 1) {//签及次数不够去签到
                                Onclick();
                                // Returning skips the is_ok check below; the signView(1) that
                                // follows a successful sign-in makes that check.
                                return;
                            }
                            if (((SignViewBean) bean.getData()).getIs_ok() == 1) {//已签完未领取
                                // Posted to the view's message queue, so the popup is built after
                                // this callback has returned.
                                activityTimeTv.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        SignInPhonePopwindows signInPhonePopwindows = new SignInPhonePopwindows(SignInActivity.this,singin_layout,signViewBean.getSign_days2());
                                        signInPhonePopwindows.setPhoneListener(new SignInPhonePopwindows.PhoneListener() {
                                            @Override
                                            public void Onclick(String phone) {
                                                receive(phone);
                                            }
                                        });
                                    }
                                });
                            }
                        } else {
                            // A failure only toasts the message, and signViewBean keeps its
                            // earlier value.
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors show nothing and leave the screen unchanged.
                        super.onError(response);
                    }
                });

    }
}
