/*
 * Shows offline play categories from the server in a two-column grid, and opens a category list
 * screen when a logged-in, verified user taps one. initAllMembersView sets up the header, grid and
 * adapter, installs the tap listener, and then calls getCate. getCate posts a signed request and
 * stores the parsed reply in cateBean. It also caches the raw reply and hands the underline list
 * to the adapter. The tap handler reads the shared cateBean by adapter position, so it depends on
 * a reply having arrived. The Activity saved in onAttach is the context for every step.
 */
package com.tm.rentpomelo.view.fragment.main.fristchild;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Frist_Child_List_Activity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.adapter.fragment.Fragement_About_Adapter;

import java.lang.reflect.Type;

/**
 * 约玩
 */
public class Fragement_About_Play extends BaseFragment {
    /**
     * Filled from the layout by Fragement_About_Play_ViewBinding; class_1 becomes the heading and
     * class_2 is hidden in initAllMembersView.
     */
    @BindView(R.id.about_play_rv)
    RecyclerView aboutPlayRv;
    @BindView(R.id.refresh_find)
    NestedScrollView refreshFind;
    @BindView(R.id.class_2)
    TextView class_2;
    @BindView(R.id.class_1)
    TextView class_1;

    Fragement_About_Adapter about_adapter;
    /**
     * Last reply parsed by getCate, kept even when its code is not 1; null until the first
     * parsable reply arrives, and the tap handler indexes its underline list by position.
     */
    BaseBean<CateBean> cateBean;

    /**
     * Host Activity captured in onAttach and used for the layout manager, login checks, intents
     * and shared preferences.
     */
    Activity activity;
    @Override
    public int getContentViewId() {
        return R.layout.fragement_about_play;
    }
    public void onAttach(Context context) {

        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        activity = (Activity) context;
    }
    /**
     * Stores the given value in the arguments under the key "from".
     */
    public static Fragement_About_Play newInstance(String from) {
        Fragement_About_Play fragment_recycl = new Fragement_About_Play();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment_recycl.setArguments(args);
        return fragment_recycl;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        class_2.setVisibility(View.GONE);
        class_1.setText("线下约玩·5分钟敲定");
        // Two columns, so positions 0 and 1 share the first row, 2 and 3 the second, and so on.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(activity,2);
        aboutPlayRv.setLayoutManager(gridlayoutManager);
        about_adapter = new Fragement_About_Adapter(Fragement_About_Play.this);
        aboutPlayRv.setAdapter(about_adapter);
        about_adapter.setWarmListener(new Fragement_About_Adapter.WarmListener() {
            @Override
            public void Onclick(int position) {
                // A user who is not logged in is passed to Login_Activity.checkLogin and the tap
                // stops here.
                if (!Login_Activity.isLogin(activity)) {
                    Login_Activity.checkLogin(activity);
                    return;
                }
                //是否实名验证
                int ispay = (int) Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0);
                if (ispay==0){
                    goToCertification(activity);
                }else {
                    if (!Login_Activity.checkLogin(activity)) {
                        return;
                    }
                    // Stops the tap when the stored reply carries no data, so no click is counted
                    // and no screen opens.
                    if (cateBean.getData() == null) {
                        return;
                    }
                    // Counts the click, then opens the list with the skill id as a string, type
                    // "2" and the skill name; for example, skill_id 7 becomes the extra "7".
                    addSkillClickNum(cateBean.getData().getUnderline().get(position).getSkill_id());
                    startActivity(new Intent(activity, Frist_Child_List_Activity.class)
                            .putExtra("id", "" + cateBean.getData().getUnderline().get(position).getSkill_id())
                            .putExtra("type", "2")
                            .putExtra("name", cateBean.getData().getUnderline().get(position).getSkill_name())
                    );
                }
            }
        });
        // Runs last, so the adapter and listener already exist when the reply fills the grid.
        getCate();
    }
    //点击技能
    private void addSkillClickNum(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // Tools.getSign receives the parameters only after the id is in place, the same order
        // getCate uses.
        Tools.getSign(params);
        String url = URLs.addSkillClickNum;
        OkGo.<String>post(url).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    //获取分类列表
    private void getCate() {
        HttpParams params = new HttpParams();
        // Asks for every category with type "getAll".
        params.put("type", "getAll");
        String url = URLs.CATE;
        Tools.getSign(params);
        OkGo.<String>post(url).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The TypeToken keeps the generic argument CateBean, so Gson builds the
                        // nested data instead of untyped maps.
                        Type type = new TypeToken<BaseBean<CateBean>>() {
                        }.getType();
                        // A null or non-JSON body is ignored and leaves cateBean as it was.
                        BaseBean<CateBean> parsed;
                        try {
                            parsed = GsonHelper.gson.fromJson(response.body(), type);
                        } catch (JsonParseException e) {
                            return;
                        }
                        if (parsed == null) {
                            return;
                        }
                        cateBean = parsed;
                        // Code 1 caches the raw body under "AllCate", fills the grid with the
                        // underline list and sets adapter type "2". Any other code shows the
                        // server message, and the grid keeps its earlier contents.
                        if (cateBean.getCode() == 1) {
                            Tools.setSharedPreferencesValues(activity, "AllCate", response.body());
                            about_adapter.setData(cateBean.getData().getUnderline());
                            about_adapter.setType("2");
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
}
