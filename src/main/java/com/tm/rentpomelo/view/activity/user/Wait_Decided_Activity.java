/*
 * Shows one invite order's details, fetched by the order id from the intent, and lets the user
 * move the order between numbered statuses. initData starts three independent requests: the
 * current user's profile into userInfoBaseBean, the order detail into beanBaseBean, and evaluation
 * data into waitBeanBaseBean. onViewClicked reads the status in beanBaseBean to pick a popup or a
 * request. Each successful status request calls inviteOnclick with the new status number before
 * closing the screen, so the other party gets a chat message about the change. The cus_isReceipt
 * extra, which is -1 when absent, decides which side's buttons and labels are shown.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.Decided_Bean;
import com.tm.rentpomelo.bean.activity.ServerBean;
import com.tm.rentpomelo.bean.activity.WaitBean;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.chatmessage.InviteMessage;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.adapter.activity.Server_Detail_H_Childe_Adapter;
import com.tm.rentpomelo.view.adapter.activity.Wait_Decided_Adapter;
import com.tm.rentpomelo.view.popwindows.Cancel_Decided_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Svg_Popwindows;
import com.tm.rentpomelo.view.popwindows.Wait_Decided_Refund_Popwindosw;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives the evaluation commit from Evaluate_Popwindows through CommitListener.Onclick,
 * which forwards the tags, order id and score to getAnonymous.
 */
