/*
 * Shows a screen where the user picks a skill category and returns the choice to the caller
 * through setResult, with code 11112 and the extras "id" and "name". initData sets up two
 * four-column grids, each with its own InAdd_Qualifications_Adapter, and then calls getShelf.
 * getShelf posts to URLs.SKILL and fills one grid from the response's game list and the other from
 * its fun list. A tap on a grid item or on one of three fixed images finishes the activity with a
 * result, while the back icon finishes without setting one.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.tm.rentpomelo.dsview.dsadapter.activity.InAdd_Qualifications_Adapter;
import com.tm.rentpomelo.bean.usercenter.Qualification_Self_Bean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择技能分类，通过 setResult 返回 id 和名称
 */
public class DsSkillListActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.had_one_tv)
    TextView hadOneTv;
    @BindView(R.id.had_one_layout)
    LinearLayout hadOneLayout;
    @BindView(R.id.classify_rv)
    RecyclerView classifyRv;
    @BindView(R.id.had_two_tv)
    TextView hadTwoTv;
    @BindView(R.id.had_two_layout)
    LinearLayout hadTwoLayout;
    @BindView(R.id.classifytwo_rv)
    RecyclerView classifytwoRv;
    @BindView(R.id.add_qualifications_layout)
    LinearLayout addQualificationsLayout;
    @BindView(R.id.classify_image)
    ImageView classify_image;
    /**
     * Holds the last parsed SKILL response. It is replaced on each reply and read only inside
     * onSuccess.
     */
    BaseBean<Qualification_Self_Bean> qualification_self_bean;

    /**
     * gameAdapter feeds classifyRv and funAdapter feeds classifytwoRv. Both are created in
     * initData and must exist before getShelf's callback runs.
     */
    InAdd_Qualifications_Adapter gameAdapter;
    InAdd_Qualifications_Adapter funAdapter;

    @Override
    public int addContentView() {
        return R.layout.skilllistactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("技能");
        // Four columns per row. Only this first grid has nested scrolling turned off, so it does
        // not run its own nested scroll.
        classifyRv.setLayoutManager(new GridLayoutManager(this, 4));
        classifyRv.setNestedScrollingEnabled(false);
        gameAdapter = new InAdd_Qualifications_Adapter();
        classifyRv.setAdapter(gameAdapter);
        classifytwoRv.setLayoutManager(new GridLayoutManager(this, 4));
        funAdapter = new InAdd_Qualifications_Adapter();
        classifytwoRv.setAdapter(funAdapter);
        // The listeners are set before getShelf so a tap is handled as soon as items appear. s
        // goes out as "id", ss goes out as "name", and d is not used.
        gameAdapter.setAddListener((s,ss,d) ->{
            Intent intent = new Intent();
            intent.putExtra("id", s);
            intent.putExtra("name",ss);
            setResult(11112, intent);
            finish();
        });
        funAdapter.setAddListener((s,ss,d) ->{
            Intent intent = new Intent();
            intent.putExtra("id", s);
            intent.putExtra("name",ss);
            setResult(11112, intent);
            finish();
        });
        getShelf();
    }


    /**
     * online_image and up_image are handled here although the activity keeps no fields for them,
     * because the binding looks them up only to attach this listener.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.classify_image,R.id.online_image,R.id.up_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            // Each of the three fixed images returns the literal string "id" as the id together
            // with a fixed name: 全部 (all), 线上 (online) or 线下 (offline). The caller can tell them
            // apart only by name.
            case R.id.classify_image:{
                Intent intent = new Intent();
                intent.putExtra("id", "id");
                intent.putExtra("name","全部");
                setResult(11112, intent);
                finish();
                break;
                }
            case R.id.online_image:{
                Intent intent = new Intent();
                intent.putExtra("id", "id");
                intent.putExtra("name","线上");
                setResult(11112, intent);
                finish();
                break;
            }
            case R.id.up_image:{
                Intent intent = new Intent();
                intent.putExtra("id", "id");
                intent.putExtra("name","线下");
                setResult(11112, intent);
                finish();
                break;
            }
        }
    }

    private void getShelf() {
        // Sent with no parameters, so the list does not depend on any user input.
        HttpParams params = new HttpParams();

        // onStart shows the loading dialog, and both onSuccess and onError stop it, so a finished
        // request closes it either way.
        OkGo.<String>post(URLs.SKILL).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(DsSkillListActivity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                // TypeToken keeps the generic type so Gson builds
                // BaseBean<Qualification_Self_Bean> rather than a raw map.
                Type type = new TypeToken<BaseBean<Qualification_Self_Bean>>() {
                }.getType();
                qualification_self_bean = GsonHelper.gson.fromJson(response.body(), type);
                if (qualification_self_bean.isSuccess()) {
                    // The lists are copied before they go to the adapters, so later changes inside
                    // the response bean do not reach the grids.
                    List<Qualification_Self_Bean.GameBean> gameList = new ArrayList<>(qualification_self_bean.getData().getGame());
                    List<Qualification_Self_Bean.FunBean> funList = new ArrayList<>(qualification_self_bean.getData().getFun());
                    gameAdapter.setGame(gameList);
                    // The section titles are set only after a successful response, so while
                    // loading or after a failure they show whatever the layout provides.
                    hadOneTv.setText("线上连麦");
                    hadTwoTv.setText("线下约玩");
                    funAdapter.setFun(funList);
                } else {
                    // On a reply flagged as failed, the server's message is shown and both grids
                    // keep their previous contents.
                    UIhelper.ToastMessage(qualification_self_bean.getMsg());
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
