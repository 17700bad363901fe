/*
 * Sells membership plans. initData shows the stored nickname and avatar, picks the header image by
 * the type extra, and starts two requests: RECHARGE for the plans and BUYMEMBER for the privilege
 * grid. The plan reply is kept in rechBean with its first plan preselected, and tapping a plan
 * moves the selection held in item. Paying checks that a plan is chosen and asks for a pay type in
 * a popup. It then hands the plan id, plus a positive member_share_id, to PayHelper.pay, whose
 * callback marks the user as a member in the preferences and closes the screen.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.view.View;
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
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.Login_Pay_Bean;
import com.tm.rentpomelo.bean.usercenter.HeartBRechBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.pay.PayHelper;
import com.tm.rentpomelo.view.activity.user.VIPActivity;
import com.tm.rentpomelo.view.adapter.activity.HeartBRechargeAdapter;
import com.tm.rentpomelo.view.adapter.activity.HeartTAdapter;
import com.tm.rentpomelo.view.popwindows.Member_Pay_Popwindows;

import java.lang.reflect.Type;

/**
 * Membership purchase: the plans of the recharge config (RECHARGE) and the privileges they
 * unlock (BUYMEMBER). The "type" extra "神豪" opens on the top membership's privileges; a
 * "member_share_id" extra (a shared discount) goes along with the order. Paying goes through
 * PAY_SIGN with the chosen plan.
 */
public class HeartBRechargeActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activity_title_include_left_iv;
    @BindView(R.id.t_rv)
    RecyclerView t_rv;
    @BindView(R.id.heart_rv)
    RecyclerView heartRv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.heartbre_layout)
    RelativeLayout heartbre_layout;
    @BindView(R.id.heart_iv)
    ImageView heart_iv;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;
    @BindView(R.id.kt_iv)
    ImageView kt_iv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.new_iv)
    ImageView new_iv;

    /**
     * A horizontal list of plans; the selection shown is the one set through setItem.
     */
    private final HeartBRechargeAdapter adapter = new HeartBRechargeAdapter();
    /**
     * A three-column grid of privileges.
     */
    private final HeartTAdapter tAdapter = new HeartTAdapter();
    /**
     * The last RECHARGE reply, kept so the pay button can read the chosen plan's id.
     */
    private BaseBean<HeartBRechBean> rechBean;
    /** The chosen plan, -1 for none. */
    private int item = -1;

    @Override
    public int addContentView() {
        return R.layout.activity_heart_b_recharge;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        name_tv.setText(Tools.getSharedPreferencesValues(AppContext.applicationContext, "nick_name"));
        ImageLoaderUtil.getInstance().loadCircleImage(this, Tools.getSharedPreferencesValues(AppContext.applicationContext, "header_img"), head_iv);
        // Only the exact text 神豪 selects the top membership; a missing extra does not.
        boolean top = "神豪".equals(getIntent().getStringExtra("type"));
        vip_iv.setVisibility(top ? View.GONE : View.VISIBLE);
        // Exactly one of the two header images is shown.
        kt_iv.setVisibility(top ? View.VISIBLE : View.GONE);
        t_rv.setLayoutManager(new GridLayoutManager(this, 3));
        t_rv.setAdapter(tAdapter);
        heartRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        heartRv.setAdapter(adapter);
        // A tap stores the plan index here and in the adapter, then redraws the list so the
        // highlight moves.
        adapter.setHearListener(position -> {
            item = position;
            adapter.setItem(position);
            adapter.notifyDataSetChanged();
        });
        // The two requests run independently; only RECHARGE shows the loading dialog.
        getRecharge();
        getPower(top ? 1 : 0);
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.tv_vip_policy, R.id.pay_tv, R.id.activity_title_include_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.tv_vip_policy:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("title", "会员服务协议").putExtra("url", "file:///android_asset/user_protocol.html"));
                break;
            case R.id.activity_title_include_right_iv:
                startActivity(new Intent(this, VIPActivity.class));
                break;
            case R.id.pay_tv:
                // Paying is refused before the plan list arrives, when nothing is chosen, or when
                // the index is past the end of the list.
                if (rechBean == null || item < 0 || item >= rechBean.getData().getItems().size()) {
                    UIhelper.ToastMessage("请选择开通的套餐");
                    return;
                }
                Member_Pay_Popwindows popwindows = new Member_Pay_Popwindows(this, heartbre_layout);
                popwindows.setPay_signListener(payType -> {
                    // The popup closes before payment starts.
                    popwindows.dismiss();
                    HttpParams params = new HttpParams();
                    params.put("type", "recharge");
                    params.put("id", rechBean.getData().getItems().get(item).getId());
                    // The value is 0 when the extra is absent; only a positive id is sent.
                    int shareId = getIntent().getIntExtra("member_share_id", 0);
                    if (shareId > 0) {
                        params.put("member_share_id", shareId);
                    }
                    PayHelper.pay(this, params, payType, () -> {
                        // Stores is_member as 1 in the preferences before the screen closes.
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "1");
                        finish();
                    });
                });
                break;
        }
    }

    private void getRecharge() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.RECHARGE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<HeartBRechBean>>() {
                }.getType();
                // The reply is stored even when it reports failure; the pay button's check relies
                // on its item list.
                rechBean = GsonHelper.gson.fromJson(response.body(), type);
                if (rechBean != null && rechBean.isSuccess() && rechBean.getData().getItems() != null) {
                    HeartBRechBean data = rechBean.getData();
                    if (data.getConfig() != null) {
                        tv1.setText(data.getConfig().getCoin_text());
                        tv2.setText(data.getConfig().getCoin_tips());
                    }
                    // The first plan is preselected; an empty list leaves nothing chosen.
                    item = data.getItems().isEmpty() ? -1 : 0;
                    // The new-user badge shows only when the first plan has is_first 1.
                    new_iv.setVisibility(!data.getItems().isEmpty() && data.getItems().get(0).getIs_first() == 1 ? View.VISIBLE : View.GONE);
                    // The selection is set before the list is handed over, so the list the adapter
                    // receives already has it.
                    adapter.setItem(item);
                    // show_price is passed as true only when it is 1.
                    adapter.setItems(data.getItems(), data.getShow_price() == 1);
                } else if (rechBean != null) {
                    UIhelper.ToastMessage(rechBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(HeartBRechargeActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /** The privileges of the membership; top is 1 for the top membership's. */
    private void getPower(final int top) {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.BUYMEMBER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<Login_Pay_Bean>>() {
                }.getType();
                BaseBean<Login_Pay_Bean> bean = GsonHelper.gson.fromJson(response.body(), type);
                // Privileges appear only when the whole chain down to power.unlock is present; a
                // failed reply leaves the grid empty with no message.
                if (bean != null && bean.isSuccess() && bean.getData().getPower() != null && bean.getData().getPower().getUnlock() != null) {
                    tAdapter.setPower(bean.getData().getPower().getUnlock(), top);
                }
            }
        });
    }
}
