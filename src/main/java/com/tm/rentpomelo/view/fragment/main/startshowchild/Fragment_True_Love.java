/*
 * Shows one list of rows fetched from the LOVELIST endpoint in a RecyclerView inside a
 * pull-to-refresh layout. initAllMembersView wires the refresh listener, the adapter and its
 * row-tap listener, and then makes the first request. Every later pull repeats that same request
 * and replaces the whole list: load-more is switched off and no page number is sent. The list from
 * the last successful response is kept in data, which the row-tap listener searches to find the
 * tapped row's user. A static helper also reports whether a service with a given class name is
 * running.
 */
package com.tm.rentpomelo.view.fragment.main.startshowchild;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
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
import com.tm.rentpomelo.bean.fragment.True_Love_Bean;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_True_Love_Adapter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 说明：真心话
 */
public class Fragment_True_Love extends BaseFragment {
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Fragment_True_Love_Adapter adapter;
    @BindView(R.id.true_love_rv)
    RecyclerView trueLoveRv;
    Activity activity;
    /**
     * Rows from the last successful LOVELIST response. It is null until one arrives, and each
     * later success replaces it rather than extending it.
     */
    private List<True_Love_Bean.DataBean> data;
    BaseBean<UserInfo> userInfoBaseBean;


    /**
     * Builds the fragment with the caller's string stored under the "from" argument key.
     */
    public static Fragment_True_Love newInstance(String from) {
        Fragment_True_Love fragment = new Fragment_True_Love();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_true_love;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, because this cast throws ClassCastException otherwise. The
        // reference is later the context for the row-tap intent and for the layout manager.
        activity = (Activity) context;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Only pull-to-refresh is active, since changeShied sends no page and replaces data
        // wholesale. The load-more listener below only closes the footer.
        refreshFind.setEnableLoadMore(false);
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                changeShied();
                // The spinner closes after a fixed 1000 ms delay, whatever the request's outcome,
                // not when the response arrives.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Fragment_True_Love_Adapter();
        // A row's room cannot be entered here (the room screen is not in this build): its tap opens
        // the page of its user (user_id), as a tap on a row of the other boards does.
        adapter.setRoomListener((room_id, password) -> {
            // Takes the first row in data whose room_id matches the tapped one. If no row matches,
            // the tap does nothing. The password argument plays no part here.
            for (True_Love_Bean.DataBean bean : data) {
                if (room_id.equals(bean.getRoom_id())) {
                    startActivity(new Intent(activity, UserInfoActivity.class).putExtra("user_id", bean.getUser_id()));
                    return;
                }
            }
        });
        trueLoveRv.setLayoutManager(new MyLinearLayoutManager(activity));
        trueLoveRv.setAdapter(adapter);
        // First load, made when the views are set up. Unlike a pull, it shows no refresh
        // animation.
        changeShied();
    }

    //真心话列表
    private void changeShied() {
        HttpParams params = new HttpParams();
        // The request carries no fields except those Tools.getSign puts into params.
        Tools.getSign(params);
        OkGo.<String>post(URLs.LOVELIST)
                .params(params)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 Type type = new TypeToken<BaseBean<True_Love_Bean>>() {
                                 }.getType();
                                 BaseBean<True_Love_Bean> bloginBean = GsonHelper.gson.fromJson(response.body(), type);
                                 // On success the inner list replaces both data and the adapter's
                                 // rows. On failure the server's message is toasted and the
                                 // previous list stays on screen.
                                 if (bloginBean.isSuccess()) {
                                     data = bloginBean.getData().getData();
                                     adapter.setData(data);
                                 } else {
                                     UIhelper.ToastMessage(bloginBean.getMsg());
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

    /**
     * Asks ActivityManager for up to Integer.MAX_VALUE running services and compares each one's
     * class name with className by exact equality. An empty list gives false, as does no match.
     * Example: "a.b.C" matches only a service whose class is exactly "a.b.C", not "a.b.Cx".
     */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

}
