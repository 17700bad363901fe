/*
 * Lets a user pick one of two sex values before registering, showing up to four sample tags for
 * the chosen value and a banner image. On start it requests the example tag lists, and it either
 * takes a banner list passed in the "banner" extra or fetches one; the fourth banner entry, when
 * present, is loaded into change_sex_iv. Each selection click sets the sex field, swaps the
 * checkboxes and the picture, and calls Change() to redraw the tags from the stored example data.
 * The login button opens SetSexWiondow, whose callback starts Register_Activity with the sex field
 * and, if one was obtained, the banner list.
 */
package com.tm.rentpomelo.dsview.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.dspopwindows.SetSexWiondow;
import com.tm.rentpomelo.bean.activity.True_Bean;
import com.tm.rentpomelo.bean.home.BannerBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.lang.reflect.Type;

public class DsChange_Sex_Activity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.sex_1_tv)
    TextView sex1Tv;
    @BindView(R.id.sex_2_tv)
    TextView sex2Tv;
    @BindView(R.id.sex_3_tv)
    TextView sex3Tv;
    @BindView(R.id.sex_4_tv)
    TextView sex4Tv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.sex_iv)
    ImageView sex_iv;
    /**
     * Value sent to Register_Activity: 1 for the man_iv or change_nan_box choice, 2 for girl_iv or
     * change_nv_box. It starts at 1, so tags drawn before any click are the boy tags.
     */
    private int sex = 1;
    @BindView(R.id.change_sex_layout)
    RelativeLayout change_sex_layout;
    @BindView(R.id.change_sex_iv)
    ImageView change_sex_iv;
    @BindView(R.id.change_nan_box)
    CheckBox change_nan_box;
    @BindView(R.id.change_nv_box)
    CheckBox change_nv_box;
    /**
     * Banner list from the incoming extra or from getBannder(); it stays null until one of these
     * fills it, and while null no banner is forwarded on login.
     */
    BannerBean bannerBean;
    /**
     * Example tag lists from getExample(); Change() does nothing while this or its data is null.
     */
    BaseBean<True_Bean> baseBean;

    @Override
    public void initData() {
        activityTitleIncludeCenterTv.setText("你是...");
        // The tag request goes out on every start, whether or not a banner was passed in.
        getExample();
        if (getIntent().hasExtra("banner")) {
            bannerBean = (BannerBean) getIntent().getSerializableExtra("banner");
            // The image load is posted to change_sex_iv's message queue, so it runs after initData
            // returns rather than inline.
            change_sex_iv.post(new Runnable() {
                @Override
                public void run() {
                    if (bannerBean.getCode() == 1) {

                        // Index 3 is read only when the list has at least four entries; a shorter
                        // list leaves the image unset.
                        if (bannerBean.getData().size() > 3)
                            Glide.with(DsChange_Sex_Activity.this).load(bannerBean.getData().get(3).getImg())
                                    .into(change_sex_iv);
                    }
                }
            });


        } else {
            // No banner was passed in, so it is fetched; the result also becomes the one forwarded
            // on login.
            getBannder();
        }
    }

    private void getBannder() {
        HttpParams params = new HttpParams();
        params.put("cid", "13");
        OkGo.<String>post(URLs.BANNER)
                .params(params)

                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        Type type = new TypeToken<BannerBean>() {
                        }.getType();
                        // The parsed reply replaces bannerBean even when its code is not 1, so
                        // that reply is what gets forwarded to Register_Activity.
                        bannerBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bannerBean.getCode() == 1) {


                            if (bannerBean.getData().size() > 3) {
                                // The reply can arrive after the screen is closed; Glide.with
                                // rejects a destroyed activity, so the load is skipped then.
                                if (isDestroyed())
                                    return;
                                Glide.with(DsChange_Sex_Activity.this).load(bannerBean.getData().get(3).getImg())
                                        .into(change_sex_iv);
                            }
                        } else {

                            UIhelper.ToastMessage(bannerBean.getMsg());
                        }


                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are left to the base callback; bannerBean keeps whatever value
                        // it had.
                        super.onError(response);

                    }
                });
    }


    @OnClick({R.id.man_iv, R.id.girl_iv, R.id.activity_title_include_left_iv, R.id.change_nan_box, R.id.change_nv_box, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.man_iv:
            case R.id.change_nan_box:
                // The two checkboxes are set as a pair, so after either branch exactly one is
                // checked.
                change_nan_box.setChecked(true);
                change_nv_box.setChecked(false);
                sex = 1;
                sex_iv.setImageResource(R.mipmap.nvshen_1);
                // Redraws the tags for the new value; before getExample() has succeeded this
                // returns at once.
                Change();


                break;
            case R.id.girl_iv:
            case R.id.change_nv_box:
                sex_iv.setImageResource(R.mipmap.dsnanshen_1);
                change_nan_box.setChecked(false);
                change_nv_box.setChecked(true);
                sex = 2;
                Change();
                break;
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.login_tv:

                // The window is given the current sex; its callback argument is not used, and the
                // intent carries this activity's sex field as it is when the callback runs.
                new SetSexWiondow(this, change_sex_layout, sex).setTg_listener(new SetSexWiondow.Tg_Listener() {
                    @Override
                    public void Onclick(String sex2) {
                        if (bannerBean != null) {
                            startActivity(new Intent(DsChange_Sex_Activity.this, Register_Activity.class)
                                    .putExtra("sex", sex)
                                    .putExtra("banner", bannerBean));
                        } else {
                            startActivity(new Intent(DsChange_Sex_Activity.this, Register_Activity.class)
                                    .putExtra("sex", sex));
                        }
                    }
                });


                break;
        }
    }

    private void getExample() {
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.GETEXAMPLE)
                .params(params)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading dialog opened in onStart is closed on both success and
                        // error.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<True_Bean>>() {
                        }.getType();
                        baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // On success the tags are drawn for the current sex, which also covers a
                        // selection made while the request was pending.
                        if (baseBean.isSuccess()) {

                            Change();

                        } else {

                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(DsChange_Sex_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Shows the first four tags of the list matching sex (boy tags for 1, girl tags for any other
     * value) in sex1Tv to sex4Tv. Example: 3 girl tags fill sex1Tv to sex3Tv and hide sex4Tv; 6
     * tags fill all four and the last two are never shown. A hidden view keeps its old text.
     */
    void Change() {
        if (baseBean == null || baseBean.getData() == null)
            return;
        sex1Tv.setVisibility(View.VISIBLE);
        sex2Tv.setVisibility(View.VISIBLE);
        sex3Tv.setVisibility(View.VISIBLE);
        sex4Tv.setVisibility(View.VISIBLE);
        if (sex == 1) {
            if (baseBean.getData().getBoy_tags().size() > 0) {
                sex1Tv.setText(baseBean.getData().getBoy_tags().get(0));
            } else {
                // A short list hides the view for its index and every later view, so a list of 2
                // leaves only sex1Tv and sex2Tv shown. All four are made visible first, so a
                // longer list for the other sex shows all its tags again.
                sex1Tv.setVisibility(View.GONE);
                sex2Tv.setVisibility(View.GONE);
                sex3Tv.setVisibility(View.GONE);
                sex4Tv.setVisibility(View.GONE);
            }
            if (baseBean.getData().getBoy_tags().size() > 1) {
                sex2Tv.setText(baseBean.getData().getBoy_tags().get(1));
            } else {
                sex2Tv.setVisibility(View.GONE);
                sex3Tv.setVisibility(View.GONE);
                sex4Tv.setVisibility(View.GONE);

            }
            if (baseBean.getData().getBoy_tags().size() > 2) {
                sex3Tv.setText(baseBean.getData().getBoy_tags().get(2));
            } else {
                sex3Tv.setVisibility(View.GONE);
                sex4Tv.setVisibility(View.GONE);
            }
            if (baseBean.getData().getBoy_tags().size() > 3) {
                sex4Tv.setText(baseBean.getData().getBoy_tags().get(3));
            } else {
                sex4Tv.setVisibility(View.GONE);
            }
        } else {
            if (baseBean.getData().getGirl_tags().size() > 0) {
                sex1Tv.setText(baseBean.getData().getGirl_tags().get(0));
            } else {
                sex1Tv.setVisibility(View.GONE);
                sex2Tv.setVisibility(View.GONE);
                sex3Tv.setVisibility(View.GONE);
                sex4Tv.setVisibility(View.GONE);
            }
            if (baseBean.getData().getGirl_tags().size() > 1) {
                sex2Tv.setText(baseBean.getData().getGirl_tags().get(1));
            } else {
                sex2Tv.setVisibility(View.GONE);
                sex3Tv.setVisibility(View.GONE);
                sex4Tv.setVisibility(View.GONE);

            }
            if (baseBean.getData().getGirl_tags().size() > 2) {
                sex3Tv.setText(baseBean.getData().getGirl_tags().get(2));
            } else {
                sex3Tv.setVisibility(View.GONE);
                sex4Tv.setVisibility(View.GONE);
            }
            if (baseBean.getData().getGirl_tags().size() > 3) {
                sex4Tv.setText(baseBean.getData().getGirl_tags().get(3));
            } else {
                sex4Tv.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int addContentView() {
        return R.layout.change_sex_activity;
    }


}
