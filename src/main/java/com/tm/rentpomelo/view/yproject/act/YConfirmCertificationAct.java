package com.tm.rentpomelo.view.yproject.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.view.activity.pay.PayHelper;
import com.tm.rentpomelo.view.yproject.dialog.DialogUtils;

/**
 * Pays an advanced certification that was applied for: the extras name it ("type", "advance_id")
 * with its "price", and "is_pay" 1 when it is paid already. Once paid it goes to review, so the
 * screen closes and the certification list reads the new status on resume.
 */
public class YConfirmCertificationAct extends BaseActivity {
    TextView tv_price;
    TextView tv_state;
    TextView tv_payBtn;

    @Override
    public int addContentView() {
        return R.layout.lay_y_confirm_certification;
    }

    @Override
    public void initData() {
        tv_price = findViewById(R.id.tv_price);
        tv_state = findViewById(R.id.tv_state);
        tv_payBtn = findViewById(R.id.tv_payBtn);
        // Back and pay both go to onClick, which switches on the view id.
        for (int id : new int[]{R.id.iv_y_back, R.id.tv_payBtn}) {
            findViewById(id).setOnClickListener(this::onClick);
        }
        darkImmerseFontColor();
        Bundle extras = getIntent().getExtras();
        // Read with get so a price sent as a number or a string both show; without one, only "¥"
        // shows.
        Object price = extras == null ? null : extras.get("price");
        tv_price.setText("¥" + (price == null ? "" : price));
        // A paid application hides the pay button, so it cannot be paid twice.
        if (getIntent().getIntExtra("is_pay", 0) == 1) {
            tv_state.setText("已支付，等待审核");
            tv_payBtn.setVisibility(View.GONE);
        } else {
            tv_state.setText("支付后提交审核");
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_y_back:
                finish();
                break;
            case R.id.tv_payBtn:
                DialogUtils.getInstance().showCertificationPayTypeToastDialog(this, "选择支付方式", "", true, payType -> {
                    // advance_id is read as any type and sent as its string form.
                    Object advanceId = getIntent().getExtras().get("advance_id");
                    HttpParams params = new HttpParams();
                    // "advance" sets the order kind; the dialog's elite payment sends "join".
                    params.put("type", "advance");
                    params.put("id", String.valueOf(advanceId));
                    params.put("advance_type", getIntent().getIntExtra("type", 0));
                    // Closes once payment is done, so the list reads the new status on resume.
                    PayHelper.pay(this, params, payType, this::finish);
                });
                break;
        }
    }
}
