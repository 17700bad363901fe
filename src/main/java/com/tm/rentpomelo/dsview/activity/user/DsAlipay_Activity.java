/*
 * Lets the user enter a real name and an Alipay account and post them to the account endpoint.
 * initData reads an optional "state" extra holding an existing account, keeps its account id and
 * shows its review status. A submit tap checks both fields and copies them into real_name and
 * account, then getCash sends them, adding the stored id when one exists. A loading dialog covers
 * the request, and the screen closes only when the server reports success.
 */
package com.tm.rentpomelo.dsview.activity.user;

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
import com.lzy.okgo.request.PostRequest;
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

public class DsAlipay_Activity extends BaseActivity {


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
     * Account id from the "state" extra. It stays null when the screen opens without that extra,
     * and getCash then leaves out the id parameter.
     */
    private String id;
    WithdrawBean.AlipayBean alipayBean;
    /**
     * Filled from the two edit texts in onViewClicked just before getCash reads them, so getCash
     * relies on that order.
     */
    private String real_name, account;


    @Override
    public int addContentView() {
        return R.layout.activity_alipay;
    }

    @Override
    public void initData() {
        //添加沉浸式
        darkImmerseFontColor();

        if (getIntent().hasExtra("state")) {    //已有数据
            alipayBean = (WithdrawBean.AlipayBean) getIntent().getSerializableExtra("state");
            id = alipayBean.getAccount_id();
            // Status "1" and "2" get their own labels. "3" keeps whatever text the layout gives
            // stateTv, and any other value shows the unreviewed label.
            if (alipayBean.getStatus().equals("1")) {
                stateTv.setText("已审核");
            } else if (alipayBean.getStatus().equals("2")) {
                stateTv.setText("审核中");
            } else if (!alipayBean.getStatus().equals("3")) {
                stateTv.setText("未审核");
            }
        }

        activityTitleIncludeCenterTv.setText("我的支付宝");
        activityTitleIncludeRightTv.setText("说明");

    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:  //返回
                finish();
                break;
            case R.id.activity_title_include_right_tv:  //说明
                break;
            case R.id.submit_tv:  //提交
                // The name is checked before the account is read, so an empty name ends the tap
                // with a toast and sends no request.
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
                getCash();
                break;
        }
    }

    /**
     * 提交支付宝账号
     */
    private void getCash() {
        HttpParams params = new HttpParams();
        params.put("type", "2", new boolean[0]);
        params.put("real_name", real_name, new boolean[0]);
        params.put("account", account, new boolean[0]);
        if (!Tools.isEmpty(id)) {  //如果有数据，进行修改
            params.put("id", id, new boolean[0]);
        }
        ((PostRequest) OkGo.<String>post(URLs.ACCOUNT)
                .params(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        // The body is parsed as a plain BaseBean only for its message and success
                        // flag. The server message is toasted on both success and failure.
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        // On failure the screen stays open with the entered values, so the user
                        // can edit them and submit again.
                        if (bean.isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown here and dismissed in both onSuccess and onError, so the dialog
                        // closes whichever way the request ends.
                        UIhelper.showLoadingDialog(DsAlipay_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }
}
