/*
 * Shows the users muted in one room and lets the user lift a mute. The room id comes from the
 * "from" argument, and "roomType" chooses the endpoint family. getCondition posts for the whole
 * list, checks the success flag, then parses the rows into cateBean and hands them to the adapter.
 * The adapter reports an item click to Onclick, which opens a popup. When the popup's listener
 * fires, cancelBanned posts for that row's user and, on success, calls getCondition again so the
 * list shows the change.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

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
import com.tm.rentpomelo.bean.ShutupBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Shutup_Adapter;
import com.tm.rentpomelo.view.popwindows.Canbannd_Time_Popwindows;

import java.lang.reflect.Type;

/**
 * Implements the adapter's CancleShutup callback so item clicks arrive in Onclick with the clicked
 * position.
 */
public class Fragment_Shutup extends BaseFragment implements Fragment_Shutup_Adapter.CancleShutup {


    @BindView(R.id.online_rv)
    RecyclerView onlineRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Activity activity;
    /**
     * Last successful list response; its rows are the same list given to the adapter, so an
     * adapter position indexes it directly. It is null until the first load succeeds.
     */
    BaseListBean<ShutupBean> cateBean;
    Fragment_Shutup_Adapter adapter;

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
     * The string is stored as "from" and later sent as room_id. The int is stored as "roomType": 1
     * selects the plain endpoints, 3 the DD ones, and any other value the YL ones.
     */
    public static Fragment_Shutup newInstance(String type, int state) {
        Fragment_Shutup fragment = new Fragment_Shutup();
        Bundle args = new Bundle();
        args.putString("from", type);
        args.putInt("roomType", state);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Pull-to-refresh re-fetches the whole list, and finishRefresh(1000) closes the header after a
     * delay whether or not the request has finished. The list is not paged, so load-more only
     * closes the footer.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        //刷新
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                getCondition();
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Fragment_Shutup_Adapter();
        onlineRv.setLayoutManager(new MyLinearLayoutManager(activity));
        onlineRv.setAdapter(adapter);
        // Registered before the first load, so any row the adapter shows can report a click here.
        adapter.setCancleShutup(this);
        getCondition();
    }

    /**
     * Fetches the full mute list for the room. It runs on first display, on pull-to-refresh and
     * after a successful unmute.
     */
    private void getCondition() {
        HttpParams params = new HttpParams();
        params.put("room_id", getArguments().getString("from"));
        int type = getArguments().getInt("roomType");
        String url;
        if (type == 1) {
            url = URLs.BANDLIST;
        } else if (type == 3) {
            url = URLs.DDBANDLIST;
        } else {
            url = URLs.YLBANDLIST;
        }
        // Signing happens after the last put, so every parameter is in place when getSign sees the
        // params.
        Tools.getSign(params);
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is stopped before parsing, so it also closes when the early
                        // return below is taken.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        // The first parse reads only the common success flag. On failure it
                        // returns without a toast and keeps the old list on screen.
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (!baseBean.isSuccess()) {
                            return;
                        }
                        type = new TypeToken<BaseListBean<ShutupBean>>() {
                        }.getType();
                        // The same body is parsed again, this time with the row type, so the rows
                        // can be read.
                        cateBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (cateBean.isSuccess()) {
                            adapter.setList(cateBean.getRows());
                        } else {
                            UIhelper.ToastMessage(cateBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Paired with the stop calls in onSuccess and onError, so the dialog
                        // closes on either outcome.
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {

                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }

    /**
     * The position is captured, but the user id is read from cateBean only when the popup listener
     * fires, so it reflects the list held at that moment.
     */
    @Override
    public void Onclick(final int pisiton) {
        new Canbannd_Time_Popwindows(activity, refreshFind).setTimeListListener(new Canbannd_Time_Popwindows.TimeListListener() {
            @Override
            public void onclick() {
                cancelBanned(cateBean.getRows().get(pisiton).getUser_id());
            }
        });
    }

    /**
     * Sends the user id as "id" with the room id, choosing the endpoint by the same roomType rule
     * as getCondition.
     */
    private void cancelBanned(String userid) {
        HttpParams params = new HttpParams();
        params.put("id", userid);
        params.put("room_id", getArguments().getString("from"));
        int type = getArguments().getInt("roomType");
        String url;
        if (type == 1) {
            url = URLs.CANBANNED;
        } else if (type == 3) {
            url = URLs.DDCANBANNED;
        } else {
            url = URLs.YLCANBANNED;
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
                        // The server message is shown for both success and failure. Only a success
                        // reloads the list.
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            getCondition();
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
                        UIhelper.stopLoadingDialog();
                    }
                });

    }
}
