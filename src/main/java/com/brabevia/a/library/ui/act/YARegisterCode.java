/*
 * Drives a phone-number registration screen. The phone field is prefilled from the launching
 * intent. The get-code button validates the number and asks an ISkill service, reached through an
 * ARouter path, to send a code. The confirm button validates every field and then forwards the
 * phone and password to YACompleteinformation. The agreement and privacy links open
 * YAWebViewActivity with a title and URL. initData reads the bundle stored in initTitle, so
 * initTitle must run first.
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
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.face.ISkill;
import com.brabevia.a.library.utils.AccountValidatorUtil;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.StateBarTranslucentUtils;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.imagebrowserlibrary.utils.CountDownTimerUtils;

public class YARegisterCode extends YABaseActivity {

    private TextView iv_back;
    private TextView tv_codeBtn;
    private EditText et_text1, et_text2, et_text3;
    Bundle bundle;
    private TextView tv_okBtn, tv_getCodeBtn;
    private CheckBox checkBox;

    private TextView tv_tetx1, tv_tetx2;

    public YARegisterCode() {
    }

    @Override
    protected int initRootView() {
        // Switches the status bar to its light style before the layout id is handed back to the
        // base class.
        StateBarTranslucentUtils.setAndroidNativeLightStatusBar(YARegisterCode.this, 0);
        return R.layout.activity_ya_register_code;
    }

    @Override
    protected void initTitle() {
        bundle = getIntent().getExtras();
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_codeBtn = findViewById(R.id.tv_codeBtn);
        et_text1 = findViewById(R.id.et_text1);
        et_text2 = findViewById(R.id.et_text2);
        et_text3 = findViewById(R.id.et_text3);
        tv_okBtn = findViewById(R.id.tv_okBtn);
        tv_getCodeBtn = findViewById(R.id.tv_getCodeBtn);
        checkBox = findViewById(R.id.checkBox);

        tv_tetx1 = findViewById(R.id.tv_tetx1);
        tv_tetx2 = findViewById(R.id.tv_tetx2);
    }

    @Override
    protected void initData() {
        // The back control is a TextView given the login label, and clicking it opens YALogInPsd
        // rather than finishing this screen.
        iv_back.setText("登录");

        // Prefills the phone field from the "phoneTxt" extra; throughout onClick, et_text1 holds
        // the phone, et_text2 the code and et_text3 the password.
        et_text1.setText(bundle.getString("phoneTxt"));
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
            AppManager.getInstance().jumpActivity(this, YALogInPsd.class, null);
        } else if (v.getId() == R.id.tv_codeBtn) {
            AppManager.getInstance().jumpActivity(this, YALogInPsd.class, null);
        } else if (v.getId() == R.id.tv_getCodeBtn) {
            // The checks run in order (empty, format, already registered), and the first failure
            // shows one toast and returns, so no countdown starts and no code is requested.
            if (StringUtils.isTxtNull(et_text1.getText().toString())) {
                CustomToast.INSTANCE.showToast(this, "请输入手机号");
                return;
            }
            if (!AccountValidatorUtil.isMobile(et_text1.getText().toString())) {
                CustomToast.INSTANCE.showToast(this, "请输入正确手机号");
                return;
            }
            // searchByWhereExist looks the number up in the local user database; a stored number
            // blocks both requesting a code and registering.
            if (UserDbController.getInstance(this).searchByWhereExist(et_text1.getText().toString())) {
                CustomToast.INSTANCE.showToast(YARegisterCode.this, "当前手机号已注册过");
                return;
            }
            // Counts down 60000 ms in 1000 ms steps on tv_getCodeBtn, about 60 ticks, with the
            // resend label passed in; the code request follows right after the timer starts.
            new CountDownTimerUtils(this, "重新发送", tv_getCodeBtn, 60000, 1000, 0).start();
            ((ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation()).getPhoneCode(et_text1.getText().toString());
        } else if (v.getId() == R.id.tv_tetx1) {
            // Both legal links build the same two-key bundle, title and url, with the URL taken
            // from the routed ISkill service.
            Bundle args = new Bundle();
            args.putString("title", "用户协议");
            args.putString("url", ((ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation()).getUserAgreement_URL());
            AppManager.getInstance().jumpActivity(this, YAWebViewActivity.class, args);

        } else if (v.getId() == R.id.tv_tetx2) {
            Bundle args = new Bundle();
            args.putString("title", "隐私政策");
            args.putString("url", ((ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation()).getPrivacyPolicy_URL());
            AppManager.getInstance().jumpActivity(this, YAWebViewActivity.class, args);
        } else if (v.getId() == R.id.tv_okBtn) {
            // Validation runs phone, phone format, password, code, checkbox, then the database
            // check; e.g. a valid phone with an empty password stops at the password toast even
            // when the code is also empty.
            if (StringUtils.isTxtNull(et_text1.getText().toString())) {
                CustomToast.INSTANCE.showToast(this, "请输入手机号");
                return;
            }
            if (!AccountValidatorUtil.isMobile(et_text1.getText().toString())) {
                CustomToast.INSTANCE.showToast(this, "请输入正确手机号");
                return;
            }
            if (StringUtils.isTxtNull(et_text3.getText().toString())) {
                CustomToast.INSTANCE.showToast(this, "请输入密码");
                return;
            }
            // Length is measured after trim, so "12345 " counts as 5 and is rejected, while the
            // untrimmed text is what gets forwarded later.
            if (et_text3.getText().toString().trim().length() < 6) {
                CustomToast.INSTANCE.showToast(this, "请输入6位以上密码");
                return;
            }
            if (StringUtils.isTxtNull(et_text2.getText().toString())) {
                CustomToast.INSTANCE.showToast(this, "请输入验证码");
                return;
            }
            // Only the code's length is checked here: it must have at least 6 characters.
            if (et_text2.getText().toString().length() < 6) {
                CustomToast.INSTANCE.showToast(this, "请输入正确的验证码");
                return;
            }
            if (!checkBox.isChecked()) {
                CustomToast.INSTANCE.showToast(this, "请勾选同意并认真阅读用户协议和隐私政策");
                return;
            }
            if (UserDbController.getInstance(this).searchByWhereExist(et_text1.getText().toString())) {
                CustomToast.INSTANCE.showToast(YARegisterCode.this, "当前手机号已注册过");
                return;
            }
            // The delayed task closes the loading dialog after 500 ms, just before navigating, so
            // showing and closing it stay paired.
            LoadingDialog.showLoading();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.closeDialog();
                    Bundle bundle1 = new Bundle();
                    // The fields are read when the task runs, not when the button was pressed, so
                    // edits made during the 500 ms delay are what gets forwarded.
                    bundle1.putString("phone", et_text1.getText().toString());
                    bundle1.putString("password", et_text3.getText().toString());
                    AppManager.getInstance().jumpActivity(YARegisterCode.this, YACompleteinformation.class, bundle1);
                }
            }, 500);

        }
    }
}
