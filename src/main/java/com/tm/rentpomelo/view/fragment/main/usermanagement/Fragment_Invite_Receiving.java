/*
 * Lists invite records fetched page by page from URLs.SKILL_RECEIOT into a RecyclerView with
 * pull-to-refresh and load-more, and turns each row's button taps into server requests. The tap
 * handler set up in initAllMembersView branches on the row's type, skill_type, status and order
 * status, then calls getSkillDetail, changeOrderState, getSTRANGE or getRundApply, or opens
 * another screen; getSkillDetail in turn shows a confirmation popup whose callback calls
 * getCancel. After a successful order change, inviteOnclick builds a JSON InviteMessage from the
 * last loaded order detail and the current user's profile, sends it through RongIM and triggers a
 * refresh. The shared fields data, page, hasmore, baseBean, beanBaseBean and userInfoBaseBean are
 * filled by asynchronous OkGo callbacks, so code that reads them depends on those requests having
 * already completed.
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
import android.widget.Toast;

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
import com.tm.rentpomelo.bean.activity.Decided_Bean;
import com.tm.rentpomelo.bean.activity.InviteBean;
import com.tm.rentpomelo.bean.activity.WaitBean;
import com.tm.rentpomelo.bean.activity.XinDongBean;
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
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.home.Offer_Activity;
import com.tm.rentpomelo.view.activity.user.Explain_Activity;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.adapter.activity.Invite_Receing_Adapter;
import com.tm.rentpomelo.view.popwindows.Cancel_Decided_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.OrderPopwindows;
import com.tm.rentpomelo.view.popwindows.SkiillLxPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkilPricePopWiondow;
import com.tm.rentpomelo.view.popwindows.Wait_Decided_Refund_Popwindosw;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Invite_Receiving extends BaseFragment {
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.invite_no_layout)
    LinearLayout inviteNoLayout;
    @BindView(R.id.invite_rv)
    RecyclerView inviteRv;
    /**
     * Current list rows; replaced when page 1 loads and appended to on later pages, so an index
     * here matches the adapter position passed to the tap listener.
     */
    private List< InviteBean.DataDTO >data;
    Invite_Receing_Adapter adapter;
    /**
     * Set from the server's isHasNext flag and reset to true on pull-to-refresh; load-more only
     * advances page while this is true.
     */
    private boolean hasmore;
    /**
     * Order id of the last skill_type 1 row tapped in the non-type-1, non-status-2 branch;
     * onActivityResult reads it to reload that order's detail.
     */
    private String order_id;
    Cancel_Decided_Popwindows cancel_decided_popwindows;
    SkiillLxPopWiondow skilPricePopWiondow;
    /**
     * Last response of getSTRANGE; its popup listener reads total and price from it when the user
     * confirms, not when the popup opens.
     */
    private BaseBean< XinDongBean > starange;
    /**
     * First 8 characters of the stored token, compared with a row's user_id to decide which side
     * of the order the current user is on.
     */
    String uid;
    /**
     * 1-based page number sent with each list request; rolled back by one when a request for a
     * later page fails.
     */
    private int page = 1;
    /**
     * Current user's profile from getNyUserInfo; free_num feeds the diamond check in getSTRANGE
     * and header image and nickname become the sender fields in inviteOnclick.
     */
    BaseBean< UserInfo > userInfoBaseBean;
    /**
     * Response of getOrderMessage; stays null until that request returns, which is why the tap
     * handler checks it before opening OrderPopwindows.
     */
    BaseBean<String> baseBean;
    /**
     * Order detail last loaded by getSkillDetail; inviteOnclick builds its whole message from it,
     * so it has to be loaded before any getCancel or getAnonymous success reaches inviteOnclick.
     */
    BaseBean<Decided_Bean> beanBaseBean;
    WaitBean waitBeanBaseBean;
    /**
     * Host activity cached in onAttach and used as the Context for dialogs, popups, toasts and
     * intents.
     */
    Activity activity;
    @Override
    public int getContentViewId() {
        return R.layout.fragment_invite_receiving;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
    /**
     * Builds the fragment with the given value stored in its arguments bundle under the key
     * "from".
     */
    public static Fragment_Invite_Receiving newInstance(String from) {
        Fragment_Invite_Receiving fragment = new Fragment_Invite_Receiving();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshlayout) {
                // Pull-to-refresh resets paging to page 1 so the next list response replaces data
                // instead of appending to it.
                hasmore=true;
                page = 1;

                getSkillReceipt();
                // The refresh indicator is closed after a fixed 1000 ms delay, independent of when
                // the list response arrives.
                refreshFind.finishRefresh(1000);
            }
        });
        String values = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
        // The stored token must have at least 8 characters, or substring throws
        // StringIndexOutOfBoundsException; for a token "12345678abcd" uid becomes "12345678".
        uid=values.substring(0,8);
        refreshFind.setEnableLoadMore(true);
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When hasmore is false the page number stays and no request is sent; only the
                // load indicator is closed.
                if (hasmore){
                    page++;
                    getSkillReceipt();
                }
                // Closes the load-more indicator right away rather than waiting for the response.
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Invite_Receing_Adapter();
        inviteRv.setLayoutManager(new MyLinearLayoutManager(activity));
        inviteRv.setAdapter(adapter);
        // action is the value reported by the adapter for the tapped control (1, 2 or another
        // value), and position indexes data.
        adapter.setInviteListener((action, position) -> {

           // Type 1 rows: skill_type 1 goes through getSkillDetail; otherwise action 2 sends order
           // status 1, and action 1 asks for a refusal reason and sends status 0 with it.
           if (data.get(position).getType()==1){
              if (data.get(position).getSkill_type()==1){
                  getSkillDetail(data.get(position).getOrder_id(),position, action);
              } else {
                  if (action==2){

                      // Picks the other party: if the row's user_id is the current user the peer
                      // is to_user, otherwise the row's user_id; after status 1 succeeds the chat
                      // message goes to that id.
                      if (data.get(position).getUser_id().equals(uid)){
                          changeOrderState(1,""+data.get(position).getId(),"", data.get(position).getUserInfo().getNick_name(),data.get(position).getTo_user());
                      } else {
                          changeOrderState(1,""+data.get(position).getId(),"", data.get(position).getUserInfo().getNick_name(),data.get(position).getUser_id());
                      }


                  } else if (action==1){

                      // baseBean holds the refusal reasons loaded by getOrderMessage. If that
                      // request has not finished, the tap loads them instead.
                      if (baseBean == null) {
                          getOrderMessage();
                          return;
                      }
                      // The reasons string from getOrderMessage fills the popup; the chosen
                      // estimate becomes the reason sent with status 0, and that success reloads
                      // page 1.
                      new OrderPopwindows(activity,refreshFind,baseBean.getData()).setEstimateListener(estimate -> {

                          if (data.get(position).getUser_id().equals(uid)){
                              changeOrderState(0,""+data.get(position).getId(),estimate,data.get(position).getUserInfo().getNick_name(),data.get(position).getTo_user());
                          } else {
                              changeOrderState(0,""+data.get(position).getId(),estimate,data.get(position).getUserInfo().getNick_name(),data.get(position).getUser_id());
                          }

                      });

                  }
              }

           } else {
               // Rows of other types with status 2: action 1 uses the same refusal flow, and the
               // remaining actions go through getSTRANGE, with status 1 for action 2 and status 2
               // for any other action.
               if (data.get(position).getStatus()==2){
                   if (action==1){
                       if (baseBean == null) {
                           getOrderMessage();
                           return;
                       }
                       new OrderPopwindows(activity,refreshFind,baseBean.getData()).setEstimateListener(estimate -> {

                           if (data.get(position).getUser_id().equals(uid)){
                               changeOrderState(0,""+data.get(position).getId(),estimate,data.get(position).getUserInfo().getNick_name(),data.get(position).getTo_user());
                           } else {
                               changeOrderState(0,""+data.get(position).getId(),estimate,data.get(position).getUserInfo().getNick_name(),data.get(position).getUser_id());
                           }

                       });
                   } else if (action==2) {
                       if (data.get(position).getType()==1){

                           if (data.get(position).getUser_id().equals(uid)){
                               changeOrderState(1,""+data.get(position).getOrder_id(),"", data.get(position).getUserInfo().getNick_name(),data.get(position).getTo_user());
                           } else {
                               changeOrderState(1,""+data.get(position).getOrder_id(),"", data.get(position).getUserInfo().getNick_name(),data.get(position).getUser_id());
                           }

                       } else {

                           // getSTRANGE receives the peer's id; with status 1 its confirm callback
                           // can end in changeOrderState, with status 2 in beckoning.
                           if (data.get(position).getUser_id().equals(uid)){
                               getSTRANGE(data.get(position).getTo_user(),data.get(position).getId(),data.get(position).getUserInfo().getNick_name(),
                                       data.get(position).getSkill_name(),1,position);
                           } else {
                               getSTRANGE(data.get(position).getUser_id(),data.get(position).getId(),data.get(position).getUserInfo().getNick_name(),
                                       data.get(position).getSkill_name(),1,position);
                           }

                       }
                   } else {

                       // Recomputes the same 8-character prefix as uid from the token captured by
                       // the lambda.
                       String s = values.substring(0, 8);

                       if (data.get(position).getUser_id().equals(s)) {
                           getSTRANGE(data.get(position).getTo_user(), data.get(position).getId(), data.get(position).getUserInfo().getNick_name(), data.get(position).getSkill_name(), 2,position);
                       } else {
                           getSTRANGE(data.get(position).getUser_id(), data.get(position).getId(), data.get(position).getUserInfo().getNick_name(), data.get(position).getSkill_name(), 2,position);
                       }

                   }
               } else {

                  // Any other row status is only handled for skill_type 1 rows; other skill types
                  // do nothing. The order id is saved first so a later onActivityResult can use
                  // it.
                  if (data.get(position).getSkill_type()==1){
    order_id = data.get(position).getOrder_id();
                    if (action==1){
                        // Action 1 by order status: 1 and 2 load the detail, 3 opens the refund
                        // popup whose entered reason goes to getRundApply, and 4 or any other
                        // value does nothing.
                        switch (data.get(position).getOrderInfo().getStatus()){
                            case 1:
                            case 2:
                                getSkillDetail(data.get(position).getOrder_id(),position, action);
                                break;
                            case 3:
                                new Wait_Decided_Refund_Popwindosw(activity, refreshFind).setRefundListener(s -> getRundApply(s,data.get(position).getOrder_id()));
                                break;
                            case 4:
                                break;
                        }
                    } else {


                        // Other actions by order status: 1 to 4 load the detail, 5 opens
                        // Offer_Activity for the row's user, 8 opens Explain_Activity for a result
                        // with request code 5789, and other values are ignored.
                        switch (data.get(position).getOrderInfo().getStatus()){
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                getSkillDetail(data.get(position).getOrder_id(),position, action);
                                break;
                            case 5:
                                startActivity(new Intent(activity, Offer_Activity.class).putExtra("user_id",""+data.get(position).getUser_id()));
                                break;
                            case 8:
                                startActivityForResult(new Intent(activity, Explain_Activity.class).putExtra("order_id",data.get(position).getOrder_id()),5789);
                                break;
                        }

                    }
                  }
               }
           }

        });
        // The three requests run concurrently: the list, the current user's profile needed by
        // inviteOnclick and getSTRANGE, and the refusal reasons needed by OrderPopwindows.
        getSkillReceipt();
        getNyUserInfo();
        getOrderMessage();
    }
    /**
     * Loads evaluation data for an order with a loading dialog; on code 1 it shows
     * Evaluate_Popwindows, whose commit callback passes tags, order id and level on to
     * getAnonymous.
     */
    private void getEvalutaview(String order_id) {
        HttpParams params = new HttpParams();
        params.put("id",order_id);
        Tools.getSign(params);
        OkGo.< String > post(URLs.SKILL_EVA).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response< String > response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken< WaitBean >() {
                }.getType();
                waitBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (waitBeanBaseBean.getCode() == 1) {
                    // Skips the popup when the fragment was detached while the request was in
                    // flight.
                    if (isDetached()){
                        return;
                    }
                    Evaluate_Popwindows evaluate_popwindows = new Evaluate_Popwindows(activity, refreshFind,order_id);
                    if (waitBeanBaseBean != null && waitBeanBaseBean.getCode() == 1) {
                        evaluate_popwindows.setWaitBeanBaseBean(waitBeanBaseBean);
                        evaluate_popwindows.setCommitListener((tags, orderId, level) -> getAnonymous(tags, orderId, level));
                    }
                }
            }
            @Override
            public void onStart( Request< String, ? extends Request > request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }
            @Override
            public void onError( Response< String > response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }
    /**
     * Submits the score and tags for an order and shows the server message; on code 1 it sends a
     * status 5 invite message through inviteOnclick and then finishes the host activity.
     */
    private void getAnonymous(String tags, String order_id, int level) {
        HttpParams params = new HttpParams();
        params.put("id",order_id);
        params.put("score",level);
        params.put("tags",tags);
        Tools.getSign(params);
        OkGo.< String > post(URLs.SKILL_ANONYMOUS).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response< String > response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken< BaseBean>() {
                }.getType();
                BaseBean<String> beanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(beanBaseBean.getMsg());
                if (beanBaseBean.getCode()==1){

                    // inviteOnclick queues its RongIM send on the main looper, so the send runs
                    // after this callback returns and finish() has already been requested.
                    inviteOnclick(5,order_id);
                    activity.finish();
                }
            }
            @Override
            public void onStart( Request< String, ? extends Request > request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }
            @Override
            public void onError( Response< String > response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode==5789){
            getSkillDetail(order_id,-5,-1);
        }

    }
    /**
     * Sends a refund request with the entered reason; on code 1 it reloads the list by calling
     * getSkillReceipt with whatever page value is current.
     */
    private void getRundApply(String s, String order_id) {
        HttpParams params = new HttpParams();
        params.put("id",order_id);
        params.put("reason",s);
        Tools.getSign(params);
        OkGo.< String > post(URLs.SKILL_REFUNDAPPLY).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response< String > response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken< BaseBean>() {
                }.getType();
                BaseBean<String> beanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(beanBaseBean.getMsg());
                if (beanBaseBean.getCode()==1){
                    getSkillReceipt();
                }
            }
            @Override
            public void onStart( Request< String, ? extends Request > request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }
            @Override
            public void onError( Response< String > response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });


    }
    /**
     * Fetches the app setting keyed "reasonsForRefusal" without a loading dialog; the parsed
     * response is stored in baseBean before its success flag is checked, and a failure only adds a
     * toast.
     */
    private void getOrderMessage() {
        HttpParams params = new HttpParams();
        params.put("keywords","reasonsForRefusal");
        Tools.getSign(params);
        OkGo.< String > post(URLs.appBasic).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response< String > response) {
                Type type = new TypeToken< BaseBean< String > >() {
                }.getType();
                baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    String data = baseBean.getData();
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }
            @Override
            public void onStart(Request< String, ? extends Request > request) {
                super.onStart(request);
            }
            @Override
            public void onError( Response< String > response) {
                super.onError(response);
            }
        });
    }
    /**
     * Shared sender for order actions, where url picks the endpoint. SKILL_FINISH always sends
     * status 4, other urls send status only when it is not -1: getCancel(SKILL_CHECK, 8, id) posts
     * id and status=8, while getCancel(SKILL_CANCEL, -1, id) posts only id.
     */
    private void getCancel(final String url, final int status, String order_id) {
        HttpParams params = new HttpParams();
        params.put("id",order_id);
        if (url.equals(URLs.SKILL_FINISH)){
            params.put("status",4);
        } else if (status!=-1){
            params.put("status",status);
        }

        Tools.getSign(params);

        OkGo.< String >post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response< String > response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken< BaseBean>() {
                }.getType();
                BaseBean<String> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(baseBean.getMsg());
                // On code 1 each endpoint maps to the status placed in the chat message: cancel 6,
                // check the status just sent (8 or 11), confirm 2, start 3, finish 4, protest 9;
                // any other url sends nothing.
                if (baseBean.getCode()==1){
                    if (url.equals(URLs.SKILL_CANCEL)){
                        inviteOnclick(6,order_id);
                    } else if (url.equals(URLs.SKILL_CHECK)){
                        inviteOnclick(status,order_id);
                    } else if (url.equals(URLs.SKILL_CONFIRM)){
                        inviteOnclick(2,order_id);
                    } else if (url.equals(URLs.SKILL_START)){
                        inviteOnclick(3,order_id);
                    } else if (url.equals(URLs.SKILL_FINISH)){
                        inviteOnclick(4,order_id);
                    } else if (url.equals(URLs.SKILL_PROTEST)){
                        inviteOnclick(9,order_id);
                    }
                }
            }
            @Override
            public void onStart(Request< String, ? extends Request > request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }
            @Override
            public void onError( Response< String > response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });


    }
    /**
     * status is a row position, or -5 when called from onActivityResult, and viewId is the tapped
     * action. The detail is stored in beanBaseBean before branching, because the popups and
     * inviteOnclick read it afterwards.
     */
    private void getSkillDetail(String order_id,int status,int viewId) {
        HttpParams params = new HttpParams();
        params.put("id" ,order_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_INVITEDETAIL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess( Response< String > response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken< BaseBean<Decided_Bean>>(){}.getType() ;
                beanBaseBean = GsonHelper.gson.fromJson(response.body(),type);
                if (beanBaseBean.isSuccess()){
                    // With -5 no list row is read; the loaded detail is sent straight away as a
                    // status 9 message.
                    if (status==-5){
                        inviteOnclick(9,order_id);
                    }else {
                        // Type 1 rows with action 1: order status 1 asks to cancel and calls
                        // SKILL_CANCEL; 7 asks to refuse the refund and calls SKILL_CHECK with
                        // status 8; every other status does nothing.
                        if (data.get(status).getType()==1){
                            if (viewId==1){
                                switch (data.get(status).getOrderInfo().getStatus()){
                                    case 1:  cancel_decided_popwindows=new Cancel_Decided_Popwindows(activity,refreshFind);
                                        cancel_decided_popwindows.setContent("您确定要取消订单吗？");
                                        cancel_decided_popwindows.setCancleInterface(() -> {
                                            getCancel(URLs.SKILL_CANCEL, -1, order_id);
                                        });
                                        break;
                                    case 7:
                                        cancel_decided_popwindows=new Cancel_Decided_Popwindows(activity,refreshFind);
                                        cancel_decided_popwindows.setContent("拒绝意退款味着您对 "+ beanBaseBean.getData().getSkill_name()+"["+ beanBaseBean.getData().getForm_name()+"]产生的申请退款不认同，请问继续吗？");
                                        cancel_decided_popwindows.setCancleInterface(() -> {
                                            getCancel(URLs.SKILL_CHECK, 8, order_id);
                                        });
                                        break;
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // Type 1 rows with another action: 1 confirms via SKILL_CONFIRM, 2
                                // asks to cancel, 7 accepts the refund via SKILL_CHECK with status
                                // 11, and 3 calls SKILL_FINISH at once without a popup.
                                switch (data.get(status).getOrderInfo().getStatus()){
                                    case 1:
                                        cancel_decided_popwindows=new Cancel_Decided_Popwindows(activity,refreshFind);
                                        cancel_decided_popwindows.setContent("确认订单之后代表你接受这个订单");
                                        cancel_decided_popwindows.setCancleInterface(() -> {
                                            getCancel(URLs.SKILL_CONFIRM, -1, order_id);
                                        });
                                        break;
                                    case 2:
                                        cancel_decided_popwindows=new Cancel_Decided_Popwindows(activity,refreshFind);
                                        cancel_decided_popwindows.setContent("您确定要取消订单吗？");
                                        cancel_decided_popwindows.setCancleInterface(() -> {
                                            getCancel(URLs.SKILL_CANCEL, -1, order_id);
                                        });

                                        break;
                                    case 7:
                                        cancel_decided_popwindows=new Cancel_Decided_Popwindows(activity,refreshFind);
                                        cancel_decided_popwindows.setContent("确认订单意味着您认同 "+ beanBaseBean.getData().getSkill_name()+"["+ beanBaseBean.getData().getForm_name()+"]产生的申请退款，确认之后您将无法获取报酬，请问继续吗？");
                                        cancel_decided_popwindows.setCancleInterface(() -> {
                                            getCancel(URLs.SKILL_CHECK, 11, order_id);
                                        });
                                        break;
                                    case 3:
                                        getCancel(URLs.SKILL_FINISH, -1, order_id);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            // Other row types: action 1 always asks to cancel whatever the order
                            // status; otherwise 1 asks to cancel, 2 starts and 3 finishes without
                            // a popup, and 4 opens the evaluation flow.
                            if (viewId==1){
                                cancel_decided_popwindows=new Cancel_Decided_Popwindows(activity,refreshFind);
                                cancel_decided_popwindows.setContent("您确定要取消订单吗？");
                                cancel_decided_popwindows.setCancleInterface(() -> {
                                    getCancel(URLs.SKILL_CANCEL, -1, order_id);
                                });

                            } else {
                                switch (data.get(status).getOrderInfo().getStatus()){
                                    case 1:
                                        cancel_decided_popwindows=new Cancel_Decided_Popwindows(activity,refreshFind);
                                        cancel_decided_popwindows.setContent("您确定要取消订单吗？");
                                        cancel_decided_popwindows.setCancleInterface(() -> {
                                            getCancel(URLs.SKILL_CANCEL, -1, order_id);
                                        });
                                        break;
                                    case 2:
                                        getCancel(URLs.SKILL_START, -1, order_id);
                                        break;
                                    case 3:
                                        getCancel(URLs.SKILL_FINISH, -1, order_id);
                                        break;
                                    case 4:
                                       getEvalutaview(data.get(status).getOrder_id());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }
            @Override
            public void onStart(Request<String,? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }
            @Override
            public void onError( Response< String > response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }
    /**
     * Loads the current user's profile into userInfoBaseBean; the response is stored even when
     * isSuccess is false, in which case its message is toasted.
     */
    private void getNyUserInfo() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETUSER_INFO).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response< String > response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<UserInfo>>(){}.getType();
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(),type);
                if (!userInfoBaseBean.isSuccess()){
                    UIhelper.ToastMessage(userInfoBaseBean.getMsg());
                }
            }
            @Override
            public void onStart( Request<String,? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }
            @Override
            public void onError( Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }
    /**
     * Packs the loaded order detail and the current user's data into an InviteMessage JSON with
     * the given status and order id. Both beanBaseBean and userInfoBaseBean must already hold
     * data; a JSONException is printed and the message is still sent with the fields added before
     * it.
     */
    public void inviteOnclick(int status,String order_id){
        String uid="";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("acceptUserHeadImage",beanBaseBean.getData().getHeader_img());
            jsonObject.put("acceptUserId",beanBaseBean.getData().getUser_id());
            jsonObject.put("acceptUserNickName",beanBaseBean.getData().getNick_name());

            String values = Tools.getSharedPreferencesValues(AppContext.applicationContext,"token");
            // A local uid shadowing the field, recomputed from the token the same way.
            uid = values.substring(0, 8);

            jsonObject.put("sendUserHeadImage",""+userInfoBaseBean.getData().getHeader_img());
            jsonObject.put("sendUserId",""+uid);
            jsonObject.put("sendUserNickName",""+userInfoBaseBean.getData().getNick_name());

            jsonObject.put("status",status);
            jsonObject.put("img",beanBaseBean.getData().getImg());
            jsonObject.put("spec",beanBaseBean.getData().getSpec());
            jsonObject.put("num",beanBaseBean.getData().getNum());
            jsonObject.put("create_time",beanBaseBean.getData().getCreate_time());
            jsonObject.put("price",beanBaseBean.getData().getPrice());
            jsonObject.put("skill_name",beanBaseBean.getData().getSkill_name());
            jsonObject.put("skill_img",beanBaseBean.getData().getSkill_img());
            jsonObject.put("form_name",beanBaseBean.getData().getForm_name());
            jsonObject.put("content","");
            jsonObject.put("score",beanBaseBean.getData().getScore());
            jsonObject.put("order_id",order_id);
            jsonObject.put("gift_id","");
            jsonObject.put("gift_name",beanBaseBean.getData().getGift_name());
            jsonObject.put("thumbnail",beanBaseBean.getData().getThumbnail());
            Log.v("this","uid=="+uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String finalUid = uid;
        // A delay of 0 still queues the send on the Looper of the current thread, so it runs after
        // this method has returned and autoRefresh has been called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InviteMessage tt_invite_message = new InviteMessage();

                tt_invite_message.setTt_invite_jsonString(jsonObject.toString());

                // Recipient choice: if the current user is the order's user_id, the message goes
                // to to_user, or to getSelf() when to_user is also the current user; otherwise it
                // goes to user_id. Example: uid "A", user_id "A", to_user "B" sends to "B".
                if (finalUid.equals(beanBaseBean.getData().getUser_id())){
                    if (!finalUid.equals(beanBaseBean.getData().getTo_user())){
                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,beanBaseBean.getData().getTo_user(),tt_invite_message,beanBaseBean.getData().getNick_name(),null,null);

                    } else {
                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,beanBaseBean.getData().getSelf(),tt_invite_message,beanBaseBean.getData().getNick_name(),null,null);
                    }
                } else {
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,beanBaseBean.getData().getUser_id(),tt_invite_message,beanBaseBean.getData().getNick_name(),null,null);
                }

            }
        },0);

        // Fires the refresh listener, which resets to page 1 and reloads the list.
        refreshFind.autoRefresh();
    }
    /**
     * Requests one page of records with type 2; the page field is read when the request is built,
     * so it must already hold the wanted page.
     */
    private void getSkillReceipt() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("type", 2);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_RECEIOT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess( Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<InviteBean>>(){}.getType();
                BaseBean<InviteBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.getCode() == 1) {
                    // Page 1, or no list yet, replaces data; any later page appends its rows. For
                    // example, page 2 with 10 existing rows and 10 new rows gives 20 rows.
                    if (page==1 || data==null){

                        data = baseBean.getData().getData();
                    } else {
                        data.addAll(baseBean.getData().getData());
                    }
                    hasmore=baseBean.getData().isHasNext();
                    if (data.size()>0){
                        // Returns before touching views or the adapter once the host activity is
                        // destroyed.
                        if (activity.isDestroyed()){
                            return;
                        }
                        // The empty layout is hidden only when at least one row exists; an empty
                        // result leaves its visibility as it was.
                        inviteNoLayout.setVisibility(View.GONE);
                    }
                    adapter.setData(data);



                } else {
                    // Rolls page back so the next load-more asks for the same page again: a failed
                    // page 3 sets page to 2, and the next load-more sends 3.
                    if (page > 1) page--;
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }
            @Override
            public void onStart(Request< String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }
            @Override
            public void onError( Response< String > response) {
                super.onError(response);
                if (page > 1) page--;
                UIhelper.stopLoadingDialog();
            }
        });
    }
    /**
     * Loads the peer's chat price and diamond total, then shows the confirmation popup for status
     * 1 (accept) or status 2 (beckoning). When is_first is 1, the first_chat_toast text is saved
     * to shared preferences.
     */
    private void getSTRANGE(final String user_id, int id, String nick_name, String skill_name, int status,int position) {
        HttpParams params = new HttpParams();
        params.put("id",user_id);
        Tools.getSign(params);
        OkGo.< String > post(URLs.STRANGE1).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response< String > response) {
                Type type = new TypeToken< BaseBean< XinDongBean > >() {
                }.getType();
                starange = GsonHelper.gson.fromJson(response.body(), type);
                if (starange.getCode() == 1) {
                    String price="";
                    if (starange.getData().getIs_first()==1){
                        Tools.setSharedPreferencesValues(AppContext.applicationContext,"first_chat_toast",starange.getData().getFirst_chat_toast());

                    }
                    // For skill_type 1 with status 1 the price popup gets the row's ratio and the
                    // diamond total, and its callback sends status 1 with the row's user_id as the
                    // chat peer.
                    if (data.get(position).getSkill_type()==1&&status==1){
                        new SkilPricePopWiondow(activity,refreshFind,data.get(position).getRatio(),data.get(position).getSkill_type(),price,starange.getData().getTotal()).setTg_listener(() -> changeOrderState(status,""+data.get(position).getId(),"",data.get(position).getUserInfo().getNick_name(),data.get(position).getUser_id()));

                    } else {

                        // A member (is_member "1") with no free uses left today gets a non-empty
                        // price text passed into the popup.
                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")&&userInfoBaseBean.getData().getFree_num()==0){
                            price="今日会员特权次数已用完";
                        }
                        SkiillLxPopWiondow skiillLxPopWiondow = new SkiillLxPopWiondow(activity,refreshFind,starange.getData().getPrice(),data.get(position).getSkill_type(),starange.getData().getTotal(),price,userInfoBaseBean.getData().getFree_num());
                        skiillLxPopWiondow.setTg_listener(() -> {
                            skiillLxPopWiondow.dismiss();
                            // Proceeds if free uses remain or the total covers the row's ratio,
                            // both parsed as doubles: total "30" against ratio "20" proceeds,
                            // while total "10" against "20" with free_num 0 falls to the shortfall
                            // branch. A non-numeric value makes parseDouble throw
                            // NumberFormatException.
                            if ((userInfoBaseBean.getData().getFree_num()>0)||(Double.parseDouble(starange.getData().getTotal())>=Double.parseDouble(data.get(position).getRatio()))){

                                if (status==1){
                                    changeOrderState(status,""+data.get(position).getId(),"",data.get(position).getUserInfo().getNick_name(),user_id);

                                } else {
                                    beckoning(""+ user_id,id,nick_name,skill_name);
                                }

                            } else {
                                // On a shortfall, members only see a toast, and non-members get a
                                // popup whose button opens HeartBRechargeActivity.
                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")){
                                    Toast.makeText(activity,"钻石不足",Toast.LENGTH_SHORT).show();
                                } else {
                                    new NoMoneyWiondow(activity,refreshFind,"钻石不足，请开通会员免费畅聊！").setTg_listener(() -> {
                                        startActivity(new Intent(activity, HeartBRechargeActivity.class));
                                    });
                                }

                            }
                        });
                    }
                } else {
                    Toast.makeText(activity, "" + starange.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onStart( Request< String, ? extends Request > request) {
                super.onStart(request);
            }
            @Override
            public void onError( Response< String > response) {
                super.onError(response);
            }
        });
    }
    /**
     * Posts the new order status and id, adding the reason only when Tools.isEmpty reports it
     * non-empty. On success, status 1 queues a text message to uid and opens that conversation
     * titled nick_name; any other status reloads page 1.
     */
    private void changeOrderState( final int status,final String id,String resason,final String nick_name, final String uid){
        HttpParams params = new HttpParams();
        params.put("status" ,status);
        params.put("id" ,id);
        if (!Tools.isEmpty(resason)){
            params.put("reason" ,resason);
        }

        Tools.getSign(params);
        OkGo.< String >post(URLs.UPDATE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response< String > response) {
                Type type = new TypeToken< BaseBean >() {
                }.getType();
                BaseBean<String> s = GsonHelper.gson.fromJson(response.body(),type);
                if (s.isSuccess()){
                    if (status==1){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                TextMessage myTextMessage = TextMessage.obtain("我已同意你的报名，开始约会吧！");
                                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,uid,myTextMessage,"订单消息",null,null);
                                RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE,uid,nick_name);

                            }
                        },0);
                    } else {

                        page=1;
                        refreshFind.autoRefresh();

                    }
                } else if (s.getCode()==3018){
                    new NoMoneyWiondow(activity,refreshFind,"当前钻石不足，需支付对方钻石后才能约会").setTg_listener(() -> {
                        startActivity(new Intent(activity, Top_Uping_Activity.class));
                    });
                } else if (s.getCode()==3017){
                    new NoMoneyWiondow(activity,refreshFind,"钻石不足，请开通会员免费畅聊！").setTg_listener(() -> {
                        startActivity(new Intent(activity, HeartBRechargeActivity.class));
                    });
                } else {
                    UIhelper.ToastMessage(s.getMsg());
                }
            }
            @Override
            public void onStart(Request< String, ? extends Request > request) {
                super.onStart(request);
            }
            @Override
            public void onError(Response< String > response) {
                super.onError(response);
            }
        });
    }
    /**
     * Posts the beckoning request with is_beckoning 3 and the invite id; on success it queues a
     * text message naming the skill to id and then opens the private conversation with nick_name
     * as its title.
     */
    private void beckoning(String id, int invite_id, String nick_name, String skill_name) {
        HttpParams params = new HttpParams();
        params.put("id" ,id);
        params.put("is_beckoning" ,3);
        params.put("invite_id" ,invite_id);
        Tools.getSign(params);
        OkGo.< String >post(URLs.BECKONING).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response< String > response) {
                Type type = new TypeToken< BaseBean >() {
                }.getType();
                BaseBean<String> s = GsonHelper.gson.fromJson(response.body(),type);
                if (s.isSuccess()){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TextMessage myTextMessage = TextMessage.obtain("请问【"+skill_name+"】这单有什么内容呢？");
                            RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,id,myTextMessage,"红包消息",null,null);
                            RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE,id,nick_name);

                        }
                    },0);
                } else {
                    UIhelper.ToastMessage(s.getMsg());
                }
            }
            @Override
            public void onStart(Request< String, ? extends Request > request) {
                super.onStart(request);
            }
            @Override
            public void onError(Response< String > response) {
                super.onError(response);
            }
        });
    }
}
