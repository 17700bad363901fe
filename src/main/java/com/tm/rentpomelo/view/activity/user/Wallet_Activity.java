/*
 * Shows the user's wallet. On start it sends up to three POST requests: one for the balance
 * figures, one for the withdrawal setup, and one for the user record that supplies the id, sent
 * only when the launching intent carried no id. Each response is parsed with Gson into a BaseBean
 * wrapper; on success, its values go into the bound text views or into fields. Those fields are
 * shared between the callbacks and the click handler, which reads the stored withdrawal data and
 * id. From these the withdraw click chooses between opening the withdraw screen, showing a popup
 * or doing nothing, while the other three clicks only navigate.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.bean.usercenter.WithdrawBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.popwindows.Gift_T_Popwindows;

import java.lang.reflect.Type;

public class Wallet_Activity extends BaseActivity {


    /**
     * Filled by getCashView's response. Until then it is null, which makes the withdraw click
     * return at once.
     */
    BaseBean<WithdrawBean> withdrawBeanBaseBean;
    @BindView(R.id.my_balance_tv)
    TextView myBalanceTv;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.top_up_tv)
    TextView topUpTv;
    @BindView(R.id.withdraw_tv)
    TextView withdrawTv;

    RelativeLayout topUpLayout;

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;

    @BindView(R.id.all_tv)
    TextView all_tv;

    @BindView(R.id.balance_layout)
    LinearLayout balanceLayout;

    @BindView(R.id.wallet_layout)
    RelativeLayout walletLayout;

    /**
     * A separate view from walletLayout above; every popup in onViewClicked is anchored on this
     * one.
     */
    @BindView(R.id.walletlayout)
    RelativeLayout walletlayout;

    /**
     * The id as a decimal string, taken from the intent extra or from the user-info response; its
     * sign selects the withdraw branch.
     */
    String id;

    BaseBean<UserInfo> userInfoBaseBean;


    @Override
    public int addContentView() {
        // Layout for this screen; every id bound by the ViewBinding class must exist in it, or
        // binding throws.
        return R.layout.activity_wallet;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("钱包");
        // When no id is passed the user-info request must finish before a withdraw click has any
        // effect.
        id = getIntent().getStringExtra("id");
        if (id == null) {

            getUserInfo();
        }

        // Both requests are sent whatever the id is, alongside getUserInfo, so their callbacks can
        // arrive in any order.
        getBalance();
        getCashView();
    }

    private void getUserInfo() {
        HttpParams params = new HttpParams();
        // Each request in this class passes its params through Tools.getSign before posting.
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETUSER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Type type = new TypeToken<BaseBean<UserInfo>>() {
                        }.getType();
                        // The whole response is kept in a field, but only its id is used.
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (userInfoBaseBean != null) {
                            if (userInfoBaseBean.isSuccess()) {
                                // String concatenation turns the numeric id into its decimal text;
                                // for example, ID 42 becomes "42". If the response fails, id stays
                                // null and withdraw clicks keep returning early.
                                id = userInfoBaseBean.getData().getID() + "";
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }


                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // Failures get only the library's default handling, and id stays null.
                        super.onError(response);

                    }
                });
    }


    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv,
            R.id.top_up_tv, R.id.withdraw_tv})
    public void onViewClicked(View view) {
        // Each case matches one of the four ids listed in @OnClick, which the ViewBinding class
        // wires to this method.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                startActivity(new Intent(Wallet_Activity.this, Income_Detail_Activity.class));
                break;
            case R.id.top_up_tv:
                startActivity(new Intent(Wallet_Activity.this, Top_Uping_Activity.class));
                break;
            case R.id.withdraw_tv:
                // A withdraw click needs both a successful cash-view response and an id; if either
                // is missing, the click does nothing.
                if (withdrawBeanBaseBean == null || !withdrawBeanBaseBean.isSuccess() || id == null) {
                    return;
                }
                // The id's value picks the route. For example, "42" (> 0) goes on to check the
                // Alipay status, and "-1" shows the review popup whose button closes the wallet.
                // "0", or any value below zero other than -1, shows the popup that leads to
                // Authentication_Activity.
                if (Integer.parseInt(id) > 0) {
                    // Status "1" opens WithdrawActivity directly; status "2" only shows a popup
                    // whose button does nothing.
                    if (withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("1")) {
                        startActivity(new Intent(Wallet_Activity.this, WithdrawActivity.class));
                    } else if (withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("2")) {
                        new Gift_T_Popwindows(Wallet_Activity.this, walletlayout,
                                "提现账号审核中").setTg_listener(new Gift_T_Popwindows.Tg_Listener() {
                            @Override
                            public void Onclick() {

                            }
                        });
                    } else if (withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("3")) {
                        // nothing to do for this status
                    } else {
                        // Any status other than "1", "2" or "3" shows a popup whose button opens
                        // Alipay_Activity. The alipay object goes along as the "state" extra, so
                        // its type must fit a putExtra overload (Serializable or Parcelable).
                        new Gift_T_Popwindows(Wallet_Activity.this, walletlayout,
                                "请先进行支付宝绑定").setTg_listener(new Gift_T_Popwindows.Tg_Listener() {
                            @Override
                            public void Onclick() {
                                startActivity(new Intent(Wallet_Activity.this, Alipay_Activity.class)
                                        .putExtra("state", withdrawBeanBaseBean.getData().getAlipay()));
                            }
                        });
                    }
                } else if (Integer.parseInt(id) == -1) {
                    //身份审核中
                    new Gift_T_Popwindows(Wallet_Activity.this, walletlayout,
                            "身份证审核中").setTg_listener(new Gift_T_Popwindows.Tg_Listener() {
                        @Override
                        public void Onclick() {
                            Wallet_Activity.this.finish();

                        }
                    });
                } else {
                    new Gift_T_Popwindows(Wallet_Activity.this, walletlayout,
                            "请先进行身份认证").setTg_listener(new Gift_T_Popwindows.Tg_Listener() {
                        @Override
                        public void Onclick() {
                            startActivity(new Intent(Wallet_Activity.this, Authentication_Activity.class));
                        }
                    });

                }
                break;
        }
    }


    private void getCashView() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.CASH_VIEW)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Type type = new TypeToken<BaseBean<WithdrawBean>>() {
                        }.getType();
                        // Stored before the success check, so onViewClicked also sees failed
                        // responses and rejects them through isSuccess.
                        withdrawBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (withdrawBeanBaseBean.isSuccess()) {
                            // Shows the money value from the balance inside the withdrawal data,
                            // appended unformatted after the label.
                            all_tv.setText("累计总收入:" + withdrawBeanBaseBean.getData().getBalance().getMoney());
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }


                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);

                    }
                });
    }


    private void getBalance() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.BALANCE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // The dialog opened in onStart is closed on both the success path and the
                        // error path.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<BalanceBean>>() {
                        }.getType();
                        BaseBean<BalanceBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            // Money and cash go through Double.valueOf and are shown with two
                            // decimals; for example, 12.5 becomes "12.50". Money goes to balanceTv
                            // and cash to myBalanceTv.
                            CharSequence cs = String.format("%.2f", Double.valueOf(bean.getData().getMoney()));
                            balanceTv.setText(cs);
                            cs = String.format("%.2f", Double.valueOf(bean.getData().getCash()));
                            myBalanceTv.setText(cs + "");
                        } else {
                            // On failure the server's message appears as a toast, and both balance
                            // views keep their previous text.
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Only this request shows a loading dialog; the other two show none.
                        UIhelper.showLoadingDialog(Wallet_Activity.this);
                    }


                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
