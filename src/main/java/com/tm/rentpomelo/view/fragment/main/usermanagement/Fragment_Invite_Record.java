/*
 * Shows the current user's received task invitations as a paged, pull-to-refresh list and turns
 * the row buttons into order-status actions. A row click goes to the adapter listener, which
 * chooses an action from the row type, the viewId and the order status. Most actions first call
 * getSkillDetail, which stores the order detail in beanBaseBean and then shows a confirmation
 * popup or calls getCancel or getEvalutaview directly. When the server accepts a status change,
 * inviteOnclick builds a JSON InviteMessage from beanBaseBean and userInfoBaseBean, sends it in a
 * RongIM private conversation and refreshes the list. The data list, beanBaseBean, page and
 * hasmore are shared between these callbacks, so a successful detail fetch must come before any
 * status message is sent.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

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
import com.tm.rentpomelo.bean.activity.Decided_Bean;
import com.tm.rentpomelo.bean.activity.InviteBean;
import com.tm.rentpomelo.bean.activity.WaitBean;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.chatmessage.InviteMessage;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Offer_Activity;
import com.tm.rentpomelo.view.activity.user.Explain_Activity;
import com.tm.rentpomelo.view.adapter.activity.Invite_Adapter;
import com.tm.rentpomelo.view.popwindows.Cancel_Decided_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Wait_Decided_Refund_Popwindosw;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout comes from getContentViewId, and initAllMembersView wires the views declared by the
 * BindView fields below and starts the first load.
 */
public class Fragment_Invite_Record extends BaseFragment {


    @BindView(R.id.invite_rv)
    RecyclerView inviteRv;
    @BindView(R.id.invite_no_layout)
    LinearLayout inviteNoLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    /**
     * Created in initAllMembersView and given the row list after each successful page load; its
     * click listener is the entry point for every order action.
     */
    Invite_Adapter adapter;
    /**
     * Order id of the last type 1 row that was clicked; onActivityResult reuses it after the
     * appeal screen returns, because that path has no row position. Clicks on rows of other types
     * do not update it.
     */
    private String order_id;

    /**
     * Rows loaded by getSkillReceipt; null until the first successful page arrives. Click handlers
     * index it by adapter position, and getSkillDetail reads it by the same position again when
     * its response arrives.
     */
    private List<InviteBean.DataDTO> data;
    /**
     * Host activity captured in onAttach; used for loading dialogs, popups, intents and the
     * isDestroyed check.
     */
    Activity activity;

