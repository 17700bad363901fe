/*
 * Shows the app's version and routes taps on the about screen to other screens or to the update
 * flow. initData fills the title and version labels, and onViewClicked dispatches by view id.
 * Tapping code_tv compares a stored VersionCode with the installed versionCode. When the stored
 * one is newer, it builds a MainPopWindows with this activity as listener. That popup's Onclick
 * callback then opens a progress dialog and starts DownloadApk on a worker thread.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.dialogview.AppUpdateProgressDialog;
import com.tm.rentpomelo.service.DownloadApk;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.WebViewActivity;
import com.tm.rentpomelo.view.activity.user.qingdan.BB_BeiAnActivity;
import com.tm.rentpomelo.view.popwindows.MainPopWindows;

public class About_Activity extends BaseActivity implements MainPopWindows.MainListerner {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.v_tv)
    TextView v_tv;
    @BindView(R.id.code_tv)
    TextView code_tv;
    /**
     * Created anew on each update check that finds a newer stored code. It is not reused between
     * taps.
     */
    MainPopWindows mainPopWindows;
    @BindView(R.id.about_layout)
    LinearLayout about_layout;
    /**
     * Progress dialog for the APK download. It is handed to DownloadApk, so the download code can
     * drive it.
     */
    AppUpdateProgressDialog dialog;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("关于我们");
        // Both labels show the version name here. code_tv's text may later be replaced by the
        // "already latest" message after a check.
        v_tv.setText("V" + Tools.getAppVersionName(this));
        code_tv.setText("版本" + Tools.getAppVersionName(this));
    }

    //获取当前版本号
    public int getLocalVersion(Context ctx) {
        // Stays 0 when the package lookup throws NameNotFoundException. Any stored VersionCode
        // above 0 then counts as newer.
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            // Uses the integer versionCode, not the name shown in the labels, because the update
            // check compares numbers.
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    @Override
    public int addContentView() {
        return R.layout.activity_about;
    }


    /**
     * Each id listed here gets a debounced listener in About_Activity_ViewBinding, so the two
     * lists must stay in step.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.user_xieyi_layout, R.id.user_sxieyi_layout, R.id.fk_layout, R.id.code_tv, R.id.ba_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.user_xieyi_layout:
                //用户协议
                startActivity(new Intent(About_Activity.this, WebViewActivity.class).putExtra("url", "file:///android_asset/user_protocol.html"));
                break;
            case R.id.user_sxieyi_layout:
                //隐私协议
                startActivity(new Intent(About_Activity.this, WebViewActivity.class).putExtra("url", "file:///android_asset/比心隐私政策.html"));
                break;
            case R.id.fk_layout:
                startActivity(new Intent(About_Activity.this, FeedBackActivity.class));
                break;
            // A missing VersionCode reads as 0, so no update is offered. For example, stored 12
            // against installed 11 takes the update branch, while 11 against 11 replaces the label
            // text.
            case R.id.code_tv:
                //检查版本
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionCode", 0) > getLocalVersion(About_Activity.this)) {
                    //获取更新消息
                    String detail = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionDetail");
                    // VersionForce also defaults to 0 and is passed to MainPopWindows unchanged.
                    int ver = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionForce", 0);
                    mainPopWindows = new MainPopWindows(About_Activity.this, about_layout, detail, ver);
                    // Registering this activity means MainPopWindows calls Onclick, which leads
                    // into showDialog.
                    mainPopWindows.setMainListerner(About_Activity.this);
                } else {
                    // Only the text changes. A later tap on code_tv runs the same check again.
                    code_tv.setText("已是最新版本");
                }
                break;
            case R.id.ba_layout:
                startActivity(new Intent(About_Activity.this, BB_BeiAnActivity.class));
                break;
        }
    }

    private void showDialog() {
        dialog = new AppUpdateProgressDialog(About_Activity.this);
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            // A first back press (repeat count 0) is consumed and shows a toast. Repeated key
            // events return false and fall through to the dialog's default handling.
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                Toast.makeText(About_Activity.this, "正在下载请稍后", Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        });
        dialog.show();
        // VersionUrl is read at download time, not when the popup was built.
        String apkUrl = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionUrl");
        // Runs DownloadApk on a new thread so the download stays off the UI thread. The dialog and
        // activity are passed in for it to use.
        new Thread(new DownloadApk(About_Activity.this,dialog,apkUrl)).start();
    }

    /**
     * Callback from MainPopWindows. Its only effect is to start the download dialog.
     */
    @Override
    public void Onclick() {
        showDialog();
    }
}
