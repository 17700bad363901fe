/*
 * Phone-and-code login screen. A tap on the code button validates the phone number and checks it
 * against the local user store. Only for a known number does it start a resend countdown and ask
 * the ISkill service, found through ARouter, to send a code. A tap on login repeats the phone
 * checks, requires a code of at least six characters and a ticked agreement box, saves the stored
 * user's info, and waits three seconds behind a loading dialog. It then records the phone, closes
 * the other login and registration screens, opens the main screen if it is not running, and
 * finishes itself. At either step, an unknown number gets a dialog offering registration with the
 * number prefilled.
 */
package com.brabevia.a.library.ui.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brabevia.a.library.R;
import com.brabevia.a.library.YAMainActivity;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.face.ISkill;
import com.brabevia.a.library.utils.AccountValidatorUtil;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.StateBarTranslucentUtils;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.imagebrowserlibrary.utils.CountDownTimerUtils;

import java.util.List;

public class YALogInCode extends YABaseActivity {

    /**
     * Bound as a TextView despite its name. A tap opens registration with an empty phone, not a
     * back navigation.
     */
    private TextView iv_back;
    private TextView tv_codeBtn;
    private EditText et_text1;
    private EditText et_text2;
    private TextView tv_okBtn;
    private CheckBox checkBox;
    private TextView tv_getCodeBtn;
    private TextView tv_tetx1;
    private TextView tv_tetx2;

    @Override
    protected int initRootView() {
        StateBarTranslucentUtils.setAndroidNativeLightStatusBar(this, 0);
        return R.layout.activity_ya_log_in_code;
    }

