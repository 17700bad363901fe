/*
 * Shows the user's advanced certification state as five status buttons and sends a tap on one of
 * them to the next screen. Each onResume posts a signed request to the status endpoint, and
 * onSuccess parses the reply into the info field, then setStatus restyles each button from its
 * status value. A tap on a numbered button passes its number to goToAct, which reads the same
 * info. An unpaid item (status 1) goes through getUnPayId to the confirmation screen, and any
 * other status opens the example screen for that number. Both requests share the
 * isShowLoadingDialog flag.
 */
package com.tm.rentpomelo.view.yproject.act;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.yproject.dialog.DialogUtils;
import com.tm.rentpomelo.view.yproject.ent.CertificationStatusBean;
import com.tm.rentpomelo.view.yproject.ent.GetUnPayIdBean;

import java.util.List;

public class YAdvancedCertificationAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_y_back)
    ImageView iv_y_back;
    @BindView(R.id.tv_ruleBtn)
    TextView tv_ruleBtn;
    @BindView(R.id.tv_txtBtn1)
    TextView tv_txtBtn1;
    @BindView(R.id.tv_txtBtn2)
    TextView tv_txtBtn2;
    @BindView(R.id.tv_txtBtn3)
    TextView tv_txtBtn3;
    @BindView(R.id.tv_txtBtn4)
    TextView tv_txtBtn4;
    @BindView(R.id.tv_txtBtn5)
    TextView tv_txtBtn5;

    //是否显示加载效果
    private boolean isShowLoadingDialog = true;

    //认证情况
    private CertificationStatusBean info = null;

    /**
     * Runs each time this screen comes back to the front, so the buttons are fetched and restyled
     * again after the user returns from any screen this one opened.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 获取认证情况
        getStatus();
    }

    @Override
    public int addContentView() {
        return R.layout.lay_y_advanced_certification;
    }

    /**
     * Nothing is set up here, because all data comes from getStatus, which onResume calls.
     */
    @Override
    public void initData() {

    }

    /**
     * Back closes the screen and the rule button opens a dialog. The five status buttons pass 1 to
     * 5 to goToAct, but only once a status reply has been parsed into info, so taps before the
     * first response do nothing.
     */
    @OnClick({R.id.iv_y_back, R.id.tv_ruleBtn, R.id.tv_txtBtn1, R.id.tv_txtBtn2, R.id.tv_txtBtn3, R.id.tv_txtBtn4, R.id.tv_txtBtn5})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_y_back:
                finish();
                break;
            case R.id.tv_ruleBtn:
                // Both callbacks of the rule dialog are empty, so neither of its buttons triggers
                // anything on this screen.
                DialogUtils.getInstance().showRuleToastDialog(this, new DialogUtils.DialogTwoBtnClickListener() {
                    @Override
                    public void OnLeftBtnClick(List<String> dataList) {

                    }

                    @Override
                    public void OnRightBtnClick(List<String> dataList) {

                    }
                });
                break;
            case R.id.tv_txtBtn1:
                if (info != null) {
                    //点击了哪个按钮
                    goToAct(1);
                }
                break;
            case R.id.tv_txtBtn2:
                if (info != null) {
                    //点击了哪个按钮
                    goToAct(2);
                }

                break;
            case R.id.tv_txtBtn3:
                if (info != null) {
                    //点击了哪个按钮
                    goToAct(3);
                }
                break;
            case R.id.tv_txtBtn4:
                if (info != null) {
                    //点击了哪个按钮
                    goToAct(4);
                }
                break;
            case R.id.tv_txtBtn5:
                if (info != null) {
                    //点击了哪个按钮
                    goToAct(5);
                }
                break;
        }
    }

    //获取认证情况
    public void getStatus() {
        HttpParams params = new HttpParams();
        // The status request puts no fields of its own into the params before Tools.getSign
        // handles them.
        Tools.getSign(params);
        OkGo.<String>post(URLs.Certification_Status).params(params).execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog appears only while the flag is still true, and that lasts until the
                // first onSuccess of either request in this class. Later refreshes from onResume
                // run without it.
                if (isShowLoadingDialog) {
                    UIhelper.showLoadingDialog(YAdvancedCertificationAct.this);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    // The field is replaced whatever code the reply carries. If fromJson throws,
                    // the catch leaves info holding the previous reply, or null before any.
                    info = gson.fromJson(response.body(), CertificationStatusBean.class);
                    if (info != null) {
                        // Buttons are restyled only when code is 1 and otherwise keep the state
                        // they had. info still holds that reply, and goToAct returns early if its
                        // data is null.
                        if (info.getCode() == 1) {
                            //设置按钮
                            setStatus(tv_txtBtn1, info.getData().getType1());
                            setStatus(tv_txtBtn2, info.getData().getType2());
                            setStatus(tv_txtBtn3, info.getData().getType3());
                            setStatus(tv_txtBtn4, info.getData().getType4());
                            setStatus(tv_txtBtn5, info.getData().getType5());
                        }
                    }
                } catch (Exception e) {

                } finally {
                    // The finally block runs on success, on bad JSON and on a non-1 code alike, so
                    // the dialog is closed here every time and the flag is cleared after the first
                    // reply.
                    UIhelper.stopLoadingDialog();
                    isShowLoadingDialog = false;
                }
            }

            // The base handler runs, then the loading dialog is closed. The flag is handled in
            // onSuccess alone.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }

        });
    }

    /**
     * Maps a status value to the button's text, text color, background and clickable flag. For
     * example, type 2 shows its fixed text in orange #FFA457, drops any border and is marked not
     * clickable. Values outside 0 to 4 leave the button unchanged.
     */
    public void setStatus(TextView textView, int type) {
        switch (type) {
            // Cases 0 and 4 set the yellow border but not the text color, so a button that earlier
            // showed another status keeps that status's color.
            case 0://可点击 显示‘去认证’，黄色边框
                textView.setText("去认证");
                //是否设置背景效果
                textView.setBackgroundResource(R.drawable.y_yellow_border);
                //是否可点击
                textView.setClickable(true);
                break;
            case 1://可点击 显示‘未支付’
                textView.setText("未支付");
                textView.setTextColor(Color.parseColor("#fc7878"));
                //是否可点击
                textView.setClickable(true);
                // Resource 0 clears the background, removing a yellow border left by an earlier
                // status 0 or 4.
                textView.setBackgroundResource(0);
                break;
            case 2://不可点击 显示‘审核中’
                textView.setText("审核中");
                textView.setTextColor(Color.parseColor("#FFA457"));
                textView.setBackgroundResource(0);
                //是否可点击
                textView.setClickable(false);
                break;
            case 3://不可点击 显示‘审核成功’
                textView.setText("审核成功");
                textView.setTextColor(Color.parseColor("#78C74F"));
                //是否可点击
                textView.setClickable(false);
                textView.setBackgroundResource(0);
                break;
            case 4://可点击 显示‘重新认证’，黄色边框
                textView.setText("重新认证");
                //是否设置背景效果
                textView.setBackgroundResource(R.drawable.y_yellow_border);
                //是否可点击
                textView.setClickable(true);
                break;
        }
    }

    //点击了哪个按钮
    public void goToAct(int type) {
        // info is non-null here because onClick checks it first, but its data may be null, and
        // then the tap is ignored.
        if (info.getData() == null) {
            return;
        }
        // Each case reads the status for the same number. A tap on button 2 with type2 equal to 1
        // calls getUnPayId(2), while type2 equal to 0 or 4 opens the example screen with extra
        // type 2.
        switch (type) {
            case 1://汽车

                if (info.getData().getType1() == 1) {
                    getUnPayId(1);
                } else {
                    Intent intent = new Intent(this, YAuthenticationExampleAct.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }

                break;
            case 2://房屋
                if (info.getData().getType2() == 1) {
                    getUnPayId(2);
                } else {
                    Intent intent = new Intent(this, YAuthenticationExampleAct.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
                break;
            case 3://身份信息

                if (info.getData().getType3() == 1) {
                    getUnPayId(3);
                } else {
                    Intent intent = new Intent(this, YAuthenticationExampleAct.class);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                }

                break;
            case 4://个人擅长

                if (info.getData().getType4() == 1) {
                    getUnPayId(4);
                } else {
                    Intent intent = new Intent(this, YAuthenticationExampleAct.class);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                }
                break;
            case 5://其他才能

                if (info.getData().getType5() == 1) {
                    getUnPayId(5);
                } else {
                    Intent intent = new Intent(this, YAuthenticationExampleAct.class);
                    intent.putExtra("type", 5);
                    startActivity(intent);
                }
                break;
        }
    }

    //根据type获取未支付的认证id，跳转到确认认证页面
    public void getUnPayId(final int type) {
        // The item number is posted as type. The parameter is final so the anonymous callback can
        // put it into the intent later.
        HttpParams params = new HttpParams();
        params.put("type", type);
        // Tools.getSign runs after type is put, so the params it receives already include it.
        Tools.getSign(params);
        OkGo.<String>post(URLs.Get_UnPayID).params(params).execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (isShowLoadingDialog) {
                    UIhelper.showLoadingDialog(YAdvancedCertificationAct.this);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    // This local info shadows the field, so the status reply held in the field is
                    // not replaced by this reply.
                    GetUnPayIdBean info = gson.fromJson(response.body(), GetUnPayIdBean.class);
                    if (info != null) {
                        if (info.getCode() == 1) {
                            // On code 1 the confirmation screen gets the item number, the unpaid
                            // record's id and price, and is_pay 0. If the reply has no data, the
                            // exception from getData is caught and no screen opens.
                            Intent intent = new Intent(YAdvancedCertificationAct.this, YConfirmCertificationAct.class);
                            intent.putExtra("type", type);
                            intent.putExtra("advance_id", info.getData().getId());
                            intent.putExtra("price", info.getData().getPrice());
                            intent.putExtra("is_pay", 0);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {

                } finally {
                    // As in getStatus, the dialog is closed and the flag cleared whatever the
                    // outcome.
                    UIhelper.stopLoadingDialog();
                    isShowLoadingDialog = false;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });
    }

}
