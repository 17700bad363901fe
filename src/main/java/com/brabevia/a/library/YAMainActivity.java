/*
 * Hosts the app's main screen: three tab fragments inside fl_home, switched by a RadioGroup. On
 * first install it seeds the user and dynamic tables from two bundled JSON files, and on each
 * start it inserts a built-in test user if that phone is missing. A tab check flows through
 * onCheckedChanged to showFrag and switchFragment, which hides the previous fragment and adds or
 * shows the next. The static mHomeFragments list is refilled in initViews, which the base onCreate
 * runs before initData and initListener, so the list is ready when initListener checks the first
 * tab. onResume offers a login prompt while no phone is stored.
 */
package com.brabevia.a.library;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.google.gson.Gson;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.base.YABaseFragment;
import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.utils.GetJsonDataUtil;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.ui.frag.YAFragment1;
import com.brabevia.a.library.ui.frag.YAFragment3;
import com.brabevia.a.library.ui.frag.YAFragment4;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.DateUtilsl;
import com.brabevia.a.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description: APP主页
 */
public class YAMainActivity extends YABaseActivity implements RadioGroup.OnCheckedChangeListener{

    /**
     * Used directly as indices into mHomeFragments, so these values must match the add order in
     * initViews.
     */
    public static final int PAGE_0 = 0;
    public static final int PAGE_1 = 1;
    public static final int PAGE_2 = 2;

    public static List<YABaseFragment> mHomeFragments=new ArrayList<>();
    private FrameLayout fl_home;
    private RadioGroup rg_home;
    private RadioButton rb_1;
    private RadioButton rb_2;
    private RadioButton rb_3;

    private int position = PAGE_0;
    /**
     * The three tab fragments, created with this activity instance and reused on every switch;
     * rb_1, rb_2 and rb_3 map to them in this order.
     */
    private YAFragment1 mYAFragment1=new YAFragment1();
    private YAFragment3 mYAFragment2=new YAFragment3();
    private YAFragment4 mYAFragment3=new YAFragment4();


    /**
     * Fragment now shown; null until the first tab check. switchFragment compares against it to
     * skip repeat switches and hides it on the next one.
     */
    private Fragment mCurrentFragment;


