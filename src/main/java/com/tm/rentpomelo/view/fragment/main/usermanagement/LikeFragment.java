/*
 * Shows a paged list of people who liked the user, loaded from URLs.likeMe, with a follow action
 * and a profile link on each item, gated by the stored "is_pay" preference. getOrder fetches the
 * current page, replacing rows on page 1 and appending on later pages, and the server's hasNext
 * flag decides whether load-more asks for another page. onResume and pull-to-refresh both reset to
 * page 1. Adapter clicks either send the user to goToCertification when is_pay is 0, or call
 * PullFollow or open UserInfoActivity. rows is shared between getOrder, which builds it, and
 * PullFollow, which indexes into it with the adapter's two positions.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.LikeMeBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.adapter.LikeAdapter;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LikeFragment extends BaseFragment {
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;
    @BindView(R.id.like_iv)
    LinearLayout like_iv;
    @BindView(R.id.dz_layout)
    LinearLayout dz_layout;
    @BindView(R.id.dz_tv)
    TextView dz_tv;
    Activity activity;
    LikeAdapter adapter;
    /**
     * Holds the last parsed likeMe response; each getOrder success overwrites it.
     */
    BaseBean<LikeMeBean> likeMeBeanBaseBean;
    /**
     * One-based page number sent to the server; load-more increments it and a failed load steps it
     * back.
     */
    private int page = 1;
    private boolean hasmore = true;
    /**
     * Outer list of groups, each holding its own inner rows; it stays null until the first
     * successful load.
     */
    private List<LikeMeBean.DataDTO> rows;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A nonzero is_pay hides like_iv; the default of 0 shows it.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay",0)!= 0) {
            like_iv.setVisibility(View.GONE);
        } else like_iv.setVisibility(View.VISIBLE);
        // Reloads from the first page on each resume, so rows is replaced rather than extended.
        page = 1;
        hasmore = true;
        getOrder();
    }

    public static LikeFragment newInstance(String from) {
        Bundle args = new Bundle();
        LikeFragment fragment = new LikeFragment();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        dz_tv.setText("暂无TA人喜欢");
        adapter = new LikeAdapter();
        firstChildRv .setLayoutManager(new MyLinearLayoutManager(activity));
        firstChildRv.setAdapter(adapter);

        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            // The header is closed with a 1000 ms delay, independent of when getOrder's response
            // arrives.
            refreshFind.finishRefresh(1000);

            getOrder();
        });

        refreshFind.setOnLoadMoreListener(refreshLayout -> {

            // When hasmore is false the page is not advanced and no request is sent, but
            // finishLoadMore still closes the footer.
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });

        adapter.setLikeListener(new LikeAdapter.LikeListener() {
            @Override
            public void Onclick(int position, int po) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0)== 0) {
                    goToCertification(activity);
                } else {
                    //关注
                   PullFollow(position,po);
                }
            }

            @Override
            public void StartOnclick(String id) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0)== 0) {
                    //没充值
                    goToCertification(activity);
                } else {
                    //查看资料
                    startActivity(new Intent(activity, UserInfoActivity.class).putExtra("user_id", id));

                }

            }
        });

    }
    /**
     * 关注
     * */
    private void PullFollow(int position,int po) {
        HttpParams params = new HttpParams();
        // Reads the user id straight from rows, so rows must already hold the group and item the
        // adapter reported.
        params.put("id",rows.get(position).getRows().get(po).getUser_id());
        Tools.getSign(params);
        OkGo.<String>post(URLs.FOLLOW)
            .params(params)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    UIhelper.stopLoadingDialog();
                    Type jsonType = new TypeToken<BaseBean>() {
                    }.getType();
                    BaseBean bean = GsonHelper.gson.fromJson(response.body(), jsonType);
                    if (bean.isSuccess()) {
                       // On success only the local item is marked with type 1 and the list
                       // redrawn; the page is not reloaded from the server.
                       rows.get(position).getRows().get(po).setType(1);
                       adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    UIhelper.stopLoadingDialog();
                }
            });

    }
    
    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page",page);
        Tools.getSign(params);
        OkGo.<String>post(URLs.likeMe)
            .params(params)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    UIhelper.stopLoadingDialog();
                    Type jsonType = new TypeToken<BaseBean<LikeMeBean>>() {
                    }.getType();
                    likeMeBeanBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                    if (likeMeBeanBaseBean.isSuccess()) {
                        // hasNext from the server decides whether the next load-more sends a
                        // request.
                        hasmore = likeMeBeanBaseBean.getData().isHasNext();
                        if (rows == null) rows = new ArrayList<>();
                        // Page 1 replaces rows with the server's list, while later pages append:
                        // if page 1 returned 10 groups and page 2 returns 5, rows holds 15.
                        if (page==1) rows =likeMeBeanBaseBean.getData().getData();
                        else rows.addAll(likeMeBeanBaseBean.getData().getData());
                        // The view fields are null once the binding is cleared, so a response
                        // arriving after that stops here without touching the adapter.
                        if (dz_layout == null) return;
                        if (rows.size()>0) dz_layout.setVisibility(View.GONE);
                        else dz_layout.setVisibility(View.VISIBLE);
                        // The adapter receives the same list object that PullFollow later indexes
                        // and changes.
                        adapter.setRows(rows);
                        adapter.notifyDataSetChanged();

                    } else {
                        UIhelper.ToastMessage(likeMeBeanBaseBean.getMsg());

                        if (refreshFind != null)
                            refreshFind.finishRefresh();
                    }
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);

                    UIhelper.showLoadingDialog(activity);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Undoes the increment made by load-more, so the next load-more retries the
                    // page that failed; page 1 is never lowered.
                    if (page > 1) page--;
                    // Null checked, as in the failure branch above.
                    if (refreshFind != null)
                        refreshFind.finishRefresh();
                    UIhelper.stopLoadingDialog();
                }
            });

    }


    @OnClick({R.id.like_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.like_iv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0)== 0) {
                    goToCertification(activity);
                } else {
                    // The popup is only offered to users whose is_member value is not "1"; members
                    // get no action from this click.
                    if (!Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {


                        // The sex preference defaults to 1, so the popup also shows when no value
                        // is stored; any other value does nothing.
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex",1) == 1) {
                            CategoryPopWiondow popWiondow = new CategoryPopWiondow(activity, refreshFind,3);

                            // Only result 1 opens HeartBRechargeActivity; every other result is
                            // ignored.
                            popWiondow.setTg_listener(result -> {
                                if (result == 1) {//开通VIP
                                    startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                                }

                            });
                        }

                    }
                }


                break;
        }
    }

    @Override
    public int getContentViewId() {
        // The layout must contain every id bound by LikeFragment_ViewBinding, or binding throws.
        return R.layout.likefragment;
    }
}
