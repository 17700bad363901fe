/*
 * Shows the user's existing skills and the skills they can still add, split into an online group
 * and an offline group. A tapped skill goes either back to the caller or onward to
 * Add_Detail_Acticity. initData picks the mode from an optional "id" extra, gives each of the
 * three lists its own InAdd_Qualifications_Adapter, registers their tap listeners and then calls
 * getShelf. getShelf fetches the skill catalogue, fills the owned list, drops owned skills from
 * both groups and records in hastype which group the owned skills belong to. The listeners read id
 * and hastype, so what a tap does depends on initData and on the response.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tm.rentpomelo.dsview.dsadapter.activity.InAdd_Qualifications_Adapter;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.usercenter.Qualification_Self_Bean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Add_Qualifications_Activity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;

    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;

    @BindView(R.id.had_layout)
    LinearLayout hadLayout;
    @BindView(R.id.classify_rv)
    RecyclerView classifyRv;
    @BindView(R.id.qualification_rv)
    RecyclerView qualification_rv;
    @BindView(R.id.had_one_tv)
    TextView hadOneTv;
    @BindView(R.id.had_one_layout)
    LinearLayout hadOneLayout;
    @BindView(R.id.had_two_tv)
    TextView hadTwoTv;
    @BindView(R.id.had_two_layout)
    LinearLayout hadTwoLayout;
    @BindView(R.id.classifytwo_rv)
    RecyclerView classifytwoRv;
    @BindView(R.id.add_qualifications_layout)
    LinearLayout add_qualifications_layout;

    InAdd_Qualifications_Adapter funAdapter;
    InAdd_Qualifications_Adapter gameAdapter;
    InAdd_Qualifications_Adapter add_qualifications_adapter;

    /**
     * Last parsed skill response, replaced on each successful getShelf.
     */
    BaseBean<Qualification_Self_Bean> qualification_self_bean;
    /**
     * -1 means the screen was opened without an "id" extra. Any other value switches every list
     * into pick-and-return mode.
     */
    private int id = -1;
    /**
     * Stays 0 until getShelf finds an owned skill. It becomes 1 when an owned skill matches the
     * online group and 2 when one matches the offline group. Until the response arrives it stays
     * 0, so both groups accept taps.
     */
    private int hastype = 0;


    @Override
    public int addContentView() {
        return R.layout.activity_add_qualifications;
    }

    @Override
    public void initData() {

        darkImmerseFontColor();

        // Only the comparison with -1 uses this value, so an extra of exactly -1 behaves like no
        // extra at all.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getIntExtra("id", -1);
            activityTitleIncludeCenterTv.setText("服务技能");
        } else {
            activityTitleIncludeCenterTv.setText("添加技能");
        }
        //线上
        classifyRv.setLayoutManager(new GridLayoutManager(this, 4));
        classifyRv.setNestedScrollingEnabled(false);
        gameAdapter = new InAdd_Qualifications_Adapter();
        classifyRv.setAdapter(gameAdapter);
        //线下
        classifytwoRv.setLayoutManager(new GridLayoutManager(this, 4));
        funAdapter = new InAdd_Qualifications_Adapter();
        classifytwoRv.setAdapter(funAdapter);
        //已添加
        qualification_rv.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        add_qualifications_adapter = new InAdd_Qualifications_Adapter();
        qualification_rv.setAdapter(add_qualifications_adapter);

        // In pick mode any tap returns the skill id and name with result code 11112 and closes the
        // screen. Otherwise only taps whose state flag is true open the detail screen, with no
        // group check for owned skills.
        add_qualifications_adapter.setAddListener((skill_id, name, state) -> {
            if (id != -1) {
                Intent intent = new Intent();
                intent.putExtra("id", skill_id);
                intent.putExtra("name", name);
                setResult(11112, intent);
                finish();
            } else {
                if (state) {
                    startActivity(new Intent(this, Add_Detail_Acticity.class)
                            .putExtra("id", skill_id));
                }
            }
        });
        // Online skills can be opened only when hastype is 0 or 1, so a user who already holds an
        // offline skill gets a toast instead.
        gameAdapter.setAddListener((skill_id, name, state) -> {
            if (id != -1) {
                Intent intent = new Intent();
                intent.putExtra("id", skill_id);
                intent.putExtra("name", name);
                setResult(11112, intent);
                finish();
            } else {
                if (state) {
                    // 只有未添加技能或只添加过线上技能时才能申请线上技能
                    if (hastype == 1 || hastype == 0) {
                        startActivity(new Intent(this, Add_Detail_Acticity.class).putExtra("id", skill_id));
                    } else {
                        Toast.makeText(this, "您已拥有线上技能,无法同时申请线下技能", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Mirrors the online listener, but allows hastype 2 or 0.
        funAdapter.setAddListener((skill_id, name, state) -> {
            if (id != -1) {
                Intent intent = new Intent();
                intent.putExtra("id", skill_id);
                intent.putExtra("name", name);
                setResult(11112, intent);
                finish();
            } else {
                if (state) {
                    // 只有未添加技能或只添加过线下技能时才能申请线下技能
                    if (hastype == 2 || hastype == 0) {
                        startActivity(new Intent(this, Add_Detail_Acticity.class).putExtra("id", skill_id));
                    } else {
                        Toast.makeText(this, "您已拥有线下技能,无法同时申请线上技能", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Runs last, after all three adapters and their listeners are set, so the response always
        // has somewhere to land.
        getShelf();
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    private void getShelf() {
        HttpParams params = new HttpParams();
        // Posts with no parameters. The response carries the owned list (my) and the online (game)
        // and offline (fun) catalogues.
        OkGo.<String>post(URLs.SKILL)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<Qualification_Self_Bean>>() {
                        }.getType();
                        qualification_self_bean = GsonHelper.gson.fromJson(response.body(), type);
                        // On failure the lists keep their previous contents and only the server
                        // message is toasted.
                        if (qualification_self_bean.isSuccess()) {
                            // Owned skills go into the horizontal list unfiltered.
                            add_qualifications_adapter.setData(qualification_self_bean.getData().getMy());
                            List<Qualification_Self_Bean.GameBean> name_list = new ArrayList<>();
                            List<Qualification_Self_Bean.FunBean> name_list2 = new ArrayList<>();
                            // Each online skill is kept only if no owned skill has the same
                            // skill_id, and every match sets hastype to 1. Example: owned ids [5]
                            // and online ids [5, 7] give an online list of [7] and hastype 1.
                            for (int i = 0; i < qualification_self_bean.getData().getGame().size(); i++) {
                                boolean flag = true;
                                for (int j = 0; j < qualification_self_bean.getData().getMy().size(); j++) {
                                    if (qualification_self_bean.getData().getMy().get(j).getSkill_id() == qualification_self_bean.getData().getGame().get(i).getSkill_id()) {
                                        hastype = 1;//线上
                                        flag = false;
                                    }
                                }
                                if (flag) {
                                    name_list.add(qualification_self_bean.getData().getGame().get(i));
                                }
                            }
                            // Applies the same filter to offline skills. This loop runs after the
                            // online loop, so if owned skills match both groups, hastype ends as
                            // 2.
                            for (int i = 0; i < qualification_self_bean.getData().getFun().size(); i++) {
                                boolean flag = true;
                                for (int j = 0; j < qualification_self_bean.getData().getMy().size(); j++) {
                                    if (qualification_self_bean.getData().getMy().get(j).getSkill_id() == qualification_self_bean.getData().getFun().get(i).getSkill_id()) {
                                        flag = false;
                                        hastype = 2;//线下
                                    }
                                }
                                if (flag) {
                                    name_list2.add(qualification_self_bean.getData().getFun().get(i));
                                }
                            }
                            gameAdapter.setGame(name_list);
                            // The group headings are set only after a successful load.
                            hadOneTv.setText("线上连麦");
                            hadTwoTv.setText("线下约玩");
                            funAdapter.setFun(name_list2);
                        } else UIhelper.ToastMessage(qualification_self_bean.getMsg());
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog shown here is dismissed in both onSuccess and onError.
                        UIhelper.showLoadingDialog(Add_Qualifications_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }
}
