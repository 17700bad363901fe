/*
 * Lets a new user pick a sex before registering and previews up to four example tags for that
 * choice. initData sends a signed POST for the tag examples, shows a loading dialog while it runs,
 * and stores the parsed reply in baseBean. Tapping either sex icon updates the highlight, sets the
 * sex field to 1 or 2, and calls Change, which fills the tag labels from the boy or girl list in
 * baseBean. The confirm button opens SetSexWiondow with the current sex; its callback then starts
 * Register_Activity with that sex as an extra.
 */
package com.tm.rentpomelo.view.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.True_Bean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.popwindows.SetSexWiondow;

import java.lang.reflect.Type;

public class Change_Sex_Activity extends BaseActivity {

    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.go_login_tv)
    TextView go_login_tv;
    @BindView(R.id.change_sex_layout)
    RelativeLayout change_sex_layout;
    @BindView(R.id.nan_iv)
    ImageView nan_iv;
    @BindView(R.id.nv_iv)
    ImageView nv_iv;
    @BindView(R.id.sex_1_tv)
    TextView sex1Tv;
    @BindView(R.id.sex_2_tv)
    TextView sex2Tv;
    @BindView(R.id.sex_3_tv)
    TextView sex3Tv;
    @BindView(R.id.sex_4_tv)
    TextView sex4Tv;
    @BindView(R.id.sex_iv)
    ImageView sex_iv;


    @Override
    public int addContentView() {
        return R.layout.change_sex_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        getExample();

        // Draws the text of the link to the login screen underlined.
        go_login_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }


    /**
     * Stays null until getExample's success callback runs. It is written even when the reply
     * reports failure, so Change tests for non-null data rather than for success.
     */
    BaseBean<True_Bean> baseBean;
    /**
     * Starts at 1, so a user who never taps an icon is passed on as 1. Only the two icon cases
     * change it.
     */
    private int sex = 1;

    @OnClick({R.id.login_tv, R.id.go_login_tv, R.id.nan_iv, R.id.nv_iv, R.id.ImageView_Change_Sex_fanhui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                SetSexWiondow dw = new SetSexWiondow(this, change_sex_layout, sex);
                // The lambda reads the sex field when it runs, not when it is created, so the
                // extra carries whatever value sex holds at callback time.
                dw.setTg_listener(ff -> {
                    Intent registerIntent = new Intent(Change_Sex_Activity.this, Register_Activity.class);
                    registerIntent.putExtra("sex", sex);
                    startActivity(registerIntent);
                });
                break;
            case R.id.go_login_tv:
                Intent loginIntent = new Intent(this, Login_Activity.class);
                startActivity(loginIntent);
                break;
            case R.id.ImageView_Change_Sex_fanhui:
                this.finish();
                break;
            case R.id.nan_iv:
                // The chosen label gets opaque white and the other gets #60ffffff, the same white
                // with alpha 0x60 in the #AARRGGBB form.
                TextView_Change_Sex_nan.setTextColor(Color.parseColor("#ffffff"));
                TextView_Change_Sex_nv.setTextColor(Color.parseColor("#60ffffff"));
                nan_iv.setImageResource(R.mipmap.nan_selected);
                nv_iv.setImageResource(R.mipmap.nv_false);
                sex = 1;
                sex_iv.setImageResource(R.mipmap.nvshen_1_a);
                Change();
                break;
            case R.id.nv_iv:
                TextView_Change_Sex_nan.setTextColor(Color.parseColor("#60ffffff"));
                TextView_Change_Sex_nv.setTextColor(Color.parseColor("#ffffff"));
                nan_iv.setImageResource(R.mipmap.nan_false);
                nv_iv.setImageResource(R.mipmap.nv_selected);
                sex = 2;
                sex_iv.setImageResource(R.mipmap.nvshen_1_a);
                Change();
                break;
        }
    }

    /**
     * Reads sex to choose a tag list, so callers set sex first. It changes no labels unless
     * baseBean already holds data.
     */
    void Change() {
        Tools.setSharedPreferencesValues(Change_Sex_Activity.this, "sex_int", 1);
        //设置标签
        if (baseBean != null && baseBean.getData() != null) {
            // Each pass starts with all four labels visible. The checks below then hide every
            // label from the first missing index onward.
            sex1Tv.setVisibility(View.VISIBLE);
            sex2Tv.setVisibility(View.VISIBLE);
            sex3Tv.setVisibility(View.VISIBLE);
            sex4Tv.setVisibility(View.VISIBLE);
            if (sex == 1) {
                // Example: a boy list of two tags fills sex1Tv and sex2Tv. The size > 2 check
                // hides sex3Tv and sex4Tv, and the size > 3 check hides sex4Tv again, so two
                // labels remain. An empty list hides all four at this first check.
                if (baseBean.getData().getBoy_tags().size() > 0) {
                    sex1Tv.setText(baseBean.getData().getBoy_tags().get(0));
                } else {
                    // All four views are made visible above first, so slots hidden for a shorter
                    // list reappear after switching to a sex with more tags.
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
                // Same cascade over girl_tags, taken whenever sex is not 1; the icon handlers only
                // ever set it to 2 here.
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
    }

    /**
     * Bound like the other fields even though they are declared after Change. The icon handlers
     * recolour these two labels.
     */
    @BindView(R.id.TextView_Change_Sex_nv)
    TextView TextView_Change_Sex_nv;
    @BindView(R.id.TextView_Change_Sex_nan)
    TextView TextView_Change_Sex_nan;

    /**
     * 获取标签信息
     */
    private void getExample() {
        // The reply is only stored. The labels are not filled until the user next taps a sex icon
        // and Change runs.
        HttpParams params = new HttpParams();
        Tools.getSign(params);

        OkGo.<String>post(URLs.GETEXAMPLE).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog opened here is closed in both onSuccess and onError.
                UIhelper.showLoadingDialog(Change_Sex_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                // The anonymous TypeToken subclass keeps the BaseBean<True_Bean> type arguments
                // that erasure would otherwise drop, so Gson builds a True_Bean for the data.
                Type type = new TypeToken<BaseBean<True_Bean>>() {
                }.getType();
                baseBean = GsonHelper.gson.fromJson(response.body(), type);
                // For a reply that reports failure, the server's message is shown as a toast, but
                // baseBean still keeps that reply.
                if (!baseBean.isSuccess()) {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Closing the dialog here as well keeps a network failure from leaving it on
                // screen; baseBean stays as it was.
                UIhelper.stopLoadingDialog();
            }
        });
    }

}
