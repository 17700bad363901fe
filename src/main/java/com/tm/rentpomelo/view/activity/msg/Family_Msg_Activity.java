/*
 * Shows the application list for the group whose id comes in the "groupid" intent extra and lets
 * the user accept or refuse each entry. initData sets up the list and the pull-to-refresh layout
 * and then calls autoRefresh, which runs groupUser to fetch APPLYLIST. A tap on an adapter item
 * goes to accept when its type is 1 and to changeREFUSE otherwise. Both of those call autoRefresh
 * on success, so the list is fetched again. Every request shows a loading dialog when it starts
 * and closes it on success or on error.
 */
package com.tm.rentpomelo.view.activity.msg;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.MsgBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Family_Msg_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Family_Msg_Activity extends BaseActivity {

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
    /**
     * Renders the rows and receives a new list through setData after each successful fetch.
     */
    Family_Msg_Adapter adapter;

    /**
     * Replaced, not refilled, by the list from each successful response.
     */
    private List<MsgBean.DataBean> data = new ArrayList<>();

    /**
     * Sent with every request, so it must be read in initData before the first refresh; it is null
     * when the extra is absent.
     */
    String groupid;
    @Override
    public void initData() {
        darkImmerseFontColor();
        groupid=getIntent().getStringExtra("groupid");
        activityTitleIncludeCenterTv.setText("申请列表");
        familyMsgRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter=new Family_Msg_Adapter();
        familyMsgRv.setAdapter(adapter);


        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                groupUser();
                // Ends the refresh animation after 1000 ms whether or not the request has
                // finished.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more ends at once because all rows arrive in the single APPLYLIST response.
                refreshFind.finishLoadMore();
            }
        });
        // autoRefresh fires the onRefresh listener above, so the first load also goes through
        // groupUser.
        refreshFind.autoRefresh();


        adapter.setItemOnclickListener(new Family_Msg_Adapter.ItemOnclickListener() {
            @Override
            public void itenOnclick(int type, String user_id) {

                // Only type 1 accepts; any other value refuses, so a type of 2 goes to
                // changeREFUSE.
                if (type==1)
                {
                    accept(user_id);
                }else {
                    changeREFUSE(user_id);
                }
            }
        });
    }
    private void groupUser() {
        HttpParams params = new HttpParams();
        params.put("id",groupid);
        Tools.getSign(params);
        OkGo.<String>post(URLs.APPLYLIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is closed before parsing, so a body that fails to parse does not
                // leave it open.
                UIhelper.stopLoadingDialog();
                // The anonymous TypeToken subclass keeps the generic BaseBean<MsgBean> type, which
                // lets Gson build the nested MsgBean.
                Type type = new TypeToken<BaseBean<MsgBean>>() {
                }.getType();
                BaseBean<MsgBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                // The list is emptied before the success check, but the adapter is only given new
                // data on success, so a failed response leaves the adapter's previous rows on
                // screen.
                data.clear();
                if (bean.isSuccess()) {
                    // The rows sit two levels down in the response: BaseBean.data, then
                    // MsgBean.data.
                    data = bean.getData().getData();
                    adapter.setData(data);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // onStart runs before the request is sent, so the dialog covers the whole request.
                UIhelper.showLoadingDialog(Family_Msg_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An error only closes the dialog and shows no message.
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private void accept(String userIds) {
        HttpParams params = new HttpParams();
        // Accepting sends the user id under "userIds" together with type "1".
        params.put("userIds",userIds);
        params.put("group_id",groupid);
        params.put("type","1");
        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                // The raw BaseBean type is enough here because only the success flag and the
                // message are read.
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {

                    // Fetches the list again through the refresh listener so it reflects the
                    // change on the server.
                    refreshFind.autoRefresh();
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Family_Msg_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private void changeREFUSE(String userIds) {
        HttpParams params = new HttpParams();
        // Refusing sends the user id under "user_id" and no type field.
        params.put("user_id",userIds);
        params.put("group_id",groupid);
        Tools.getSign(params);
        OkGo.<String>post(URLs.REFUSE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                // On failure the list is left as it was and no message is shown.
                if (bean.isSuccess()) {
                    refreshFind.autoRefresh();
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Family_Msg_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }
    @Override
    public int addContentView() {
        return R.layout.activity_family_msg;
    }


    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        // Only the left title icon is handled, and any other id falls through.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
