/*
 * Shows the gifts one room has received and their total. initData reads room_id from the intent,
 * attaches an Income_Adapter to the list, then calls geRoom_Gift. That method posts the room id to
 * the room-gift endpoint. When the reply's code is 1, it writes the total into the balance text
 * and passes the gift list to the adapter. The right title text opens Income_Detail_Activity for
 * the same room, and the back key or left icon closes the screen.
 */
package com.tm.rentpomelo.view.activity.home;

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
import com.tm.rentpomelo.bean.activity.IncomeBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Income_Adapter;

import java.lang.reflect.Type;

public class Income_Activity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.income_rv)
    RecyclerView incomeRv;
    @BindView(R.id.income_layout)
    LinearLayout incomeLayout;
    @BindView(R.id.wallet_layout)
    RelativeLayout walletLayout;
    @BindView(R.id.wallet_iv)
    ImageView walletIv;
    @BindView(R.id.my_balance_tv)
    TextView myBalanceTv;
    /**
     * Created in initData before the request starts, so onSuccess always has an adapter to fill.
     */
    Income_Adapter adapter;

    /**
     * Sent with the gift request and forwarded to the detail screen; it stays null if the intent
     * lacks the extra.
     */
    private String room_id;

    @Override
    public int addContentView() {
        return R.layout.income_activity;
    }

    @Override
    public void initData() {
        room_id = getIntent().getStringExtra("room_id");

        // Layout manager and adapter are set before the request, so results can be shown as soon
        // as they arrive.
        incomeRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Income_Adapter();
        incomeRv.setAdapter(adapter);


        geRoom_Gift();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back key by returning true after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                // Passes the same room id on under the same "room_id" key.
                startActivity(new Intent(this, Income_Detail_Activity.class).putExtra("room_id", room_id));
                break;
        }
    }

    /**
     * 房间收到的礼物
     */
    public void geRoom_Gift() {
        HttpParams params = new HttpParams();
        // room_id is put before getSign is called, so the params holding the room id are what that
        // call receives.
        params.put("room_id", room_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.ROOM_GIFT)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The anonymous TypeToken keeps the full generic type BaseBean<IncomeBean>
                        // for Gson, which a plain class literal would lose.
                        Type type = new TypeToken<BaseBean<IncomeBean>>() {
                        }.getType();
                        BaseBean<IncomeBean> data = GsonHelper.gson.fromJson(response.body(), type);
                        // Any code other than 1 leaves the screen unchanged: the total text is not
                        // set and the list stays empty.
                        if (data.getCode() == 1) {
                            // Shows the total with a fixed unit suffix; for example, a total of
                            // 120 displays as "120" followed by that suffix.
                            myBalanceTv.setText(data.getData().getTotal() + "钻");
                            adapter.setData(data.getData().getData());
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}
