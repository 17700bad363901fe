/*
 * Shows an about screen for the app, built on the YABaseActivity hooks: initRootView supplies the
 * layout, initViews binds the fields, initData fills in the title, version text and logo, and
 * initListener makes this activity the click listener for each tappable view. initData and
 * initListener use the fields that initViews assigns, so they depend on initViews running first.
 * onClick tells views apart by id and then closes the screen, opens YAWebViewActivity with a title
 * and URL, shows a dialog, opens the feedback screen, or calls the ISkill service. The ISkill
 * service is resolved through ARouter from the "/app/ISkillImpl" path each time it is used rather
 * than kept in a field.
 */
package com.brabevia.a.library.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.ui.face.ISkill;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.AppUtils;

import java.util.List;

public class YAAboutApp extends YABaseActivity {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_version ,tv_upadeBtn,tv_xyBtn,tv_ysBtn ,tv_fkBtn,tv_collection ,tv_share ,tv_beian;
    private ImageView rv_logoImg;


    @Override
    protected int initRootView() {
        return R.layout.activity_ya_about_app;
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_version = findViewById(R.id.tv_version);
        tv_upadeBtn = findViewById(R.id.tv_upadeBtn);
        tv_xyBtn = findViewById(R.id.tv_xyBtn);
        tv_ysBtn = findViewById(R.id.tv_ysBtn);
        tv_fkBtn = findViewById(R.id.tv_fkBtn);
        rv_logoImg = findViewById(R.id.rv_logoImg);
        tv_collection = findViewById(R.id.tv_collection);
        tv_share = findViewById(R.id.tv_share);
        tv_beian = findViewById(R.id.tv_beian);

    }

    @Override
    protected void initData() {
        tv_title.setText("关于我们");
        tv_version.setText("V" +AppUtils.getVersionName(this));
        tv_upadeBtn.setText("当前版本V:" +AppUtils.getVersionName(this));
        // The logo is an ISkill resource id, so the routed implementation decides which icon
        // appears; the cast throws ClassCastException if the route resolves to something that is
        // not an ISkill.
        rv_logoImg.setImageResource(((ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation()).getAppIcon());

    }


    @Override
    protected void initListener() {
        // Every view registered here is dispatched by the id checks in onClick; tv_version is not
        // registered, so tapping it does nothing.
        iv_back.setOnClickListener(this);
        tv_upadeBtn.setOnClickListener(this);
        tv_xyBtn.setOnClickListener(this);
        tv_ysBtn.setOnClickListener(this);
        tv_fkBtn.setOnClickListener(this);
        tv_collection.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_beian.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Branches are tested in order against each field's id, so if two views shared an id the
        // earlier branch would always win.
        if (v.getId() == iv_back.getId()){
            YABaseActivity.onBackPressedAct(this);
        }else if (v.getId() == tv_xyBtn.getId()){
            // YAWebViewActivity receives its page through the "title" and "url" bundle keys, the
            // same keys used by the privacy and data-sharing branches.
            Bundle bundle  = new Bundle();
            bundle.putString("title", "用户协议");
            bundle.putString("url", ((ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation()).getUserAgreement_URL());
            AppManager.getInstance().jumpActivity(this, YAWebViewActivity.class, bundle);
        }else if (v.getId() == tv_ysBtn.getId()){
            Bundle bundle  = new Bundle();
            bundle.putString("title", "隐私政策");
            bundle.putString("url", ((ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation()).getPrivacyPolicy_URL());
            AppManager.getInstance().jumpActivity(this, YAWebViewActivity.class, bundle);
        }else if (v.getId() == tv_upadeBtn.getId()){
            // The update button performs no version check: it shows a fixed "already the latest
            // version" dialog, and both button callbacks are empty.
            DialogUtils.getInstance().showSignOutOrDelUserToastDialog(YAAboutApp.this,
                    "温馨提示", "当前已是最新版本，无需更新升级!",
                    "取消", "确定", true, new DialogUtils.DialogTwoBtnClickListener() {
                        @Override
                        public void OnLeftBtnClick(List<String> dataList) {

                        }

                        @Override
                        public void OnRightBtnClick(List<String> dataList) {
                        }
                    });
        }else if (v.getId() == tv_fkBtn.getId()){
            // A null bundle is passed, so the feedback screen starts without extras.
            AppManager.getInstance().jumpActivity(this, YAFeedback.class, null);
        }else if (v.getId() == tv_collection.getId()){
            ((ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation()).UserGet(this);
        }else if (v.getId() == tv_share.getId()){
            Bundle bundle  = new Bundle();
            bundle.putString("title", "第三方信息数据共享");
            // Unlike the agreement and privacy pages, whose addresses come from ISkill, this page
            // address is fixed in this class.
            bundle.putString("url", "http://cdn.app-host.example//vodFZ21452137.html");
            AppManager.getInstance().jumpActivity(this, YAWebViewActivity.class, bundle);
        }else if (v.getId() == tv_beian.getId()){
            ((ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation()).StartBean(this);
        }
    }
    @Override
    protected void initTitle() {
    }

}
