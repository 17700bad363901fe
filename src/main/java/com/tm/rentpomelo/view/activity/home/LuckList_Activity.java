/*
 * Shows a ranking list fetched from the server in a linear RecyclerView. initData wires
 * pull-to-refresh to run getRank again, while load-more only closes its indicator, so the list is
 * only ever filled from one response passed to setData. getRank posts cid with the signed
 * parameters and, on success, hands the inner data list to the adapter; a failure reply has its
 * message toasted, and network errors go only to the superclass callback.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.LuckBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.LuckList_Adapter;

import java.lang.reflect.Type;

/**
 * 手气榜
 */

public class LuckList_Activity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.family_msg_rv)
    RecyclerView familyMsgRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    LuckList_Adapter adapter;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("手气榜");

        //下拉刷新
        refreshFind.setOnRefreshListener(refreshlayout -> {
            getRank();
            // The indicator closes after 1000 ms whatever the request's outcome, since getRank
            // never touches refreshFind.
            refreshFind.finishRefresh(1000);
        });

        //上拉加载
        refreshFind.setOnLoadMoreListener(refreshlayout -> {
            // There is no paging, so loading more only closes the indicator.
            refreshFind.finishLoadMore();
        });

        // The adapter must exist before getRank runs, because onSuccess calls adapter.setData.
        adapter = new LuckList_Adapter();
        familyMsgRv.setLayoutManager(new MyLinearLayoutManager(LuckList_Activity.this));
        familyMsgRv.setAdapter(adapter);

        getRank();

    }

    /**
     * The back icon finishes the activity whether or not the mic extra is present.
     */
    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                if (getIntent().hasExtra("mic")) {
                    finish();
                }
                finish();
                break;
        }
    }

    /**
     * The back key finishes the activity and is consumed with true; other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().hasExtra("mic")) {

                finish();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getRank() {
        HttpParams params = new HttpParams();
        // cid is fixed at "2" for this screen and added before Tools.getSign.
        params.put("cid", "2");
        Tools.getSign(params);

        OkGo.<String>post(URLs.RANKLIST)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<LuckBean>>() {
                        }.getType();
                        BaseBean<LuckBean> cateBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (cateBean.isSuccess()) {
                            // The response wraps the list one level down, hence getData is called
                            // twice.
                            adapter.setData(cateBean.getData().getData());
                        } else {
                            UIhelper.ToastMessage(cateBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });


    }

    @Override
    public int addContentView() {
        // The layout is activity_family_msg; the list and refresh ids bound for this screen come
        // from it.
        return R.layout.activity_family_msg;
    }
}