public class Wait_Decided_Activity extends BaseActivity implements Evaluate_Popwindows.CommitListener {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.content_tv)
    TextView content_tv;

    @BindView(R.id.decided_image)
    RoundImageView decidedImage;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.style_tv)
    TextView styleTv;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.refund_tv)
    TextView refund_tv;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.bottom_tv)
    TextView bottom_tv;
    @BindView(R.id.decided_bottom_layout)
    LinearLayout decided_bottom_layout;
    @BindView(R.id.decided_layout)
    RelativeLayout decided_layout;
    @BindView(R.id.reason_tv)
    TextView reason_tv;
    @BindView(R.id.commit_layout)
    LinearLayout commit_layout;
    @BindView(R.id.label_rv)
    RecyclerView label_rv;
    @BindView(R.id.accomplish_layout)
    LinearLayout accomplish_layout;
    @BindView(R.id.chat_iv)
    ImageView chatIv;
    @BindView(R.id.gift_iv)
    ImageView gift_iv;
    @BindView(R.id.gift_num_tv)
    TextView gift_num_tv;
    @BindView(R.id.gift_adapter_name_tv)
    TextView gift_adapter_name_tv;
    /**
     * Read once from the intent in initData and sent as the id parameter of the detail,
     * evaluation, status, refund and cancel requests; it is null if the launching intent lacks the
     * extra.
     */
    private String order_id;
    /**
     * Holds -1 when the launching intent has no such extra. The code only tells -1 apart from any
     * other value, and uses that to pick which buttons and labels the detail switch shows and
     * whose profile the head image opens.
     */
    private int cus_isReceipt;
    /**
     * Holds the order detail response. getSkillDetail assigns it even when its code is not 1, so a
     * non-null bean does not mean its data is present. Click handlers and inviteOnclick read its
     * data, so they only work after that request has returned.
     */
    BaseBean<Decided_Bean> beanBaseBean;
    Wait_Decided_Adapter adapter;
    /**
     * Written only by getNyUserInfo. inviteOnclick reads its data for the sender fields, and sends
     * them empty when that request has not succeeded.
     */
    BaseBean<UserInfo> userInfoBaseBean;
    /**
     * Holds the evaluation data from getEvalutaview. The evaluate popups receive it only when its
     * code is 1, and status 4 gets a commit listener only in that case.
     */
    WaitBean  waitBeanBaseBean;
    @BindView(R.id.user_posture_rb)
    RatingBar user_posture_rb;

    @Override
    public int addContentView() {
        return R.layout.activity_wait_decided;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("邀约详情");
        order_id = getIntent().getStringExtra("order_id");
        // The -1 default marks an intent without this extra, and the status switch and the
        // head-image click treat that as one side of the order.
        cus_isReceipt = getIntent().getIntExtra("cus_isReceipt", -1);
        // Shows the order id as a placeholder. For statuses 1 to 13 the detail response replaces
        // it with a status label, while status 0 keeps the id.
        stateTv.setText(order_id);
        adapter = new Wait_Decided_Adapter();
        // These three requests run independently and may finish in any order; nothing here waits
        // for one before starting another.
        getNyUserInfo();
        getSkillDetail();
        getEvalutaview();
    }

    /**
     * Posts the signed order id to SKILL_INVITEDETAIL and fills the header, gift, skill and time
     * views from the response. It then maps the status number to a label and to the visibility and
     * text of refund_tv and bottom_tv.
     */
    private void getSkillDetail() {
        HttpParams params = new HttpParams();
        params.put("id", order_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_INVITEDETAIL)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<Decided_Bean>>() {
                        }.getType();
                        // The bean is stored before the code check, so beanBaseBean is non-null
                        // after any parsed response, and the click guards must also test
                        // getData().
                        beanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (beanBaseBean.getCode() == 1) {
                            // Returns before touching any view if the response arrives while the
                            // activity is closing.
                            if (isFinishing()) {
                                return;
                            }
                            Glide.with(Wait_Decided_Activity.this).load(beanBaseBean.getData().getHeader_img()).into(decidedImage);
                            Glide.with(Wait_Decided_Activity.this).load(beanBaseBean.getData().getThumbnail()).into(gift_iv);
                            // The gift count gets an X prefix, so a num of 3 shows as X3.
                            gift_num_tv.setText("X" + beanBaseBean.getData().getNum());
                            gift_adapter_name_tv.setText(beanBaseBean.getData().getGift_name());
                            nameTv.setText(beanBaseBean.getData().getNick_name());
                            levelTv.setText(beanBaseBean.getData().getLevel() + "");
                            classTv.setText(beanBaseBean.getData().getSkill_name());
                            styleTv.setText(beanBaseBean.getData().getForm_name());
                            remarkTv.setText(beanBaseBean.getData().getRemark());
                            // Joins the create time, the count and the spec. For example, create
                            // time T, num 3 and spec 50 give "T 3次 50/次".
                            timeTv.setText(beanBaseBean.getData().getCreate_time() + " " +
                                    beanBaseBean.getData().getNum() + "次 " + beanBaseBean.getData().getSpec() + "/次");
                            // Each case sets only the views it names, and any view it leaves alone
                            // keeps its layout state. The detail is loaded once per screen, so no
                            // branch has to undo another. The status numbers match those
                            // inviteOnclick sends after each action; for example, a confirm leads
                            // to 2 and a finished service to 4.
                            switch (beanBaseBean.getData().getStatus()) {
                                case 0:
                                    decided_bottom_layout.setVisibility(View.GONE);
                                    refund_tv.setVisibility(View.GONE);
                                    break;
                                case 1://待确定
                                    stateTv.setText("待确定");
                                    decided_bottom_layout.setVisibility(View.VISIBLE);
                                    refund_tv.setText("取消");
                                    bottom_tv.setText("确认");
                                    // For any cus_isReceipt value other than -1, refund_tv becomes
                                    // a fixed notice instead of a cancel button, the reason view
                                    // gets a highlight colour and bottom_tv is hidden.
                                    // onViewClicked recognises the notice text and ignores taps on
                                    // it.
                                    if (cus_isReceipt != -1) {
                                        refund_tv.setText("[对方2天未接单，钻石将自动退回]");
                                        reason_tv.setBackgroundColor(Color.parseColor("#FdF07a"));
                                        bottom_tv.setVisibility(View.GONE);
                                    }
                                    break;
                                case 2://待开始
                                    stateTv.setText("待开始");
                                    decided_bottom_layout.setVisibility(View.VISIBLE);
                                    refund_tv.setText("取消");
                                    bottom_tv.setText("开始");
                                    // Only the side launched without cus_isReceipt loses the start
                                    // button; both sides keep the cancel button.
                                    if (cus_isReceipt == -1) {
                                        bottom_tv.setVisibility(View.GONE);
                                    }
                                    break;
                                case 3://进行中
                                    decided_bottom_layout.setVisibility(View.VISIBLE);
                                    // The side with cus_isReceipt gets the refund-request and
                                    // finish buttons. The other side sees the bottom layout with
                                    // both buttons hidden.
                                    if (cus_isReceipt != -1) {
                                        refund_tv.setText("申请退款");
                                        bottom_tv.setText("完成");
                                    } else {
                                        refund_tv.setVisibility(View.GONE);
                                        bottom_tv.setVisibility(View.GONE);
                                    }
                                    stateTv.setText("进行中");
                                    break;
                                case 4://完成服务
                                    decided_bottom_layout.setVisibility(View.VISIBLE);
                                    if (cus_isReceipt != -1) {
                                        refund_tv.setVisibility(View.GONE);
                                        bottom_tv.setText("评价");
                                    } else {
                                        refund_tv.setVisibility(View.GONE);
                                        bottom_tv.setVisibility(View.GONE);
                                    }
                                    stateTv.setText("已完成");
                                    break;
                                case 5://评价
                                    stateTv.setText("已完成");
                                    decided_bottom_layout.setVisibility(View.GONE);
                                    // getTags() must be non-null here. The label grid is built
                                    // only when there is at least one tag; otherwise commit_layout
                                    // keeps its layout visibility. The local adapter shadows the
                                    // field of the same name, so the field does not change.
                                    if (beanBaseBean.getData().getTags().size() > 0) {
                                        commit_layout.setVisibility(View.VISIBLE);
                                        Server_Detail_H_Childe_Adapter adapter = new Server_Detail_H_Childe_Adapter();
                                        // Lays the tags out three per row.
                                        label_rv.setLayoutManager(new GridLayoutManager(Wait_Decided_Activity.this,3));
                                        label_rv.setAdapter(adapter);
                                        adapter.setTags(beanBaseBean.getData().getTags());
                                    }
                                    break;
                                case 6://已取消
                                    stateTv.setText("已取消");
                                    break;
                                case 7://申请退款中
                                    stateTv.setText("申请退款中");
                                    // Both sides see the refund reason. Only the side without
                                    // cus_isReceipt gets the accept and reject buttons, which
                                    // onViewClicked sends to SKILL_CHECK with 11 and 8.
                                    reason_tv.setText("退款原因:" + beanBaseBean.getData().getReason());
                                    decided_bottom_layout.setVisibility(View.VISIBLE);
                                    if (cus_isReceipt == -1) {
                                        refund_tv.setText("确认退款");
                                        bottom_tv.setText("拒绝退款");
                                    } else {
                                        refund_tv.setVisibility(View.GONE);
                                        bottom_tv.setVisibility(View.GONE);
                                    }
                                    break;
                                case 8://退款驳回
                                    decided_bottom_layout.setVisibility(View.VISIBLE);
                                    // Only the side with cus_isReceipt gets a button, and
                                    // onViewClicked uses it to open Explain_Activity.
                                    if (cus_isReceipt != -1) {
                                        refund_tv.setVisibility(View.GONE);
                                        bottom_tv.setText("申诉");
                                    } else {
                                        refund_tv.setVisibility(View.GONE);
                                        bottom_tv.setVisibility(View.GONE);
                                    }
                                    stateTv.setText("退款驳回");
                                    break;
                                case 9://申诉中

                                    stateTv.setText("申诉中");
                                    break;
                                case 10://申诉失败
                                    decided_bottom_layout.setVisibility(View.GONE);
                                    if (cus_isReceipt != -1) {
                                        refund_tv.setVisibility(View.GONE);
                                        bottom_tv.setText("评价");
                                    } else  {
                                        refund_tv.setVisibility(View.GONE);
                                        bottom_tv.setVisibility(View.GONE);
                                    }
                                    stateTv.setText("申述失败");
                                    break;
                                case 11://已退款
                                    decided_bottom_layout.setVisibility(View.GONE);
                                    stateTv.setText("已退款");
                                    break;
                                case 12://已过期
                                    stateTv.setText("已过期");
                                    break;
                                case 13:
                                    stateTv.setText("已取消");
                                    break;
                            }
                        } else {
                            // A code other than 1 only shows the server message, and the views
                            // keep their placeholder state.
                            UIhelper.ToastMessage(beanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Every request in this class shows the loading dialog in onStart and
                        // stops it in both onSuccess and onError.
                        UIhelper.showLoadingDialog(Wait_Decided_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Checks the result code, not the request code: any child activity that finishes with 5789
     * makes this screen send the status 9 message. Explain_Activity is the only activity started
     * for a result here, with request code 5789.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 5789) {
            inviteOnclick(9);
        }
    }

    /**
     * Dispatches taps by view id. For bottom_tv and refund_tv, the current detail status picks the
     * action, and each branch either asks for confirmation in a popup or posts a request directly.
     * Statuses with no branch do nothing.
     */
    @OnClick({R.id.bottom_tv,R.id.chat_iv,R.id.refund_tv, R.id.activity_title_include_left_iv, R.id.decided_image,R.id.gift_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.bottom_tv:
                // Ignores the tap until the detail response has data, because every branch below
                // reads the status.
                if (beanBaseBean == null || beanBaseBean.getData() == null) return;
                if (beanBaseBean.getData().getStatus() == 1) { //1待确定
                    // The popup's callback runs only when the user confirms. getCancel gets -1, so
                    // no status parameter is sent.
                    Cancel_Decided_Popwindows popwindows = new Cancel_Decided_Popwindows(Wait_Decided_Activity.this, decided_layout);
                    popwindows.setContent("确认订单之后代表你接受这个订单");
                    popwindows.setCancleInterface(new Cancel_Decided_Popwindows.CancleInterface() {
                        @Override
                        public void cancleOnclick() {
                            getCancel(URLs.SKILL_CONFIRM, -1);
                        }
                    });
                } else if (beanBaseBean.getData().getStatus() == 2) {  //2 待开始
                    getCancel(URLs.SKILL_START, -1);
                } else if (beanBaseBean.getData().getStatus() == 3) { //3进行中
                    getCancel(URLs.SKILL_FINISH, -1);
                } else if (beanBaseBean.getData().getStatus() == 4) {//4 已完成 评价
                    // The commit listener is attached only when the evaluation data loaded with
                    // code 1, so Onclick and getAnonymous run only in that case.
                    Evaluate_Popwindows popwindows = new Evaluate_Popwindows(Wait_Decided_Activity.this, decided_layout, beanBaseBean.getData().getOrder_id());
                    if (waitBeanBaseBean!=null && waitBeanBaseBean.getCode()==1){
                        popwindows.setWaitBeanBaseBean(waitBeanBaseBean);
                        popwindows.setCommitListener(this);
                    }

                } else if (beanBaseBean.getData().getStatus() == 7) {// 7 申请退款中
                    Cancel_Decided_Popwindows popwindows = new Cancel_Decided_Popwindows(Wait_Decided_Activity.this, decided_layout);
                    popwindows.setContent("拒绝退款意味着您对 " + beanBaseBean.getData().getSkill_name() + "[" + beanBaseBean.getData().getForm_name() + "]产生的申请退款不认同，请问继续吗？");
                    popwindows.setCancleInterface(new Cancel_Decided_Popwindows.CancleInterface() {
                        @Override
                        public void cancleOnclick() {
                            // Passes 8, which getCancel forwards both to the server as the status
                            // parameter and to inviteOnclick.
                            getCancel(URLs.SKILL_CHECK, 8);
                        }
                    });
                } else if (beanBaseBean.getData().getStatus() == 8) {//8 退款驳回
                    // Starts the appeal screen for a result. onActivityResult sends the status 9
                    // message when it returns 5789.
                    startActivityForResult(new Intent(Wait_Decided_Activity.this, Explain_Activity.class).putExtra("order_id", order_id), 5789);
                } else if (beanBaseBean.getData().getStatus() == 10) {//申诉失败
                    // Unlike status 4, no commit listener is set here, so a commit from this popup
                    // does not reach getAnonymous.
                    Evaluate_Popwindows popwindows = new Evaluate_Popwindows(Wait_Decided_Activity.this, decided_layout, beanBaseBean.getData().getOrder_id());
                    if (waitBeanBaseBean!=null && waitBeanBaseBean.getCode()==1){
                        popwindows.setWaitBeanBaseBean(waitBeanBaseBean);
                    }
                }
                break;
            case R.id.chat_iv:
                server();
                break;
            case R.id.decided_image:
                // Ignores taps until the detail response has been stored with data.
                if (beanBaseBean == null || beanBaseBean.getData() == null) {
                    return;
                }
                // Opens the profile of user_id for the side without cus_isReceipt, and the profile
                // of to_user for the other side.
                if (cus_isReceipt == -1) {
                    startActivity(new Intent(Wait_Decided_Activity.this, UserInfoActivity.class).putExtra("user_id", beanBaseBean.getData().getUser_id() + ""));
                } else {
                    startActivity(new Intent(Wait_Decided_Activity.this, UserInfoActivity.class).putExtra("user_id", beanBaseBean.getData().getTo_user() + ""));
                }
                break;
            case R.id.gift_iv: {
                Svg_Popwindows popwindows = new Svg_Popwindows(Wait_Decided_Activity.this, decided_layout);
                    // Sets the gift animation only once a detail response has been stored.
                    if (beanBaseBean != null)
                    popwindows.setAnimationFileName(beanBaseBean.getData().getImg(), beanBaseBean.getData().getGift_name());
                break;
            }
            case R.id.refund_tv:
                if (beanBaseBean == null || beanBaseBean.getData() == null) return;
                // Taps on the notice text set for status 1 with cus_isReceipt do nothing, so that
                // side cannot cancel from here.
                if (refund_tv.getText().equals("[对方2天未接单，钻石将自动退回]")) {
                    return;
                }
                if (beanBaseBean.getData().getStatus() == 1) {//1待确定取消
                    Cancel_Decided_Popwindows popwindows = new Cancel_Decided_Popwindows(Wait_Decided_Activity.this, decided_layout);
                    popwindows.setContent("您确定要取消订单吗？");
                    popwindows.setCancleInterface(new Cancel_Decided_Popwindows.CancleInterface() {
                        @Override
                        public void cancleOnclick() {
                            getCancel(URLs.SKILL_CANCEL, -1);
                        }
                    });
                } else if (beanBaseBean.getData().getStatus() == 2) {//2 待开始取消
                    Cancel_Decided_Popwindows popwindows = new Cancel_Decided_Popwindows(Wait_Decided_Activity.this, decided_layout);
                    popwindows.setContent("您确定要取消订单吗？");
                    popwindows.setCancleInterface(new Cancel_Decided_Popwindows.CancleInterface() {
                        @Override
                        public void cancleOnclick() {
                            getCancel(URLs.SKILL_CANCEL, -1);

                        }
                    });
                } else if (beanBaseBean.getData().getStatus() == 3) {//3进行中申请退款
                    // The refund popup returns the entered reason, and getRundApply posts it.
                    new Wait_Decided_Refund_Popwindosw(Wait_Decided_Activity.this, decided_layout).setRefundListener(new Wait_Decided_Refund_Popwindosw.refundListener() {
                        @Override
                        public void Onclick(String s) {
                            getRundApply(s);
                        }
                    });
                } else if (beanBaseBean.getData().getStatus() == 7) { //7申请退款中确定退款
                    Cancel_Decided_Popwindows popwindows = new Cancel_Decided_Popwindows(Wait_Decided_Activity.this, decided_layout);
                    popwindows.setContent("确认订单意味着您认同 " + beanBaseBean.getData().getSkill_name() + "[" + beanBaseBean.getData().getForm_name() + "]产生的申请退款，确认之后您将无法获取报酬，请问继续吗？");
                    popwindows.setCancleInterface(new Cancel_Decided_Popwindows.CancleInterface() {
                        @Override
                        public void cancleOnclick() {
                            // Sends 11 as the accepted-refund status, which matches case 11 of the
                            // detail switch.
                            getCancel(URLs.SKILL_CHECK, 11);

                        }
                    });
                }
                break;
        }
    }

    /**
     * Posts a signed request to SERVICE and opens a private Rong chat with the first user in the
     * returned list. The message is toasted whatever the code, and an empty data list with code 1
     * would make get(0) throw.
     */
    private void server() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.SERVICE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<ServerBean>() {
                        }.getType();
                        ServerBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.getCode() == 1) {
                            RongIM.getInstance().startConversation(Wait_Decided_Activity.this, Conversation.ConversationType.PRIVATE, bean.getData().get(0).getUser_id() + "",
                                    bean.getData().get(0).getNick_name() + "");
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Wait_Decided_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    /**
     * Shared poster for status actions: it sends the order id, plus status when that is not -1, to
     * the given url. On code 1 it maps the url to a status number, sends it with inviteOnclick and
     * closes the screen; other codes only toast. For example, SKILL_CONFIRM sends no status and
     * broadcasts 2, while SKILL_CHECK with 11 broadcasts 11.
     */
    private void getCancel(String url, int status) {
        HttpParams params = new HttpParams();
        params.put("id", order_id);
        if (status != -1) {
            params.put("status", status);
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
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.getCode() == 1) {
                            // The url is compared by value with the URLs constants. A url that
                            // matches none of them still reaches finish(), but no message is sent.
                            if (url.equals(URLs.SKILL_CANCEL)) { //用户取消
                                inviteOnclick(6);
                            } else if (url.equals(URLs.SKILL_CHECK)) { //确认或拒绝退款
                                inviteOnclick(status);
                            } else if (url.equals(URLs.SKILL_CONFIRM)) { //接单
                                inviteOnclick(2);
                            } else if (url.equals(URLs.SKILL_START)) {
                                inviteOnclick(3);

                            } else if (url.equals(URLs.SKILL_FINISH)) {
                                inviteOnclick(4);
                            } else if (url.equals(URLs.SKILL_PROTEST)) {
                                inviteOnclick(9);
                            }
                            // finish() runs right after inviteOnclick queues its send, so the
                            // message goes out after this screen has started closing.
                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Wait_Decided_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Fetches the current user's profile with only the signature as parameters. A failed isSuccess
     * only toasts, and the bean is stored either way.
     */
    private void getNyUserInfo() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETUSER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<UserInfo>>() {
                        }.getType();
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (!userInfoBaseBean.isSuccess()) {
                            UIhelper.ToastMessage(userInfoBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Wait_Decided_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Builds an invite payload from the order and the current user, then sends it as an
     * InviteMessage to the other party. It needs beanBaseBean to be loaded with data, and sends the
     * sender head image and nickname empty when userInfoBaseBean has none.
     */
    public void inviteOnclick(int status) {
        JSONObject jsonObject = new JSONObject();
        String uid = "";
        try {
            // The accept fields always come from the order's user_id side, whichever side is
            // sending.
            jsonObject.put("acceptUserHeadImage", beanBaseBean.getData().getHeader_img());
            jsonObject.put("acceptUserId", beanBaseBean.getData().getUser_id());
            jsonObject.put("acceptUserNickName", beanBaseBean.getData().getNick_name());
            // The sender id is the first eight characters of the stored token. substring throws
            // when the value is shorter than eight characters, and that exception is not a
            // JSONException, so the catch below does not handle it.
            uid = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
            UserInfo sender = userInfoBaseBean != null ? userInfoBaseBean.getData() : null;
            jsonObject.put("sendUserHeadImage", (sender != null ? sender.getHeader_img() : "") + "");
            jsonObject.put("sendUserId", uid + "");
            jsonObject.put("sendUserNickName", (sender != null ? sender.getNick_name() : "") + "");
            // Carries the number the caller passed, such as 2 after a confirm or 7 after a refund
            // request.
            jsonObject.put("status", status);

            jsonObject.put("img", beanBaseBean.getData().getImg());
            jsonObject.put("spec", beanBaseBean.getData().getSpec());
            jsonObject.put("num", beanBaseBean.getData().getNum());
            jsonObject.put("create_time", beanBaseBean.getData().getCreate_time());
            jsonObject.put("price", beanBaseBean.getData().getPrice());
            jsonObject.put("skill_name", beanBaseBean.getData().getSkill_name());
            jsonObject.put("skill_img", beanBaseBean.getData().getSkill_img());
            jsonObject.put("form_name", beanBaseBean.getData().getForm_name());
            jsonObject.put("content", "");
            jsonObject.put("score", beanBaseBean.getData().getScore());
            jsonObject.put("order_id", order_id);
            jsonObject.put("gift_id", "");
            jsonObject.put("gift_name", beanBaseBean.getData().getGift_name());
            jsonObject.put("thumbnail", beanBaseBean.getData().getThumbnail());
            Log.v("this", "uid==" + uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String finalUid = uid;
        // Posting with zero delay on a Handler bound to the calling thread's looper defers the
        // send until the current callback has returned, including the caller's finish().
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InviteMessage inviteMessage = new InviteMessage();
                inviteMessage.setTt_invite_jsonString(jsonObject.toString());
                Log.v("this", beanBaseBean.getData().getSelf() + "sele====" + beanBaseBean.getData().getUser_id() + "To_user==" + beanBaseBean.getData().getTo_user());
                // Picks the recipient by comparing the sender id with the order's ids. If uid
                // equals user_id and to_user differs, the message goes to to_user; if uid equals
                // both, it goes to self; if uid differs from user_id, it goes to user_id. In every
                // case the order's nick_name is passed as the push content.
                if (finalUid.equals(beanBaseBean.getData().getUser_id())) {
                    if (!finalUid.equals(beanBaseBean.getData().getTo_user())) {
                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, beanBaseBean.getData().getTo_user(), inviteMessage, beanBaseBean.getData().getNick_name(), null, null);
                    } else {
                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, beanBaseBean.getData().getSelf(), inviteMessage, beanBaseBean.getData().getNick_name(), null, null);
                    }
                } else {
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, beanBaseBean.getData().getUser_id(), inviteMessage, beanBaseBean.getData().getNick_name(), null, null);
                }
            }
        }, 0);
    }
    /**
     * Fetches evaluation data for the order into waitBeanBaseBean. The result is stored whatever
     * its code, and the evaluate popups check the code before using it.
     */
    private void getEvalutaview(){
        HttpParams params = new HttpParams();
        params.put("id",order_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_EVA)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<WaitBean>() {}.getType();
                        waitBeanBaseBean=GsonHelper.gson.fromJson(response.body(),type);
                        waitBeanBaseBean.getCode();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Wait_Decided_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
        });
    }

    /**
     * CommitListener callback from Evaluate_Popwindows. The order id that the popup was given, not
     * the field, is the one posted.
     */
    @Override
    public void Onclick(String tags, String order_id, int level) {
        getAnonymous(tags,order_id,level);
    }
    /**
     * Posts the order id, tags and score to SKILL_ANONYMOUS. On code 1 it broadcasts status 5,
     * which matches case 5 of the detail switch, and closes the screen.
     */
    private void getAnonymous(String tags, String order_id, int level) {
        HttpParams params = new HttpParams();
        params.put("id",order_id);
        params.put("tags",tags);
        params.put("score",level);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_ANONYMOUS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {}.getType();
                        BaseBean anonymousBean=GsonHelper.gson.fromJson(response.body(),type);
                        UIhelper.ToastMessage(anonymousBean.getMsg());
                        if (anonymousBean.getCode()==1){
                            inviteOnclick(5);
                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Wait_Decided_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
    /**
     * Posts the refund reason from the refund popup to SKILL_REFUNDAPPLY. On code 1 it broadcasts
     * status 7, which matches case 7 of the detail switch, and closes the screen.
     */
    private void getRundApply(String s){
        HttpParams params = new HttpParams();
        params.put("id",order_id);
        params.put("reason",s);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_REFUNDAPPLY)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {}.getType();
                        BaseBean runfApplyBean=GsonHelper.gson.fromJson(response.body(),type);
                        UIhelper.ToastMessage(runfApplyBean.getMsg());
                        if (runfApplyBean.getCode()==1){
                            inviteOnclick(7);
                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Wait_Decided_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
