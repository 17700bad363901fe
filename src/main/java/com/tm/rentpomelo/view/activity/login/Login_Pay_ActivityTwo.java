package com.tm.rentpomelo.view.activity.login;

import android.widget.TextView;

import butterknife.BindView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.Login_Pay_Bean;
import com.tm.rentpomelo.view.adapter.activity.Login_Pay_Adapter;

/**
 * The second offer of the join membership (from the coupon popup): the same payment as
 * Login_Pay_Activity, shown with the join view's second texts.
 */
public class Login_Pay_ActivityTwo extends Login_Pay_Activity {
    @BindView(R.id.text_tv)
    TextView text_tv;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.tv13)
    TextView tv13;

    @Override
    public int addContentView() {
        // This layout must also hold every view the parent binds, because those bindings are
        // required and fail on a missing id.
        return R.layout.activity_login_pay_two;
    }

    @Override
    void showBean(Login_Pay_Bean bean) {
        price_tv.setText(bean.getJoin_price());
        text_tv.setText(bean.getReg_num());
        tv12.setText("¥" + bean.getJoin_last_price());
        tv13.setText("¥" + bean.getJoin_price());
        // The price list uses the second texts, price_text2 and price_explain2, instead of the
        // parent's.
        loginPayRv.setAdapter(new Login_Pay_Adapter(orEmpty(bean.getPrice_text2()), orEmpty(bean.getPrice_explain2())));
    }
}
