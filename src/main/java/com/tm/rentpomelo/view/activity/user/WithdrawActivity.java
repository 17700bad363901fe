/*
 * Shows the user's withdrawable balance and submits a withdrawal. initData sets the title, starts
 * the CASH_VIEW request and installs listeners that keep the three payment checkboxes mutually
 * exclusive. The bank and Alipay boxes are refused unless the loaded bean marks that account with
 * status "1". The loaded BaseBean fills the balance and tip texts and the rules popup, and
 * supplies the account_id that the confirm branch checks along with the amount before getCash
 * posts to CASH. Both requests show the loading dialog in onStart and dismiss it on success or
 * error.
 */
package com.tm.rentpomelo.view.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.tm.rentpomelo.bean.usercenter.WithdrawBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.popwindows.Web_Popwindows;

import java.lang.reflect.Type;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.with_price_tv)
    TextView withPriceTv;
    @BindView(R.id.price_edt)
    EditText priceEdt;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.bank_checkBox)
    CheckBox bankCheckBox;
    @BindView(R.id.weichat_checkBox)
    CheckBox weichatCheckBox;
    @BindView(R.id.alipay_checkBox)
    CheckBox alipayCheckBox;
    @BindView(R.id.exemption_layout)
    LinearLayout exemptionLayout;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.editTips_tv)
    TextView editTips_tv;
    @BindView(R.id.editop_tv)
    TextView editop_tv;
    @BindView(R.id.with_layout)
    RelativeLayout with_layout;
    /**
     * Null until the CASH_VIEW request succeeds. The checkbox listeners treat a missing bean or
     * missing data as not withdrawable, so the confirm branch only reads it once a box is checked.
     */
    BaseBean<WithdrawBean> withdrawBeanBaseBean;
    /**
     * Holds the last non-empty text typed into priceEdt; the confirm branch reads the field again,
     * so a cleared field is still caught there.
     */
    String money;
    /**
     * Cleared at the start of each confirm and then set from the checked bank or Alipay box.
     */
    String account_id;

    @Override
    public int addContentView() {
        return R.layout.withdrawactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("提现");
        getCashView();
        bankCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Acts only on a touch that checks the box, so setChecked calls made in code do
                // not start the status check.
                if (b && compoundButton.isPressed()) {
                    // A missing bean, missing data or a card status other than "1" rejects the
                    // choice: a toast is shown and the box is unchecked again. For example, status
                    // "0" gives the toast and leaves the bank box unchecked.
                    if (withdrawBeanBaseBean == null || withdrawBeanBaseBean.getData() == null
                            || !withdrawBeanBaseBean.getData().getCard().getStatus().equals("1")) {
                        Toast.makeText(WithdrawActivity.this, "不可提现,审核中或审核失败", Toast.LENGTH_SHORT).show();
                        bankCheckBox.setChecked(false);
                    }
                    // These calls run whether or not the bank choice was accepted, so a rejected
                    // tap leaves no box checked at all.
                    weichatCheckBox.setChecked(false);
                    alipayCheckBox.setChecked(false);
                }

            }
        });
        weichatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // WeChat has no status check and no account_id is read for it. Ticking it alone
                // leaves account_id empty at confirm time.
                if (b && compoundButton.isPressed()) {
                    bankCheckBox.setChecked(false);
                    alipayCheckBox.setChecked(false);
                }
            }
        });
        alipayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b && compoundButton.isPressed()) {
                    // The same check as for the bank box, applied to the Alipay status.
                    if (withdrawBeanBaseBean == null || withdrawBeanBaseBean.getData() == null
                            || !withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("1")) {
                        Toast.makeText(WithdrawActivity.this, "不可提现,审核中或审核失败", Toast.LENGTH_SHORT).show();
                        alipayCheckBox.setChecked(false);
                    }
                    // Runs even after a rejection, so the other two boxes are cleared in either
                    // case.
                    weichatCheckBox.setChecked(false);
                    bankCheckBox.setChecked(false);
                }
            }
        });

        priceEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is skipped, so after the field is cleared money still holds its
                // earlier value.
                if (!Tools.isEmpty(editable.toString())) {
                    money = priceEdt.getText().toString();
                }
            }
        });
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.confirm_tv, R.id.activity_title_include_right_tv, R.id.exemption_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.exemption_layout:
                // Guards the rules popup. The confirm branch reads the bean only for a checked box,
                // which the listeners above allow only once it has loaded.
                if (withdrawBeanBaseBean != null) {
                    // Passes with_layout and the cash_view text from the loaded data to
                    // Web_Popwindows.
                    new Web_Popwindows(WithdrawActivity.this, with_layout, withdrawBeanBaseBean.getData().getCash_view());
                }
                break;
            case R.id.confirm_tv:
                money = priceEdt.getText().toString();
                if (Tools.isEmpty(money)) {
                    Toast.makeText(WithdrawActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                account_id = "";
                if (bankCheckBox.isChecked()) {
                    account_id = "" + withdrawBeanBaseBean.getData().getCard().getAccount_id();
                }
                // Alipay is assigned after the bank card, so if both boxes were checked the Alipay
                // account would be sent; the listeners normally allow at most one box to be
                // checked.
                if (alipayCheckBox.isChecked()) {
                    account_id = "" + withdrawBeanBaseBean.getData().getAlipay().getAccount_id();
                }
                // Reaching this point requires a selected bank or Alipay account.
                if (Tools.isEmpty(account_id)) {
                    Toast.makeText(WithdrawActivity.this, "请选择提现方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // parseDouble accepts decimals and negatives, so "-10" is caught here and "25.5"
                // goes on to the multiple-of-ten check.
                if (Double.parseDouble(money) <= 0) {
                    Toast.makeText(WithdrawActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, 30 % 10 is 0 and passes; 35 % 10 is 5 and 30.5 % 10 is 0.5, so both
                // are rejected with the toast.
                if (Double.parseDouble(money) % 10 != 0) {
                    Toast.makeText(WithdrawActivity.this, "提现金额为10的倍数", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The amount is sent as the typed text, not the parsed number, so "30.0" goes out
                // unchanged.
                getCash(account_id, money);
                break;
        }
    }

    /**
     * Sends only the parameters that Tools.getSign adds. The parsed response is kept in
     * withdrawBeanBaseBean, which the checkbox listeners and the confirm branch read later.
     */
    private void getCashView() {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.CASH_VIEW)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // The TypeToken keeps the generic WithdrawBean type, so Gson builds a
                        // typed data object rather than a plain map.
                        Type type = new TypeToken<BaseBean<WithdrawBean>>() {
                        }.getType();
                        // The bean is stored even when isSuccess() is false, so a failed response
                        // still leaves a non-null bean, and the listeners test its data.
                        withdrawBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (withdrawBeanBaseBean.isSuccess()) {
                            // Appending "" turns each value into a String before setText.
                            withPriceTv.setText(withdrawBeanBaseBean.getData().getBalance().getCash() + "");
                            editTips_tv.setText(withdrawBeanBaseBean.getData().getEditTips() + "");
                            editop_tv.setText("提现说明:"+withdrawBeanBaseBean.getData().getTips());
                        } else {
                            UIhelper.ToastMessage(withdrawBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(WithdrawActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only the dialog is dismissed. The bean stays null, so the bank and
                        // Alipay boxes keep refusing selection.
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Posts the chosen account_id and the amount text. Tools.getSign runs after both are put, so
     * it sees the full parameter set.
     */
    private void getCash(String account_id, String money) {
        HttpParams httpParams = new HttpParams();
        //自定义参数
        httpParams.put("account_id", account_id);
        httpParams.put("money", money);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.CASH)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // Parsed as a raw BaseBean because only the message and the success flag
                        // are read.
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // The server message is shown in both cases; only success closes the
                        // screen, so after a failure the typed amount and choice stay for another
                        // try.
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(WithdrawActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
