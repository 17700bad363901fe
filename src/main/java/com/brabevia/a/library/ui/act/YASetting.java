/*
 * Settings screen whose rows either open another screen or, for sign out and closing the account,
 * share one confirmation dialog. The dialog text depends on which button was pressed. Confirming
 * runs the same steps for both, with an extra delete of the user row when the account is being
 * closed. The log-in screen is then opened and this screen finishes.
 */
package com.brabevia.a.library.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.utils.AppManager;

import java.util.List;

/**
 * Settings: the blacklist, about, sign out, and closing the account (its user row is deleted).
 * Both of the last two clear the stored user and open the log-in screen.
 */
public class YASetting extends YABaseActivity {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_blockedBtn, tv_aboutBtn, tv_signOutBtn, tv_delUserBtn;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_setting;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_blockedBtn = findViewById(R.id.tv_blockedBtn);
        tv_aboutBtn = findViewById(R.id.tv_aboutBtn);
        tv_signOutBtn = findViewById(R.id.tv_signOutBtn);
        tv_delUserBtn = findViewById(R.id.tv_delUserBtn);
    }

    @Override
    protected void initData() {
        tv_title.setText("设置");
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        tv_blockedBtn.setOnClickListener(this);
        tv_aboutBtn.setOnClickListener(this);
        tv_signOutBtn.setOnClickListener(this);
        tv_delUserBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (v.getId() == R.id.tv_blockedBtn) {
            AppManager.getInstance().jumpActivity(this, YABlocked.class, null);
        } else if (v.getId() == R.id.tv_aboutBtn) {
            AppManager.getInstance().jumpActivity(this, YAAboutApp.class, null);
        } else if (v.getId() == R.id.tv_signOutBtn || v.getId() == R.id.tv_delUserBtn) {
            // Captured as final so the anonymous listener below can read which button opened the
            // dialog.
            final boolean delUser = v.getId() == R.id.tv_delUserBtn;
            // The arguments are the title, the message chosen by delUser, the left and right
            // button texts, and a boolean flag passed through to DialogUtils.
            DialogUtils.getInstance().showSignOutOrDelUserToastDialog(this, "温馨提示",
                    delUser ? "注销后账号信息将被删除，确定注销吗？" : "确定退出登录吗？", "取消", "确定", true,
                    new DialogUtils.DialogTwoBtnClickListener() {
                        @Override
                        public void OnLeftBtnClick(List<String> dataList) {
                        }

                        @Override
                        public void OnRightBtnClick(List<String> dataList) {
                            if (delUser) {
                                // Reads the stored phone, so it has to run before clearInfo below
                                // clears the stored user.
                                UserDbController.getInstance(YASetting.this).delete(PreferencesUtils.getPhone());
                            }
                            PreferencesUtils.clearInfo(YASetting.this);
                            // The log-in screen is started first; finish then closes settings so
                            // it is not left behind it.
                            AppManager.getInstance().jumpActivity(YASetting.this, YALogInPsd.class, null);
                            finish();
                        }
                    });
        }
    }
}
