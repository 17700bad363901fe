/*
 * Shows the income of the room whose "room_id" comes in the intent. initData attaches an
 * Income_Adapter to the list and then posts the room id to URLs.ROOM_GIFT. A response with code 1
 * fills the balance text and the adapter. The right title text opens DsCome_Detail_Activity for
 * the same room, and the back icon and back key close the screen.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.tm.rentpomelo.dsview.dsadapter.activity.Income_Adapter;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.activity.IncomeBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;

import java.lang.reflect.Type;

public class DsCome_Activity extends BaseActivity {


    @BindView(R.id.wallet_iv)
    ImageView walletIv;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.wallet_layout)
    RelativeLayout walletLayout;
    @BindView(R.id.my_balance_tv)
    TextView myBalanceTv;
    @BindView(R.id.income_layout)
    LinearLayout incomeLayout;
    @BindView(R.id.income_rv)
    RecyclerView incomeRv;
    private String room_id;
    Income_Adapter adapter;

    @Override
    public int addContentView() {
        return R.layout.income_activity;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Kept in a field because both the income request and the detail screen need it.
        room_id = intent.getStringExtra("room_id");
        incomeRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Income_Adapter();
        incomeRv.setAdapter(adapter);
        // Runs after the adapter is attached, so onSuccess can hand it the parsed list.
        geRoom_Gift();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes and consumes the event; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                startActivity(new Intent(DsCome_Activity.this, DsCome_Detail_Activity.class).putExtra("room_id", room_id));
                break;

        }
    }


    /**
     * 收入
     */
    public void geRoom_Gift() {
        HttpParams params = new HttpParams();
        params.put("room_id", room_id);//房间ID
        // The request is asynchronous; results arrive only through the callbacks below.
        OkGo.<String>post(URLs.ROOM_GIFT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The TypeToken keeps the generic BaseBean<IncomeBean> type, so Gson parses the
                // nested data field as IncomeBean.
                Type type = new TypeToken<BaseBean<IncomeBean>>() {
                }.getType();
                BaseBean<IncomeBean> responseBean = GsonHelper.gson.fromJson(response.body(), type);
                // Only code 1 updates the screen; any other code leaves the balance and list
                // unchanged.
                if (responseBean.getCode() == 1) {
                    // The total gets a "钻" suffix: a total of 120 shows "120钻".
                    myBalanceTv.setText(responseBean.getData().getTotal() + "钻");
                    adapter.setData(responseBean.getData().getData());

                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            // Errors only reach the base handling; the screen keeps whatever it showed before.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });


    }
}
