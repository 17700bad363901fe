/*
 * Shows an order summary built from string extras and places the order. initData fills the skill,
 * time, price and balance texts. The pay button compares balance with price as numbers. With too
 * little balance it opens a popup leading to the top-up screen; otherwise order posts seven extras
 * unchanged to SkiLL_ORDER and closes the screen on success.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;

/**
 * Confirms a skill order made on the offer screen (its extras: skill, form, time, gift and count,
 * the invited user, remark, price and the balance) and places it with SkiLL_ORDER, paid from the
 * diamond balance. A balance below the price offers the top-up instead.
 */
public class PayOrderActivity extends BaseActivity {
    /**
     * Found by id in initData, and null until then.
     */
    TextView activityTitleIncludeCenterTv;
    TextView skillTv;
    TextView timeTv;
    TextView priceTv;
    TextView balanceTv;
    LinearLayout payOrderLayout;

    @Override
    public int addContentView() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void initData() {
        activityTitleIncludeCenterTv = findViewById(R.id.activity_title_include_center_tv);
        skillTv = findViewById(R.id.skill_tv);
        timeTv = findViewById(R.id.time_tv);
        priceTv = findViewById(R.id.price_tv);
        balanceTv = findViewById(R.id.balance_tv);
        payOrderLayout = findViewById(R.id.pay_order_layout);
        // The back arrow and the pay button share onViewClicked.
        for (int id : new int[]{R.id.activity_title_include_left_iv, R.id.pay_tv}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("确认订单");
        // The string extra holds the skill text shown at the top.
        skillTv.setText(getIntent().getStringExtra("string"));
        timeTv.setText(getIntent().getStringExtra("order_time"));
        // Price and balance are shown as passed in, with the diamond unit appended.
        priceTv.setText(getIntent().getStringExtra("price") + "钻");
        balanceTv.setText("余额：" + getIntent().getStringExtra("total") + "钻");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.pay_tv:
                // Compared as numbers, not text: a balance of "9.5" against a price of "10" gives
                // 9.5 < 10 and opens the popup. A missing or unreadable value counts as 0, so a
                // missing balance with a price of "5" also opens it.
                if (toNumber(getIntent().getStringExtra("total")) < toNumber(getIntent().getStringExtra("price"))) {
                    new NoMoneyWiondow(this, payOrderLayout, "余额不足，请充值").setTg_listener(() ->
                            startActivity(new Intent(this, Top_Uping_Activity.class)));
                } else {
                    order();
                }
                break;
        }
    }

    /**
     * parseDouble throws NullPointerException on null, which is caught here like bad text; both
     * give 0.
     */
    private static double toNumber(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private void order() {
        HttpParams params = new HttpParams();
        // Extras are copied as strings under the same keys; price and balance are only checked
        // here, not sent.
        for (String key : new String[]{"skill_id", "form_id", "order_time", "num", "gift_id", "to_user", "remark"}) {
            params.put(key, getIntent().getStringExtra(key));
        }
        Tools.getSign(params);
        // The loading dialog opens in onStart and closes on success or error; success also closes
        // the screen.
        OkGo.<String>post(URLs.SkiLL_ORDER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                if (baseBean != null) {
                    UIhelper.ToastMessage(baseBean.getMsg());
                    if (baseBean.isSuccess()) {
                        finish();
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(PayOrderActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }
}
