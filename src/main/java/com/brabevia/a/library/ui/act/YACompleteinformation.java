/*
 * Collects a newly registered user's nickname, birthday, sex and optional avatar, then stores the
 * user locally and moves on to the main screen. The phone and password come from the launching
 * intent's extras, which are read in initTitle and used only when the confirm button is pressed.
 * Picking an image runs through the gallery helper and comes back in onActivityResult; the
 * birthday comes from a time-choice dialog that writes back into et_text2. On confirm, the
 * nickname is checked for sensitive words and then validated, and a UserInfo is inserted into the
 * database and saved to preferences. After a 3-second delay the login and registration screens are
 * closed, the main activity is opened if absent, and this activity finishes.
 */
package com.brabevia.a.library.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevia.a.library.R;
import com.brabevia.a.library.YAMainActivity;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.dialog.StatisticsTimeChoiceDialog;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.pictureselection.PictureSelectorConfig;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.DateUtilsl;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.utils.StateBarTranslucentUtils;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.a.library.utils.keyWord.AbWordFilter;
import com.brabevia.picture.lib.PictureSelector;
import com.brabevia.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class YACompleteinformation extends YABaseActivity implements RadioGroup.OnCheckedChangeListener {
    private ImageView iv_back;
    private ImageView iv_img;
    private EditText et_text1;
    private TextView et_text2;
    private TextView tv_okBtn;
    private RadioGroup rg_home;
    private RadioButton rb_1, rb_2;
    private FrameLayout fl_titleViewBG;

    private AbWordFilter mKeywordFilter;

    /**
     * Holds the gallery selection; it is cleared before each gallery launch so earlier picks are
     * not passed back in.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cut path of the chosen avatar; it stays empty when no image is picked and is stored as the
     * head image either way.
     */
    private String path = "";
    /**
     * Sex code sent with the user, 1 for rb_1 and 2 for rb_2; the default of 1 matches the initial
     * check of rb_1.
     */
    private int sex = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            // Only results for request code 1880 are handled here; any other request or a non-OK
            // result leaves the avatar unchanged.
            if (requestCode == 1880) {
                selectList = PictureSelector.obtainMultipleResult(data);
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Takes the first picked item, so the result list is expected to hold at least one
                // entry.
                path = selectList.get(0).getCutPath();
                GlideRoundTransUtils.loadHeadImg(this, iv_img, path);
            }
        }
    }


    @Override
    protected int initRootView() {
        StateBarTranslucentUtils.setAndroidNativeLightStatusBar(this, 0);
        return R.layout.activity_ya_completeinformation;
    }

    /**
     * Extras from the launching intent; the confirm handler reads the "phone" and "password" keys
     * from it.
     */
    Bundle bundle;

    @Override
    protected void initTitle() {
        bundle = this.getIntent().getExtras();
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);

        iv_img = findViewById(R.id.iv_img);
        et_text1 = findViewById(R.id.et_text1);
        et_text2 = findViewById(R.id.et_text2);
        tv_okBtn = findViewById(R.id.tv_okBtn);

        rg_home = (RadioGroup) findViewById(R.id.rg_home);
        rb_1 = (RadioButton) findViewById(R.id.rb_1);
        rb_2 = (RadioButton) findViewById(R.id.rb_2);


        fl_titleViewBG = (FrameLayout) findViewById(R.id.fl_titleViewBG);
    }

    @Override
    protected void initData() {
        fl_titleViewBG.setBackgroundColor(getResources().getColor(R.color.p_transparent));
        mKeywordFilter = new AbWordFilter();
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);

        iv_img.setOnClickListener(this);
        tv_okBtn.setOnClickListener(this);
        et_text2.setOnClickListener(this);
        rg_home.setOnCheckedChangeListener(this);
        // The check happens after the listener is attached, so onCheckedChanged runs and sex
        // starts at 1.
        rg_home.check(R.id.rb_1);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_1) {
            sex = 1;
        } else if (checkedId == R.id.rb_2) {
            sex = 2;
        }
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.iv_back) {

            onBackPressedAct(this);

        } else if (view.getId() == R.id.iv_img) {
            selectList.clear();

            PictureSelectorConfig.openGallery(this, selectList);

        } else if (view.getId() == R.id.et_text2) {
            // The dialog opens with the current birthday text, and the chosen value replaces it.
            DialogUtils.getInstance().showStatisticsTimeChoiceDialog(this, et_text2.getText().toString(), new StatisticsTimeChoiceDialog.StatisticsTimeChoiceListener() {
                @Override
                public void onOKBtnClick(String time) {
                    et_text2.setText(time);
                }
            });

        } else if (view.getId() == R.id.tv_okBtn) {

            String userContent = et_text1.getText().toString().trim();
            // After filtering, any "<mgc>" or "</mgc>" marker in the text sends the flow to the
            // sensitive-word toast in the else branch.
            userContent = mKeywordFilter.filter_jk_info2(userContent);
            if (!userContent.contains("<mgc>") && !userContent.contains("</mgc>")) {
                // These checks run on the untrimmed text, unlike the filtered copy above.
                if (StringUtils.isTxtNull(et_text1.getText().toString())) {
                    CustomToast.INSTANCE.showToast(this, "请输入您的昵称");
                    return;
                }
                if (StringUtils.isTxtNull(et_text2.getText().toString())) {
                    CustomToast.INSTANCE.showToast(this, "请选择您的生日");
                    return;
                }



                LoadingDialog.showLoading();

                UserInfo info = new UserInfo();
                info.setPhone(bundle.getString("phone"));
                info.setPassword(bundle.getString("password"));
                info.setNickname(et_text1.getText().toString());
                info.setSex(sex);
                info.setDesc("这个人很懒，什么都没有留下");
                info.setTag("");
                info.setCity("");
                info.setState("");
                info.setCountry("");
                // Age counts the birth year itself: current year plus one minus birth year, so a
                // birthday twenty years back gives 21.
                info.setAge(Integer.parseInt(DateUtilsl.getYearTime()) + 1 - DateUtilsl.getDateYMDTime("yyyy", et_text2.getText().toString()));
                info.setHeadimg(path);
                info.setPhotoslist("");
                info.setIsblack(0);//是否是拉黑用户
                // Math.random() * 2 truncated to int yields 0 or 1 with equal odds.
                info.setIsFeatured((int) (Math.random() * 2));//是否千里挑一（随机）
                info.setBlockUserPhone("");
                // The user is written to the database before preferences, so both hold the same
                // UserInfo.
                UserDbController.getInstance(this).insert(info);

                PreferencesUtils.savaInfo(this, info);

                // The loading dialog is shown again here, and the delayed task below closes it.
                LoadingDialog.showLoading();
                // Navigation waits 3000 ms, and the task reads et_text1 again when it runs.
                new Handler().postDelayed(() -> {
                    LoadingDialog.closeDialog();


                    // Stores the nickname through the block-phone preference setter.
                    PreferencesUtils.setGet_User_Block_Phone(this, et_text1.getText().toString());


                    // Closes the login and registration screens so that back navigation does not
                    // return to them.
                    AppManager.getInstance().finishActivity(YALogInPsd.class);
                    AppManager.getInstance().finishActivity(YALogInCode.class);
                    AppManager.getInstance().finishActivity(YARegisterCode.class);

                    //判断是否存在该Activity
                    if (!AppManager.getInstance().isExistMainActivity("YAMainActivity")) {
                        AppManager.getInstance().jumpActivity(this, YAMainActivity.class, null);

                    }

                    // This screen finishes last, after the next screen has been started.
                    AppManager.getInstance().finishActivity(YACompleteinformation.class);
                }, 3000);

            } else {
                Toast toast = Toast.makeText(this, "内容包含平台敏感词，请重新编辑!", Toast.LENGTH_SHORT);
                toast.show();
            }

        }
    }


}
