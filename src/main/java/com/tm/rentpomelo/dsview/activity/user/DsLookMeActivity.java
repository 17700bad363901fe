/*
 * Shows the users who viewed the current user's profile, gated on a stored membership flag.
 * initData reads the header extras and wires pull-to-refresh and load-more to getList. getList
 * posts the page number, replaces or extends items, then asks handler to push the list into the
 * adapter. onResume chooses between the non-member layout and the member list, building the
 * adapter over items and starting a refresh. Deleting one viewer or clearing them all goes through
 * clean, whose empty-id case closes the screen on success.
 */
package com.tm.rentpomelo.dsview.activity.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.SlideRecyclerView;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.dsview.dsadapter.DsLookMeAcAdapter;
import com.tm.rentpomelo.view.popwindows.LookCleanPopwindows;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.usercenter.LookMeBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.RoundImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 谁看过我页面
 */
public class DsLookMeActivity extends BaseActivity implements LookCleanPopwindows.SurveyPopListener, DsLookMeAcAdapter.LookListener {

    @BindView(R.id.head_iv)
    RoundImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.vip_tv)
    TextView vipTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_center_tv)
    TextView titleCenterTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.look_rv)
    SlideRecyclerView lookRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.includeLayout)
    RelativeLayout includeLayout;
    @BindView(R.id.look_me_layout)
    RelativeLayout look_me_layout;
    @BindView(R.id.no_pay_layout)
    RelativeLayout no_pay_layout;//未会员布局
    @BindView(R.id.num_tv)
    TextView num_tv;
    /**
     * Page sent with the next request; reset to 1 by refresh and increased only by load-more while
     * hasMore is true.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter. Page 1 replaces this list object outright, so the adapter has to
     * be handed the new list again through setItems.
     */
    private List<LookMeBean.DataBean> items = new ArrayList<>();
    /**
     * Copied from the last successful response's hasNext flag; when false, load-more only closes
     * its footer and sends nothing.
     */
    private boolean hasMore = true;
    /**
     * Viewer count passed in by the caller; shown only in the non-member layout.
     */
    private String Views_num;
    DsLookMeAcAdapter lookMeAcAdapter;
    @Override
    public int addContentView() {
        return R.layout.lookmeactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        titleCenterTv.setText("谁看过我");
        // The name and Views_num extras are read only when a "head" extra is present.
        if (getIntent().hasExtra("head")) {
            String head = getIntent().getStringExtra("head");
            String name = getIntent().getStringExtra("name");
            Views_num = getIntent().getStringExtra("Views_num");
            Glide.with(this).load(head).into(headIv);
            nameTv.setText("" + name);
        }
        // Refresh restarts from page 1; finishRefresh(1000) closes the header after a one-second
        // delay rather than waiting for the response.
        refreshFind.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getList();
            refreshFind.finishRefresh(1000);
        });
        // finishLoadMore runs whether or not a request was sent, so the footer does not stay open
        // once hasMore is false.
        refreshFind.setOnLoadMoreListener(refreshlayout -> {
            if (hasMore) {
                page++;
                getList();
            }
            refreshFind.finishLoadMore();
        });

    }

    /**
     * Created with the activity on the main thread and used by getList to hand its result to the
     * adapter; messages that arrive after the activity is destroyed are dropped.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) {
                return;
            }
            // Message 2314 does nothing; any other code, such as the 1234 sent by getList,
            // re-binds items to the adapter.
            if (msg.what == 2314) {

            } else {
                if (lookMeAcAdapter != null)
                    lookMeAcAdapter.setItems(items);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The stored flag is checked on every resume, so a change made while another screen was
        // open, such as the recharge screen, switches the layout here.
        if (!Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
            no_pay_layout.setVisibility(View.VISIBLE);
            refreshFind.setVisibility(View.GONE);
            rightIv.setVisibility(View.GONE);
            num_tv.setText(""+Views_num);
        } else {
            no_pay_layout.setVisibility(View.GONE);
            refreshFind.setVisibility(View.VISIBLE);
            refreshFind.autoRefresh();
            // Each member resume builds a new layout manager and a new adapter over the current
            // items; the adapter's callbacks arrive in LookClick and startActivity(int).
            lookRv.setLayoutManager(new MyLinearLayoutManager(this));
            lookMeAcAdapter = new DsLookMeAcAdapter(this, items);
            lookRv.setAdapter(lookMeAcAdapter);
            lookMeAcAdapter.setLookListener(this);
            refreshFind.autoRefresh();
        }
    }

    @OnClick({R.id.back_iv, R.id.vip_tv, R.id.right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.vip_tv:
                startActivity(new Intent(this, HeartBRechargeActivity.class));
                break;
            case R.id.right_iv:
                // The clear-all popup is anchored on look_me_layout, and its confirmation comes
                // back through Onclick.
                new LookCleanPopwindows(this, look_me_layout).setSurveyPopListener(this);
                break;
        }
    }

    /**
     * Fetches the page held in page; the loading dialog opens in onStart and closes in onSuccess
     * or onError.
     */
    private void getList() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        OkGo.<String>post(URLs.LOOKME).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<LookMeBean>>() {
                }.getType();
                BaseBean<LookMeBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                // Example: page 1 returns 10 rows and items becomes that list; page 2 returns 10
                // more and items grows to 20; the handler message then re-binds it.
                if (baseBean.isSuccess()) {
                    hasMore = baseBean.getData().isHasNext();
                    if (page == 1) {
                        items = baseBean.getData().getData();
                    } else {
                        items.addAll(baseBean.getData().getData());
                    }
                    handler.obtainMessage(1234).sendToTarget();
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(DsLookMeActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * A non-empty id deletes one record; an empty one sends no id. On success, a single delete
     * calls autoRefresh, which returns to page 1 through the refresh listener, while the empty
     * case finishes the activity. The server message is shown as a toast in both cases.
     */
    private void clean(String id) {
        HttpParams params = new HttpParams();
        if (!Tools.isEmpty(id)) {
            params.put("id", id);
        }
        OkGo.<String>post(URLs.CLEARLOOK).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    if (!Tools.isEmpty(id)) {
                        refreshFind.autoRefresh();
                    } else {
                        finish();
                    }
                }
                UIhelper.ToastMessage(baseBean.getMsg());
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(DsLookMeActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    @Override
    public void Onclick() {
        // The list is emptied locally before the request is sent, so the rows disappear even if
        // the request then fails.
        items.clear();
        lookMeAcAdapter.setItems(items);
        clean("");
    }

    @Override
    public void LookClick(int position) {//删除一个
        // position indexes items, so it has to match the rows the adapter currently shows.
        clean("" + items.get(position).getId());
    }

    @Override
    public void startActivity(int position) {//查看该用户
        // The viewer's user id is passed as a string extra named user_id.
        startActivity(new Intent(this, UserInfoActivity.class).putExtra("user_id", "" + items.get(position).getUser_id()));
    }
}
