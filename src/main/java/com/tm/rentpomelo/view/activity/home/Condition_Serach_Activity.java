/*
 * Shows a search-by-conditions screen where the user picks a skill category, a sex, a city option
 * and an age range, then opens Search_Result_Activity with those choices as extras. initData looks
 * up the views, wires one click handler to eight of them and asks the server for the allowed age
 * bounds. The range slider does nothing until that response fills age. Each onResume refreshes
 * countBeanBaseBean, which the city button reads to decide whether to apply the stored city or
 * open a CategoryPopWiondow. The chosen values stay in skill_id, sex, section and city until
 * search is tapped.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.MessageCountBean;
import com.tm.rentpomelo.bean.home.ExplainBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.rangseekbar.OnRangeChangedListener;
import com.tm.rentpomelo.common.widget.rangseekbar.RangeSeekBar;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;

import java.lang.reflect.Type;

public class Condition_Serach_Activity extends BaseActivity {
    TextView   activityTitleIncludeCenterTv;
    RangeSeekBar searchBar;
    TextView     woman_tv;
    TextView     man_tv;
    TextView     all_sex_tv;
    RelativeLayout condition_layout;
    TextView       address_city_tv;
    TextView       address_no_tv;
    TextView       min_age_tv;
    TextView       max_age_tv;
    TextView       classNameTv;
    TextView       age_tv;
    /**
     * Lower and upper age bounds as strings from the server, e.g. "18,60" split into {"18","60"};
     * null until getExplain succeeds.
     */
    String[] age;
    /**
     * Search state sent as extras: sex is "0", "1" or "2" as set by the three sex buttons, section
     * is "low,high" in years, and city stays null until an address button sets it.
     */
    private String skill_id = "", sex = "1", section = "18,18", city;
    /**
     * Latest response of the count check; only getCOUNT's success callback sets it.
     */
    BaseBean<MessageCountBean> countBeanBaseBean;

    @Override
    public int addContentView() {
        return R.layout.activity_condition_serach;
    }

    @Override
    public void initData() {
        activityTitleIncludeCenterTv = findViewById(R.id.activity_title_include_center_tv);
        searchBar = findViewById(R.id.search_bar);
        woman_tv = findViewById(R.id.woman_tv);
        man_tv = findViewById(R.id.man_tv);
        all_sex_tv = findViewById(R.id.all_sex_tv);
        condition_layout = findViewById(R.id.condition_layout);
        address_city_tv = findViewById(R.id.address_city_tv);
        address_no_tv = findViewById(R.id.address_no_tv);
        min_age_tv = findViewById(R.id.min_age_tv);
        max_age_tv = findViewById(R.id.max_age_tv);
        classNameTv = findViewById(R.id.class_name_Tv);
        age_tv = findViewById(R.id.age_tv);
        // Every id must exist in the layout, since a null result from findViewById would make
        // setOnClickListener throw.
        for (int id : new int[]{R.id.activity_title_include_left_iv, R.id.class_layout, R.id.search_tv, R.id.man_tv, R.id.woman_tv, R.id.all_sex_tv, R.id.address_city_tv, R.id.address_no_tv}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("条件查找");
        searchBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Before the bounds arrive there is nothing to map the slider onto, so its
                // movement is ignored.
                if (age == null) {
                    return;
                }
                // Years per slider unit, with the code treating the slider as 0 to 100; bounds 18
                // and 60 give 0.42.
                double chana = (Double.parseDouble(age[1]) - Double.parseDouble(age[0])) / 100;
                                // The lower thumb (min) sets the lower end of the range and the
                                // upper thumb (max) its upper end. With bounds 18..60, min = 50
                                // and max = 100, section becomes "39,60" (50*0.42 = 21 after
                                // truncation, plus 18).
                                section = ((int) (min * chana) + Integer.parseInt(age[0])) + "," + ((int) (max * chana) + Integer.parseInt(age[0]));
                                // Both thumbs on the same whole value: at 100 the label shows the
                                // full span, such as 18-60, and otherwise only the upper bound;
                                // section is still updated above.
                                if ((int) min == (int) max) {
                                    if (max == 100) {
                                        age_tv.setText(age[0] + "-" + age[1] + "岁");
                                    } else {
                                        age_tv.setText(age[1] + "岁");
                                    }
                                } else {
                                    // With the upper thumb at 0 only the lower bound is shown;
                                    // otherwise the label repeats the mapping that built section,
                                    // e.g. 39-60.
                                    if (max == 0) {
                                        age_tv.setText(age[0] + "岁");
                                    } else {
                                        age_tv.setText(((int) (min * chana) + Integer.valueOf(age[0])) + "-" + ((int) (max * chana) + Integer.valueOf(age[0]))+"岁");
                                    }
                                }
            }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }
            });
            // The loading dialog opened in getExplain's onStart is closed in both its success and
            // error callbacks.
            getExplain();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back so that the city check uses a fresh count.
        getCOUNT();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.address_city_tv:
                // The stored city is applied directly when the cityUnline preference is "1", the
                // fetched count is 1, or the stored sex preference (default 1) is 2; otherwise a
                // popup opens and city is left unchanged.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") || countBeanBaseBean.getData().getCount() == 1 || Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                    // The chosen option gets serach_sex_icon and the others get refund_icon; every
                    // selector on this screen marks its choice this way.
                    address_city_tv.setBackground(getResources().getDrawable(R.mipmap.serach_sex_icon));
                    address_no_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                    city = "" + Tools.getSharedPreferencesValues(AppContext.applicationContext, "City");
                } else {
                    // Position 1 from the popup opens the recharge screen; other positions do
                    // nothing here.
                    new CategoryPopWiondow(Condition_Serach_Activity.this, condition_layout, 2).setTg_listener(postion -> {
                        if (postion == 1) {
                            startActivity(new Intent(this, HeartBRechargeActivity.class));
                        }

                    });
                }
                break;
            case R.id.address_no_tv:
                address_no_tv.setBackground(getResources().getDrawable(R.mipmap.serach_sex_icon));
                address_city_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                // city becomes an empty string here, unlike its initial null.
                city = "";
                break;
            case R.id.all_sex_tv:
                sex = "0";
                all_sex_tv.setBackground(getResources().getDrawable(R.mipmap.serach_sex_icon));
                man_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                woman_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                break;
            case R.id.search_tv:
                // Sends the state as it stands: without any choices that is skill_id "", sex "1"
                // and the section set by getExplain or the slider.
                Intent intent = new Intent(this, Search_Result_Activity.class);
                intent.putExtra("skill_id", skill_id);
                intent.putExtra("sex", sex);
                intent.putExtra("section", section);
                intent.putExtra("city", city);
                startActivity(intent);
                break;
            case R.id.man_tv:
                sex = "1";
                all_sex_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                man_tv.setBackground(getResources().getDrawable(R.mipmap.serach_sex_icon));
                woman_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                break;
            case R.id.woman_tv:
                sex = "2";
                woman_tv.setBackground(getResources().getDrawable(R.mipmap.serach_sex_icon));
                man_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                all_sex_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                break;
            case R.id.class_layout:
                // 107 goes both into the "request" extra and into the request code;
                // onActivityResult below checks resultCode for 107.
                startActivityForResult(new Intent(this, Activiity_AllClassify.class).putExtra("request", "107"), 107);
                break;
        }
    }

    private void getCOUNT() {
        HttpParams params = new HttpParams();
        // params pass through Tools.getSign before every post in this class.
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHECKCOUNT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<MessageCountBean>>() {
                }.getType();
                // Only the success path stores a result; after an error countBeanBaseBean keeps
                // its earlier value.
                countBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result returned with code 107 that carries an id extra updates the category label
        // and skill_id; a cancelled pick leaves both unchanged.
        if (resultCode == 107) {
            if (data.hasExtra("id")) {
                classNameTv.setText(data.getStringExtra("name"));
                skill_id = data.getStringExtra("id");
            }
        }
    }

    private void getExplain() {
        HttpParams params = new HttpParams();
        // Asks URLs.appBasic for the age setting, which is read below as "low,high".
        params.put("keywords", "age,age");
        Tools.getSign(params);
        OkGo.<String>post(URLs.appBasic).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<ExplainBean>>() {
                }.getType();
                BaseBean<ExplainBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                // Code 1 means success; any other code shows the server message and leaves age
                // null, so the slider stays inactive.
                if (baseBean.getCode() == 1) {
                    age = baseBean.getData().getAge().split(",");
                    min_age_tv.setText(age[0] + "岁");
                    max_age_tv.setText(age[1] + "岁");
                    // section starts as the lower bound twice, e.g. "18,18", until the slider
                    // moves.
                    section = age[0] + "," + age[0];
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Condition_Serach_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }
}
