/*
 * Shows a paged, pull-to-refresh feed of posts from URLs.DYLIST, filtered by the city and sex
 * fields that refresh() sets before it calls autoRefresh. Refresh resets page to 1, and load-more
 * increments page while hasNext holds. getDy then either rebuilds data (page 1, with a blank
 * placeholder at index 0) or appends to it, and the same list backs DynamicAdapter1. The adapter
 * reports clicks through OnClick, which, after a verification check, either toggles a like via
 * URLs.POSTUP or opens a popup whose action posts to URLs.DELETE and reloads. A floating image
 * button leads to the publish screen after payment and verification checks.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.DyBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.DynamicAdapter1;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.user.DynamicActivity;
import com.tm.rentpomelo.view.popwindows.JuBaoPopupWindows;
import com.tm.rentpomelo.view.popwindows.TrueRePopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *  动态
 */

public class DtFragment extends BaseFragment implements DynamicAdapter1.DzListener {
    /**
     * Host activity captured in onAttach; used as the context for intents, popups and the loading
     * dialog.
     */
    Activity activity;
    @BindView(R.id.dy_rv)
    RecyclerView dyRv;

    @BindView(R.id.refreshFind)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.dy_layout)
    ConstraintLayout dy_layout;
    /**
     * Feed filters sent with each request: city is "全国" or "附近" as chosen by refresh(position,
     * ...), and sex is the string passed to refresh, starting as "all".
     */
    String city = "全国", sex = "all";


    private Set<String> setSum = new HashSet<>();
    /**
     * Index in data where the most recent page was appended; it tells the adapter which range was
     * inserted.
     */
    private int      start    = 0;//分页
    /**
     * Taken from the last successful response; load-more advances page only while this is true.
     */
    private boolean  hasNext = true;
    /**
     * 1-based page number sent to the server; 1 means the list is rebuilt rather than appended to.
     */
    private int      page     = 1;
    @BindView(R.id.ImageView_Dt_fabudongtai)
    ImageView ImageView_Dt_fabudongtai;
    /**
     * Handed to the adapter through setData, so positions passed to OnClick index into this list,
     * including the placeholder at index 0.
     */
    private List<DyBean.DataEntity> data     = new ArrayList<>();
    DynamicAdapter1 adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Creates the fragment with the given label stored under "from" in its arguments.
     */
    public static DtFragment newInstance(String from) {
        DtFragment dtFragment = new DtFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        dtFragment.setArguments(bundle);
        return dtFragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        dyRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new DynamicAdapter1(getActivity());
        dyRv.setAdapter(adapter);
        // Pull-to-refresh ends the header animation after a 1000 ms delay regardless of the
        // request, then reloads from page 1.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            refreshFind.finishRefresh(1000);
            page = 1;
            getDy();
        });
        // finishLoadMore runs even when hasNext is false, so the footer stops without a request
        // being made.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) {
                page++;
                getDy();
            }
            refreshFind.finishLoadMore();
        });
        adapter.setDzListener(this);
        // Fires the refresh listener above, which performs the first load.
        refreshFind.autoRefresh();
        ImageView_Dt_fabudongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user whose is_pay flag is 0 is sent to goToCertification instead of the
                // publish screen.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(activity);
                } else {
                    // Verification is checked only when sex equals "2". An is_real value other
                    // than 1 shows TrueRePopWiondow, whose listener opens GirlTrueActivity when
                    // open_auto_check is "1" and TwoTrueActivity otherwise.
                    if (sex.equals("2")) {
                        if (Tools.getSharedPreferencesValues(activity, "is_real", 0) != 1) {
                            new TrueRePopWiondow(activity, dy_layout, Tools.getSharedPreferencesValues(activity, "is_real", 0), "发布动态").setTg_listener(choice -> {
                                if (Tools.getSharedPreferencesValues(activity, "open_auto_check").equals("1")) {
                                    startActivity(new Intent(activity, GirlTrueActivity.class));
                                } else {
                                    startActivity(new Intent(activity, TwoTrueActivity.class));
                                }
                            });
                        } else {
                            startActivity(new Intent(activity, DynamicActivity.class));
                        }
                    } else {
                        startActivity(new Intent(activity, DynamicActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Position 0 selects "全国" and any other value "附近". autoRefresh then runs the refresh
     * listener, which resets page to 1 and reloads with the new filters.
     */
    public void refresh(int position, String sex) {
        this.city = position == 0 ? "全国" : "附近";
        this.sex = sex;
        refreshFind.autoRefresh();

    }

    /**
     * Requests the page number held in page. Callers set page first, so that onSuccess can decide
     * between rebuilding and appending.
     */
    public void getDy() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        // Only the "附近" filter adds order=city; get_all and sex are sent on every request.
        if (city.equals("附近")) {
            params.put("order","city");
        }
        params.put("get_all", 1);
        params.put("sex", sex);
        Tools.getSign(params);
        OkGo.<String>post(URLs.DYLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<DyBean>>() {
                        }.getType();
                        BaseBean<DyBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        // The loading dialog is closed here on success and in onError on failure.
                        UIhelper.stopLoadingDialog();
                        if (bean.isSuccess()) {
                            // hasNext is updated before the list changes, so the next load-more
                            // sees the server's latest answer.
                            hasNext = bean.getData().isHasNext();
                            // For page 1, data and setSum are cleared and an empty DataEntity is
                            // placed at index 0, so server items start at index 1.
                            if (page == 1) {
                                data.clear();
                                setSum.clear();
                                DyBean.DataEntity dataEntity = new DyBean.DataEntity();
                                data.add(dataEntity);
                            }
                            // Example: page 1 with 10 items leaves data at 11 entries. Page 2 with
                            // 10 more sets start to 11 and notifies 10 inserted items at 11. Page
                            // 1 uses notifyDataSetChanged because the whole list was replaced.
                            start = data.size();
                            data.addAll(bean.getData().getData());
                            adapter.setData(data, "");
                            if (page > 1) {
                                adapter.notifyItemRangeInserted(start, data.size() - start);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // On a failed result the list is left unchanged and the server message
                            // is shown.
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown for every feed request; it is closed in onSuccess or onError.
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.dtfragment;
    }

    @Override
    public void OnClick(int position, int type) {
        // When is_real is not 1 and the stored sex preference is 2, any click shows the
        // verification popup instead of liking or deleting. The popup routes to GirlTrueActivity
        // or TwoTrueActivity according to open_auto_check.
        if (Tools.getSharedPreferencesValues(activity, "is_real", 0) != 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
            new TrueRePopWiondow(activity, dy_layout, Tools.getSharedPreferencesValues(activity, "is_real", 0), "").setTg_listener(choice -> {
                if (Tools.getSharedPreferencesValues(activity, "open_auto_check").equals("1")) {
                    startActivity(new Intent(activity, GirlTrueActivity.class));
                } else {
                    startActivity(new Intent(activity, TwoTrueActivity.class));
                }
            });
        } else {
            // Type 1 toggles a like on the post at position. Any other type opens
            // JuBaoPopupWindows, whose setShowPhoto callback deletes that post.
            if (type == 1) {
                HttpParams params = new HttpParams();
                params.put("id", data.get(position).getId());
                Tools.getSign(params);
                OkGo.<String>post(URLs.POSTUP)
                        .params(params)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Type type = new TypeToken<BaseBean>() {
                                }.getType();
                                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                                if (bean.isSuccess()) {
                                    // The count follows the toggled flag: a post with is_up 0 and
                                    // up_num 5 becomes is_up 1 and up_num 6, and toggling again
                                    // returns it to 0 and 5. The local entry changes only after
                                    // the server reports success.
                                    data.get(position).setIs_up(data.get(position).getIs_up() == 1 ? 0 : 1);
                                    data.get(position).setUp_num(data.get(position).getIs_up() == 1 ? data.get(position).getUp_num() + 1 : data.get(position).getUp_num() - 1);
                                    adapter.notifyItemChanged(position);
                                }
                            }

                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                            }
                        });
            } else {
                JuBaoPopupWindows juBaoPopupWindows = new JuBaoPopupWindows(activity, dy_layout);
                juBaoPopupWindows.setShowPhoto(() -> {
                    HttpParams params1 = new HttpParams();
                    params1.put("id", data.get(position).getId());
                    Tools.getSign(params1);
                    OkGo.<String>post(URLs.DELETE)
                            .params(params1)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Type type = new TypeToken<BaseBean>() {
                                    }.getType();
                                    // The server message is shown whether or not the delete
                                    // succeeded. On success autoRefresh reloads from page 1, so
                                    // all positions are rebuilt.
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
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });
                });
            }
        }
    }
}