    /**
     * Order detail from the latest getSkillDetail response; inviteOnclick builds the whole message
     * from it, so a detail request must have returned before any status message is sent.
     */
    BaseBean<Decided_Bean> beanBaseBean;
    /**
     * Most recent confirmation popup; each new action replaces the reference.
     */
    Cancel_Decided_Popwindows cancel_decided_popwindows;
    /**
     * Filled by getNyUserInfo; inviteOnclick reads it only through null checks, so it may still be
     * empty when a message goes out.
     */
    BaseBean<UserInfo> userInfoBaseBean;
    /**
     * Evaluation data from getEvalutaview, handed to the evaluation popup.
     */
    WaitBean waitBeanBaseBean;
    /**
     * First eight characters of the stored token, set in initAllMembersView; inviteOnclick
     * computes its own local copy with the same expression.
     */
    String uid;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so the fragment can only be attached to an Activity
        // host; any other context throws ClassCastException here.
        activity=(Activity)context;
    }

    public static Fragment_Invite_Record newInstance(String from) {
        // Stores the caller's value under the "from" key in the arguments Bundle, which Android
        // restores when the fragment is recreated.
        Fragment_Invite_Record fragment = new Fragment_Invite_Record();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Page for the next getSkillReceipt request: it starts at 1, is reset on refresh, goes up on
     * load-more and is rolled back when a later page fails.
     */
    private int page=1;
    /**
     * Whether the server reported another page; it stays false until the first successful
     * response, so load-more requests nothing before then.
     */
    private boolean hasmore;



    // 获取订单详情，并根据状态弹出对应的操作窗口
    private void getSkillDetail(String order_id,int status,int viewId,int position){
        // The status and viewId arguments come from the clicked row, and position indexes data;
        // only the marker status -5 may come with position -1, because that path returns before
        // data is read.
        HttpParams params = new HttpParams();
        params.put("id", order_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_INVITEDETAIL)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<Decided_Bean>>(){}.getType();
                        // Overwrites beanBaseBean even when the response fails; a response with
                        // isSuccess false then triggers no popup and no request.
                        beanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (beanBaseBean.isSuccess()){

                            // Status -5 is passed only by onActivityResult; it sends invite status
                            // 9 and returns before data.get(position), so position -1 never
                            // reaches the list lookup.
                            if (status==-5){
                                // 申诉结果回显
                                inviteOnclick(9,order_id);
                                return;
                            }
                            /**
                             * 1 接受人 2 派发人
                             *  1  (viewId  1. 对话 2取消 3确认 ) 2 （viewId  1. 对话 2取消 3确认 ）
                             */



                            if (data.get(position).getType() ==  1){ // 接受人

                                if (viewId==1){ // viewId  1. 对话 2取消 3确认
                                    // Builds the confirmation popup; only its confirm callback
                                    // sends the cancel request, and -1 makes getCancel add no
                                    // status parameter.
                                    cancel_decided_popwindows = new Cancel_Decided_Popwindows(activity,refreshFind);
                                    cancel_decided_popwindows.setContent("您确定要取消订单吗？");
                                    cancel_decided_popwindows.setCancleInterface(new Cancel_Decided_Popwindows.CancleInterface() {
                                        @Override
                                        public void cancleOnclick() {
                                            getCancel(URLs.SKILL_CANCEL,-1,order_id);
                                        }
                                    });
                                } else {
                                    switch (status){
                                        case 1: // 接受订单取消
                                            cancel_decided_popwindows = new Cancel_Decided_Popwindows(activity,refreshFind);
                                            cancel_decided_popwindows.setContent("您确定要取消订单吗？");
                                            cancel_decided_popwindows.setCancleInterface(new Cancel_Decided_Popwindows.CancleInterface() {
                                                @Override
                                                public void cancleOnclick() {
                                                    getCancel(URLs.SKILL_CANCEL,-1,order_id);
                                                }
                                            });
                                            break;
                                        // Unlike case 1, start and finish are posted at once with
                                        // no confirmation; a success then sends invite status 3 or
                                        // 4 through getCancel.
                                        case 2: // 已接受 开始任务 3
                                            getCancel(URLs.SKILL_START,-1,order_id);
                                            break;
                                        case 4: // 评价
                                            // Evaluation first loads existing data through
                                            // getEvalutaview; the score itself is submitted later
                                            // by getAnonymous from the popup.
                                            getEvalutaview(data.get(position).getOrder_id());
                                            break;
                                        case 3: // 完成任务 4
                                            getCancel(URLs.SKILL_FINISH,-1,order_id);

                                            break;
                                        case -2:
                                            break;

                                    }

                                }

                            } else { // 分配人
                                // Other row types read the status from the row again rather than
                                // from the argument; the listener passed the same value.
                                if (viewId==1){ // 取消
                                    int status1 = data.get(position).getOrderInfo().getStatus();
                                    switch (status1){
                                        case 1: // 取消
                                            cancel_decided_popwindows = new Cancel_Decided_Popwindows(activity,refreshFind);
                                            cancel_decided_popwindows.setContent("您确定要取消订单吗？");
                                            cancel_decided_popwindows.setCancleInterface(new Cancel_Decided_Popwindows.CancleInterface() {
                                                @Override
                                                public void cancleOnclick() {
                                                    getCancel(URLs.SKILL_CANCEL,-1,order_id);
                                                }
                                            });

                                            break;
                                        case 7: // 拒绝意退款
                                            cancel_decided_popwindows = new Cancel_Decided_Popwindows(activity,refreshFind);
                                            // The text names the fetched skill and form.
                                            // Confirming posts SKILL_CHECK with status 8, and on
                                            // success getCancel forwards 8 as the invite status.
                                            cancel_decided_popwindows.setContent("拒绝意退款味着您对 "+beanBaseBean.getData().getSkill_name()+"["+beanBaseBean.getData().getForm_name()+"]产生的申请退款不认同，请问继续吗？");
                                            cancel_decided_popwindows.setCancleInterface(new Cancel_Decided_Popwindows.CancleInterface() {
                                                @Override
                                                public void cancleOnclick() {
                                                    getCancel(URLs.SKILL_CHECK,8,order_id);
                                                }
                                            });

                                            break;
                                        case -2: // 取消
                                            break;

                                    }

                                } else {
                                    // 确认 意退款 完成

                                    int status1 = data.get(position).getOrderInfo().getStatus();
                                    switch (status1){
                                        // Accepting posts SKILL_CONFIRM, and a success sends
                                        // invite status 2.
                                        case 1: // 接单
                                            cancel_decided_popwindows = new Cancel_Decided_Popwindows(activity,refreshFind);
                                            cancel_decided_popwindows.setContent("确认订单之后代表你接受这个订单");
                                            cancel_decided_popwindows.setCancleInterface(new Cancel_Decided_Popwindows.CancleInterface() {
                                                @Override
                                                public void cancleOnclick() {
                                                    getCancel(URLs.SKILL_CONFIRM,-1,order_id);
                                                }
                                            });
                                            break;
                                        case 2: // 取消
                                            cancel_decided_popwindows = new Cancel_Decided_Popwindows(activity,refreshFind);
                                            cancel_decided_popwindows.setContent("您确定要取消订单吗？");
                                            cancel_decided_popwindows.setCancleInterface(new Cancel_Decided_Popwindows.CancleInterface() {
                                                @Override
                                                public void cancleOnclick() {
                                                    getCancel(URLs.SKILL_CANCEL,-1,order_id);
                                                }
                                            });
                                            break;
                                        case -2: //
                                            break;
                                        // Statuses 4 and -2 produce no action on this path, and
                                        // neither does any status without a case.
                                        case 4: // 完成

                                            break;
                                        case  7: // 意退款
                                            cancel_decided_popwindows = new Cancel_Decided_Popwindows(activity,refreshFind);
                                            // Confirming agrees to the refund: SKILL_CHECK is
                                            // posted with status 11, and 11 is forwarded as the
                                            // invite status on success.
                                            cancel_decided_popwindows.setContent("确认订单意味着您认同 "+beanBaseBean.getData().getSkill_name()+"["+beanBaseBean.getData().getForm_name()+"]产生的申请退款，确认之后您将无法获取报酬，请问继续吗？");
                                            cancel_decided_popwindows.setCancleInterface(new Cancel_Decided_Popwindows.CancleInterface() {
                                                @Override
                                                public void cancleOnclick() {
                                                    getCancel(URLs.SKILL_CHECK,11,order_id);
                                                }
                                            });

                                            break;

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request only closes the loading dialog; no popup or message
                        // appears.
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets paging to the first page; finishRefresh(1000) ends the header
                // after a fixed delay, not when the request completes.
                hasmore = true;
                page = 1;
                getSkillReceipt();
                refreshFind.finishRefresh(1000);

            }
        });
        refreshFind.setEnableLoadMore(true);

        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested only while hasmore is true. The footer is finished at
                // once either way, and the request's own result decides whether page stays
                // advanced.
                if (hasmore){
                    page++;
                    getSkillReceipt();
                }
                refreshFind.finishLoadMore();

            }
        });

        // substring(0,8) needs the stored token to have at least eight characters and throws
        // otherwise.
        uid=Tools.getSharedPreferencesValues(AppContext.applicationContext,"token").substring(0,8);
        adapter = new Invite_Adapter();
        inviteRv.setLayoutManager(new MyLinearLayoutManager(activity));
        inviteRv.setAdapter(adapter);
        // Type 1 rows store order_id and choose by viewId and the row's order status; every other
        // row goes straight to getSkillDetail, which does the choosing there.
        adapter.setInviteListener((viewId, position) -> {
            if (data.get(position).getType()==1){ // 表示和接受人对话

                order_id=data.get(position).getOrder_id();

                if (viewId==1){ // 对话

                    // With viewId 1, status 3 opens the refund-reason popup and status 2 defers to
                    // getSkillDetail, which shows the cancel confirmation; any other status does
                    // nothing.
                    int status = data.get(position).getOrderInfo().getStatus();
                    switch (status){
                        case 3: // 意退款
                            new Wait_Decided_Refund_Popwindosw(activity,refreshFind).setRefundListener(content->{
                                // The reason typed in the popup is posted by getRundApply; that
                                // call neither sends an invite message nor refreshes the list.
                                getRundApply(content,data.get(position).getOrder_id());
                            });
                            break;
                        case 2: // 取消订单
                            getSkillDetail(data.get(position).getOrder_id(),data.get(position).getOrderInfo().getStatus(),viewId,position);

                            break;

                    }

                } else { // 取消 2

                    // With other viewIds, statuses 1 to 4 all defer to getSkillDetail, which picks
                    // cancel, start, finish or evaluate; 5 and 8 open screens, and 0 and -2 do
                    // nothing.
                    int status = data.get(position).getOrderInfo().getStatus();
                    switch (status){
                        case 1: // 接受订单取消
                            getSkillDetail(data.get(position).getOrder_id(),data.get(position).getOrderInfo().getStatus(),viewId,position);

                            break;
                        case 2: //
                            getSkillDetail(data.get(position).getOrder_id(),data.get(position).getOrderInfo().getStatus(),viewId,position);

                            break;
                        case 3: // 开始任务
                            getSkillDetail(data.get(position).getOrder_id(),data.get(position).getOrderInfo().getStatus(),viewId,position);

                            break;
                        case 4: // 评价
                            getSkillDetail(data.get(position).getOrder_id(),data.get(position).getOrderInfo().getStatus(),viewId,position);

                            break;
                        case 5: // 再次派单
                            // Opens Offer_Activity for the row's to_user, turned into a String by
                            // concatenating it with an empty string.
                            startActivity(new Intent(activity, Offer_Activity.class).putExtra("user_id",""+data.get(position).getTo_user()));

                            break;
                        case 8: // 结果申诉
                            // The request code 5789 is also the resultCode that onActivityResult
                            // waits for.
                            startActivityForResult(new Intent(activity, Explain_Activity.class).putExtra("order_id",data.get(position).getOrder_id()),5789);
                            break;
                        case 0: // 意退款
                            break;
                        case -2: // 未支付
                            break;

                    }


                }

            } else { // 表示对话

                getSkillDetail(data.get(position).getOrder_id(),data.get(position).getOrderInfo().getStatus(),viewId,position);

            }
        });

        // Both requests start together; the user info only matters once inviteOnclick runs.
        getSkillReceipt();
        getNyUserInfo();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts when the returned resultCode is 5789 and fetches the detail of order_id again with
        // the marker status -5, which makes getSkillDetail send invite status 9.
        if (resultCode==5789){
            getSkillDetail(order_id,-5,-1,-1);

        }
    }

    /*
     * 评价查询
     * */
    private void getEvalutaview(String order_id) {
        // The same order_id is the request id here and the id handed to Evaluate_Popwindows.
        HttpParams params = new HttpParams();
        params.put("id", order_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_EVA)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<WaitBean>(){}.getType();
                        waitBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (waitBeanBaseBean.getCode()==1){


                            // The popup is skipped if the fragment was detached while the request
                            // was running.
                            if (isDetached()) {
                                return;
                            }

                            Evaluate_Popwindows evaluate_popwindows = new Evaluate_Popwindows(activity,refreshFind,order_id);
                            if (waitBeanBaseBean!=null&&waitBeanBaseBean.getCode()==1){
                                evaluate_popwindows.setWaitBeanBaseBean(waitBeanBaseBean);
                                // Tags, order id and level chosen in the popup go to getAnonymous,
                                // where level becomes the score parameter.
                                evaluate_popwindows.setCommitListener((tags,orderId,level)->{
                                    getAnonymous(tags,orderId,level);

                                });

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    // 提交评价
    private void getAnonymous(String tags,String order_id,int level) {
        // Posts the order id with the chosen score and tags.
        HttpParams params = new HttpParams();
        params.put("id", order_id);
        params.put("score", level);
        params.put("tags", tags);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_ANONYMOUS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>(){}.getType();
                        BaseBean decidedBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(decidedBeanBaseBean.getMsg());

                        // On code 1 this sends invite status 5, built from the beanBaseBean of the
                        // getSkillDetail call that opened the evaluation, and then finishes the
                        // host activity.
                        if (decidedBeanBaseBean.getCode()==1){
                            inviteOnclick(5,order_id);
                            activity.finish();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

  // 申请退款
    private void getRundApply(String content,String order_id) {
        // Posts the reason with the order id; the result is only shown as a toast.
        HttpParams params = new HttpParams();
        params.put("id", order_id);
        params.put("reason", content);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_REFUNDAPPLY)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>(){}.getType();
                        BaseBean decidedBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(decidedBeanBaseBean.getMsg());

                        decidedBeanBaseBean.getCode();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    // 订单状态操作（取消、确认、开始、完成、退款审核）
    private void getCancel(final String url, final int status,String order_id) {
        // A status of -1 means no status parameter, and SKILL_FINISH always sends status 4
        // whatever is passed. For example, getCancel(SKILL_CHECK, 8, id) posts id and status=8.
        HttpParams params = new HttpParams();
        params.put("id", order_id);
        if (url.equals(URLs.SKILL_FINISH)){
            params.put("status", 4);
        }else if(status!=-1){
            params.put("status", status);
        }
        Tools.getSign(params);
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>(){}.getType();
                        BaseBean decidedBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(decidedBeanBaseBean.getMsg());

                        // On code 1 the url picks the invite status: cancel 6, confirm 2, start 3,
                        // finish 4, protest 9, while check reuses the status it posted (8 or 11).
                        // Other codes only show the toast.
                        if (decidedBeanBaseBean.getCode()==1){

                            if (url.equals(URLs.SKILL_CANCEL)){
                                inviteOnclick(6,order_id);
                            }else if(url.equals(URLs.SKILL_CHECK)){
                                inviteOnclick(status,order_id);
                            }else if(url.equals(URLs.SKILL_CONFIRM)){
                                inviteOnclick(2,order_id);
                            }else if(url.equals(URLs.SKILL_START)){
                                inviteOnclick(3,order_id);
                            }else if(url.equals(URLs.SKILL_FINISH)){
                                inviteOnclick(4,order_id);
                            }else if(url.equals(URLs.SKILL_PROTEST)){
                                inviteOnclick(9,order_id);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    // 获取当前用户信息
    private void getNyUserInfo() {
        // The parameter set is empty before getSign; the result is kept for the sender fields that
        // inviteOnclick fills.
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETUSER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<UserInfo>>() {
                        }.getType();
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // A failed response is still stored, so inviteOnclick may find no data in
                        // it and fall back to null sender fields.
                        if (!userInfoBaseBean.isSuccess()) {
                            UIhelper.ToastMessage(userInfoBaseBean.getMsg());
                            return;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }

    // 发送订单状态变更的邀请消息并刷新列表
    public void inviteOnclick(int status,String order_id){
        JSONObject jsonObject = new JSONObject();
        // This local uid hides the field of the same name.
        String uid="";
        try {

            jsonObject.put("acceptUserHeadImage", beanBaseBean.getData().getHeader_img());
            jsonObject.put("acceptUserId", beanBaseBean.getData().getUser_id());//接受人id
            jsonObject.put("acceptUserNickName", beanBaseBean.getData().getNick_name());//

            uid=Tools.getSharedPreferencesValues(AppContext.applicationContext,"token").substring(0,8);//发送人id

            // If the user info has not arrived, sender is null and the concatenations below store
            // the text "null" as head image and nick name.
            UserInfo sender = userInfoBaseBean == null ? null : userInfoBaseBean.getData();
            jsonObject.put("sendUserHeadImage", ""+(sender == null ? null : sender.getHeader_img()));
            jsonObject.put("sendUserId", ""+uid);
            jsonObject.put("sendUserNickName", ""+(sender == null ? null : sender.getNick_name()));
            jsonObject.put("status", status);

            jsonObject.put("img", beanBaseBean.getData().getImg());          //	技能图片
            jsonObject.put("spec", beanBaseBean.getData().getSpec());//	规格
            jsonObject.put("num", beanBaseBean.getData().getNum());//数量
            jsonObject.put("create_time", beanBaseBean.getData().getCreate_time());
            jsonObject.put("price", beanBaseBean.getData().getPrice());//价格
            jsonObject.put("skill_name", beanBaseBean.getData().getSkill_name());
            jsonObject.put("skill_img", beanBaseBean.getData().getSkill_img());
            jsonObject.put("form_name", beanBaseBean.getData().getForm_name());
            // content and gift_id are always sent as empty strings.
            jsonObject.put("content", "");//内容


            jsonObject.put("score", beanBaseBean.getData().getScore());//评分


            jsonObject.put("order_id", order_id);
            jsonObject.put("gift_id", "");
            jsonObject.put("gift_name", beanBaseBean.getData().getGift_name());

            jsonObject.put("thumbnail", beanBaseBean.getData().getThumbnail());//商品缩略图地址

            Log.v("this", "uid=="+uid);

        } catch (JSONException e) {
            // A JSONException is only printed; the message is still sent with whatever fields were
            // added before it.
            e.printStackTrace();
        }

        // The copy is needed because the anonymous Runnable can only capture effectively final
        // locals.
        String finalUid = uid;
        // A delay of 0 still runs the send on a later pass of this thread's looper, after this
        // method and its autoRefresh call have returned. beanBaseBean is read when the Runnable
        // runs, not when it is posted.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                InviteMessage message = new InviteMessage();
                message.setTt_invite_jsonString(jsonObject.toString());

                Log.v("this", beanBaseBean.getData().getSelf()+"sele===="+beanBaseBean.getData().getUser_id()+"To_user=="+beanBaseBean.getData().getTo_user());
                // If the sender is the order's user_id, the target is to_user, or getSelf when
                // to_user is also the sender; otherwise the target is user_id. For example, with
                // uid "abcd1234", user_id "abcd1234" and to_user "xyz", the message goes to "xyz".
                if (finalUid.equals(beanBaseBean.getData().getUser_id())){

                    if (finalUid.equals(beanBaseBean.getData().getTo_user())){

                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,beanBaseBean.getData().getSelf(),message,beanBaseBean.getData().getNick_name(),null, null);

                    }else {

                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,beanBaseBean.getData().getTo_user(),message,beanBaseBean.getData().getNick_name(),null, null);
                    }
                } else {

                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,beanBaseBean.getData().getUser_id(),message,beanBaseBean.getData().getNick_name(),null, null);

                }
            }
        }, 0);

        // autoRefresh fires the refresh listener, which resets to page 1 and reloads the list.
        refreshFind.autoRefresh();

    }

    // 获取任务邀请数据
    private void getSkillReceipt() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The page number and type 1 are sent with every request, for both refresh and load-more.
        params.put("type", 1); // 我的接收
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_RECEIOT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<InviteBean>>(){}.getType();
                        BaseBean<InviteBean> bean = GsonHelper.gson.fromJson(response.body(), type);

                        if (bean.getCode()==1){

                            // Page 1 replaces the list. Later pages add to it, or start it while no
                            // page 1 has loaded.
                            if (page==1 || data==null){
                                // For example, page 1 with 10 rows and then page 2 with 10 rows
                                // leave 20 in data, and a later refresh replaces all of them with
                                // the new page 1.
                                data = bean.getData().getData();

                            }else{
                                data.addAll(bean.getData().getData());
                            }
                            // hasmore is updated only from a successful response, so a failed
                            // request leaves the previous value.
                            hasmore = bean.getData().isHasNext();
                            // The empty view is only ever hidden here; an empty result leaves its
                            // visibility unchanged.
                            if (data.size()>0){ // 有数据
                                // Returns before updating the adapter if the host activity has
                                // been destroyed.
                                if (activity.isDestroyed()){
                                    return;
                                }
                                inviteNoLayout.setVisibility(View.GONE);
                            }

                            adapter.setType(1);
                            adapter.setData(data);

                        }else {
                            // Undoes the load-more increment so the same page is requested next
                            // time: if page 3 fails, page goes back to 2 and the next load-more
                            // asks for 3 again. Page never goes below 1.
                            if (page > 1) page--;
                            UIhelper.ToastMessage(bean.getMsg());

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The same rollback is applied on a network error, where no server message
                        // is shown.
                        if (page > 1) page--;
                        UIhelper.stopLoadingDialog();
                    }
                });

    }
    @Override
    public int getContentViewId() {
        // Layout inflated for this fragment; it must contain the three views bound above.
        return R.layout.fragment_invite_receiving;
    }

}
