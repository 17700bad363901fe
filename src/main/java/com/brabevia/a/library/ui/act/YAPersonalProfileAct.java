/*
 * Lets the user edit one profile text field and save it. The "isNameOrDesc" extra decides whether
 * that field is the nickname or the description. initData fills the title and the edit box from
 * the "title" and "content" extras. On save, onClick runs the text through AbWordFilter and calls
 * saveInfo only when the result carries no "<mgc>" marker. saveInfo rebuilds the whole UserInfo
 * from stored preferences with the edited field swapped in, writes it through UserDbController,
 * and then closes the screen after a short delay.
 */
package com.brabevia.a.library.ui.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.StateBarTranslucentUtils;
import com.brabevia.a.library.utils.keyWord.AbWordFilter;

public class YAPersonalProfileAct extends YABaseActivity {

    private ImageView iv_back;
    private TextView tv_title;
    private EditText et_txt;
    private TextView tv_btn;
    Bundle bundle;

    /**
     * Created in initData and used only by onClick to screen the entered text before saving.
     */
    private AbWordFilter mKeywordFilter;

    @Override
    protected int initRootView() {
        StateBarTranslucentUtils.setAndroidNativeLightStatusBar(this ,0 );
        return R.layout.activity_ya_personal_profile;
    }

    @Override
    protected void initTitle() {
        // The extras are read here and again in initData. saveInfo later reads "isNameOrDesc" from
        // the same field.
        bundle = getIntent().getExtras();
    }

    @Override
    protected void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_txt = (EditText) findViewById(R.id.et_txt);
        tv_btn = (TextView) findViewById(R.id.tv_btn);
    }

    @Override
    protected void initData() {

        mKeywordFilter = new AbWordFilter();

        bundle = getIntent().getExtras();
        tv_title.setText(bundle.getString("title"));
        // When the passed content holds the fixed placeholder phrase, that phrase becomes the hint
        // and the box starts empty. Saving without typing then stores an empty string rather than
        // the phrase.
        if (bundle.getString("content").contains("这个人很懒，什么都没有留下")) {
            et_txt.setHint(bundle.getString("content"));
            et_txt.setText("");
        } else {
            et_txt.setText(bundle.getString("content"));
        }
    }

    public void saveInfo() {
        // Each field is copied from preferences, so the record sent to update matches the stored
        // profile except for the one edited field.
        UserInfo userInfo = new UserInfo();
        userInfo.setPhone(PreferencesUtils.getPhone());
        userInfo.setPassword(PreferencesUtils.getPassword());
        //更新个人信息
        if (bundle.getBoolean("isNameOrDesc")) {
            // With "isNameOrDesc" true the box text becomes the nickname and the stored
            // description is kept; with false the roles swap.
            userInfo.setNickname(et_txt.getText().toString());
            userInfo.setDesc(PreferencesUtils.getDesc());
        } else {
            userInfo.setNickname(PreferencesUtils.getNikeName());
            userInfo.setDesc(et_txt.getText().toString());
        }
        userInfo.setSex(PreferencesUtils.getSex());
        userInfo.setTag(PreferencesUtils.getTag());
        userInfo.setCity(PreferencesUtils.getCity());
        userInfo.setState(PreferencesUtils.getState());
        userInfo.setCountry(PreferencesUtils.getCountry());
        userInfo.setAge(PreferencesUtils.getAge());
        userInfo.setHeadimg(PreferencesUtils.getHead());
        userInfo.setPhotoslist(PreferencesUtils.getPhotoslist());
        userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone());
        userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic());
        userInfo.setLikeUser(PreferencesUtils.getLikeUser());
        userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
        userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser());
        userInfo.setFanUser(PreferencesUtils.getFanUser());
        userInfo.setPostUser(PreferencesUtils.getPostUser());
        UserDbController.getInstance(this).update(this, userInfo);
        LoadingDialog.showLoading();
        // The update call has already returned. The 1500 ms delay only keeps the loading dialog up
        // before the toast and the return to the previous screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.closeDialog();
                CustomToast.INSTANCE.showToast(YAPersonalProfileAct.this, "更新成功!");
                onBackPressedAct(YAPersonalProfileAct.this);
            }
        }, 1500);
    }

    @Override
    protected void initListener() {
        tv_btn.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (v.getId() == R.id.tv_btn) {
            // The filtered string serves only as this check. saveInfo reads et_txt again itself,
            // so it saves the text as typed.
            String _txt=mKeywordFilter.filter_jk_info2(et_txt.getText().toString().trim());
            // Either tag in the filter output means a sensitive word was marked. Saving is then
            // skipped and a short toast asks the user to edit.
            if (_txt.contains("<mgc>")||_txt.contains("</mgc>")){
                Toast.makeText(this, "内容包含平台敏感词，请重新编辑!", Toast.LENGTH_SHORT).show();
            }else{
                saveInfo();
            }
        }

    }
}
