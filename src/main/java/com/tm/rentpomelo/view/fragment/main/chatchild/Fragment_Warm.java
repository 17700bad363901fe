/*
 * Shows skill categories in two two-column grids, one per list in the category response. Both
 * grids are filled from a single post to the category endpoint. initAllMembersView builds both
 * adapters and their click listeners, then calls getCate. On a success code, getCate stores the
 * parsed response in cateBean, caches the raw body, and feeds each adapter its list. A click first
 * requires a login, then reads the tapped category's id and name from cateBean by position and
 * opens the child list screen.
 */
package com.tm.rentpomelo.view.fragment.main.chatchild;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Frist_Child_List_Activity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Warm_Adapter;

import java.lang.reflect.Type;

public class Fragment_Warm extends BaseFragment {
    @BindView(R.id.about_play_rv)
    RecyclerView aboutPlayRv;
    @BindView(R.id.about_play1_rv)
    RecyclerView about_play1_rv;
    /**
     * Bound as refreshFind but typed as a NestedScrollView, not a refresh layout.
     */
    @BindView(R.id.refresh_find)
    NestedScrollView refreshFind;
    private Activity activity;
    private Fragment_Warm_Adapter about_adapter;
    private Fragment_Warm_Adapter about_adapter1;
    /**
     * Null until the first response parses. Kept after that so click handlers can map a grid
     * position back to a category.
     */
    BaseBean<CateBean> cateBean;


    @Override
    public int getContentViewId() {
        return R.layout.fragement_about_play;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * 获取Fragment实例.
     */
    public static Fragment_Warm newInstance(String from) {
        Fragment_Warm myCenterFM = new Fragment_Warm();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        myCenterFM.setArguments(bundle);
        return myCenterFM;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Each grid gets its own layout manager and its own adapter, because a RecyclerView cannot
        // share a layout manager with another one.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 2);
        aboutPlayRv.setLayoutManager(linearLayoutManager);
        about_adapter = new Fragment_Warm_Adapter(this);
        aboutPlayRv.setAdapter(about_adapter);
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(activity, 2);
        about_play1_rv.setLayoutManager(linearLayoutManager1);
        about_adapter1 = new Fragment_Warm_Adapter(this);
        about_play1_rv.setAdapter(about_adapter1);
        // The position indexes cateBean.getData().getOnline(), the same list given to
        // about_adapter, so the grid and list must stay in the same order.
        about_adapter.setWarmListener(new Fragment_Warm_Adapter.WarmListener() {
            @Override
            public void Onclick(int position) {
                if (Login_Activity.checkLogin(activity)) {
                    if(cateBean.getData()==null){
                        return;
                    }
                    // The id is turned into a String by concatenation with "". The type extra is
                    // "1" for both grids.
                    startActivity(new Intent(activity, Frist_Child_List_Activity.class).putExtra("id", "" + cateBean.getData().getOnline().get(position).getSkill_id()).putExtra("name", cateBean.getData().getOnline().get(position).getSkill_name()).putExtra("type", "1"));
                }
            }
        });
        about_adapter1.setWarmListener(new Fragment_Warm_Adapter.WarmListener() {
            @Override
            public void Onclick(int position) {
                if (Login_Activity.checkLogin(activity)) {
                    if(cateBean.getData()==null){
                        return;
                    }
                    // Same as the first grid, but it reads from getOnline2, the list given to
                    // about_adapter1.
                    startActivity(new Intent(activity, Frist_Child_List_Activity.class).putExtra("id", "" + cateBean.getData().getOnline2().get(position).getSkill_id()).putExtra("name", cateBean.getData().getOnline2().get(position).getSkill_name()).putExtra("type", "1"));

                }
            }
        });
        getCate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the given id to the skill-click-count endpoint. The response body and any error get no
     * handling beyond the callback's defaults.
     */
    private void addSkillClickNum(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.<String>post(URLs.addSkillClickNum)
                .params(params)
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

    /**
     * The request carries type=getAll. Data for both grids arrives in one response.
     */
    private void getCate() {
        HttpParams params = new HttpParams();
        params.put("type", "getAll");
        String url = URLs.CATE;
        // params is passed to Tools.getSign before the request is built, so any values it adds to
        // params are sent with the post.
        Tools.getSign(params);
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The anonymous TypeToken subclass keeps the generic argument, so Gson can
                        // build BaseBean<CateBean> and not a raw BaseBean.
                        Type const_type = new TypeToken<BaseBean<CateBean>>() {
                        }.getType();
                        // The raw body is parsed once; a null or non-JSON body is ignored and
                        // leaves cateBean as it was.
                        BaseBean<CateBean> parsed;
                        try {
                            parsed = GsonHelper.gson.fromJson(response.body(), const_type);
                        } catch (JsonParseException e) {
                            return;
                        }
                        if (parsed == null) {
                            return;
                        }
                        cateBean = parsed;
                        // Code 1 means success. The raw body is cached under "AllCate" before the
                        // adapters are filled: the first grid gets getOnline with type "0", and
                        // the second gets getOnline2 with type "1".
                        if (cateBean.getCode() == 1) {
                            Tools.setSharedPreferencesValues(activity, "AllCate", response.body());
                            about_adapter.setData(cateBean.getData().getOnline());
                            about_adapter.setType("0");
                            about_adapter1.setData(cateBean.getData().getOnline2());
                            about_adapter1.setType("1");
                        } else {
                            // On any other code, the server's message is shown and the adapters
                            // keep whatever data they had.
                            UIhelper.ToastMessage(cateBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors go only to the base callback, so both grids keep their
                        // previous contents.
                        super.onError(response);
                    }
                });
    }
}
