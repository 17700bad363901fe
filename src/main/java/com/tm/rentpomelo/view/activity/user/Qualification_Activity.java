/*
 * Shows the user's qualification list in a RecyclerView, loaded from SKILL_SKILLS, and lets each
 * row change its shelf state through SKILL_SSHELF. initData sets up the adapter, pull-to-refresh
 * and the title buttons, then makes the first load. Both a refresh and a successful shelf change
 * call getSkills again, so the adapter is refilled from the server rather than edited in place.
 * The setting_layout panel is shown only when the returned list is empty. Each request shows a
 * loading dialog when it starts and closes it on success or error.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.tm.rentpomelo.bean.usercenter.QualificationBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Qualification_Adapter;

import java.lang.reflect.Type;

//资质管理
@SuppressWarnings("all")
public class Qualification_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.qualification_rv)
    RecyclerView qualificationRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.setting_layout)
    LinearLayout setting_layout;
    /**
     * Created in initData; each successful getSkills call replaces its whole data set.
     */
    Qualification_Adapter adapter;

    @Override
    public int addContentView() {
        return R.layout.activity_qualification;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("资质管理");
        activityTitleIncludeRightTv.setText("资质设置");
        qualificationRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Qualification_Adapter(this);
        qualificationRv.setAdapter(adapter);
        // A row click passes its new is_use value and its id straight to getSkillsSHelf; delete
        // requests from the adapter are ignored on this screen.
        adapter.setShelfSkill(new Qualification_Adapter.ShelfSkill() {
            @Override
            public void onclick(int is_use, String id) {
                getSkillsSHelf(is_use, id);
            }

            @Override
            public void delete(String id) {

            }
        });

        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getSkills();
                // The reload runs asynchronously, so the refresh indicator closes after a fixed
                // 1000 ms delay whether or not the request has finished.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No paging is done here: load-more ends at once without fetching anything.
                refreshFind.finishLoadMore();
            }
        });
        getSkills();
    }

    /**
     * The left icon closes the screen, and the right text, labelled 资质设置 in initData, opens
     * HasPutaway_Activity.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                startActivity(new Intent(this, HasPutaway_Activity.class));
                break;
        }
    }

    /**
     * Posts a request with no fields of its own beyond what Tools.getSign adds, and parses the
     * body as QualificationBean.
     */
    private void getSkills() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_SKILLS)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Qualification_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<QualificationBean>() {
                        }.getType();
                        QualificationBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        // Only code 1 counts as success; any other code toasts the server's msg
                        // and leaves the list and setting_layout unchanged.
                        if (bean.getCode() == 1) {
                            adapter.setData(bean.getData());
                            // Example: an empty data list shows setting_layout, and a list of 3
                            // items hides it.
                            if (bean.getData().size() > 0) {
                                setting_layout.setVisibility(View.GONE);
                            } else {
                                setting_layout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On error only the dialog is closed, and the list keeps its previous
                        // contents.
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Sends the row's id, with the is_use value chosen in the adapter, to SKILL_SSHELF.
     */
    private void getSkillsSHelf(int is_use, String id) {
        HttpParams params = new HttpParams();
        params.put("is_use", is_use);
        params.put("id", id);
        // Runs after is_use and id are put, so it receives the complete parameter set.
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_SSHELF)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Qualification_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        // The server message is toasted whether or not the change succeeded; only
                        // a success triggers a full reload through getSkills, so the row then
                        // shows the server's new state.
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            getSkills();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
