/*
 * Buys one membership term, starting from the VipBean passed in the "bean" extra. initData fills
 * the static buyCheck list with one flag per row, ticking row `item`, and the adapter's listener
 * moves that tick when a row is tapped. The pay button opens Member_Pay_Popwindows, and the chosen
 * pay type goes to PayHelper.pay with URLs.BuyMember and the picked row's id. On success the
 * "is_member" preference becomes "1", which Member_Activity reads to pick its labels, and the
 * screen closes.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.VipBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.pay.PayHelper;
import com.tm.rentpomelo.view.adapter.activity.Buy_Vip_Adapter;
import com.tm.rentpomelo.view.popwindows.Member_Pay_Popwindows;

import java.util.ArrayList;
import java.util.List;

/**
 * Buys a membership term: the terms of the member view ("bean" extra), one of them ticked, paid
 * through BuyMember (member/buyMember). The member center reads the new status when it resumes.
 */
public class Buy_Vip_Activity extends BaseActivity {
    /** Which term is ticked, one entry a row; Buy_Vip_Adapter reads it. */
    public static List<Boolean> buyCheck = new ArrayList<>();

    TextView activityTitleIncludeCenterTv;
    RecyclerView vipRv;
    LinearLayout buyVipLayout;

    private List<VipBean.RowsBean> rows = new ArrayList<>();
    /**
     * Index into rows of the ticked term. It starts at 0, so the first term is preselected without
     * a tap, and only the adapter listener changes it.
     */
    private int item = 0;

    @Override
    public int addContentView() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void initData() {
        activityTitleIncludeCenterTv = findViewById(R.id.activity_title_include_center_tv);
        vipRv = findViewById(R.id.vip_rv);
        buyVipLayout = findViewById(R.id.buy_vip_layout);
        // The back icon and the pay button share onViewClicked, which tells them apart by view id.
        for (int id : new int[]{R.id.activity_title_include_left_iv, R.id.pay_tv}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("开通会员");
        VipBean bean = (VipBean) getIntent().getSerializableExtra("bean");
        // With no extra or no rows, rows stays the empty list, so nothing is listed and the pay
        // button only shows the toast.
        if (bean != null && bean.getRows() != null) {
            rows = bean.getRows();
        }
        // buyCheck is static, so it is rebuilt on each creation to drop ticks left from an earlier
        // screen and to match this rows size.
        buyCheck = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            buyCheck.add(i == item);
        }
        final Buy_Vip_Adapter adapter = new Buy_Vip_Adapter();
        // Exactly one flag stays true: with three rows, a tap on position 2 gives [false, false,
        // true] and item 2.
        adapter.setBuy_vip_listener(position -> {
            item = position;
            for (int i = 0; i < buyCheck.size(); i++) {
                buyCheck.set(i, i == position);
            }
            adapter.notifyDataSetChanged();
        });
        vipRv.setLayoutManager(new LinearLayoutManager(this));
        vipRv.setAdapter(adapter);
        adapter.setRows(rows);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.pay_tv:
                // item starts at 0 and only takes tapped positions, so in practice this fires when
                // rows is empty (0 >= 0).
                if (item >= rows.size()) {
                    UIhelper.ToastMessage("请选择开通时长");
                    return;
                }
                Member_Pay_Popwindows popwindows = new Member_Pay_Popwindows(this, buyVipLayout);
                // The popup is dismissed first, then the payment starts with the chosen pay type.
                popwindows.setPay_signListener(payType -> {
                    popwindows.dismiss();
                    HttpParams params = new HttpParams();
                    // The id is read when the pay type is chosen, so it follows the term ticked at
                    // that moment.
                    params.put("id", rows.get(item).getId());
                    PayHelper.pay(this, URLs.BuyMember, params, payType, () -> {
                        // Written through the application context, so it is still stored after
                        // this activity finishes on the next line.
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "1");
                        finish();
                    });
                });
                break;
        }
    }
}
