/*
 * Lets the user enter a real name and an Alipay account and send them to the account endpoint.
 * When the launching intent carries an AlipayBean under "state", initData keeps its account id and
 * shows its review status. The submit click checks both fields in order and calls bindAccount,
 * which posts the form with type "2", the id when known, and the signing fields. A loading dialog
 * covers the request, and the screen closes only when the server reports success.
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
import com.tm.rentpomelo.bean.usercenter.WithdrawBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;

import java.lang.reflect.Type;

public class Alipay_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.alipay_edt)
    EditText alipayEdt;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    /**
     * Filled from the edit texts on each submit click, just before bindAccount reads them.
     */
    private String account;
    /**
     * Stays null unless an existing account arrived through the intent; bindAccount sends it only
     * when non-empty.
     */
    private String id;
    WithdrawBean.AlipayBean alipayBean;
    private String real_name;

    @Override
    public int addContentView() {
        return R.layout.activity_alipay;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        if (getIntent().hasExtra("state")) {
            alipayBean = (WithdrawBean.AlipayBean) getIntent().getSerializableExtra("state");
            id = alipayBean.getAccount_id();
            // Statuses "1" and "2" get their own labels; the final else covers values outside "1"
            // to "3".
            if (alipayBean.getStatus().equals("1")) {
                stateTv.setText("已审核");
            } else if (alipayBean.getStatus().equals("2")) {
                stateTv.setText("审核中");
            } else if (alipayBean.getStatus().equals("3")){

            } else {
                stateTv.setText("未审核");
            }
        }
        activityTitleIncludeCenterTv.setText("我的支付宝");
        activityTitleIncludeRightTv.setText("说明");
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.submit_tv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.submit_tv:
                // The name is checked before the account, and the first empty one gets a toast and
                // returns with no request sent.
                real_name = nameEdt.getText().toString();
                if (Tools.isEmpty(real_name)) {
                    Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                account = alipayEdt.getText().toString();
                if (Tools.isEmpty(account)) {
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                bindAccount();
                break;
        }
    }

    private void bindAccount() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", "2");
        httpParams.put("real_name", real_name);
        httpParams.put("account", account);
        if (!Tools.isEmpty(id)) {
            httpParams.put("id", id);
        }
        // Tools.getSign receives the params only after every field, including the optional id, has
        // been added.
        Tools.getSign(httpParams);

        OkGo.<String>post(URLs.ACCOUNT)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the dialog that onStart opened before the body is parsed; onError
                        // also closes it when the request fails.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        // The server message is shown on both outcomes, but only a success result
                        // finishes the activity.
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Alipay_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
