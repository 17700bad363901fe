/*
 * Shows a room's managers as a paged list and lets the user remove one. The arguments give the
 * room id, the room type, which chooses among three endpoint families, and a power level.
 * getCondition keeps page, hasNext and data the same way as the log list: a response for a page
 * beyond the current one is dropped, page 1 replaces the list and later pages append to it. A row
 * click opens a popup only if power is below the row's status; its listener calls getCancel, and a
 * successful cancel reloads from page 1.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.tm.rentpomelo.bean.fragment.ManageListBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.fragment.Framgent_Manage_Adapter;
import com.tm.rentpomelo.view.popwindows.Framgent_Manage_Popwindows;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Framgent_Manage extends BaseFragment {


    @BindView(R.id.online_rv)
    RecyclerView onlineRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Activity activity;
    /**
     * Starts as an empty list rather than null, so an append or a click lookup never meets null
     * before the first load.
     */
    private List<ManageListBean.DataBean> data = new ArrayList<>();
    private boolean hasNext = true;
    private int page = 1;
    Framgent_Manage_Adapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_online;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * The first string is stored as "from" and sent as room_id. roomType 1 selects the plain
     * endpoints, 3 the DD ones, and any other value the YL ones. power is compared with each row's
     * status on click.
     */
    public static Framgent_Manage newInstance(String type, int power, int roomType) {
        Framgent_Manage fragment = new Framgent_Manage();
        Bundle args = new Bundle();
        args.putString("from", type);
        args.putInt("roomType", roomType);
        args.putInt("power", power);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        //刷新
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                page = 1;
                getCondition();
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasNext) {
                    page++;
                    getCondition();
                }
                refreshFind.finishLoadMore();
            }
        });
        // The adapter receives the room type as well, so rows can be built for the kind of room.
        adapter = new Framgent_Manage_Adapter(getArguments().getInt("roomType"));
        onlineRv.setLayoutManager(new MyLinearLayoutManager(activity));
        onlineRv.setAdapter(adapter);
        adapter.setManageItemOncilck(new Framgent_Manage_Adapter.ManageItemOncilck() {
            @Override
            public void Onclick(final int positon) {
                // The popup opens only when power is strictly less than the row's status. Example:
                // power 1 with status 2 opens it, while power 2 with status 2 shows the toast
                // instead.
                if (getArguments().getInt("power") < data.get(positon).getStatus()) {
                    new Framgent_Manage_Popwindows(activity, refreshFind).setCancleManngerListener(new Framgent_Manage_Popwindows.CancleManngerListener() {
                        @Override
                        public void Onclick() {
                            // The user id is read from data when the popup listener fires, so it
                            // reflects the list held at that moment.
                            getCancel(data.get(positon).getUser_id(), getArguments().getString("from"));
                        }
                    });
                } else {
                    Toast.makeText(activity, "权限不够", Toast.LENGTH_SHORT).show();
                }


            }
        });
        // autoRefresh runs the refresh listener, so the first load goes through the page = 1 path
        // and shows the header animation.
        refreshFind.autoRefresh();
    }

    private void getCondition() {
        HttpParams params = new HttpParams();
        params.put("room_id", getArguments().getString("from"));
        // Captured at send time, so the callback can tell which page this reply answers after page
        // has moved on.
        final int requestPage = page;
        params.put("page", requestPage);
        int roomType = getArguments().getInt("roomType");
        String url;
        if (roomType == 1) {
            url = URLs.MANAGELIST;
        } else if (roomType == 3) {
            url = URLs.DDMANAGELIST;
        } else {
            url = URLs.YLMANAGELIST;
        }
        Tools.getSign(params);
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // No loading dialog is shown for list loads; only the refresh header and
                        // footer show progress.
                        Type type = new TypeToken<BaseBean<ManageListBean>>() {
                        }.getType();
                        BaseBean<ManageListBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            // A later page asked for before a refresh reset page is dropped.
                            if (requestPage > page) {
                                return;
                            }
                            hasNext = baseBean.getData().isHasNext();
                            if (requestPage == 1) {
                                // Empties the previous list object, which the adapter was last
                                // given, before data is pointed at the newly parsed list.
                                data.clear();
                                data = baseBean.getData().getData();
                                // For an empty first page, data becomes a new empty ArrayList
                                // instead of the parsed list.
                                if (baseBean.getData().getData().size() == 0) {
                                    data = new ArrayList<>();
                                }
                            } else {
                                // Appends in place to the current list. setData then hands the
                                // same list to the adapter again.
                                data.addAll(baseBean.getData().getData());
                            }
                            adapter.setData(data);
                        } else {
                            UIhelper.ToastMessage(baseBean.getMsg());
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

    }

    /**
     * Removes the given user as a manager of the room, choosing the endpoint by the same roomType
     * rule as getCondition.
     */
    private void getCancel(String userId, String room_id) {
        HttpParams params = new HttpParams();
        params.put("id", userId);
        params.put("room_id", room_id);
        int roomType = getArguments().getInt("roomType");
        String url;
        if (roomType == 1) {
            url = URLs.CANCELMANAGE;
        } else if (roomType == 3) {
            url = URLs.DDCANCELMANAGE;
        } else {
            url = URLs.YLCANCELMANAGE;
        }
        Tools.getSign(params);
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // The server message is shown for both outcomes. Only a success triggers a
                        // reload.
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            // Resetting page first makes the reload replace the list with page 1.
                            // Any reply still pending for a later page is then dropped as stale.
                            page = 1;
                            getCondition();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The stop calls in onSuccess and onError close this dialog on either
                        // outcome.
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {

                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }

}
