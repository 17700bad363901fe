/*
 * Shows a list of skills and lets each one be put on or taken off the shelf, or deleted. getSkills
 * posts to the skills endpoint on every onResume and on pull-to-refresh, then either fills the
 * adapter or shows the empty-state layout. The adapter's ShelfSkill callbacks send shelf or delete
 * requests, and a successful reply calls autoRefresh, which fires the refresh listener and so
 * reloads the list through getSkills. The add buttons check a stored payment flag, and both back
 * paths reopen MainActivity when the launching intent carries a Publish extra.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.QualificationBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Qualification_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//已上架(技能)
public class HasPutaway_Activity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.qualification_rv)
    RecyclerView qualificationRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.setting_layout)
    LinearLayout setting_layout;
    @BindView(R.id.add_qualifications_tv)
    TextView add_qualifications_tv;
    @BindView(R.id.add_tv)
    TextView add_tv;


    /**
     * Created in initData; it receives each non-empty list from getSkills and reports row actions
     * back through the ShelfSkill callback.
     */
    Qualification_Adapter adapter;
    /**
     * Holds the latest list from the server; getSkills replaces this reference on every successful
     * load, so the initial empty ArrayList only matters before the first reply.
     */
    private List<QualificationBean.DataBean> data = new ArrayList<>();

    @Override
    public int addContentView() {
        return R.layout.activity_qualification;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        // add_qualifications_tv is made visible once here; getSkills only toggles setting_layout,
        // the list and add_tv, so this button keeps the state set here.
        add_qualifications_tv.setVisibility(View.VISIBLE);
        activityTitleIncludeCenterTv.setText("申请技能");
        qualificationRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter=new Qualification_Adapter(this);
        qualificationRv.setAdapter(adapter);
        // Row actions are routed to the two POST helpers below; is_use and id are passed through
        // unchanged.
        adapter.setShelfSkill(new Qualification_Adapter.ShelfSkill() {
            @Override
            public void onclick(int is_use, String id) {
                getSkillsSHelf(is_use,id);
            }

            @Override
            public void delete(String id) {
                deleteSkill(id);
            }
        });

        // Runs on a pull and also on autoRefresh after a successful shelf or delete call;
        // finishRefresh(1000) ends the spinner after a fixed 1000 ms, whether or not the request
        // has returned.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            getSkills();
            refreshFind.finishRefresh(1000);
        });

        // Load-more has no paging here; it just ends the load-more state at once.
        refreshFind.setOnLoadMoreListener(refreshLayout -> refreshFind.finishLoadMore());
    }

    @Override
    protected void onResume() {
        // Reloading on every resume means that returning from Add_Skill_Activity or the
        // certification screen shows the current list without a manual pull.
        super.onResume();
        getSkills();
    }

    @OnClick({R.id.activity_title_include_left_iv,R.id.add_qualifications_tv,R.id.add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_qualifications_tv:
            case R.id.add_tv:
                // A stored is_pay of 0 (also the default when the key is absent) sends the user to
                // certification; any other value opens Add_Skill_Activity.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(this);
                }else {
                    Intent intent=new Intent(this,Add_Skill_Activity.class);
                    startActivity(intent);
                }
                break;
            case R.id.activity_title_include_left_iv:
                // With a Publish extra, the title arrow opens MainActivity with changNum reset to
                // 0 and then finishes; without it the screen only finishes.
                if (getIntent().hasExtra("Publish")) {

                    MainActivity.changNum = 0;
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);

                }
                finish();
                break;

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back matches the title arrow only in the Publish case: it opens MainActivity
        // with changNum 0 and returns true, so the default back handling does not run; in every
        // other case the key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().hasExtra("Publish")) {
                MainActivity.changNum = 0;
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            }


        }
        return super.onKeyDown(keyCode, event);
    }


    private void getSkills() {
        HttpParams params = new HttpParams();
        // The params pass through Tools.getSign before the post; this list request adds no other
        // fields.
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_SKILLS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // The loading dialog opened in onStart is closed here and in onError, so
                        // it is dismissed on either outcome.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<QualificationBean>() {
                        }.getType();
                        QualificationBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        // Only code 1 counts as success; any other code toasts the server's msg
                        // and leaves the current list and visibility unchanged.
                        if (bean.getCode()==1) {
                            data.clear();
                            data=bean.getData();
                            // With 0 skills, the empty state is shown and the list and add_tv are
                            // hidden; with 3 skills, the list and add_tv are shown and the adapter
                            // gets the 3 items.
                            if (data.size()<=0) {
                                setting_layout.setVisibility(View.VISIBLE);
                                qualificationRv.setVisibility(View.GONE);
                                add_tv.setVisibility(View.GONE);
                            }else {
                                setting_layout.setVisibility(View.GONE);
                                qualificationRv.setVisibility(View.VISIBLE);
                                add_tv.setVisibility(View.VISIBLE);
                                adapter.setData(data);
                            }
                        }else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }

                    }


                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(HasPutaway_Activity.this);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    /**
     * Posts the row id to the delete endpoint without a loading dialog; the reply's msg is toasted
     * either way, and only isSuccess triggers autoRefresh, which reloads through the refresh
     * listener.
     */
    private void deleteSkill(String id) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_DELETE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            refreshFind.autoRefresh();
                        }
                    }


                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Sends is_use and id to the shelf endpoint; like deleteSkill, it toasts the reply msg and
     * reloads through autoRefresh only when isSuccess is true.
     */
    private void getSkillsSHelf(int is_use, String id) {
        HttpParams params = new HttpParams();
        params.put("is_use",is_use);
        params.put("id",id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_SSHELF)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            refreshFind.autoRefresh();
                        }
                    }


                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }


}
