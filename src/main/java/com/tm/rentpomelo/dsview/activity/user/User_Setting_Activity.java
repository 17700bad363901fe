/*
 * Settings screen for a user account. It shows verification, phone, real-name and withdrawal
 * status, lets the user flip five switches, and routes taps to other screens, to logout or to
 * account cancellation. initData fills the labels from a UserInfo passed in the launching Intent
 * and attaches the switch listeners. It then fires three OkGo requests whose responses set the
 * switches, store the customer-service list and fill the withdrawal label, in whatever order they
 * arrive. Each switch change calls setEditSkill, which posts four switch states at once. Most
 * actions first read the is_pay shared preference and, when it is 0, open WalkPopWiondow instead
 * and stop.
 */
package com.tm.rentpomelo.dsview.activity.user;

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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.login.DsLogin_Pay_Activity;
import com.tm.rentpomelo.dsview.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.dsview.dspopwindows.LogOutPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.User_Setting_Server_Popwindows;
import com.tm.rentpomelo.dsview.dspopwindows.WalkPopWiondow;
import com.tm.rentpomelo.dsview.fragment.inmain.Fragment_First;
import com.tm.rentpomelo.dsview.fragment.inmain.fristchild.Fragment_Frist_Child;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.bean.activity.MicEvent;
import com.tm.rentpomelo.bean.activity.ServerBeam;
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

