/*
 * Lists the users whose ids are saved under the shared preference key "attention". initData wires
 * the refresh gestures and reads that value. It either shows an empty-data toast or posts the ids
 * to the user-list endpoint. A successful reply fills the adapter's data, while any other reply
 * code is shown as a toast message. The left title image closes the screen.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.tm.rentpomelo.bean.AttentionBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.newActivity.adapter.AttentionAdapter;

import java.lang.reflect.Type;

public class AttentionActivity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.first_child_rv)
    RecyclerView first_child_rv;

    AttentionAdapter adapter;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("关注");
        //刷新
        refreshFind.setOnRefreshListener(refreshLayout -> refreshFind.finishRefresh(1000));
        //加载
        refreshFind.setOnLoadMoreListener(refreshLayout -> refreshFind.finishLoadMore());
        String userId = Tools.getSharedPreferencesValues(this, "attention");
        // With no saved ids no request is sent; the adapter below is still attached and simply
        // stays empty.
        if (Tools.isEmpty(userId)) {
            Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            getCate(userId);
        }
        // The adapter is created after the request is started. OkGo delivers callbacks on the main
        // thread, so onSuccess cannot run until this method returns and adapter is set.
        adapter = new AttentionAdapter();
        first_child_rv.setLayoutManager(new MyLinearLayoutManager(this));
        first_child_rv.setAdapter(adapter);
    }

    private void getCate(String data) {
        HttpParams params = new HttpParams();
        // The ids go as one trimmed string under "ids", so leading or trailing whitespace from
        // storage is not sent.
        params.put("ids", data.trim());
        //获取签名
        String url = URLs.USERLIST;
        Tools.getSign(params);
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<AttentionBean>() {
                        }.getType();
                        AttentionBean commonBean = GsonHelper.gson.fromJson(response.body(), type);
                        // Reply code 1 is taken as success; any other code leaves the list
                        // unchanged and shows the reply's message.
                        if (commonBean.getCode() == 1) {
                            adapter.setData(commonBean.getData());
                        } else {
                            UIhelper.ToastMessage(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors only reach the base callback, so a failed request shows nothing
                        // and the list stays as it was.
                        super.onError(response);
                    }
                });
    }

    @Override
    public int addContentView() {
        return R.layout.huatiactivity;
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        // Only the left image id is bound here, so every call takes this branch and closes the
        // screen.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