    @Override
    protected int initRootView() {
        // Turns off the swipe-back gesture that YABaseActivity's annotation declares, for this
        // screen.
        ParallaxHelper.getInstance();
        ParallaxHelper.disableParallaxBack(this);
        return R.layout.ya_activity_main;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initViews() {
        fl_home= (FrameLayout) findViewById(R.id.fl_home);
        rg_home= (RadioGroup) findViewById(R.id.rg_home);
        rb_1=(RadioButton)findViewById(R.id.rb_1);
        rb_2=(RadioButton)findViewById(R.id.rb_2);
        rb_3=(RadioButton)findViewById(R.id.rb_3);

        // 静态列表，重新创建时移除上一个实例的fragment
        mHomeFragments.clear();
        mHomeFragments.add(mYAFragment1);
        mHomeFragments.add(mYAFragment2);
        mHomeFragments.add(mYAFragment3);

    }

    @Override
    protected void initData() {
        // The flag is cleared only at the end of a fully successful parseUserDynamicData, so a
        // failure there makes the next start seed again, user rows included.
        if (PreferencesUtils.getIiFirstTimeInstallation()){
            GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
            String json = getJsonDataUtil.getJson(this, "user_data.json");
            parseUserData(json);
            String jsonDy = getJsonDataUtil.getJson(this, "user_dynamic_data.json");
            parseUserDynamicData(jsonDy);
        }



        // This built-in user is inserted on the first start that lacks it: a second row with the
        // same phone would make UserDbController.update fail for it.
        UserInfo info=new UserInfo();
        info.setPhone("13800000000");
        info.setPassword("123456");
        info.setNickname("测试一号");
        info.setSex(1);
        info.setDesc("这个人很懒，什么都没有留下");
        info.setTag("");
        info.setCity("");
        info.setState("");
        info.setCountry("");
        // Counts the birth year as year one: current year plus one minus the year of the fixed
        // birth date, so being born in the current year gives 1.
        int age= Integer.parseInt(DateUtilsl.getYearTime())+1-DateUtilsl.getDateYMDTime("yyyy","2001-10-10");
        info.setAge(age);
        info.setHeadimg("http://cdn.sample.example/man1.jpg");
        info.setPhotoslist("");
        info.setIsblack(0);
        // Math.random() is in [0,1), so times 2 and truncated gives 0 or 1 with equal odds. It is
        // persisted only when the insert below runs.
        int isFeatured=(int)(Math.random()*2);
        info.setIsFeatured(isFeatured);
        info.setBlockUserPhone("");
        if (!UserDbController.getInstance(this).searchByWhereExist(info.getPhone())) {
            UserDbController.getInstance(this).insert(info);
        }
    }


    /**
     * 解析用户数据
     */
    public void parseUserData(String result) {
        try {
            // The text must be a JSON array; anything else throws into the catch, and rows
            // inserted before the failure stay.
            JSONArray json = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < json.length(); i++) {
                // A non-object element gives null here, and the exception from toString ends the
                // loop through the catch.
                JSONObject jo = json.optJSONObject(i);
                UserInfo userInfo = gson.fromJson(jo.toString(),UserInfo.class);
                UserDbController.getInstance(this).insert(userInfo);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 解析动态数据
     */
    public void parseUserDynamicData(String result) {
        try {
            JSONArray json = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < json.length(); i++) {
                JSONObject jo = json.optJSONObject(i);
                YADynamicInfo info = gson.fromJson(jo.toString(),YADynamicInfo.class);
                DynamicDbController.getInstance(this).insert(info);

            }
            // Reached only when every element parsed and was inserted without an exception.
            PreferencesUtils.setIiFirstTimeInstallation(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void initListener() {
        // The listener is registered before check, so check fires onCheckedChanged and shows the
        // first tab; in the reverse order the container would stay empty.
        rg_home.setOnCheckedChangeListener(this);
        rg_home.check(R.id.rb_1);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the prompt reappears each time this screen returns without a
        // stored phone, such as after leaving the login screen unsigned.
        if (StringUtils.isTxtNull(PreferencesUtils.getPhone())){
            DialogUtils.getInstance().showTipsToastDialog(this,"温馨提示","当前未登录，是否前去登录？", "立即登录", true, new DialogUtils.DialogOneBtnClickListener() {
                @Override
                public void OnOneClick() {
                    isSignIn(YAMainActivity.this);
                }
            });

        }

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int whichButton) {
        if (whichButton == R.id.rb_1) {
            position = PAGE_0;
        } else if (whichButton == R.id.rb_2) {
            position = PAGE_1;
        }else if (whichButton == R.id.rb_3) {
            position = PAGE_2;
        }
        // An id outside the three leaves position as it was; showFrag then finds that fragment
        // already current and does nothing.
        showFrag(position);

    }

    public void showFrag(int pos) {
        Fragment fragment = getFragment(pos);
        switchFragment(mCurrentFragment, fragment);
    }
    /**
     * Reads the shared static list, so position must be 0 to 2. It returns null only when the list
     * is empty, as before initViews.
     */
    public static Fragment getFragment(int position) {
        if(mHomeFragments !=null && mHomeFragments.size()>0)
            return mHomeFragments.get(position);
        else
            return null;
    }

    /**
     * 切换fragment
     */
    public void switchFragment(Fragment to) {
        switchFragment(this.mCurrentFragment, to);
    }

    /**
     * 切换fragment
     */
    public void switchFragment(Fragment from, Fragment to) {
        try {
            if (mCurrentFragment != to) {
                mCurrentFragment = to;
                if (to != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // The first visit adds the fragment to fl_home; later visits only show and
                    // hide, so fragment views and state stay alive between tabs.
                    if (!to.isAdded()) { // 先判断是否被add过
                        if (from != null) {
                            transaction.hide(from);
                        }
                        // commitAllowingStateLoss lets a switch after state is saved go through
                        // instead of throwing; such a change may be missing after a restore.
                        transaction.add(R.id.fl_home, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
                    } else {
                        if (from != null) {
                            transaction.hide(from);
                        }
                        transaction.show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
                    }
                }
            }
        } catch (Exception e) {}
    }

    /**
     * showFrag makes the target current first, so the onCheckedChanged fired by setChecked finds
     * nothing to switch. Indices other than the three are ignored.
     */
    public void opeMainActivityFrag(int fragIndex) {
        switch (fragIndex) {

            case PAGE_0:
                showFrag(PAGE_0);
                rb_1.setChecked(true);
                break;

            case PAGE_1:
                showFrag(PAGE_1);
                rb_2.setChecked(true);
                break;

            case PAGE_2:
                showFrag(PAGE_2);
                rb_3.setChecked(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every tab fragment gets each result, whichever one started the request, and this happens
        // before the base handling.
        for(int i=0;i<mHomeFragments.size();i++){
            mHomeFragments.get(i).onActivityResult(requestCode,resultCode,data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * onKeyDown 处理返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for the back key, so leaving is handled by
        // AppManager.safetyExitApp, which gets the prompt text shown between presses.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getInstance().safetyExitApp(this,"再按一次，继续退出");
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }
}
