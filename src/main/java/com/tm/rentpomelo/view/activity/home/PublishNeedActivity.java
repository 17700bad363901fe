/*
 * Lists the user's published needs from URLs.MYINVITED and lets each one be deleted or pinned
 * through the adapter's PublishNeedListener callbacks. The list is reloaded in onResume, so
 * returning from AddNeedActivity, opened by affirm_tv, shows new entries. After a successful
 * delete or pin, getInvite runs again instead of editing the list locally. The back arrow and the
 * hardware back key both set MainActivity.changNum to 0, open MainActivity and finish.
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
import com.tm.rentpomelo.view.adapter.PublishNeedAdapter;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.activity.NeedBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.lang.reflect.Type;

public class PublishNeedActivity extends BaseActivity implements PublishNeedAdapter.PublishNeedListener {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.publish_need_rv)
    RecyclerView publishNeedRv;
    @BindView(R.id.affirm_tv)
    TextView affirm_tv;
    @BindView(R.id.setting_layout)
    LinearLayout setting_layout;
    @BindView(R.id.public_layout)
    RelativeLayout public_layout;
    PublishNeedAdapter adapter;

    /**
     * Holds the last parsed response from getInvite; each reload replaces it.
     */
    BaseListBean<NeedBean> needistBean;

    @Override
    public int addContentView() {
        return R.layout.publishneedactivity;
    }

    @Override
    public void initData() {

        activityTitleIncludeCenterTv.setText("需求设置");
        darkImmerseFontColor();
        publishNeedRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new PublishNeedAdapter();
        publishNeedRv.setAdapter(adapter);
        // Routes the adapter's row actions to delete and inviteUp below.
        adapter.setPublishNeedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first after initData, so the list reflects
        // changes made on other screens.
        getInvite();
    }


    @OnClick({R.id.activity_title_include_left_iv, R.id.affirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                // Resets MainActivity.changNum before opening MainActivity, exactly as the
                // hardware back key does below.
                MainActivity.changNum = 0;
                startActivity(new Intent(PublishNeedActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.affirm_tv:
                startActivity(new Intent(PublishNeedActivity.this, AddNeedActivity.class));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the default finish does not run; it takes the same route to
        // MainActivity as the back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.changNum = 0;
            startActivity(new Intent(PublishNeedActivity.this, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts with no parameters; the server decides which needs belong to the user.
     */
    private void getInvite() {
        HttpParams p = new HttpParams();
        OkGo.<String>post(URLs.MYINVITED)
                .params(p)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(PublishNeedActivity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type listType = new TypeToken<BaseListBean<NeedBean>>() {
                        }.getType();
                        needistBean = GsonHelper.gson.fromJson(response.body(), listType);
                        if (needistBean.isSuccess()) {

                            adapter.setBeanList(needistBean.getRows());
                            // setting_layout is hidden only when at least one row is returned; an
                            // empty result leaves its visibility as it was.
                            if (needistBean.getRows().size() > 0) {
                                setting_layout.setVisibility(View.GONE);
                            }

                        } else {
                            UIhelper.ToastMessage(needistBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * On success, the whole list is fetched again rather than the row being removed locally.
     */
    private void deleteInvite(String id) {
        HttpParams p = new HttpParams();
        p.put("id", id);
        OkGo.<String>post(URLs.INVITEDDEL)
                .params(p)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(PublishNeedActivity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            getInvite();
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    @Override
    public void delete(String id) {
        deleteInvite(id);
    }

    /**
     * Pins one need to the top (URLs.inviteup), then reloads the list so its remaining pin count
     * matches the server.
     */
    @Override
    public void inviteUp(String id) {
        // Unlike the two requests above, this one shows no loading dialog and has no onError
        // handler. The server message is toasted whether the pin succeeded or not.
        HttpParams p = new HttpParams();
        p.put("id", id);
        OkGo.<String>post(URLs.inviteup)
                .params(p)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            getInvite();
                        }
                    }
                });
    }
}
