/*
 * Shows the current user's invite count and total, plus two lists: a reward ranking and an income
 * breakdown. The counts come straight from the launching intent's "num" and "Total" extras. The
 * list contents come from two signed POST requests that initData starts one after the other
 * without waiting. Both adapters are built on empty lists first. Each success callback then swaps
 * in its own adapter's rows and refreshes it, so the order in which replies arrive does not
 * matter. A failed or unparseable reply leaves that list as it was.
 */
package com.tm.rentpomelo.view.activity.login;

import android.view.View;
import android.widget.TextView;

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
import com.tm.rentpomelo.bean.GPHBean;
import com.tm.rentpomelo.bean.IncomsBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.ShareDetailAdapter;
import com.tm.rentpomelo.view.adapter.ShareDetailPaiAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @description:分享详情界面
 */
public class ShareDetailActivity extends BaseActivity {


    @BindView(R.id.pai_rv)
    RecyclerView pai_rv;
    @BindView(R.id.adddetail_rv)
    RecyclerView adddetail_rv;

    /**
     * Rows for the ranking adapter. It starts empty so the adapter can be attached before any
     * reply, and rewardRanking replaces it on success.
     */
    private List<GPHBean.DataDTO> data = new ArrayList<>();
    /**
     * Rows for the income adapter, filled the same way by getIncomes.
     */
    private List<IncomsBean.DataDTO> DataDTOS = new ArrayList<>();


    ShareDetailAdapter adapter;
    @BindView(R.id.yao_num_tv)
    TextView yao_num_tv;
    @BindView(R.id.all_num_tv)
    TextView all_num_tv;
    ShareDetailPaiAdapter shareRegisterPaiAdapter;
    /**
     * Invite count read from the "num" extra. It is 0 when the extra is absent.
     */
    int num;
    private String Total;

    @Override
    public int addContentView() {
        return R.layout.sharedetailactivity;
    }


    @Override
    public void initData() {
        // The adapters must exist before the requests start, because both success callbacks call
        // setList/setDataDTOS and notifyDataSetChanged on them.
        adapter = new ShareDetailAdapter(DataDTOS);
        adddetail_rv.setLayoutManager(new LinearLayoutManager(this));
        adddetail_rv.setAdapter(adapter);


        pai_rv.setLayoutManager(new LinearLayoutManager(this));
        shareRegisterPaiAdapter = new ShareDetailPaiAdapter(data, 1);
        pai_rv.setAdapter(shareRegisterPaiAdapter);


        num = getIntent().getIntExtra("num", 0);
        Total = getIntent().getStringExtra("Total");
        // Appending "" turns the int into text. Passing the bare int to setText would be taken as
        // a string resource id.
        yao_num_tv.setText(num + "");
        all_num_tv.setText(Total + "");


        // The two requests run at the same time, and each callback touches only its own adapter
        // and backing field.
        rewardRanking();
        getIncomes();
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        // The back arrow is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    //奖励排行
    private void rewardRanking() {
        HttpParams params = new HttpParams();
        // The params go through Tools.getSign before the request is built, so whatever it adds is
        // sent with the post.
        Tools.getSign(params);
        OkGo.<String>post(URLs.DEVOTERDANKING).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<GPHBean>>() {
                }.getType();
                BaseBean<GPHBean> payBean = GsonHelper.gson.fromJson(response.body(), type);
                // Gson returns null for an empty body, so the null check also covers an empty
                // reply. Anything not marked as success is ignored.
                if (payBean != null && payBean.isSuccess()) {
                    // The field and the adapter are given the same returned list.
                    data = payBean.getData().getData();
                    shareRegisterPaiAdapter.setList(payBean.getData().getData());
                    shareRegisterPaiAdapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onError(Response<String> response) {
                // Only the default error handling runs, so the ranking stays on its last content.
                super.onError(response);

            }
        });
    }



    //返回收益详细
    private void getIncomes(){
        HttpParams params = new HttpParams();
        // A getMine value of 1 is sent in addition to whatever Tools.getSign adds.
        params.put("getMine",1);
        Tools.getSign(params);
        OkGo.<String>post(URLs.INCOMS).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<IncomsBean>>() {
                }.getType();
                BaseBean<IncomsBean> incomsBean = GsonHelper.gson.fromJson(response.body(), type);
                if (incomsBean != null && incomsBean.isSuccess()) {
                    DataDTOS = incomsBean.getData().getData();
                    adapter.setDataDTOS(incomsBean.getData().getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onError(Response<String> response) {
                // On failure the income list keeps whatever rows it already had.
                super.onError(response);

            }
        });

    }


}
