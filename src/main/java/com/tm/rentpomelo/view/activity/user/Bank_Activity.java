/*
 * Edits a bank account for withdrawals. The screen receives a WithdrawBean.CardBean through the
 * intent, shows its review status and keeps its account id. On submit, the name, account number,
 * bank and branch are each checked in turn. bindAccount then posts them to ACCOUNT with type "1"
 * and, when known, the id, and closes the screen once the server reports success.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.bean.usercenter.WithdrawBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.lang.reflect.Type;

public class Bank_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.card_id_edt)
    EditText cardIdEdt;
    @BindView(R.id.bank_name_edt)
    EditText bankNameEdt;
    @BindView(R.id.bank_name_child_edt)
    EditText bank_name_child_edt;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.state_tv)
    TextView stateTv;

    /**
     * Read from the intent extra "state" in initData, which uses it for the account id and the
     * status label.
     */
    WithdrawBean.CardBean cardBean;
    /**
     * id comes from the incoming card, and the other four are read from the form only when submit
     * is tapped.
     */
    private String id, real_name, account, remark,child_remark;

    @Override
    public int addContentView() {
        return R.layout.activity_bank;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("我的银行卡");
        // The launching intent must carry a WithdrawBean.CardBean under "state" with a non-null
        // status. The next lines dereference both without checks.
        cardBean = (WithdrawBean.CardBean) getIntent().getSerializableExtra("state");

        id = cardBean.getAccount_id();
        // Status "1" and "2" each set their own label, and any value other than "3" gets the third
        // label. For "3", the text view keeps whatever the layout gave it.
        if (cardBean.getStatus().equals("1")) {
            stateTv.setText("已审核");
        } else if (cardBean.getStatus().equals("2")) {
            stateTv.setText("审核中");
        } else if (cardBean.getStatus().equals("3")) {

        } else {
            stateTv.setText("未审核");
        }
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.submit_tv:
                // Checks run in order: real name, account, bank, branch. The first empty field
                // shows a toast and stops, so bindAccount runs only when all four are filled.
                real_name = nameEdt.getText().toString();
                if (Tools.isEmpty(real_name)) {
                    Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                account = cardIdEdt.getText().toString();
                if (Tools.isEmpty(account)) {
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                remark = bankNameEdt.getText().toString();
                if (Tools.isEmpty(remark)) {
                    Toast.makeText(this, "请输入开户行", Toast.LENGTH_SHORT).show();
                    return;
                }
                child_remark = bank_name_child_edt.getText().toString();
                if (Tools.isEmpty(child_remark)) {
                    Toast.makeText(this, "请输入开户支行", Toast.LENGTH_SHORT).show();
                    return;
                }
                bindAccount();

                break;
        }
    }

    /**
     * Sends the form as a fixed type "1" plus the four entered values. A loading dialog shows from
     * onStart until success or error.
     */
    private void bindAccount() {
        HttpParams params = new HttpParams();
        params.put("type", "1");
        params.put("real_name", real_name);
        params.put("account", account);
        params.put("remark", remark);
        params.put("child_remark",child_remark);
        // id is sent only when the incoming card supplied a non-empty account id; otherwise the
        // parameter is left out entirely.
        if (!Tools.isEmpty(id)) {
            params.put("id", id);
        }


        OkGo.<String>post(URLs.ACCOUNT)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();

                        // The server message is toasted for both outcomes, and only success closes
                        // the screen so the user can correct input otherwise.
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);

                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            finish();
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Bank_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }

}
