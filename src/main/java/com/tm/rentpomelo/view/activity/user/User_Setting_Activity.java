/*
 * Runs the user settings screen. On start it fills the certification and phone labels from a
 * UserInfo passed in the launching Intent, then fires three requests: one that sets the switches
 * from the server copy of the user's flags, one that caches the customer-service list, and one
 * that shows the withdrawal account status. Flipping any of the five switches posts the current
 * flags back to the server. Most menu rows are gated on the "is_pay" preference, and the row
 * handlers read the Intent's UserInfo. The quit row clears the local session; account cancellation
 * goes through a confirmation popup and then a server call.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.RedMsgBean;
import com.tm.rentpomelo.bean.activity.MicEvent;
import com.tm.rentpomelo.bean.activity.ServerBeam;
import com.tm.rentpomelo.bean.login.MessageEvent;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.bean.usercenter.QuaSeting_Bean;
import com.tm.rentpomelo.bean.usercenter.WithdrawBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.service.MyRed_Service;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.WebViewActivity;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.user.qingdan.BB_UserGetMsgListActivity;
import com.tm.rentpomelo.view.fragment.main.Fragment_First;
import com.tm.rentpomelo.view.fragment.main.fristchild.Fragment_Frist_Child;
import com.tm.rentpomelo.view.popwindows.LogOutPopWiondow;
import com.tm.rentpomelo.view.popwindows.User_Setting_Server_Popwindows;

import io.rong.imkit.RongIM;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class User_Setting_Activity extends BaseActivity {

    @BindView(R.id.invite_SwitchView)
    SwitchView inviteSwitchView;
    @BindView(R.id.piazza_SwitchView)
    SwitchView piazzaSwitchView;
    @BindView(R.id.shielding_SwitchView)
    SwitchView shieldingSwitchView;
    @BindView(R.id.message_SwitchView)
    SwitchView message_SwitchView;
    @BindView(R.id.reception_SwitchView)
    SwitchView receptionSwitchView;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.conference_layout)
    RelativeLayout conferenceLayout;
    @BindView(R.id.authentication_layout)
    RelativeLayout authenticationLayout;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.weichat_layout)
    RelativeLayout weichatLayout;
    @BindView(R.id.QQ_layout)
    RelativeLayout QQLayout;
    @BindView(R.id.about_layout)
    RelativeLayout aboutLayout;
    @BindView(R.id.quit_tv)
    TextView quitTv;
    @BindView(R.id.authentication_tv)
    TextView authenticationTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.to_next_tv1)
    ImageView toNextTv1;
    @BindView(R.id.to_next_tv2)
    ImageView toNextTv2;
    @BindView(R.id.to_next_tv3)
    ImageView toNextTv3;
    @BindView(R.id.user_setting_layout)
    RelativeLayout user_setting_layout;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.server_tv)
    TextView serverTv;
    @BindView(R.id.to_next_tvserver)
    ImageView toNextTvserver;
    @BindView(R.id.server_layout)
    RelativeLayout serverLayout;
    @BindView(R.id.true_layout)
    RelativeLayout true_layout;
    @BindView(R.id.true_tv)
    TextView true_tv;
    @BindView(R.id.withdraw_tv)
    TextView withdraw_tv;
    @BindView(R.id.withdraw_layout)
    RelativeLayout withdrawLayout;
    /**
     * Customer-service list. It stays null until getService gets a successful response, and the
     * service row does nothing while it is null or has no rows.
     */
    BaseListBean<ServerBeam> serverBeam;
    /**
     * Flag values rebuilt by setEditSkill from the switch states on every call. Each holds 0 or 1.
     */
    private int invite, filter, hall, is_receive_msg;
    /**
     * Last withdrawal-account response, kept by getCashView after it is parsed.
     */
    BaseBean<WithdrawBean> withdrawBeanBaseBean;

    @Override
    public int addContentView() {
        return R.layout.activity_user_setting;
    }

    /**
     * Last GETUSER_INFO response. It is only used to set the switches; the labels come from
     * userInfo instead.
     */
    BaseBean<UserInfo> userInfoBaseBean;
    /**
     * Response of the last flag update sent by setEditSkill.
     */
    BaseBean<QuaSeting_Bean> quaSeting_bean;
    /**
     * Taken only from the Intent extra "bean" in initData. The certification, withdrawal, identity
     * and phone rows read it directly.
     */
    UserInfo userInfo;

    @OnClick({R.id.conference_layout, R.id.weichat_layout, R.id.QQ_layout, R.id.activity_title_include_left_iv, R.id.server_layout,
            R.id.about_layout, R.id.quit_tv, R.id.authentication_layout, R.id.phone_layout,
            R.id.user_xieyi_layout, R.id.user_sxieyi_layout, R.id.about_layout4, R.id.logout_layout,
            R.id.about_layout5, R.id.true_layout, R.id.withdraw_layout})
    public void onViewClicked(View view) {
        // In the gated cases, "is_pay" equal to 0 sends the user to goToCertification and returns
        // before any other check. For example, is_pay 0 on the conference row never opens
        // Conference_Activity.
        switch (view.getId()) {
            case R.id.true_layout://真人认证

                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(this);
                    return;
                }

                //只有审核驳回时才能重新提交
                if (userInfo.getIs_real() != 0) {
                    return;
                }
                // The "open_auto_check" preference picks the flow: exactly "1" opens
                // GirlTrueActivity, and any other value opens TwoTrueActivity.
                if (Tools.getSharedPreferencesValues(getApplicationContext(), "open_auto_check").equals("1")) {
                    startActivity(new Intent(this, GirlTrueActivity.class));
                } else {
                    startActivity(new Intent(this, TwoTrueActivity.class));
                }
                break;
            case R.id.withdraw_layout://提现
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(this);
                    return;
                }
                // A positive ID means identity is certified, as in initData. 0 and -1 (pending)
                // both fall to the toast, which asks the user to certify their identity first.
                if (userInfo.getID() > 0) {
                    startActivity(new Intent(this, Withdraw_Activity.class));
                } else {
                    Toast.makeText(this, "请先认证身份", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.conference_layout://视频会议
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(this);
                    return;
                }
                startActivity(new Intent(this, Conference_Activity.class));
                break;
            case R.id.server_layout://客服
                // Guards against tapping before getService has stored a list, and against an empty
                // list.
                if (serverBeam != null) {
                    if (serverBeam.getRows().size() > 0) {
                        new User_Setting_Server_Popwindows(this, user_setting_layout, serverBeam.getRows());
                    }
                }
                break;
            case R.id.about_layout://关于
                startActivity(new Intent(this, About_Activity.class));

                break;
            case R.id.quit_tv://退出登陆
                // Quit runs locally only; no server request is made. Outroom "-2" is posted to
                // MicEvent subscribers before the session data is cleared.
                MicEvent micEvent1 = new MicEvent();
                micEvent1.setOutroom("-2");
                EventBus.getDefault().post(micEvent1);
                // Resets the member, year and sex preferences, and empties the stored token.
                Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "0");
                Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_year", "0");
                Tools.setSharedPreferencesValues(AppContext.applicationContext, "sexType", -1);
                Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
                // Replaces the common OkGo "token" header with an empty value, so later requests
                // from any screen no longer carry the old token.
                HttpHeaders headers1 = new HttpHeaders();
                headers1.put("token", "");
                OkGo.getInstance().addCommonHeaders(headers1);
                RongIM.getInstance().logout();
                // Sets static flags read elsewhere, and stops MyRed_Service, so the next home
                // screen starts from a logged-out state.
                Fragment_Frist_Child.refresh = true;
                stopService(new Intent(this, MyRed_Service.class));

                // When "is_mkf" is nonzero, the static tab/page indexes of MainActivity and
                // Fragment_First are reset to 0 before it is launched. Otherwise MainActivity
                // opens with whatever indexes they still hold.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                    Intent intent1 = new Intent(this, MainActivity.class);
                    MainActivity.changNum = 0;
                    Fragment_First.FristNum = 0;
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
                // Closes settings, so back navigation from MainActivity does not return to a
                // logged-out settings page.
                this.finish();
                break;
            case R.id.logout_layout:
                // Cancellation needs confirmation: getCancellation runs only from the popup's
                // listener, never from the row tap itself.
                new LogOutPopWiondow(this,user_setting_layout,0).setTg_listener(new LogOutPopWiondow.Tg_Listener() {
                    @Override
                    public void Onclick() {
                        getCancellation();
                    }
                });
                break;
            case R.id.authentication_layout://验证身份证
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(this);
                    return;
                }
                // The identity screen opens only when the user is neither certified (ID > 0) nor
                // pending (ID -1). So ID 0 or another negative value opens it, and the ID is
                // passed as "id".
                if (userInfo.getID() != -1 && userInfo.getID() <= 0) {
                    startActivity(new Intent(this, Authentication_Activity.class).putExtra("id", userInfo.getID()));
                }
                break;
            case R.id.phone_layout://修改电话
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(this);
                    return;
                }
                // Passes the current phone under "phone" so the change screen can show it.
                startActivity(new Intent(this, Change_Phone_Activity.class).putExtra("phone", userInfo.getPhone()));
                break;
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.user_xieyi_layout://用户协议
                // The two agreement rows load local HTML from the app's assets folder through
                // WebViewActivity.
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "file:///android_asset/user_protocol.html"));
                break;
            case R.id.user_sxieyi_layout://隐私政策
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "file:///android_asset/比心隐私政策.html"));
                break;
            case R.id.about_layout4://消息列表
                startActivity(new Intent(this, BB_UserGetMsgListActivity.class));

                break;
            case R.id.about_layout5://操作视频
                // The tutorial row loads a remote page in WebViewActivity.
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "http://cdn.media-host.example//vodFZ21452137.html"));

                break;
        }
    }

    /**
     * Posts a signed request with no other parameters to URLs.CANCELL, and clears the session only
     * if the server reports success.
     */
    private void getCancellation() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        PostRequest<String> stringPostRequest = OkGo.<String>post(URLs.CANCELL).params(params);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The raw BaseBean type is enough here because only the success flag and message
                // are read.
                Type type = new TypeToken<BaseBean>() {
                }.getType();

                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {

                    // Mirrors much of the quit path: a MicEvent with "-2", an IM logout, and reset
                    // member, year and token preferences.
                    MicEvent micEvent = new MicEvent();
                    micEvent.setOutroom("-2");
                    EventBus.getDefault().post(micEvent);
                    RongIM.getInstance().logout();
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "0");
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_year", "0");
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
                    RongIM.getInstance().logout();
                    // MyRed_Service is found by class name; when it is running, it is notified
                    // through a RedMsgBean event with id 2 and type 3 rather than being stopped.
                    if (Tools.isServiceWork("com.tm.rentpomelo.service.MyRed_Service", User_Setting_Activity.this)) {
                        RedMsgBean bean = new RedMsgBean();
                        bean.setId(2);
                        bean.setRedType(3);
                        EventBus.getDefault().post(bean);
                    }
                    Intent intent1 = new Intent(User_Setting_Activity.this, MainActivity.class);
                    // Sets MainActivity.changNum to 1 before launching, unlike the quit path,
                    // which resets it to 0 only when is_mkf is set.
                    MainActivity.changNum = 1;
                    startActivity(intent1);
                    User_Setting_Activity.this.finish();

                } else {
                    // On a server refusal the user sees the server's message and the session is
                    // left untouched.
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

    @Override
    public void initData() {
        darkImmerseFontColor();
        // Sets the title to the Chinese word for settings.
        activityTitleIncludeCenterTv.setText("设置");

        try {
            // Without the "bean" extra, userInfo stays null and the labels keep their layout text.
            if (getIntent().hasExtra("bean")) {

                userInfo = (UserInfo) getIntent().getSerializableExtra("bean");
                if (userInfo != null) {
                    // Certification label: ID > 0 is certified, ID -1 is under review, and
                    // anything else (0 or another negative) is not certified. For example, ID 7
                    // shows certified and ID -1 shows under review.
                    if (userInfo.getID() > 0) {
                        authenticationTv.setText("已认证");
                    } else {
                        if (userInfo.getID() == -1) {
                            authenticationTv.setText("审核中");
                        } else {
                            authenticationTv.setText("未认证");
                        }
                    }

                    // Concatenating with "" turns a null phone into the text "null" instead of
                    // throwing.
                    phoneTv.setText(userInfo.getPhone() + "");
                    // Real-person status: 0 rejected, 1 approved, 2 pending. Other values leave
                    // true_tv as laid out.
                    if (userInfo.getIs_real() == 0) {//审核驳回
                        true_tv.setText("审核驳回,请重新审核");
                    } else if (userInfo.getIs_real() == 1) {//审核通过
                        true_tv.setText("审核通过");

                    } else if (userInfo.getIs_real() == 2) {//审核中
                        true_tv.setText("审核中");

                    }
                }

            }
        } catch (Exception e) {
        }

        // Each handler sets the switch state itself before calling setEditSkill, so the request
        // reads the new position. The same pattern repeats for all five switches.
        inviteSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                inviteSwitchView.setOpened(true);
                setEditSkill();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                inviteSwitchView.setOpened(false);
                setEditSkill();
            }
        });
        receptionSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                receptionSwitchView.setOpened(true);
                setEditSkill();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                receptionSwitchView.setOpened(false);
                setEditSkill();
            }
        });
        shieldingSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                shieldingSwitchView.setOpened(true);
                setEditSkill();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                shieldingSwitchView.setOpened(false);
                setEditSkill();
            }
        });
        piazzaSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The piazza and message switches are gated on "is_pay". When it is 0, the handler
                // returns before setOpened, so this handler neither moves the switch nor sends a
                // request.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(User_Setting_Activity.this);
                    return;
                }
                piazzaSwitchView.setOpened(true);
                setEditSkill();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(User_Setting_Activity.this);
                    return;
                }
                piazzaSwitchView.setOpened(false);
                setEditSkill();
            }
        });
        message_SwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(User_Setting_Activity.this);
                    return;
                }
                message_SwitchView.setOpened(true);
                setEditSkill();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(User_Setting_Activity.this);
                    return;
                }
                message_SwitchView.setOpened(false);
                setEditSkill();
            }
        });
        // The three requests are independent and their callbacks can finish in any order. Only
        // getUserInfo and setEditSkill use the loading dialog.
        getUserInfo();
        getService();
        getCashView();
    }

    /**
     * Posts a signed, otherwise empty request to URLs.GETCODE. It shows the loading dialog on
     * start, hides it on success or error, and toasts the server message on failure.
     */
    private void getCode() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        PostRequest<String> stringPostRequest = OkGo.<String>post(URLs.GETCODE).params(params);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (!baseBean.isSuccess()) {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(User_Setting_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * 获取提现账号
     */
    private void getCashView() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        // Reads the Alipay entry of the withdrawal account to choose the text of withdraw_tv.
        PostRequest<String> stringPostRequest = OkGo.<String>post(URLs.CASH_VIEW).params(params);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<WithdrawBean>>() {
                }.getType();

                withdrawBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);

                if (withdrawBeanBaseBean.isSuccess()) {
                    // Status is matched as a string. "1" shows the account itself, "2" shows
                    // under-review text, "3" (rejected) leaves the current text as is, and any
                    // other value shows not certified. For example, status "3" keeps the layout
                    // text.
                    if (withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("1")) {
                        withdraw_tv.setText(withdrawBeanBaseBean.getData().getAlipay().getAccount() + "");
                    } else if (withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("2")) {
                        withdraw_tv.setText("审核中 ");

                    } else if (withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("3")) {
                        //审核驳回时不更新显示
                    } else {
                        withdraw_tv.setText("未认证");
                    }


                } else {
                    // Failure shows the server message and leaves withdraw_tv unchanged.
                    UIhelper.ToastMessage(withdrawBeanBaseBean.getMsg());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds nothing beyond the default handling.
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Sends four flags on every call, whichever switch changed, so the server always receives the
     * full set read from the invite, shielding, piazza and message switches.
     */
    private void setEditSkill() {
        HttpParams params = new HttpParams();
        if (inviteSwitchView.isOpened()) {
            invite = 1;
        } else {
            invite = 0;
        }
        if (shieldingSwitchView.isOpened()) {
            filter = 1;
        } else {
            filter = 0;
        }
        if (piazzaSwitchView.isOpened()) {
            hall = 1;
        } else {
            hall = 0;
        }
        // The message switch is inverted. Opened means do not disturb and sends is_receive_msg 0;
        // closed sends 1. For example, turning the switch on posts is_receive_msg=0.
        if (message_SwitchView.isOpened()) {//勿扰
            is_receive_msg = 0;
        } else {//不勿扰
            is_receive_msg = 1;
        }
        params.put("is_receive_msg", is_receive_msg);
        params.put("invite", invite);
        params.put("hall", hall);
        params.put("filter", filter);
        // Signing runs after all four flags are in params, so it works on the complete parameter
        // set.
        Tools.getSign(params);
        PostRequest<String> stringPostRequest = OkGo.<String>post(URLs.SKILL_EDITEXTRA).params(params);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<QuaSeting_Bean>>() {
                }.getType();
                // The response is only checked for success. The switches are not rolled back on
                // failure; the server message is shown instead.
                quaSeting_bean = GsonHelper.gson.fromJson(response.body(), type);
                if (!quaSeting_bean.isSuccess()) {
                    UIhelper.ToastMessage(quaSeting_bean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(User_Setting_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * Loads the server copy of the user's flags to set the switches at start-up. It runs under the
     * loading dialog, which is hidden on success or error.
     */
    private void getUserInfo() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        PostRequest<String> stringPostRequest = OkGo.<String>post(URLs.GETUSER_INFO).params(params);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<UserInfo>>() {
                }.getType();

                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (userInfoBaseBean.isSuccess()) {
                    // Invite, filter and hall only switch on when their flag is 1. Any other value
                    // leaves that switch in its layout state rather than turning it off.
                    if (userInfoBaseBean.getData().getInvite() == 1) {
                        inviteSwitchView.setOpened(true);
                    }
                    if (userInfoBaseBean.getData().getFilter() == 1) {
                        shieldingSwitchView.setOpened(true);
                    }
                    if (userInfoBaseBean.getData().getHall() == 1) {
                        piazzaSwitchView.setOpened(true);
                    }
                    // Uses the same inversion as setEditSkill: is_receive_msg 0 opens the message
                    // switch, and any other value closes it.
                    if (userInfoBaseBean.getData().getIs_receive_msg() == 0) {
                        message_SwitchView.setOpened(true);

                    } else {
                        message_SwitchView.setOpened(false);
                    }

                } else {
                    UIhelper.ToastMessage(userInfoBaseBean.getMsg());
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(User_Setting_Activity.this);

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * Fetches the customer-service list that the service row shows in a popup.
     */
    private void getService() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        PostRequest<String> stringPostRequest = OkGo.<String>post(URLs.GET_SERVICE).params(params);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();

                // The first parse only checks success. On failure the method returns quietly and
                // serverBeam keeps its previous value, null at start.
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (!baseBean.isSuccess()) {
                    return;
                }
                // The second parse of the same body reads it as a list of ServerBeam rows.
                type = new TypeToken<BaseListBean<ServerBeam>>() {
                }.getType();

                serverBeam = GsonHelper.gson.fromJson(response.body(), type);
                if (!serverBeam.isSuccess()) {
                    UIhelper.ToastMessage(serverBeam.getMsg());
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
     * MessageEvent posts are delivered on the main thread, and the handler ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }


}
