/*
 * Phone-and-password login screen. After the phone, password and agreement checks pass, the local
 * user store decides the path. An unknown number gets a 1500 ms loading pause, then a dialog
 * offering registration with the number prefilled. A known number gets a 3000 ms loading pause,
 * after which the stored password is compared with the typed one. On a match, the user info and
 * phone are saved, the code login and registration screens are finished, the main screen is opened
 * if absent, and this screen finishes; on a mismatch, a dialog offers to clear the password field.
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

import java.util.List;

public class YALogInPsd extends YABaseActivity {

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
    private TextView tv_tetx1;
    private TextView tv_tetx2;

    @Override
    protected int initRootView() {
        StateBarTranslucentUtils.setAndroidNativeLightStatusBar(this, 0);
        return R.layout.activity_ya_log_in_psd;
    }

    @Override
    protected void initViews() {
        iv_back = (TextView) findViewById(R.id.iv_back);
        tv_codeBtn = (TextView) findViewById(R.id.tv_codeBtn);
        et_text1 = (EditText) findViewById(R.id.et_text1);
        et_text2 = (EditText) findViewById(R.id.et_text2);
        tv_okBtn = (TextView) findViewById(R.id.tv_okBtn);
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
        tv_tetx1.setOnClickListener(this);
        tv_tetx2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            //注册
            Bundle bundle = new Bundle();
            // An empty "phoneTxt" tells the registration screen to prefill nothing.
            bundle.putString("phoneTxt", "");
            AppManager.getInstance().jumpActivity(this, YARegisterCode.class, bundle);
        } else if (v.getId() == R.id.tv_codeBtn) {
            //验证码登录
            AppManager.getInstance().jumpActivity(this, YALogInCode.class, null);
        } else if (v.getId() == R.id.tv_tetx1) {
            //用户协议
            Bundle bundle1 = new Bundle();
            bundle1.putString("title", "用户协议");
            // The ISkill implementation is resolved by route path on each tap and cast without a
            // check.
            ISkill iSkill = (ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation();
            bundle1.putString("url", iSkill.getUserAgreement_URL());
            AppManager.getInstance().jumpActivity(this, YAWebViewActivity.class, bundle1);
        } else if (v.getId() == R.id.tv_tetx2) {
            //隐私政策
            Bundle bundle1 = new Bundle();
            bundle1.putString("title", "隐私政策");
            ISkill iSkill = (ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation();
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

            // The password is only required to be non-empty, with no length rule, unlike the
            // six-character code check on the code login screen.
            if (StringUtils.isTxtNull(et_text2.getText().toString())) {
                CustomToast.INSTANCE.showToast(this, "请输入密码");
                return;
            }

            // Tested after the field checks, so field errors are reported before the agreement
            // reminder.
            if (!checkBox.isChecked()) {
                CustomToast.INSTANCE.showToast(this, "请勾选同意并认真阅读用户协议和隐私政策");
                return;
            }

            //登录前判断有没有该用户
            if (!UserDbController.getInstance(this).searchByWhereExist(et_text1.getText().toString())) {
                // Even an unregistered number gets a loading pause, here 1500 ms. The runnable
                // closes the loading dialog before opening the registration offer, so the loading
                // dialog is gone by then.
                LoadingDialog.showLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.closeDialog();
                        DialogUtils.getInstance().showSignOutOrDelUserToastDialog(YALogInPsd.this, "温馨提示", "当前手机号未注册过，是否前去注册吗？"
                                , "取消", "立即注册", true, new DialogUtils.DialogTwoBtnClickListener() {
                                    @Override
                                    public void OnRightBtnClick(List<String> dataList) {
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("phoneTxt", et_text1.getText().toString());
                                        AppManager.getInstance().jumpActivity(YALogInPsd.this, YARegisterCode.class, bundle1);
                                        // The password field is cleared after navigating, so
                                        // returning here does not show the old password.
                                        et_text2.setText("");
                                    }

                                    @Override
                                    public void OnLeftBtnClick(List<String> dataList) {
                                    }
                                });
                    }
                }, 1500);
                return;
            }

            // The 3000 ms delay runs on the thread that handled the click, and both fields are
            // read when the runnable fires.
            LoadingDialog.showLoading();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.closeDialog();
                    // The user record is fetched again by phone inside the runnable. equals is an
                    // exact, case-sensitive match: stored "Abc123" against typed "abc123" fails
                    // and takes the else branch.
                    if (UserDbController.getInstance(YALogInPsd.this).searchGetUserInfo(et_text1.getText().toString()).getPassword().equals(et_text2.getText().toString())) {

                        // The record is fetched a third time to save the full user info once the
                        // password matches.
                        PreferencesUtils.savaInfo(YALogInPsd.this, UserDbController.getInstance(YALogInPsd.this).searchGetUserInfo(et_text1.getText().toString()));



                        PreferencesUtils.setGet_User_Block_Phone(YALogInPsd.this, et_text1.getText().toString());
                        // Only the code login and registration screens are finished on this path.
                        // The main screen is then started only if it is not found by name.
                        AppManager.getInstance().finishActivity(YALogInCode.class);
                        AppManager.getInstance().finishActivity(YARegisterCode.class);
                        if (!AppManager.getInstance().isExistMainActivity("YAMainActivity")) {
                            AppManager.getInstance().jumpActivity(YALogInPsd.this, YAMainActivity.class, null);
                        }
                        // This screen finishes last, after the main screen has been started if
                        // needed.
                        AppManager.getInstance().finishActivity(YALogInPsd.class);
                    } else {
                        // On a mismatch, the right button clears the password field and the left
                        // button only dismisses; the user stays on this screen either way.
                        DialogUtils.getInstance().showSignOutOrDelUserToastDialog(YALogInPsd.this, "温馨提示", "密码有误，请重新输入"
                                , "取消", "确认", true, new DialogUtils.DialogTwoBtnClickListener() {
                                    @Override
                                    public void OnRightBtnClick(List<String> dataList) {
                                        et_text2.setText("");
                                    }

                                    @Override
                                    public void OnLeftBtnClick(List<String> dataList) {
                                    }
                                });
                    }
                }
            }, 3000);

        }
    }
}