    @Override
    protected void initViews() {
        iv_back = (TextView) findViewById(R.id.iv_back);
        tv_codeBtn = (TextView) findViewById(R.id.tv_codeBtn);
        et_text1 = (EditText) findViewById(R.id.et_text1);
        et_text2 = (EditText) findViewById(R.id.et_text2);
        tv_okBtn = (TextView) findViewById(R.id.tv_okBtn);
        tv_getCodeBtn = (TextView) findViewById(R.id.tv_getCodeBtn);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        tv_tetx1 = (TextView) findViewById(R.id.tv_tetx1);
        tv_tetx2 = (TextView) findViewById(R.id.tv_tetx2);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        tv_codeBtn.setOnClickListener(this);
        tv_okBtn.setOnClickListener(this);
        tv_getCodeBtn.setOnClickListener(this);
        tv_tetx1.setOnClickListener(this);
        tv_tetx2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            //注册
            Bundle bundle = new Bundle();
            // The registration screen reads "phoneTxt". The empty string here prefills nothing,
            // while the dialogs below pass the typed number.
            bundle.putString("phoneTxt", "");
            AppManager.getInstance().jumpActivity(this, YARegisterCode.class, bundle);
        } else if (v.getId() == R.id.tv_codeBtn) {
            //密码登录
            AppManager.getInstance().jumpActivity(this, YALogInPsd.class, null);
        } else if (v.getId() == R.id.tv_getCodeBtn) {
            //获取验证码
            if (StringUtils.isTxtNull(et_text1.getText().toString())) {
                CustomToast.INSTANCE.showToast(this, "请输入手机号");
                return;
            }

            // Runs only on non-empty input, because the empty check returns first. A number
            // rejected here stops before any database lookup or code request.
            if (!AccountValidatorUtil.isMobile(et_text1.getText().toString())) {
                CustomToast.INSTANCE.showToast(this, "请输入正确手机号");
                return;
            }

            //登录前判断有没有该用户
            if (!UserDbController.getInstance(this).searchByWhereExist(et_text1.getText().toString())) {

                // No code is requested for a number missing from the local user store. The right
                // button opens registration with the typed number and clears the code field, and
                // the left button only dismisses the dialog.
                DialogUtils.getInstance().showSignOutOrDelUserToastDialog(this, "温馨提示", "当前手机号未注册过，是否前去注册吗？"
                        , "取消", "注册", true, new DialogUtils.DialogTwoBtnClickListener() {
                            @Override
                            public void OnRightBtnClick(List<String> dataList) {
                                Bundle bundle = new Bundle();
                                bundle.putString("phoneTxt", et_text1.getText().toString());
                                AppManager.getInstance().jumpActivity(YALogInCode.this, YARegisterCode.class, bundle);
                                et_text2.setText("");
                            }

                            @Override
                            public void OnLeftBtnClick(List<String> dataList) {
                            }
                        });
                return;
            }

            // The countdown on tv_getCodeBtn, given 60000 and 1000, starts before the request, and
            // the request's outcome is not read afterwards.
            new CountDownTimerUtils(this, "重新发送", tv_getCodeBtn, 60000, 1000, 0).start();
            // The ISkill implementation is looked up by route path on every tap, and the cast
            // assumes that route resolves to an ISkill.
            ISkill iSkill = (ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation();
            iSkill.getPhoneCode(et_text1.getText().toString());
        } else if (v.getId() == R.id.tv_tetx1) {
            //用户协议
            Bundle bundle1 = new Bundle();
            bundle1.putString("title", "用户协议");
            ISkill iSkill = (ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation();
            // The agreement URL comes from the ISkill service and reaches the web view screen
            // under the key "url", next to its "title".
            bundle1.putString("url", iSkill.getUserAgreement_URL());
            AppManager.getInstance().jumpActivity(this, YAWebViewActivity.class, bundle1);
        } else if (v.getId() == R.id.tv_tetx2) {
            //隐私政策
            Bundle bundle1 = new Bundle();
            bundle1.putString("title", "隐私政策");
            ISkill iSkill = (ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation();
            // Same route lookup as above, but the privacy policy URL is passed instead.
            bundle1.putString("url", iSkill.getPrivacyPolicy_URL());
            AppManager.getInstance().jumpActivity(this, YAWebViewActivity.class, bundle1);
        } else if (v.getId() == R.id.tv_okBtn) {
            //登录
            if (StringUtils.isTxtNull(et_text1.getText().toString())) {
                CustomToast.INSTANCE.showToast(this, "请输入手机号");
                return;
            }

            if (!AccountValidatorUtil.isMobile(et_text1.getText().toString())) {
                CustomToast.INSTANCE.showToast(this, "请输入正确手机号");
                return;
            }

            // The code is checked only for presence and a length of at least six characters. For
            // example, "12345" is rejected with a toast, while "123456" passes on to the checkbox
            // test.
            if (StringUtils.isTxtNull(et_text2.getText().toString())) {
                CustomToast.INSTANCE.showToast(this, "请输入验证码");
                return;
            } else {
                if (et_text2.getText().toString().length() < 6) {
                    CustomToast.INSTANCE.showToast(this, "请输入正确的验证码");
                    return;
                }
            }

            // The agreement box is tested only after all field checks pass, so field errors are
            // reported first.
            if (!checkBox.isChecked()) {
                CustomToast.INSTANCE.showToast(this, "请勾选同意并认真阅读用户协议和隐私政策");
                return;
            }


            //登录前判断有没有该用户
            if (!UserDbController.getInstance(this).searchByWhereExist(et_text1.getText().toString())) {

                // Same registration offer as in the code request branch, repeated because login
                // can be tapped without first requesting a code.
                DialogUtils.getInstance().showSignOutOrDelUserToastDialog(this, "温馨提示", "当前手机号未注册过，是否前去注册吗？"
                        , "取消", "注册", true, new DialogUtils.DialogTwoBtnClickListener() {
                            @Override
                            public void OnRightBtnClick(List<String> dataList) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("phoneTxt", et_text1.getText().toString());
                                AppManager.getInstance().jumpActivity(YALogInCode.this, YARegisterCode.class, bundle1);
                                et_text2.setText("");
                            }

                            @Override
                            public void OnLeftBtnClick(List<String> dataList) {
                            }
                        });
                return;
            }


            // The matched user record is saved immediately, before the loading delay starts.
            PreferencesUtils.savaInfo(this, UserDbController.getInstance(YALogInCode.this).searchGetUserInfo(et_text1.getText().toString()));



            // The loading dialog stays up for 3000 ms. new Handler() binds to the thread running
            // onClick, so the runnable runs there and reads et_text1 again when it fires, not at
            // click time.
            LoadingDialog.showLoading();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The phone is recorded only after the delay, unlike the user info saved
                    // above.
                    PreferencesUtils.setGet_User_Block_Phone(YALogInCode.this, et_text1.getText().toString());

                    // Password login, registration and profile completion screens are finished so
                    // none remain behind the main screen.
                    AppManager.getInstance().finishActivity(YALogInPsd.class);
                    AppManager.getInstance().finishActivity(YARegisterCode.class);
                    AppManager.getInstance().finishActivity(YACompleteinformation.class);
                    // The main screen is looked up by class name string and launched only when
                    // absent, so an existing instance is reused rather than duplicated.
                    if (!AppManager.getInstance().isExistMainActivity("YAMainActivity")) {
                        AppManager.getInstance().jumpActivity(YALogInCode.this, YAMainActivity.class, null);
                    }
                    // The loading dialog is closed before this screen finishes itself.
                    LoadingDialog.closeDialog();
                    AppManager.getInstance().finishActivity(YALogInCode.class);
                }
            }, 3000);

        }
    }
}
