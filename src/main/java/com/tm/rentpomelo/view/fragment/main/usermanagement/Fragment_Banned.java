/*
 * Lists the users banned from one room, page by page, and lets a tap on a row lift that user's
 * ban. newInstance sets the room id as "from" and the room kind as "roomType". getGroup posts page
 * and room_id to the black-list endpoint, and getCancel posts the user id and room id to an
 * endpoint chosen by roomType. The refresh and load-more listeners and the getGroup callback share
 * page, hasmore and data. A refresh resets page to 1, load-more advances it only while hasmore is
 * true, and each accepted response either replaces data or appends to it. A successful ban removal
 * reloads page 1.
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
import com.tm.rentpomelo.bean.fragment.RoomBlackListBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Banned_Adapter;
import com.tm.rentpomelo.view.popwindows.Fragment_Banned_Popwindows;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 说明：禁言
 */
public class Fragment_Banned extends BaseFragment {
    @BindView(R.id.online_rv)
    RecyclerView onlineRv;
    Activity activity;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    /**
     * Page number of the last request sent. It starts at 1 and is set back to 1 by a refresh, by a
     * page-1 response and by a successful ban removal.
     */
    private int page = 1;
    /**
     * The server's hasNext flag from the last accepted response. While it is false, load-more
     * sends no request.
     */
    private boolean hasmore = true;
    /**
     * Rows from page 1 up to the last accepted page, indexed by adapter position when a row is
     * tapped. It is null until the first page-1 response.
     */
    private List<RoomBlackListBean.DataBean> data;
    Fragment_Banned_Adapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_online;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getGroup();
                // The spinner closes after 1000 ms, regardless of when the page-1 response comes
                // back.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (hasmore) {
                    page++;
                    getGroup();
                }
                // The footer is closed at once, whether or not a request went out. New rows appear
                // only when the response is appended.
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Fragment_Banned_Adapter();
        onlineRv.setLayoutManager(new MyLinearLayoutManager(activity));
        onlineRv.setAdapter(adapter);
        adapter.setBannedOnclick(new Fragment_Banned_Adapter.BannedOnclick() {
            @Override
            public void onClick(int posiiton) {
                // Opens the confirm popup for this tap, giving it the activity and refreshFind.
                Fragment_Banned_Popwindows fragment_banned_popwindows = new Fragment_Banned_Popwindows(activity, refreshFind);
                fragment_banned_popwindows.setCancelBlackListener(new Fragment_Banned_Popwindows.CancelBlackListener() {
                    @Override
                    public void Onclick() {
                        // Sends the user id of the tapped position in data, together with this
                        // fragment's room id, which is the same "from" value getGroup sends.
                        getCancel(data.get(posiiton).getUser_id(), getArguments().getString("from"));
                        fragment_banned_popwindows.dismiss();
                    }
                });
            }
        });
        // Starts the refresh animation and runs the refresh listener above, so the first load goes
        // through the same page-1 path as a pull.
        refreshFind.autoRefresh();
    }

    /**
     * from is the room id that both requests send as room_id. roomType chooses the endpoint
     * getCancel posts to.
     */
    public static Fragment_Banned newInstance(String from, int roomType) {
        Fragment_Banned fragment = new Fragment_Banned();
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putInt("roomType", roomType);
        fragment.setArguments(args);
        return fragment;
    }

    //    查询黑名单
    private void getGroup() {
        HttpParams params = new HttpParams();
        // The page is copied before sending, so the callback knows which page this response
        // answers even if page has changed since.
        final int requestPage = page;
        params.put("page", requestPage);
        params.put("room_id", getArguments().getString("from"));
        OkGo.<String>post(URLs.ROOMBLACKLIST)
                .params(params)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 Type type1 = new TypeToken<BaseBean<RoomBlackListBean>>() {
                                 }.getType();
                                 BaseBean<RoomBlackListBean> attentionfansBean = GsonHelper.gson.fromJson(response.body(), type1);
                                 if (attentionfansBean.isSuccess()) {
                                     // A later page asked for before a refresh reset page, or that
                                     // arrives before any page 1 list, is dropped.
                                     if (requestPage != 1 && (requestPage > page || data == null)) {
                                         return;
                                     }
                                     hasmore = attentionfansBean.getData().isHasNext();
                                     if (requestPage == 1) {
                                         // A page-1 response resets page even if load-more
                                         // advanced it meanwhile. A page-2 request sent while page
                                         // 1 was pending is then dropped by the check above.
                                         page = 1;
                                         data = attentionfansBean.getData().getData();
                                     } else {
                                         // For page 2 and later, data already holds the page 1
                                         // list at this point.
                                         data.addAll(attentionfansBean.getData().getData());
                                     }
                                     adapter.setData(data);
                                 } else {
                                     UIhelper.ToastMessage(attentionfansBean.getMsg());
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
                         }
                );
    }

    //    取消黑名单
    private void getCancel(String id, String room_id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("room_id", room_id);
        // Example: roomType 1 posts to ROMVEBLACK and 3 to DDROMVEBLACK. Any other value,
        // including 0 when the argument is absent, posts to YLROMVEBLACK.
        int int1 = getArguments().getInt("roomType");
        String Romve = null;
        if (int1 == 1) {
            Romve = URLs.ROMVEBLACK;
        } else if (int1 == 3) {
            Romve = URLs.DDROMVEBLACK;
        } else {
            Romve = URLs.YLROMVEBLACK;

        }
        // Unlike getGroup, this request goes through Tools.getSign after its fields are set.
        Tools.getSign(params);
        OkGo.<String>post(Romve)
                .params(params)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 // The dialog opened in onStart is closed on success here and on
                                 // error below.
                                 UIhelper.stopLoadingDialog();
                                 Type type1 = new TypeToken<BaseBean>() {
                                 }.getType();
                                 BaseBean bloginBean = GsonHelper.gson.fromJson(response.body(), type1);
                                 // The server's message is toasted whether or not the removal
                                 // succeeded.
                                 UIhelper.ToastMessage(bloginBean.getMsg());
                                 if (bloginBean.isSuccess()) {
                                     // On success the list reloads from page 1, so the unbanned
                                     // user drops out.
                                     page = 1;
                                     getGroup();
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
                         }
                );
    }

}
