/*
 * Shows a ranking for one room. It posts the room id, a period and a page to URLs.GIVINGLIST,
 * parses the reply into BaseBean<CrunBean>, hands the entry list to Crunchies_Adapter, and fills a
 * three-slot podium from the first three entries. Every request reads the from and room_id
 * arguments, so the fragment must be built through newInstance. The tabs change the shared type
 * field and call autoRefresh, whose listener resets page to 1 and calls getUserInfo. The same data
 * list backs the adapter, the podium and the avatar clicks, and since nothing raises page and
 * load-more is off, only page 1 is ever requested.
 */
package com.tm.rentpomelo.view.fragment.main.chatchild;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.CrunBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.adapter.activity.Crunchies_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Crunchies_Fragment extends BaseFragment {


    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    /**
     * Built in initAllMembersView with the from argument; each successful response replaces its
     * data through setData.
     */
    Crunchies_Adapter adapter;
    /**
     * Captured in onAttach and used as the context for Intents and Glide, so it is null until the
     * fragment is attached.
     */
    Activity activity;
    @BindView(R.id.crun_rv)
    RecyclerView crunRv;
    @BindView(R.id.data_tv)
    TextView dataTv;
    @BindView(R.id.week_tv)
    TextView weekTv;
    @BindView(R.id.all_tv)
    TextView allTv;
    /**
     * Starts at 1 and is reset to 1 on every refresh; when it is 1, getUserInfo replaces the list
     * instead of appending to it.
     */
    private int page = 1;
    /**
     * Period sent as the type parameter; it holds day, week or month depending on the selected tab
     * and defaults to day.
     */
    String type="day";
    /**
     * Copied from the response's hasNext flag; no code here reads it.
     */
    private boolean hasmore;
    /**
     * Holds the most recently parsed response, overwritten on each success.
     */
    BaseBean<CrunBean> crunBeanBaseBean;

    @BindView(R.id.level_tv)
    TextView level_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.m_mun_tv)
    TextView m_mun_tv;
    @BindView(R.id.crun_head_2_iv)
    ImageView crun_head_2_iv;
    @BindView(R.id.level_tv1)
    TextView level_tv1;
    @BindView(R.id.name_tv1)
    TextView name_tv1;
    @BindView(R.id.m_mun_tv1)
    TextView m_mun_tv1;
    @BindView(R.id.crun_head_1_iv)
    ImageView crun_head_1_iv;
    @BindView(R.id.level_tv2)
    TextView level_tv2;
    @BindView(R.id.name_tv2)
    TextView name_tv2;
    @BindView(R.id.m_mun_tv2)
    TextView m_mun_tv2;
    @BindView(R.id.crun_head_3_iv)
    ImageView crun_head_3_iv;
    @BindView(R.id.sex_iv)
    ImageView sex_iv;
    @BindView(R.id.sex_iv1)
    ImageView sex_iv1;
    @BindView(R.id.sex_iv2)
    ImageView sex_iv2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context throws ClassCastException
        // here.
        activity = (Activity) context;
    }

    @Override
    public int getContentViewId() {
        return R.layout.crunchies_fragment;
    }


    /**
     * Entries in server order. Indices 0, 1 and 2 feed the podium and the three avatar clicks, and
     * the whole list feeds the adapter.
     */
    private List<CrunBean.DataBean> data = new ArrayList<>();

    //传入标题
    public static Crunchies_Fragment newInstance( String from,String room_id) {
        // Both arguments are later read with getString and compared or sent without a null check,
        // so callers should pass non-null values.
        Crunchies_Fragment fragment = new Crunchies_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("room_id", room_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.data_tv, R.id.week_tv, R.id.all_tv,R.id.crun_head_1_iv,R.id.crun_head_2_iv,R.id.crun_head_3_iv})
    public void onViewClicked(View view) {
        // Avatar cases open UserInfoActivity for the matching podium entry only when the list is
        // long enough; with two entries, tapping crun_head_3_iv does nothing.
        switch (view.getId()) {
            case R.id.crun_head_1_iv:
                if (data.size()>0){
                    // The user id is turned into a String by concatenating it with an empty string
                    // before it is placed in the user_id extra.
                    startActivity(new Intent(activity, UserInfoActivity.class).putExtra("user_id",data.get(0).getUser_id()+""));
                }
                break;
            case R.id.crun_head_2_iv:
                if (data.size()>1){
                    startActivity(new Intent(activity, UserInfoActivity.class).putExtra("user_id",data.get(1).getUser_id()+""));
                }
                break;
            case R.id.crun_head_3_iv:
                if (data.size()>2){
                    startActivity(new Intent(activity, UserInfoActivity.class).putExtra("user_id",data.get(2).getUser_id()+""));
                }
                break;
            // Each tab highlights itself, clears the other two backgrounds, stores its period and
            // triggers a refresh, which reloads page 1 with the new type.
            case R.id.data_tv:
                dataTv.setBackgroundResource(R.drawable.boder_all_circular_crun_18);
                weekTv.setBackground(null);
                allTv.setBackground(null);
                type = "day";
                refreshFind.autoRefresh();
                break;

            case R.id.week_tv:
                weekTv.setBackgroundResource(R.drawable.boder_all_circular_crun_18);
                dataTv.setBackground(null);
                allTv.setBackground(null);
                type = "week";
                refreshFind.autoRefresh();
                break;

            case R.id.all_tv:
                allTv.setBackgroundResource(R.drawable.boder_all_circular_crun_18);
                dataTv.setBackground(null);
                weekTv.setBackground(null);
                // The all_tv tab maps to the period month as the code stands.
                type = "month";
                refreshFind.autoRefresh();
                break;

        }
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so a fragment created without newInstance fails
        // here with a NullPointerException.
        adapter = new Crunchies_Adapter(getArguments().getString("from"));
        crunRv.setLayoutManager(new MyLinearLayoutManager(activity));
        crunRv.setAdapter(adapter);

        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // The type field is read when the refresh fires, so the value set by the tab just
                // before autoRefresh is the one that gets sent.
                getUserInfo(type);
                // Called right after the request is queued, not when the response arrives.
                refreshFind.finishRefresh();
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the load-more state without fetching, and load-more is disabled below
                // anyway.
                refreshFind.finishLoadMore();
            }
        });
        refreshFind.setEnableLoadMore(false);
        // Triggers the first load through the refresh listener, so the initial request takes the
        // same path as a pull-to-refresh.
        refreshFind.autoRefresh();
    }


    /**
     * The parameter shadows the type field; callers pass the field's current value.
     */
    private void getUserInfo(String type) {
        HttpParams params = new HttpParams();
        params.put("room_id", getArguments().getString("room_id"),new boolean[0]);
        // The from value 魅力榜 adds field=get to the request; any other from value omits field.
        if (getArguments().getString("from").equals("魅力榜")){
            params.put("field", "get");
        }
        // An empty period is left out of the request entirely.
        if (!Tools.isEmpty(type)) {
            params.put("type", type);
        }
        params.put("page", page);
        // Runs after every other parameter has been added.
        Tools.getSign(params);

        OkGo.<String>post(URLs.GIVINGLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // This local Type shadows the method's type parameter inside onSuccess.
                        Type type = new TypeToken<BaseBean<CrunBean>>() {
                        }.getType();
                        crunBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // A null parse result or a response that is not marked as a success
                        // returns early, so the list, adapter and podium keep what they showed
                        // before.
                        if (crunBeanBaseBean == null) {
                            return;
                        }
                        if (!crunBeanBaseBean.isSuccess()) {
                            return;
                        }
                        hasmore = crunBeanBaseBean.getData().isHasNext();
                        // On page 1 the old list is cleared and the field then points at the
                        // response's own list object. On later pages the new entries are appended
                        // to the existing list.
                        if (page == 1) {
                            data.clear();
                            data = crunBeanBaseBean.getData().getData();
                        } else {
                            data.addAll(crunBeanBaseBean.getData().getData());
                        }
                        adapter.setData(data);
                        // m_mun_tv1 stands in for all bound podium views. If it is null, the
                        // adapter has already been updated but the podium is skipped.
                        if (m_mun_tv1 == null) {
                            return;
                        }
                        // Blanks all three slots before refilling them: texts are emptied, an
                        // empty string is loaded into each avatar, and level labels are made
                        // visible again. Sex icons are not reset, so an empty slot keeps its
                        // previous icon.
                        m_mun_tv1.setText("");
                        name_tv1.setText("");
                        level_tv1.setText("");
                        level_tv1.setVisibility(View.VISIBLE);
                        Glide.with(activity).load("").into(crun_head_1_iv);
                        m_mun_tv.setText("");
                        name_tv.setText("");
                        level_tv.setText("");
                        level_tv.setVisibility(View.VISIBLE);
                        Glide.with(activity).load("").into(crun_head_2_iv);
                        m_mun_tv2.setText("");
                        name_tv2.setText("");
                        level_tv2.setText("");
                        level_tv2.setVisibility(View.VISIBLE);
                        Glide.with(activity).load("").into(crun_head_3_iv);
                        // Slot order: entry 0 fills the *_tv1 views, crun_head_1_iv and sex_iv1;
                        // entry 1 fills the unsuffixed views, crun_head_2_iv and sex_iv; entry 2
                        // fills the *_tv2 views, crun_head_3_iv and sex_iv2. With two entries, the
                        // third slot stays blank.
                        if (data.size()>0){
                            // The amount prefix is 魅力值 when from is 魅力榜 and 钻石 otherwise, followed
                            // by a space and the entry's total.
                            if (getArguments().getString("from").equals("魅力榜")){
                                m_mun_tv1.setText("魅力值 "+ data.get(0).getTotal());
                            }else {
                                m_mun_tv1.setText("钻石 "+ data.get(0).getTotal());
                            }
                            name_tv1.setText(data.get(0).getUserInfo().getNick_name());
                            Glide.with(activity).load(data.get(0).getUserInfo().getHeader_img()).into(crun_head_1_iv);
                            // A sex value of exactly 1 selects ic_sex_box; every other value,
                            // including 0, selects ic_sex_girl.
                            if (data.get(0).getUserInfo().getSex() == 1) {
                                sex_iv1.setImageResource(R.mipmap.ic_sex_box);
                            } else {
                                sex_iv1.setImageResource(R.mipmap.ic_sex_girl);
                            }
                            // noble_id 1 to 5 map to fixed rank titles; any other value falls back
                            // to the level text, and with no level the label is hidden. Hidden
                            // labels are made visible again when the podium is blanked above.
                            if (data.get(0).getNoble_id() == 1) {
                                level_tv1.setText("藩王");
                            } else if (data.get(0).getNoble_id() == 2) {
                                level_tv1.setText("郡王");
                            } else if (data.get(0).getNoble_id() == 3) {
                                level_tv1.setText("亲王");
                            } else if (data.get(0).getNoble_id() == 4) {
                                level_tv1.setText("皇帝");
                            } else if (data.get(0).getNoble_id() == 5) {
                                level_tv1.setText("上神");
                            }  else if (!Tools.isEmpty( data.get(0).getLevel())) {
                                level_tv1.setText("" + data.get(0).getLevel());
                            }else {
                                level_tv1.setVisibility(View.GONE);
                            }
                        }
                        // Same filling as slot one, applied to entry 1 and the unsuffixed views,
                        // with the same noble_id, level and hide rules.
                        if (data.size()>1){
                            if (data.get(1).getUserInfo().getSex() == 1) {
                                sex_iv.setImageResource(R.mipmap.ic_sex_box);
                            } else {
                                sex_iv.setImageResource(R.mipmap.ic_sex_girl);
                            }
                            if (getArguments().getString("from").equals("魅力榜")){
                                m_mun_tv.setText("魅力值 "+ data.get(1).getTotal());
                            }else {
                                m_mun_tv.setText("钻石 "+ data.get(1).getTotal());
                            }
                            name_tv.setText(data.get(1).getUserInfo().getNick_name());
                            Glide.with(activity).load(data.get(1).getUserInfo().getHeader_img()).into(crun_head_2_iv);
                            if (data.get(1).getNoble_id() == 1) {
                                level_tv.setText("藩王");
                            } else if (data.get(1).getNoble_id() == 2) {
                                level_tv.setText("郡王");
                            } else if (data.get(1).getNoble_id() == 3) {
                                level_tv.setText("亲王");
                            } else if (data.get(1).getNoble_id() == 4) {
                                level_tv.setText("皇帝");
                            } else if (data.get(1).getNoble_id() == 5) {
                                level_tv.setText("上神");
                            }  else if (!Tools.isEmpty( data.get(1).getLevel())) {
                                level_tv.setText("" + data.get(1).getLevel());
                            }else {
                                level_tv.setVisibility(View.GONE);
                            }
                        }
                        // Same filling again for entry 2 into the *_tv2 views, in a different
                        // statement order that gives the same result.
                        if (data.size()>2){
                            Glide.with(activity).load(data.get(2).getUserInfo().getHeader_img()).into(crun_head_3_iv);
                            if (data.get(2).getUserInfo().getSex() == 1) {
                                sex_iv2.setImageResource(R.mipmap.ic_sex_box);
                            } else {
                                sex_iv2.setImageResource(R.mipmap.ic_sex_girl);
                            }
                            if (data.get(2).getNoble_id() == 1) {
                                level_tv2.setText("藩王");
                            } else if (data.get(2).getNoble_id() == 2) {
                                level_tv2.setText("郡王");
                            } else if (data.get(2).getNoble_id() == 3) {
                                level_tv2.setText("亲王");
                            } else if (data.get(2).getNoble_id() == 4) {
                                level_tv2.setText("皇帝");
                            } else if (data.get(2).getNoble_id() == 5) {
                                level_tv2.setText("上神");
                            }  else if (!Tools.isEmpty( data.get(2).getLevel())) {
                                level_tv2.setText("" + data.get(2).getLevel());
                            }else {
                                level_tv2.setVisibility(View.GONE);
                            }
                            name_tv2.setText(data.get(2).getUserInfo().getNick_name());
                            if (getArguments().getString("from").equals("魅力榜")){
                                m_mun_tv2.setText("魅力值 "+ data.get(2).getTotal());
                            }else {
                                m_mun_tv2.setText("钻石 "+ data.get(2).getTotal());
                            }
                        }




                    }

                    // Both overrides only delegate to StringCallback. A failed request leaves the
                    // list and podium unchanged.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


}
