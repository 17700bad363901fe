/*
 * Handles diamond top-up on a single adapter shared by three flows. initData sets up a
 * three-column grid, then fires getBalance and getRecharge at once, and their replies may arrive
 * in either order. getRecharge replaces rows and hands them to the adapter. A tile tap stores its
 * position in item and highlights it through setItme. The pay button checks item, asks for a pay
 * type in Member_Pay_Popwindows, and calls PayHelper.pay with type "coin" and the row id.
 * getBalance runs again as the success callback to refresh the balance text.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.bean.usercenter.Top_UoingBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.pay.PayHelper;
import com.tm.rentpomelo.view.adapter.activity.Top_Uping_Adapter;
import com.tm.rentpomelo.view.popwindows.Member_Pay_Popwindows;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Diamond top-up: the balance (BALANCE), the recharge list (RECHATRGE) to pick from, and the
 * payment of the picked row through PAY_SIGN. The balance is read again after a payment.
 */
public class Top_Uping_Activity extends BaseActivity {
    TextView activityTitleIncludeCenterTv;
    TextView balanceTv;
    RecyclerView topUpRv;
    LinearLayout topUpingLayout;

    /**
     * Created with the activity, so the tile listener set in initData and the rows set in
     * getRecharge's callback reach the same instance.
     */
    private final Top_Uping_Adapter adapter = new Top_Uping_Adapter();
    private List<Top_UoingBean.RowsBean> rows = new ArrayList<>();
    /**
     * -1 means nothing picked yet; unlike the membership screen, no amount is preselected.
     */
    private int item = -1;

    @Override
    public int addContentView() {
        return R.layout.activity_top_uping;
    }

    @Override
    public void initData() {
        activityTitleIncludeCenterTv = findViewById(R.id.activity_title_include_center_tv);
        balanceTv = findViewById(R.id.balance_tv);
        topUpRv = findViewById(R.id.top_up_rv);
        topUpingLayout = findViewById(R.id.top_uping_layout);
        for (int id : new int[]{R.id.activity_title_include_left_iv, R.id.pay_tv}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("充值");
        topUpRv.setLayoutManager(new GridLayoutManager(this, 3));
        topUpRv.setAdapter(adapter);
        // The stored index and the adapter's highlight are set together, so the tile shown as
        // picked is the one paid for.
        adapter.setItemListener(position -> {
            item = position;
            adapter.setItme(position);
        });
        // The two requests are independent; only getRecharge shows the loading dialog.
        getBalance();
        getRecharge();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.pay_tv:
                // Covers no pick yet (item -1) and a pay tap before the recharge list has arrived
                // (rows empty, size 0).
                if (item < 0 || item >= rows.size()) {
                    UIhelper.ToastMessage("请选择充值金额");
                    return;
                }
                Member_Pay_Popwindows popwindows = new Member_Pay_Popwindows(this, topUpingLayout);
                popwindows.setPay_signListener(payType -> {
                    // The popup closes before the payment request starts.
                    popwindows.dismiss();
                    HttpParams params = new HttpParams();
                    // This PayHelper.pay form takes no URL, and the row is identified by "type"
                    // plus "id". The membership screen passes URLs.BuyMember instead.
                    params.put("type", "coin");
                    params.put("id", rows.get(item).getId());
                    // The method reference makes a successful payment fetch the balance again.
                    PayHelper.pay(this, params, payType, this::getBalance);
                });
                break;
        }
    }

    private void getRecharge() {
        HttpParams params = new HttpParams();
        // The params pass through Tools.getSign before posting, as getBalance also does.
        Tools.getSign(params);
        OkGo.<String>post(URLs.RECHATRGE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is stopped before parsing, so it closes whatever the body holds;
                // onError stops it on transport failure.
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<Top_UoingBean>>() {
                }.getType();
                BaseBean<Top_UoingBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                // rows changes only on a successful reply with a non-null row list. An
                // unsuccessful reply shows the server's msg, and a null parse result (for example
                // an empty body) shows nothing.
                if (bean != null && bean.isSuccess() && bean.getData().getRows() != null) {
                    rows = bean.getData().getRows();
                    adapter.setRows(rows);
                } else if (bean != null) {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Top_Uping_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * Shows no dialog and overrides no onError, so a failed or unsuccessful reply leaves the
     * balance text as it was.
     */
    private void getBalance() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.BALANCE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<BalanceBean>>() {
                }.getType();
                BaseBean<BalanceBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean != null && bean.isSuccess()) {
                    // The label is the fixed prefix followed by the money value exactly as the
                    // server sent it.
                    balanceTv.setText("钻石余额：" + bean.getData().getMoney());
                }
            }
        });
    }
}
