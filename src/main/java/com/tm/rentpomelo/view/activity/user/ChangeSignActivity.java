/*
 * Lets the user edit their signature and save it to the server. initData keeps the current
 * signature from the "sign" extra and loads a cached "Sensitive" word list from SharedPreferences
 * when one is stored. Tapping the right title text copies non-empty field text into sign and calls
 * changeUserInfo. That method posts the device model, plus the signature only when it differs from
 * the starting one. On a success reply it returns result code 212 with the new signature and
 * closes.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.SensitiveBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;

import java.lang.reflect.Type;
import java.util.List;

public class ChangeSignActivity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.sign_tv)
    EditText sign_tv;
    /**
     * sign is the value to submit and starts null; sign1 is the signature the screen was opened
     * with, used to skip an unchanged value.
     */
    private String sign, sign1;
    /**
     * Holds the parsed cache of "Sensitive"; stays null when nothing is stored under that key.
     */
    BaseBean<SensitiveBean> sensitiveBaseBean;
    private List<String> sensitiveRowsBeanList;

    @Override
    public int addContentView() {
        return R.layout.changesignactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        sign1 = getIntent().getStringExtra("sign");
        activityTitleIncludeCenterTv.setText("修改签名");
        activityTitleIncludeRightTv.setText("确认修改");
        activityTitleIncludeRightTv.setTextSize(14);
        // The same key is read twice, once to test for emptiness and once to parse it.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {
            String sensitive = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            // A TypeToken keeps the generic parameter so Gson builds SensitiveBean inside the
            // BaseBean instead of a bare map.
            Type type = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            sensitiveBaseBean = GsonHelper.gson.fromJson(sensitive, type);
            // Rows are taken only when the cached reply reports success, so the list stays null
            // otherwise.
            if (sensitiveBaseBean.isSuccess()) {
                sensitiveRowsBeanList = sensitiveBaseBean.getData().getRows();
            }
        }
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                // An empty field leaves sign unchanged, so clearing the text does not send an
                // empty signature.
                if (!Tools.isEmpty(sign_tv.getText().toString())) {
                    sign = sign_tv.getText().toString();
                }
                changeUserInfo();
                break;
            default:
                break;
        }
    }

    private void changeUserInfo() {
        String model = Build.MODEL;
        HttpParams params = new HttpParams();
        if (!Tools.isEmpty(model)) {
            params.put("model", model);
        }
        // The signature is sent only if it is non-empty and differs from sign1. For example,
        // opened with "hi" and saved as "hi", the request carries only the model.
        if (!Tools.isEmpty(sign)) {
            if (!sign1.equals(sign)) {
                params.put("sign", sign);
            }
        }
        // Tools.getSign receives params after all fields are in, just before the request is sent.
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHANGE_USER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // The server's message is shown whether the update succeeded or not.
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            Intent intent = new Intent();
                            intent.putExtra("sign", sign);
                            // The caller receives result code 212 with the submitted signature in
                            // the "sign" extra, which is null when none was entered.
                            setResult(212, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in both onSuccess and onError,
                        // so it does not stay on screen after the request ends.
                        UIhelper.showLoadingDialog(ChangeSignActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
