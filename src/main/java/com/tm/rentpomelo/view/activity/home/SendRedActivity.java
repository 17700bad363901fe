/*
 * Runs the red-packet sending screen: initData sets up three lists and calls getRead, which posts
 * a signed request to the red-packet config endpoint and fills the base list, the city list and
 * the tips list from the answer. Tapping a base or city item stores its amount and id in money and
 * red_id, highlighting it in one list and clearing the other. The send click compares the loaded
 * balance with money and either calls sendRead, which posts red_id and closes the screen on
 * success, or opens a top-up screen.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.tm.rentpomelo.bean.SendRedBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.adapter.City_Red_Adapter;
import com.tm.rentpomelo.view.adapter.Red_Adapter;
import com.tm.rentpomelo.view.adapter.RedpackageAdapter;

import java.lang.reflect.Type;

public class SendRedActivity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.red_tv)
    TextView redTv;
    @BindView(R.id.send_red_rv)
    RecyclerView sendRedRv;
    @BindView(R.id.hb_tv1)
    TextView hbTv1;
    @BindView(R.id.city_rv)
    RecyclerView cityRv;
    @BindView(R.id.sned_tv)
    TextView snedTv;
    @BindView(R.id.bann_iv)
    ImageView bannIv;
    @BindView(R.id.redpackage_rv)
    RecyclerView redpackage_rv;
    /**
     * Grid of base amounts; its highlighted position is set with setItem_int, where -1 means none.
     */
    Red_Adapter red_adapter;
    /**
     * Amount of the last tapped item; it is 0.0 until a tap and is used only in the balance check
     * at send time.
     */
    private Double money = 0.00;
    /**
     * Id sent to sendRedPackage; -1 means nothing is chosen and makes sendRead return. getRead
     * sets it to the first base item's id while money stays 0.0 until a tap, so a send without a
     * tap compares the balance with 0.0.
     */
    private int red_id = -1;
    City_Red_Adapter city_red_adapter;
    /**
     * Null until getRead() answers; the send click handler does nothing while it or its data is
     * null.
     */
    BaseBean<SendRedBean> reaBaseBean;
    RedpackageAdapter redpackageAdapter;

    @Override
    public int addContentView() {
        return R.layout.sendredactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("发红包");
        // Base amounts show three per row, city amounts two per row, and tips as a vertical list.
        sendRedRv.setLayoutManager(new GridLayoutManager(this, 3));
        cityRv.setLayoutManager(new GridLayoutManager(this, 2));
        red_adapter = new Red_Adapter();
        sendRedRv.setAdapter(red_adapter);
        city_red_adapter=new City_Red_Adapter();
        cityRv.setAdapter(city_red_adapter);

        redpackage_rv.setLayoutManager(new LinearLayoutManager(this));
        redpackageAdapter=new RedpackageAdapter();
        redpackage_rv.setAdapter(redpackageAdapter);

        // Loads the lists and the balance; until the answer arrives reaBaseBean is null.
        getRead();

        // Index i refers to the base list of the last answer, and choosing a base item clears the
        // city highlight so only one item across both lists looks selected. For example, tapping i
        // = 2 sets money and red_id from base item 2, highlights 2 in the grid and sets the city
        // grid to -1.
        red_adapter.setItemOnclick(i -> {
            money = Double.valueOf(reaBaseBean.getData().getBase().get(i).getGive_amount());
            red_id = reaBaseBean.getData().getBase().get(i).getId();
            red_adapter.setItem_int(i);
            city_red_adapter.setItem_int(-1);
        });

        // Mirror of the base handler for the city list: values come from getCity, and the base
        // grid's highlight is cleared.
        city_red_adapter.setItemOnclick(i -> {
            money = Double.valueOf(reaBaseBean.getData().getCity().get(i).getGive_amount());
            red_id = reaBaseBean.getData().getCity().get(i).getId();
            red_adapter.setItem_int(-1);
            city_red_adapter.setItem_int(i);
        });

    }


    /**
     * Handles back, the banner and send; the send case reads state set by getRead and by the item
     * taps.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.bann_iv, R.id.sned_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.bann_iv:
                // The banner opens HeartBRechargeActivity, a different screen from the
                // Top_Uping_Activity opened when the balance is short.
                startActivity(new Intent(this, HeartBRechargeActivity.class));
                break;
            case R.id.sned_tv:
                //发送红包
                if (reaBaseBean == null || reaBaseBean.getData() == null) {
                    break;
                }
                // The balance from the config answer is converted with Double.valueOf and must be
                // at least money. A balance of 10 with money 5.0 sends; a balance of 3 with money
                // 5.0 shows the toast and opens Top_Uping_Activity. The balance is the one loaded
                // at start and is not refreshed before this check.
                if (Double.valueOf(reaBaseBean.getData().getMoney_total()) >= money) {
                    sendRead();

                } else {
                    Toast.makeText(this, "余额不足，请充值", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, Top_Uping_Activity.class));
                }
                break;
        }
    }

    /**
     * Fetches amounts, tips and balance. Only the success branch fills the adapters, but
     * reaBaseBean is stored either way, which is why the send check also tests getData.
     */
    private void getRead() {
        HttpParams params = new HttpParams();
        // Tools.getSign receives the params to sign; here it gets no other params.
        Tools.getSign(params);

        OkGo.<String>post(URLs.redPacketConfig)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // TypeToken keeps the generic argument so Gson builds SendRedBean data
                        // instead of a raw map.
                        Type type = new TypeToken<BaseBean<SendRedBean>>() {
                        }.getType();
                        reaBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (reaBaseBean.isSuccess()) {
                            red_adapter.setBase(reaBaseBean.getData().getBase());
                            city_red_adapter.setCity(reaBaseBean.getData().getCity());
                            redpackageAdapter.setCity_redpackage_tips(reaBaseBean.getData().getCity_redpackage_tips());
                            // Preselects the first base item's id only when the base list is
                            // non-empty. An empty list leaves red_id at -1, so sendRead does
                            // nothing until a city item is tapped.
                            if (reaBaseBean.getData().getBase().size() > 0) {
                                red_id = reaBaseBean.getData().getBase().get(0).getId();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }


                });
    }

    /**
     * Posts the chosen id; the server's message is shown in both outcomes, and the screen closes
     * only on success.
     */
    private void sendRead() {
        if(red_id==-1){
            return;
        }

        HttpParams params = new HttpParams();
        params.put("id", red_id);
        // Signing happens after id is put, so getSign sees the id among the params.
        Tools.getSign(params);

        OkGo.<String>post(URLs.sendRedPackage)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A raw BaseBean is enough here because only the message and the success
                        // flag are read.
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bb = GsonHelper.gson.fromJson(response.body(), type);
                        Toast.makeText(SendRedActivity.this,bb.getMsg(),Toast.LENGTH_SHORT).show();
                        if (bb.isSuccess()) {
                          finish();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }


                });
    }
}
