/*
 * Loads the membership join view from BUYMEMBER once on start, keeps it in bean and hands it to
 * showBean. showBean fills the prices, the feature lists, the unlock grid and the latest-member
 * marquee. The three pay buttons open Login_Pay_Popwindows with the join price, and the chosen pay
 * type goes with a join order to PayHelper.pay. The code button posts the typed phone number to
 * GETCODE and shows the server's message. Until the join view arrives, bean is null and the pay
 * buttons do nothing.
 */
package com.tm.rentpomelo.view.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.stx.xmarqueeview.XMarqueeView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.Login_Pay_Bean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.WebViewActivity;
import com.tm.rentpomelo.view.activity.pay.PayHelper;
import com.tm.rentpomelo.view.adapter.Login_Pay_TopAdapter;
import com.tm.rentpomelo.view.adapter.PayXMarqueeViewAdapter;
import com.tm.rentpomelo.view.adapter.activity.Login_Pay_Adapter;
import com.tm.rentpomelo.view.popwindows.Login_Pay_Popwindows;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Membership to join after sign-up: what it unlocks and costs (BUYMEMBER index/joinView), the
 * latest members, and the payment of the join price through PAY_SIGN. A phone number with its SMS
 * code, when given, goes along with the order. Paid, it opens the main screen.
 */
public class Login_Pay_Activity extends BaseActivity {
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.top_rv)
    RecyclerView topRv;
    @BindView(R.id.bottom_rv)
    RecyclerView bottomRv;
    @BindView(R.id.login_pay_layout)
    RelativeLayout login_pay_layout;
    @BindView(R.id.login_phone_edt)
    EditText loginPhoneEdt;
    @BindView(R.id.suo_ivs)
    ImageView suoIvs;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.get_code_iv)
    TextView getCodeIv;
    @BindView(R.id.main_v)
    RelativeLayout mainV;
    @BindView(R.id.join_person_tv)
    TextView join_person_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.pt_tv)
    TextView pt_tv;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.upview2)
    XMarqueeView upview2;
    @BindView(R.id.login_pay_rv)
    RecyclerView loginPayRv;

    /**
     * Set only by a successful join-view response with data; null before that, and the pay buttons
     * check for it.
     */
    Login_Pay_Bean bean;

    @Override
    public int addContentView() {
        return R.layout.activity_login_pay;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        // Name and avatar come from values stored in shared preferences, not from the join view.
        name_tv.setText(Tools.getSharedPreferencesValues(AppContext.applicationContext, "nick_name"));
        ImageLoaderUtil.getInstance().loadCircleImage(this, Tools.getSharedPreferencesValues(AppContext.applicationContext, "header_img"), head_iv);
        // This layout manager is set here rather than in showBean because Login_Pay_ActivityTwo's
        // showBean also fills loginPayRv but sets no layout manager.
        loginPayRv.setLayoutManager(new LinearLayoutManager(this));
        getJoinView();
    }

    /** Shows what the join view answered. */
    void showBean(Login_Pay_Bean bean) {
        // price_tv gets the join price as sent; pt_tv gets the last price with a ¥ sign, struck
        // through.
        price_tv.setText(bean.getJoin_price());
        pt_tv.setText("¥" + bean.getJoin_last_price());
        // setFlags replaces all of the paint's flags, so anti-aliasing is passed again together
        // with strike-through.
        pt_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        join_person_tv.setText(bean.getReg_num());
        // orEmpty keeps a null list from reaching the adapters when the server leaves a field out.
        loginPayRv.setAdapter(new Login_Pay_Adapter(orEmpty(bean.getPrice_text()), orEmpty(bean.getPrice_explain())));
        bottomRv.setLayoutManager(new LinearLayoutManager(this));
        bottomRv.setAdapter(new Login_Pay_Adapter(orEmpty(bean.getJoin_ensure()), new ArrayList<>()));
        // The 4-column unlock grid is built only when power and its unlock list are both present;
        // otherwise topRv stays without an adapter.
        if (bean.getPower() != null && bean.getPower().getUnlock() != null) {
            topRv.setLayoutManager(new GridLayoutManager(this, 4));
            topRv.setAdapter(new Login_Pay_TopAdapter(bean.getPower().getUnlock()));
        }
        // A missing or empty last_user list leaves the marquee without an adapter.
        if (bean.getLast_user() != null && !bean.getLast_user().isEmpty()) {
            upview2.setAdapter(new PayXMarqueeViewAdapter(bean.getLast_user(), this, login_pay_layout));
        }
    }

    /**
     * Returns the given list itself, or a new empty ArrayList for null. It is static and
     * package-visible, so Login_Pay_ActivityTwo uses it too.
     */
    static <T> java.util.List<T> orEmpty(java.util.List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    @OnClick({R.id.get_code_iv, R.id.tv_vip_policy, R.id.join_tv, R.id.back_iv, R.id.commit_tv, R.id.pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_vip_policy:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("title", "会员服务协议").putExtra("url", "file:///android_asset/user_protocol.html"));
                break;
            case R.id.get_code_iv:
                getCode(loginPhoneEdt.getText().toString().trim());
                break;
            // All three buttons lead to the same payment popup.
            case R.id.join_tv:
            case R.id.commit_tv:
            case R.id.pay_tv:
                if (bean == null) {
                    return;
                }
                Login_Pay_Popwindows popwindows = new Login_Pay_Popwindows(this, login_pay_layout, bean.getJoin_price());
                // The popup reports the chosen pay type; the popup is dismissed before the order
                // is built.
                popwindows.setTg_listener(payType -> {
                    popwindows.dismiss();
                    HttpParams params = new HttpParams();
                    params.put("type", "join");
                    String phone = loginPhoneEdt.getText().toString().trim();
                    String code = codeEdt.getText().toString().trim();
                    // Phone and code go only as a pair: a phone with an empty code sends neither.
                    if (!Tools.isEmpty(phone) && !Tools.isEmpty(code)) {
                        params.put("phone", phone);
                        params.put("code", code);
                    }
                    // The callback given to PayHelper.pay stores is_pay as 1, opens MainActivity
                    // and closes this screen.
                    PayHelper.pay(this, params, payType, () -> {
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", 1);
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    });
                });
                break;
        }
    }

    private void getJoinView() {
        HttpParams params = new HttpParams();
        // The request has no fields of its own; the empty params only pass through Tools.getSign.
        Tools.getSign(params);
        OkGo.<String>post(URLs.BUYMEMBER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<Login_Pay_Bean>>() {
                }.getType();
                BaseBean<Login_Pay_Bean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                // A successful answer with null data falls to the else branch and shows the
                // server's message.
                if (baseBean != null && baseBean.isSuccess() && baseBean.getData() != null) {
                    bean = baseBean.getData();
                    showBean(bean);
                } else if (baseBean != null) {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Login_Pay_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private void getCode(String phone) {
        // An empty phone number stops here with a prompt, and no request is sent.
        if (Tools.isEmpty(phone)) {
            UIhelper.ToastMessage("请输入手机号");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("name", "示例科技");
        params.put("key", "smsid5");
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETCODE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parsed as a raw BaseBean because only its message is used; the message is shown
                // whether or not the send succeeded.
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                if (baseBean != null) {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }
        });
    }
}