import io.rong.imkit.RongIM;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class User_Setting_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.weichat_layout)
    RelativeLayout weichatLayout;
    @BindView(R.id.QQ_layout)
    RelativeLayout QQLayout;
    @BindView(R.id.withdraw_layout)
    RelativeLayout withdrawLayout;
    /**
     * Of the five switches, setEditSkill reads piazza, message, invite and shielding, and
     * getUserInfo restores those same four from the server; receptionSwitchView is read by
     * neither.
     */
    @BindView(R.id.piazza_SwitchView)
    SwitchView piazzaSwitchView;
    @BindView(R.id.message_SwitchView)
    SwitchView message_SwitchView;
    @BindView(R.id.invite_SwitchView)
    SwitchView inviteSwitchView;
    @BindView(R.id.reception_SwitchView)
    SwitchView receptionSwitchView;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.true_layout)
    RelativeLayout true_layout;
    @BindView(R.id.about_layout)
    RelativeLayout aboutLayout;
    @BindView(R.id.conference_layout)
    RelativeLayout conferenceLayout;
    @BindView(R.id.authentication_tv)
    TextView authenticationTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.true_tv)
    TextView true_tv;
    @BindView(R.id.server_tv)
    TextView serverTv;
    @BindView(R.id.quit_tv)
    TextView quitTv;
    @BindView(R.id.shielding_SwitchView)
    SwitchView shieldingSwitchView;
    @BindView(R.id.authentication_layout)
    RelativeLayout authenticationLayout;
    @BindView(R.id.server_layout)
    RelativeLayout serverLayout;
    @BindView(R.id.withdraw_tv)
    TextView withdraw_tv;
    /**
     * Holds the last parsed reply to setEditSkill; only its success flag and message are used.
     */
    BaseBean<QuaSeting_Bean> quaSeting_bean;
    @BindView(R.id.to_next_tvserver)
    ImageView toNextTvserver;
    @BindView(R.id.to_next_tv3)
    ImageView toNextTv3;
    @BindView(R.id.to_next_tv1)
    ImageView toNextTv1;
    @BindView(R.id.to_next_tv2)
    ImageView toNextTv2;

    //获取个人信息
    UserInfo userInfo;
    //获取我的信息
    BaseBean<UserInfo> userInfoBaseBean;
    //    获取提现方式
    BaseBean<WithdrawBean> withdrawBeanBaseBean;
    /**
     * Customer-service list stored by getService. It stays null until that request succeeds, and
     * the server_layout tap checks it for null and for empty rows before opening the popup.
     */
    BaseListBean<ServerBeam> serverBeam;
    /**
     * Root layout passed as the anchor view to every popup window this screen opens.
     */
    @BindView(R.id.user_setting_layout)
    RelativeLayout user_setting_layout;

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int addContentView() {
        return R.layout.activity_user_setting;
    }

    /**
     * Runs the setup in a fixed order: labels from the Intent, then switch listeners, then the
     * network requests. The labels and click handlers depend on the Intent copy of UserInfo, while
     * the switches depend on the copy fetched by getUserInfo.
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("设置");
        // The launching screen passes its UserInfo as the serializable extra "bean". Without that
        // extra, userInfo stays null and the labels keep their layout text.
        if (getIntent().hasExtra("bean")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("bean");
            if (userInfo != null) {
                // ID encodes verification state. For example, ID 5 shows "已认证", -1 shows "审核中",
                // and 0 or -3 shows "未认证".
                if (userInfo.getID() > 0l) {
                    authenticationTv.setText("已认证");
                } else {
                    if (userInfo.getID() == -1l)
                        authenticationTv.setText("审核中");
                    else authenticationTv.setText("未认证");
                }
                // Concatenating with an empty string turns the phone value into a String for
                // setText.
                phoneTv.setText("" + userInfo.getPhone());
//                    0审核驳回 1审核通过 2审核中 ,
                if (userInfo.getIs_real() == 0) {
                    // is_real 0, 1 and 2 each get a label. Any other value, for example 3, leaves
                    // true_tv with its layout text.
                    true_tv.setText("审核驳回,请重新审核");
                } else if (userInfo.getIs_real() == 1) {
                    true_tv.setText("审核通过");
                } else if (userInfo.getIs_real() == 2) {
                    true_tv.setText("审核中");
                }
            }

        }
        // Each callback calls setOpened before setEditSkill, because setEditSkill builds its
        // request from isOpened() on the switches. Calling setEditSkill first would post the state
        // from before this tap.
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
        // This switch's callbacks still send a request through setEditSkill. That request is built
        // only from the other four switches, so it carries the values they already have.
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
        // The shielding switch is sent to the server as the "filter" parameter.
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
        // The piazza and message switches are gated on is_pay, while invite, reception and
        // shielding are not.
        piazzaSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // When is_pay is 0, the popup is shown and the method returns before setOpened and
                // setEditSkill, so no change is posted to the server.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(new WalkPopWiondow.tg_listener() {
                        @Override
                        public void tg_type(int tg_num) {
                            // Only choice 2 from the popup opens DsLogin_Pay_Activity; any other
                            // value does nothing here.
                            if (tg_num == 2) {
                                startActivity(new Intent(User_Setting_Activity.this, DsLogin_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                piazzaSwitchView.setOpened(true);
                setEditSkill();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(new WalkPopWiondow.tg_listener() {
                        @Override
                        public void tg_type(int tg_num) {
                            if (tg_num == 2) {
                                startActivity(new Intent(User_Setting_Activity.this, DsLogin_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                piazzaSwitchView.setOpened(false);
                setEditSkill();
            }
        });
        // This switch is inverted on the wire: opened means is_receive_msg 0, closed means 1, both
        // in setEditSkill and in getUserInfo.
        message_SwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(new WalkPopWiondow.tg_listener() {
                        @Override
                        public void tg_type(int tg_num) {
                            if (tg_num == 2) {
                                startActivity(new Intent(User_Setting_Activity.this, DsLogin_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                //开启代表接收消息(is_receive_msg 为 0), 关闭代表拒绝(为 1)
                message_SwitchView.setOpened(true);
                setEditSkill();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(new WalkPopWiondow.tg_listener() {
                        @Override
                        public void tg_type(int tg_num) {
                            if (tg_num == 2) {
                                startActivity(new Intent(User_Setting_Activity.this, DsLogin_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                message_SwitchView.setOpened(false);
                setEditSkill();
            }
        });
        // The three requests run asynchronously and independently. A tap on server_layout before
        // getService answers finds serverBeam null and does nothing.
        getUserInfo();
        getService();
        getCashView();
    }


    /**
     * Posts to GETCODE with no parameters and shows a loading dialog from onStart until success or
     * error. On success nothing further is done; on failure the server message is toasted.
     */
    private void getCode(){
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.GETCODE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // The body is parsed as a raw BaseBean because only the success flag and
                        // message are read.
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean<String> code = GsonHelper.gson.fromJson(response.body(), type);
                        if (code.isSuccess()) {
                        } else {
                            UIhelper.ToastMessage(code.getMsg());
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
     * One handler for every clickable row, the back arrow and the quit text. The is_pay gate at
     * the top of most cases returns from the whole method, not just the switch.
     */
    @OnClick({R.id.about_layout, R.id.logout_layout, R.id.conference_layout, R.id.true_layout, R.id.authentication_layout, R.id.server_layout, R.id.activity_title_include_left_iv, R.id.quit_tv, R.id.QQ_layout, R.id.weichat_layout, R.id.withdraw_layout, R.id.phone_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Account cancellation has no is_pay gate. Confirming in LogOutPopWiondow (opened with
            // mode 0) is what triggers the getCancellation request.
            case R.id.logout_layout:
                new LogOutPopWiondow(User_Setting_Activity.this, user_setting_layout,0).setTg_listener(new LogOutPopWiondow.tg_listener() {
                    @Override
                    public void tg_type() {
                        getCancellation();
                    }
                });

                break;
            case R.id.about_layout:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(new WalkPopWiondow.tg_listener() {
                        @Override
                        public void tg_type(int tg_num) {
                            if (tg_num == 2) {
                                startActivity(new Intent(User_Setting_Activity.this, DsLogin_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                startActivity(new Intent(User_Setting_Activity.this, DsAbout_Activity.class));
                break;
            case R.id.conference_layout:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(new WalkPopWiondow.tg_listener() {
                        @Override
                        public void tg_type(int tg_num) {
                            if (tg_num == 2) {
                                startActivity(new Intent(User_Setting_Activity.this, DsLogin_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                startActivity(new Intent(User_Setting_Activity.this, DsConference_Activity.class));
                break;
            case R.id.true_layout:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(new WalkPopWiondow.tg_listener() {
                        @Override
                        public void tg_type(int tg_num) {
                            if (tg_num == 2) {
                                startActivity(new Intent(User_Setting_Activity.this, DsLogin_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                // Opens the real-name screen only after a rejection (is_real 0). Passed (1) and
                // pending (2) do nothing on tap. userInfo here is the Intent copy, so this expects
                // the "bean" extra to have been supplied.
                if (userInfo.getIs_real() == 0) {
                    startActivity(new Intent(this, TwoTrueActivity.class));
                }
                break;
            case R.id.authentication_layout:
                //认证(-1审核中,0未认证,大于0认证通过)
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(new WalkPopWiondow.tg_listener() {
                        @Override
                        public void tg_type(int tg_num) {
                            if (tg_num == 2) {
                                startActivity(new Intent(User_Setting_Activity.this, DsLogin_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                // Only unverified IDs open DsAuthentication_Activity, with the ID passed as "id".
                // For example, 0 or -5 open it, while -1 (pending) and 5 (verified) fall through
                // to break with no action.
                if (userInfo.getID() != -1 && userInfo.getID() <= 0L) {
                    startActivity(new Intent(this, DsAuthentication_Activity.class).putExtra("id", userInfo.getID()));
                    return;
                }

                break;
            // On tap the customer-service popup is built directly from the rows stored by
            // getService.
            case R.id.server_layout:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(new WalkPopWiondow.tg_listener() {
                        @Override
                        public void tg_type(int tg_num) {
                            if (tg_num == 2) {
                                startActivity(new Intent(User_Setting_Activity.this, DsLogin_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                //设置(客服)
                if (serverBeam != null && serverBeam.getRows().size() > 0)
                    new User_Setting_Server_Popwindows(User_Setting_Activity.this, user_setting_layout, serverBeam.getRows());
                break;
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.quit_tv:
                //退出
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(new WalkPopWiondow.tg_listener() {
                        @Override
                        public void tg_type(int tg_num) {
                            if (tg_num == 2) {
                                startActivity(new Intent(User_Setting_Activity.this, DsLogin_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                // Logout posts a MicEvent with outroom "-2" on the default EventBus so any
                // subscriber can leave its room, then logs out of RongIM.
                MicEvent event = new MicEvent();
                 event.setOutroom("-2");
                 EventBus.getDefault().post(event);
                RongIM.getInstance().logout();
                // Resets the membership flags, sexType and the token in shared preferences, so
                // later reads see a logged-out user.
                Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "0");
                Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_year", "0");
                Tools.setSharedPreferencesValues(AppContext.applicationContext, "sexType", -1);
                Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
                RongIM.getInstance().logout();

                 // These static fields are set before MainActivity starts so that it and its
                 // fragments read them on their next use. changNum is 0 here, whereas
                 // getCancellation sets 1.
                 Fragment_Frist_Child.refresh = true;
                Intent it = new Intent(User_Setting_Activity.this, MainActivity.class);
                MainActivity.changNum = 0;
                Fragment_First.FristNum = 0;
                startActivity(it);
                finish();
                break;
            case R.id.withdraw_layout:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(new WalkPopWiondow.tg_listener() {
                        @Override
                        public void tg_type(int tg_num) {
                            if (tg_num == 2) {
                                startActivity(new Intent(User_Setting_Activity.this, DsLogin_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                // Withdrawal needs a verified ID. Any ID of 0 or below, including -1 (pending),
                // only shows the toast.
                if (userInfo.getID() <= 0L) {
                    Toast.makeText(User_Setting_Activity.this, "请先认证身份", Toast.LENGTH_SHORT).show();
                    return;
                }

                startActivity(new Intent(User_Setting_Activity.this, Withdraw_Activity.class));
                break;
            case R.id.phone_layout:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(User_Setting_Activity.this, user_setting_layout).setTg_listener(new WalkPopWiondow.tg_listener() {
                        @Override
                        public void tg_type(int tg_num) {
                            if (tg_num == 2) {
                                startActivity(new Intent(User_Setting_Activity.this, DsLogin_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                // The current phone from the Intent copy of UserInfo is handed to the change-phone
                // screen as "phone".
                Intent intent = new Intent(this, DsChange_Phone_Activity.class);
                intent.putExtra("phone", userInfo.getPhone());
                startActivity(intent);
                break;
        }
    }
    /**
     * 注销
     */
    private void getCancellation() {
        // Posts the cancellation request with no parameters and no loading dialog. Local logout
        // happens only on success; a failure just toasts the server message.
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.CANCELL)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean<String> code = GsonHelper.gson.fromJson(response.body(), type);
                        // Same teardown as quit_tv, except that sexType and the
                        // Fragment_Frist_Child and Fragment_First statics are left untouched and
                        // changNum is set to 1 before MainActivity starts.
                        if (code.isSuccess()) {
                             MicEvent event = new MicEvent();
                             event.setOutroom("-2");
                             EventBus.getDefault().post(event);
                            RongIM.getInstance().logout();
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "0");
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_year", "0");
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
                            RongIM.getInstance().logout();
                            Intent intent = new Intent(User_Setting_Activity.this, MainActivity.class);
                            MainActivity.changNum = 1;
                            startActivity(intent);
                            finish();
                        } else {
                            UIhelper.ToastMessage(code.getMsg());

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

    //    获取交易接口
    private void getCashView() {
        // Fetches withdrawal settings and derives withdraw_tv from the Alipay entry's status
        // string. No loading dialog is shown, and errors have no handling beyond the superclass.
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.CASH_VIEW)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<WithdrawBean>>() {
                        }.getType();
                        withdrawBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);

                        if (withdrawBeanBaseBean.isSuccess()) {
                            // Status is compared as a String. "1" shows the account, "2" shows a
                            // pending label, and "3" leaves the text unchanged. Anything else, for
                            // example "0", shows "未认证".
                            if (withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("1")) {
                                withdraw_tv.setText("" + withdrawBeanBaseBean.getData().getAlipay().getAccount());
                            } else if (withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("2")) {
                                withdraw_tv.setText("审核中 ");
                            } else if (withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("3")) {

                            } else {
                                withdraw_tv.setText("未认证");
                            }

                        } else {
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
        // Only delegates to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);

    }

    //技能
    private void setEditSkill() {

        // Builds one request carrying four switch states, so any single change re-posts them all.
        // A loading dialog covers the request from onStart until success or error.
        HttpParams params = new HttpParams();
        // The local names differ from the parameter names. The invite switch goes out as "invite",
        // and the shielding switch goes out as "filter".
        int shielding = inviteSwitchView.isOpened() ? 1 : 0;
        int filter = shieldingSwitchView.isOpened() ? 1 : 0;
        int hall = piazzaSwitchView.isOpened() ? 1 : 0;
        int notices = message_SwitchView.isOpened() ? 1 : 0;
        // Inverted mapping: an opened message switch gives notices 1, which is sent as
        // is_receive_msg 0, while a closed switch sends 1.
        params.put("is_receive_msg", notices == 1 ? 0 : 1);
        params.put("invite", shielding);
        params.put("hall", hall);
        params.put("filter", filter);

        OkGo.<String>post(URLs.SKILL_EDITEXTRA)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<QuaSeting_Bean>>() {
                        }.getType();
                        // Only a failure is acted on, with a toast. On success the switches keep
                        // their local state as already set.
                        quaSeting_bean = GsonHelper.gson.fromJson(response.body(), type);

                        if (quaSeting_bean.isSuccess()) {
                        } else {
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

    //    获取我的信息
    private void getUserInfo() {
        // Loads the current user and sets the switches from it, with a loading dialog shown
        // between onStart and success or error. This network copy is kept separate from the Intent
        // copy in userInfo.
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.GETUSER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<UserInfo>>() {
                        }.getType();
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);

                        if (userInfoBaseBean.isSuccess()) {
                            // invite, filter and hall can only open a switch here, never close it.
                            // The message switch is set either way from is_receive_msg.
                            if (userInfoBaseBean.getData().getInvite() == 1) {
                                inviteSwitchView.setOpened(true);
                            }
                            if (userInfoBaseBean.getData().getFilter() == 1) {
                                shieldingSwitchView.setOpened(true);
                            }
                            if (userInfoBaseBean.getData().getHall() == 1) {
                                piazzaSwitchView.setOpened(true);
                            }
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

    //    获取服务列表接口
    private void getService() {
        // Loads the customer-service list without a loading dialog. The result is kept in
        // serverBeam for the server_layout tap.
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.GET_SERVICE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The first parse reads only the success flag, so a failed response
                        // returns silently with no toast.
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean<String> code = GsonHelper.gson.fromJson(response.body(), type);
                        if (code.isSuccess()) {

                        } else {
                            return;
                        }

                        // The same body is parsed a second time as a typed list so that its rows
                        // can be handed to User_Setting_Server_Popwindows.
                        Type type1 = new TypeToken<BaseListBean<ServerBeam>>() {
                        }.getType();
                        serverBeam = GsonHelper.gson.fromJson(response.body(), type1);
                        if (serverBeam.isSuccess()) {

                        } else {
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


}
