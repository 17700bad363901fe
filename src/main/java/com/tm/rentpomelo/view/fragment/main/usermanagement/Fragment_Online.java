/*
 * Shows the members online in a room as a paged, pull-to-refresh list and lets the viewer act on
 * one member through popups. Loading starts from autoRefresh and goes through getCondition, and
 * each server page fills the shared data list that the adapter shows. Tapping a row stores its
 * index in item and opens an action popup. The popup's callback Onclick uses the action number and
 * the power values to choose which request to send. The time popup reports back through onclick,
 * which sends the ban request. Each action request picks its endpoint from roomType, and addBlack,
 * getCancel and addManage reload page 1 when the server reports success.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.tm.rentpomelo.bean.fragment.OnLineBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.adapter.popwindows.Fragment_Online_Adapter;
import com.tm.rentpomelo.view.popwindows.Fragment_Online_Popwindows;
import com.tm.rentpomelo.view.popwindows.bannd_Time_Popwindows;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线名单
 */
public class Fragment_Online extends BaseFragment implements Fragment_Online_Popwindows.OnLineListener, bannd_Time_Popwindows.TimeListListener {


    /**
     * Set in onAttach, so it is null until the fragment is attached; the list setup, popups,
     * toasts and loading dialogs all use it as their context.
     */
    Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * from is sent as room_id in every request. power is the viewer's own power value, which
     * Onclick compares with the tapped member's. roomType picks one of three endpoint sets in each
     * action request.
     */
    public static Fragment_Online newInstance(String from, int power,int roomType) {
        Fragment_Online fragment = new Fragment_Online();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putInt("power", power);
        bundle.putInt("roomType", roomType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_online;
    }

    @BindView(R.id.online_rv)
    RecyclerView onlineRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Fragment_Online_Adapter adapter;
    private List<OnLineBean.DataBean> data;
    /**
     * Index into data of the row whose action popup was opened last; it stays -1 until the first
     * popup, and the popup and time callbacks read it.
     */
    int item = -1;
    /**
     * Taken from each successful page; once it is false, load-more only closes the footer.
     */
    private boolean hasNext = true;
    /**
     * One-based page number. Refresh and every successful action reset it to 1, and load-more
     * raises it before asking.
     */
    private int page = 1;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getCondition();
                // Closes the header after a fixed delay, whether or not the request has answered
                // by then.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNext) {
                    page++;
                    getCondition();
                }
                // Runs even when hasNext is false, so the footer still closes when there is
                // nothing more to load.
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Fragment_Online_Adapter();
        onlineRv.setLayoutManager(new MyLinearLayoutManager(activity));
        onlineRv.setAdapter(adapter);
        adapter.setOnlineOnlcick(new Fragment_Online_Adapter.OnlineOnlcick() {
            @Override
            public void Onclick(int position) {
                String token = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
                // The tapped row counts as the viewer's own when its user id equals the first
                // eight characters of the stored token; the stored token must be at least eight
                // characters long here.
                String substring = token.substring(0, 8);
                if (!data.get(position).getUser_id().equals(substring)) {
                    item = position;
                    Fragment_Online_Popwindows fragment_online_popwindows = new Fragment_Online_Popwindows(activity, refreshFind, getArguments().getInt("power"), data.get(item).getPower(),getArguments().getInt("roomType"));
                    fragment_online_popwindows.setOnLineListener(Fragment_Online.this);
                } else {
                    Toast.makeText(activity, "不能对自己操作", Toast.LENGTH_SHORT).show();
                }
            }
        });
        refreshFind.autoRefresh();
    }

    /**
     * @description 用户在线列表
     */
    private void getCondition() {
        HttpParams params = new HttpParams();
        params.put("room_id", getArguments().getString("from"));
        // Captured so the callback knows which page this response answers, since page may change
        // before it returns. For example, if page is 3 and a refresh sets it to 1, a late answer
        // for page 3 has requestPage 3 > page 1.
        final int requestPage = page;
        params.put("page", requestPage);
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.ONLINELIST)
                .params(params);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<OnLineBean>>() {
                }.getType();
                BaseBean<OnLineBean> bean = GsonHelper.gson.fromJson(response.body(), type);

                if (bean.isSuccess()) {
                    // A later page asked for before a refresh reset page is dropped.
                    if (requestPage > page) {
                        return;
                    }
                    // A page other than 1 appends to the list held from earlier pages, or starts
                    // the list when none is held yet.
                    hasNext = bean.getData().isHasNext();
                    // On page 1 the server's list replaces the held one, and the adapter is given
                    // that same list object. Later pages add into it, so data and the adapter's
                    // list grow together.
                    if (requestPage == 1 || data == null) {
                        data = bean.getData().getData();
                    } else {
                        data.addAll(bean.getData().getData());
                    }
                    adapter.setData(data);
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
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


    @Override
    public void Onclick(int stype) {
        switch (stype) {
            case 1://拉黑
                if(item!=-1){
                    // A viewer with power 1 can act on any member; any other viewer can act only
                    // on a member whose power is 4, and otherwise nothing is sent.
                    if (getArguments().getInt("power") == 1) {
                        addBlack(data.get(item).getUser_id(), getArguments().getString("from"));
                    } else {
                        if (data.get(item).getPower() == 4) {
                            addBlack(data.get(item).getUser_id(), getArguments().getString("from"));
                        }
                    }
                }
                break;
            case 2:
                // Posts the plain string event "give_gift" and then closes the host activity, so
                // subscribers must handle it without this screen.
                EventBus.getDefault().post("give_gift");
                activity.finish();
                break;
            case 3:
                activity.startActivity(new Intent(activity, UserInfoActivity.class).putExtra("user_id", "" + data.get(item).getUser_id()));
                break;
            case 4:
                // Acts only when the member's power number is above the viewer's. Example: viewer
                // 1 and member 4 sends addManage with status 2. Viewer 1 and member 2 sends
                // getCancel. Equal numbers send nothing.
                if (data.get(item).getPower() > getArguments().getInt("power")) {
                    if (data.get(item).getPower() != 4) {
                        getCancel(data.get(item).getUser_id(), getArguments().getString("from"));
                    } else {
                        addManage(data.get(item).getUser_id(), getArguments().getString("from"), 2);
                    }
                }

                break;
            case 5:
                // Same rule as case 4, except that a member with power 4 is sent with status 3.
                if (data.get(item).getPower() > getArguments().getInt("power")) {
                    if (data.get(item).getPower() != 4) {
                        getCancel(data.get(item).getUser_id(), getArguments().getString("from"));
                    } else {
                        addManage(data.get(item).getUser_id(), getArguments().getString("from"), 3);
                    }
                }
                break;
            case 6:
                bannd_Time_Popwindows popwindows1 = new bannd_Time_Popwindows(activity, refreshFind);
                // The chosen time comes back through onclick, which still uses item as it was when
                // the action popup opened.
                popwindows1.setTimeListListener(this);
                break;

            default:
                break;

        }
    }

    /**
     * @description 禁言
     */
    private void banned(String id, String room_id, int time) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("room_id", room_id);
        params.put("time", time);
        String url;
        // roomType 1 uses BANNED and 3 uses DDBANNED; any other value, including a missing
        // argument read as 0, falls to YLBANNED.
        if(getArguments().getInt("roomType")==1){
            url = URLs.BANNED;
        }else if(getArguments().getInt("roomType")==3){
            url = URLs.DDBANNED;
        }else{
            url = URLs.YLBANNED;
        }
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(url)
                .params(params);


        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                // The server's message is shown whether or not it reports success, and the list is
                // not reloaded after a ban.
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {

                }
            }


            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog opened here is closed in onSuccess or onError.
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
     * @description 踢人，拉黑接口
     */
    private void addBlack(String id, String room_id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("room_id", room_id);
        // Always sends a fixed time of 60; the time from the time popup is used only by banned.
        params.put("time", 60);
        String url;
        if(getArguments().getInt("roomType")==1){
            url = URLs.ADDBLACK;
        }else if(getArguments().getInt("roomType")==3){
            url = URLs.DDADDBLACK;
        }else{
            url = URLs.YLADDBLACK;
        }
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(url)
                .params(params);


        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {
                    // Resets to page 1 before reloading, so the reload replaces the held list
                    // instead of adding to it.
                    page = 1;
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

    /**
     * @description 取消管理员
     */
    private void getCancel(String id, String room_id) {
        // Sends no status, only the member and room ids, to an endpoint chosen by roomType as in
        // banned.
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("room_id", room_id);
        String url;
        if(getArguments().getInt("roomType")==1){
            url = URLs.CANCELMANAGE;
        }else if(getArguments().getInt("roomType")==3){
            url = URLs.DDCANCELMANAGE;
        }else{
            url = URLs.YLCANCELMANAGE;
        }
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(url)
                .params(params);


        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {
                    page = 1;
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

    /**
     * @description 设置管理员（status 为 2 或 3）
     */
    private void addManage(String id, String room_id, int status) {
        // status comes from Onclick: case 4 sends 2 and case 5 sends 3.
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("room_id", room_id);
        params.put("status", status);
        String url;
        if(getArguments().getInt("roomType")==1){
            url = URLs.ROOMMANAGE;
        }else if(getArguments().getInt("roomType")==3){
            url = URLs.DDMANAGE;
        }else{
            url = URLs.YLMANAGE;
        }
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(url)
                .params(params);


        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {
                    page = 1;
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

    @Override
    public void onclick(int time) {
        banned(data.get(item).getUser_id(), getArguments().getString("from"),time);
    }
}
