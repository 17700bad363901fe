package com.tm.rentpomelo.view.activity.msg;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.ImMessageBean;
import com.tm.rentpomelo.bean.InviteDetailBean;
import com.tm.rentpomelo.bean.activity.GiftListBean;
import com.tm.rentpomelo.bean.activity.OherInfoBean;
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.bean.message.GiftMessageBean;
import com.tm.rentpomelo.bean.message.InviteMessagBean;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.utils.PulicVoid;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.home.Report_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.user.Invite_Activity;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;
import com.tm.rentpomelo.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.view.popwindows.Conversation_Skill_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Expression_List_Popwindows;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.SkiillLxPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkiillNoNumPopWiondow;
import com.tm.rentpomelo.view.popwindows.UserQQPopWiondow;
import com.tm.rentpomelo.view.yproject.dialog.DialogUtils;
import com.tm.rentpomelo.view.yproject.dialog.ShowTaskDialog;
import com.tm.rentpomelo.view.yproject.ent.ExposureCardBean;

import io.rong.callkit.RongCallKit;
import io.rong.calllib.RongCallClient;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Chat screen for one Rong conversation, private or group. It gates voice calls, pictures,
 * emoticons and gifts behind payment, membership and invite rules. It also acts as the Rong
 * user-info provider and as the listener for the expression, gift and evaluation popups.
 */
public class ConversationActivity extends BaseActivity  implements RongIM.UserInfoProvider, Expression_List_Popwindows.ExpressionListener, Conversation_Gift_Popwindows.sendGiftListener, Evaluate_Popwindows.CommitListener {

    @BindView(R.id.tongyi_tv)
    TextView tongyi_tv;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.affirm_tv)
    TextView affirm_tv;
    @BindView(R.id.state_tv)
    LinearLayout state_tv;
    @BindView(R.id.tongyi_go_tv)
    TextView tongyi_go_tv;
    @BindView(R.id.order_layout)
    LinearLayout order_layout;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activity_title_include_right_tv;
    @BindView(R.id.server_h_rb)
    RatingBar server_h_rb;
    @BindView(R.id.conver_layout)
    RelativeLayout conver_layout;
    @BindView(R.id.conver_edt)
    EditText conver_edt;
    @BindView(R.id.commit_tv)
    TextView commit_tv;
    @BindView(R.id.convet__layout)
    RelativeLayout convet__layout;
    @BindView(R.id.server_layouts)
    LinearLayout server_layouts;
    @BindView(R.id.bz_layout)
    LinearLayout bz_layout;
    @BindView(R.id.gift1_iv)
    ImageView gift1_iv;
    @BindView(R.id.jiesuo_tv)
    TextView jiesuo_tv;
    @BindView(R.id.rc_emoticon_toggle)
    ImageView rc_emoticon_toggle;
    @BindView(R.id.tv_qmz)
    TextView tv_qmz;
    @BindView(R.id.wx_num_tv)
    TextView wx_num_tv;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;
    @BindView(R.id.jubao_iv)
    ImageView jubao_iv;
    @BindView(R.id.shouqi_iv)
    ImageView shouqi_iv;
    @BindView(R.id.order_time_tv)
    TextView order_time_tv;
    @BindView(R.id.fl_qmzView)
    FrameLayout fl_qmzView;
    private ClipboardManager cm;
    private ClipData mClipData;

    List<GiftMessageBean> chatroomGiftList = new ArrayList<>();
    @BindView(R.id.voice_tv)
    ImageView voice_tv;

    InviteDetailBean inviteDetailBean;
    InviteMessagBean inviteMessagBean;
    GiftListBean baseBean;
    Conversation_Gift_Popwindows gift_popwindows;
    Evaluate_Popwindows popwindows;
    BaseBean<BalanceBean> balanceBeanBaseBean;
    private Conversation.ConversationType mConversationType;
    String mTargetId;
    BaseBean<ImMessageBean> messageCountBean;
    String name;
    BaseBean<OherInfoBean> oherInfoBean;
    BaseBean<XinDongBean> starange;
    String targetGroupId;
    BaseBean<com.tm.rentpomelo.bean.login.UserInfo> userInfoBaseBean;
    BaseBean<OtherUserInfoBean> userInfoBean;
    private List<Integer> imgInt  = new ArrayList<>();
    private List<String> imgName = new ArrayList<>();

    private int messageCount = 0;
    private boolean isStartActivity = false;
    private List< ExposureCardBean.DataDTO.TaskListDTO> mTaskList=new ArrayList<>();
    private List< ExposureCardBean.DataDTO.PointListDTO> mPointList=new ArrayList<>();
    /**
     * A single handler serves every listed view id. A view left out of this list never reaches the
     * switch.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.shouqi_iv,R.id.affirm_tv,R.id.cancel_tv,R.id.tongyi_go_tv, R.id.activity_title_include_right_tv, R.id.voice_tv, R.id.activity_title_include_right_iv, R.id.gift_iv, R.id.fl_qmzView, R.id.member_iv, R.id.vip_iv, R.id.jubao_iv,
            R.id.gift1_iv, R.id.commit_tv,
            R.id.tilte_laut, R.id.jiesuo_tv, R.id.pic_iv,R.id.rc_emoticon_toggle,R.id.btclose__iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btclose__iv:
                convet__layout.setVisibility(View.GONE);
                break;
            case R.id.tilte_laut:
                bz_layout.setVisibility(View.VISIBLE);
                state_tv.setVisibility(View.VISIBLE);
                order_time_tv.setVisibility(View.VISIBLE);
                // Tag 2 marks the collapsed icon. A null tag falls to the else branch and becomes
                // 1. The title tap always shows the three views and only flips the icon and tag.
                if (shouqi_iv.getTag() != null && (int) shouqi_iv.getTag() != 2) {
                    shouqi_iv.setImageResource(R.mipmap.shouqi);
                    shouqi_iv.setTag(2);
                } else {
                    shouqi_iv.setImageResource(R.mipmap.zhankai);
                    shouqi_iv.setTag(1);
                }
                break;
            case R.id.shouqi_iv:
                // A tag other than 2 collapses the views; 2 or null expands them. The tag and icon
                // always change together.
                if (shouqi_iv.getTag() != null && (int) shouqi_iv.getTag() != 2) {
                    bz_layout.setVisibility(View.GONE);
                    state_tv.setVisibility(View.GONE);   order_time_tv.setVisibility(View.GONE);
                    shouqi_iv.setImageResource(R.mipmap.shouqi);
                    shouqi_iv.setTag(2);
                } else {
                    state_tv.setVisibility(View.VISIBLE);
                    order_time_tv.setVisibility(View.VISIBLE);
                    bz_layout.setVisibility(View.VISIBLE);
                    shouqi_iv.setImageResource(R.mipmap.zhankai);
                    shouqi_iv.setTag(1);
                }
                break;
            case R.id.rc_emoticon_toggle:
                // The paywall applies when is_pay is 0 and sex is 1 (an unset sex reads as 1). The
                // user is let through only if openOppo is true and the stored "used" string
                // contains mTargetId. This is a substring test, so any target id contained in the
                // stored text passes. show_pay_time is written before the certification screen
                // opens.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1
                        && (!Tools.openOppo(ConversationActivity.this)||Tools.getSharedPreferencesValues(ConversationActivity.this,"used")==null||!Tools.getSharedPreferencesValues(ConversationActivity.this,"used").contains(mTargetId))) {
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "show_pay_time", "1");
                    goToCertification(ConversationActivity.this);
                    return;
                }
                // Private chats need starange code 1 to open emoticons. Other conversation types
                // open them directly.
                if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                    if (starange != null && starange.getCode() == 1) {
                        Expression_List_Popwindows popwindows = new Expression_List_Popwindows(this, conver_layout);
                        // The lists are cleared so each popup is filled from empty ones.
                        imgInt.clear();
                        imgName.clear();
                        popwindows.setData(PulicVoid.getImagInt(imgInt, 1), PulicVoid.getImageName(imgName, 1));
                        popwindows.setExpressionListener(this);
                    } else if (starange != null && starange.getMsg() != null) {
                        Toast.makeText(this, starange.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Expression_List_Popwindows popwindows = new Expression_List_Popwindows(this, conver_layout);
                    imgInt.clear();
                    imgName.clear();
                    popwindows.setData(PulicVoid.getImagInt(imgInt, 1), PulicVoid.getImageName(imgName, 1));
                    popwindows.setExpressionListener(this);
                }
                break;

            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.voice_tv:
                if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                    // Status 2: if the invite's user is the chat partner, replies wait until the
                    // sign-up is accepted. Otherwise at most three messages are allowed:
                    // messageCount 0 to 2 passes and 3 or more shows the exhausted banner.
                    if (inviteDetailBean != null && inviteDetailBean.getStatus() == 2) {
                        if (inviteDetailBean.getUser_id().equals(mTargetId)) {
                            Toast.makeText(this, "同意报名后，方可回复", Toast.LENGTH_SHORT).show();
                            order_layout.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (messageCount >= 3) {
                            order_layout.setVisibility(View.VISIBLE);
                            tongyi_tv.setText("留言次数已用完,请耐心等待");
                            tongyi_go_tv.setText("查看报名 >>");
                            return;
                        } else {
                            order_layout.setVisibility(View.GONE);
                        }
                    } else if (inviteDetailBean != null && inviteDetailBean.getStatus() == 0) {
                        // Status 0 ends the action on every path. The branches differ only in
                        // whether the banner or the refused toast is shown.
                        if (!inviteDetailBean.getUser_id().equals(mTargetId)) {

                            if (starange != null && starange.getCode() != 1) {
                                order_layout.setVisibility(View.VISIBLE);
                                tongyi_tv.setText("留言次数已用完,请耐心等待");
                                tongyi_go_tv.setText("查看报名 >>");
                                return;
                            } else {
                                Toast.makeText(this, "订单已拒绝,无法发送消息", Toast.LENGTH_SHORT).show();
                                order_layout.setVisibility(View.VISIBLE);
                                return;
                            }
                        } else {
                            Toast.makeText(this, "订单已拒绝,无法发送消息", Toast.LENGTH_SHORT).show();
                            order_layout.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    // getInt returns 0 for a missing key. Any non-null extras without "Status" are
                    // therefore treated like a disabled user and block the call. With no extras at
                    // all the check is skipped.
                    if (getIntent().getExtras() != null) {
                        int status = getIntent().getExtras().getInt("Status");
                        if (status == 0) {
                            Toast.makeText(this, "该用户涉嫌违规已被禁用", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                        goToCertification(this);
                        return;
                    }
                    // The paid-chat gate applies only when the server flags is_first as 1 and sex
                    // is 1. Members marked "2" get the category popup instead, where choice 1
                    // opens recharge.
                    if (starange != null && starange.getData().getIs_first() == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")){
                            new CategoryPopWiondow(this, conver_layout, 3).setTg_listener(index -> {
                                if (index == 1) {
                                    startActivity(new Intent(this, HeartBRechargeActivity.class).putExtra("type","type"));
                                }
                            });
                            return;
                        }
                        // The upgrade line is shown only to members marked "1" who have no free
                        // chats left. Otherwise it is empty.
                        String price_vip_title = Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")&&userInfoBaseBean.getData().getFree_num()==0?"开通神豪会员，无限聊天、报名":"";
                        SkiillLxPopWiondow wiondow = new SkiillLxPopWiondow(this, conver_layout, starange.getData().getPrice(), -1, starange.getData().getTotal(),price_vip_title,userInfoBaseBean.getData().getFree_num());
                        // A free chat always unlocks; pay_num leads to the same call either way.
                        // Without free chats, unlocking needs the balance to cover the price.
                        wiondow.setTg_listener(() -> {
                            if (userInfoBaseBean.getData().getFree_num()>0){
                                wiondow.dismiss();
                                if (starange.getData().getPay_num()>0){
                                    UNLOCKLT();
                                }else {
                                    UNLOCKLT();
                                }
                            }else {
                                // total and price are decimal strings compared as doubles. For
                                // example, total "10" and price "8.5" unlock. Both must parse, or
                                // parseDouble throws NumberFormatException.
                                if (Double.parseDouble(starange.getData().getTotal()) >= Double.parseDouble(starange.getData().getPrice())) {
                                    wiondow.dismiss();
                                    UNLOCKLT();
                                }else if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    Toast.makeText(this, "钻石不足", Toast.LENGTH_SHORT).show();
                                } else {
                                    new NoMoneyWiondow(this, conver_layout,"钻石不足，请开通会员免费畅聊！").setTg_listener(() -> startActivity(new Intent(this, HeartBRechargeActivity.class).putExtra("type","type")));
                                }
                            }
                        });
                        return;
                    }
                    // A loaded starange with any code other than 1 stops here with the server
                    // message. When starange is null, every starange gate is skipped and the call
                    // proceeds.
                    if (starange != null && starange.getCode() != 1) {
                        Toast.makeText(this, starange.getMsg() + "", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Local audio is enabled before the call starts, so the outgoing call is not
                    // muted.
                    RongCallClient.getInstance().setEnableLocalAudio(true);
                    RongCallKit.startSingleCall(this, mTargetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
                    // The count is bumped locally only after the call is started. Earlier returns
                    // leave it unchanged.
                    if (messageCountBean != null)
                        messageCountBean.getData().setCount(messageCountBean.getData().getCount() + 1);
                } else {
                    RongCallClient.getInstance().setEnableLocalAudio(true);
                    RongCallKit.startSingleCall(this, mTargetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
                }
                break;
            case R.id.affirm_tv:
                // An exact match of this label makes the tap do nothing, so the auto-refund state
                // cannot be confirmed.
                if (affirm_tv.getText().equals("[对方2天未接单，钻石将自动退回]")) {
                    return;
                }
                // Cancel 1 means confirm; cancel_tv sends 0. Both go through onMessageEvent with
                // the shared invite message, which must already be set.
                inviteMessagBean.setCancel(1);
                onMessageEvent(inviteMessagBean);
                break;
            case R.id.cancel_tv:
                inviteMessagBean.setCancel(0);
                onMessageEvent(inviteMessagBean);
                break;
            case R.id.tongyi_go_tv:
                startActivity(new Intent(this, Invite_Activity.class));
                break;
            case R.id.activity_title_include_right_tv:
                // A non-null tag other than 2 hides the rating panel and stores 2. A null tag or 2
                // shows it and stores 1.
                if (activity_title_include_right_tv.getTag() != null && (int) activity_title_include_right_tv.getTag() != 2) {
                    activity_title_include_right_tv.setText("服务评价");
                    activity_title_include_right_tv.setTag(2);
                    server_layouts.setVisibility(View.GONE);
                } else {
                    activity_title_include_right_tv.setText("暂不评价");
                    activity_title_include_right_tv.setTag(1);
                    server_layouts.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.activity_title_include_right_iv:
                // isStartActivity is set before leaving, for group management or the partner's
                // profile.
                if (mConversationType.getValue() == Conversation.ConversationType.GROUP.getValue()) {
                    isStartActivity = true;
                    startActivity(new Intent(this, Family_Manage_Actiivty.class).putExtra("groupid", targetGroupId).putExtra("title", name));
                } else {
                    isStartActivity = true;
                    startActivity(new Intent(this, UserInfoActivity.class).putExtra("user_id", mTargetId));
                }
                break;
            case R.id.pic_iv:
                // Conversations named with "客服", or exactly "hb", skip the invite and payment
                // gates. Private ones still need starange code 1 unless the target id contains
                // "admin". name must be non-null here.
                if (name.contains("客服")||name.equals("hb")) {
                    if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                        if (starange!=null&&starange.getCode()==1) {
                            picOnclick();
                        }else {
                            if (mTargetId.contains("admin")){
                                picOnclick();
                                return;
                            }
                            if (starange!=null)
                            Toast.makeText(this,  starange.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        picOnclick();
                    }
                    return;
                }
                // Target ids containing "admin" always send pictures without any gate.
                if (mTargetId.contains("admin")){
                    picOnclick();
                    return;
                }
                if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                    if (inviteDetailBean != null && inviteDetailBean.getStatus() == 2) {
                        if (inviteDetailBean.getUser_id().equals(mTargetId)) {
                            Toast.makeText(this, "同意报名后，方可回复", Toast.LENGTH_SHORT).show();
                            order_layout.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (messageCount >= 3) {
                            order_layout.setVisibility(View.VISIBLE);
                            tongyi_tv.setText("留言次数已用完,请耐心等待");
                            tongyi_go_tv.setText("查看报名 >>");
                            return;
                        } else {
                            order_layout.setVisibility(View.GONE);
                        }
                    } else if (inviteDetailBean != null && inviteDetailBean.getStatus() == 0) {
                        if (!inviteDetailBean.getUser_id().equals(mTargetId)) {
                            if (starange != null && starange.getCode() != 1) {
                                order_layout.setVisibility(View.VISIBLE);
                                tongyi_tv.setText("留言次数已用完,请耐心等待");
                                tongyi_go_tv.setText("查看报名 >>");
                                return;
                            } else {
                                Toast.makeText(this, "订单已拒绝,无法发送消息", Toast.LENGTH_SHORT).show();
                                order_layout.setVisibility(View.VISIBLE);
                                return;
                            }
                        } else {
                            Toast.makeText(this, "订单已拒绝,无法发送消息", Toast.LENGTH_SHORT).show();
                            order_layout.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    if (getIntent().getExtras() != null) {
                        int status = getIntent().getExtras().getInt("Status");
                        if (status == 0) {
                            Toast.makeText(this, "该用户涉嫌违规已被禁用", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // On the picture path an unpaid sex-1 user whose "used" list contains this
                    // target sends directly. That send does not increase the message count.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                        if (!Tools.openOppo(ConversationActivity.this)||Tools.getSharedPreferencesValues(ConversationActivity.this,"used")==null||!Tools.getSharedPreferencesValues(ConversationActivity.this,"used").contains(mTargetId)) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "show_pay_time", "1");
                            goToCertification(this);
                        }else {
                            picOnclick();
                        }
                        return;
                    }
                    if (starange != null && starange.getData().getIs_first() == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {//是否需钻石
                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")){
                            new CategoryPopWiondow(this, conver_layout, 3).setTg_listener(index -> {
                                if (index == 1) {
                                    startActivity(new Intent(this, HeartBRechargeActivity.class).putExtra("type","type"));
                                }
                            });
                            return;
                        }
                        String price_vip_title = Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")&&userInfoBaseBean.getData().getFree_num()==0?"开通神豪会员，无限聊天、报名":"";
                        SkiillLxPopWiondow wiondow = new SkiillLxPopWiondow(this, conver_layout, starange.getData().getPrice(), -1, starange.getData().getTotal(),price_vip_title,userInfoBaseBean.getData().getFree_num());
                        wiondow.setTg_listener(() -> {
                            if (userInfoBaseBean.getData().getFree_num()>0){
                                wiondow.dismiss();
                                if (starange.getData().getPay_num()>0){
                                    UNLOCKLT();
                                }else {
                                    UNLOCKLT();
                                }
                            }else {
                                if (Double.parseDouble(starange.getData().getTotal()) >= Double.parseDouble(starange.getData().getPrice())) {
                                    wiondow.dismiss();
                                    UNLOCKLT();
                                }else if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    Toast.makeText(this, "钻石不足", Toast.LENGTH_SHORT).show();
                                } else {
                                    new NoMoneyWiondow(this, conver_layout,"钻石不足，请开通会员免费畅聊！").setTg_listener(() -> startActivity(new Intent(this, HeartBRechargeActivity.class).putExtra("type","type")));
                                }
                            }
                        });
                        return;
                    }
                    if (starange != null && starange.getCode() != 1) {
                        Toast.makeText(this, starange.getMsg() + "", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    picOnclick();
                    if (messageCountBean != null)
                        messageCountBean.getData().setCount(messageCountBean.getData().getCount() + 1);
                } else {
                    picOnclick();
                }
                break;
            case R.id.gift_iv:
                // This is the inverse of the paywall test: paid users, or users whose sex is not
                // 1, may send gifts. getBalance is called before the popup opens.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) != 0 || Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) != 1) {
                    getBalance();
                    gift_popwindows = new Conversation_Gift_Popwindows(this, conver_layout);
                    // Gift data and the listener are set only once the gift list has been loaded.
                    // The balance is shown only when a balance is already held.
                    if (baseBean != null) {
                        gift_popwindows.setData(baseBean.getData());
                        if (balanceBeanBaseBean != null)
                            gift_popwindows.setPrice(balanceBeanBaseBean.getData().getTotal());
                        gift_popwindows.setSendGiftListener(this);
                    }
                } else {
                    goToCertification(this);
                }
                break;
            case R.id.fl_qmzView:
                // The task dialog opens only after the partner info has loaded, because it shows
                // their header image.
                if (userInfoBean != null)
                    DialogUtils.getInstance().showTaskViewToastDialog(this,mTaskList,mPointList,tv_qmz.getText().toString(),userInfoBean.getData().getHeader_img(), new ShowTaskDialog.SelectDialogListener() {
                        @Override
                        public void onTaskClick(int index) {
                            getExposureCard();
                        }

                        @Override
                        public void onAwardClick(int index) {
                            // index refers to mPointList, so that list must match the list the
                            // dialog displays.
                            pointFinish(mPointList.get(index).getReward_value(),mPointList.get(index).getId());
                        }
                    });

                break;

            case R.id.jiesuo_tv:
                // A button text containing "复制" means the contact is already unlocked. A "*" in
                // the number text means it is still masked.
                if (jiesuo_tv.getText().toString().contains("复制")) {
                    cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The first three characters of the number text are dropped so only the part
                    // after the label is copied. The text must be at least three characters long.
                    mClipData = ClipData.newPlainText("Label", wx_num_tv.getText().toString().substring(3));
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(this, jiesuo_tv.getText().toString() + "成功", Toast.LENGTH_SHORT).show();
                } else if (wx_num_tv.getText().toString().contains("*")) {
                    // The WeChat branch runs only when the displayed text mentions 微信 and the
                    // partner has a WeChat number. Everything else falls to the QQ branch.
                    if (wx_num_tv.getText().toString().contains("微信") && !Tools.isEmpty(userInfoBean.getData().getWx_number())) {
                        // The price key depends on the partner's first skill. A type other than 1
                        // uses unlock_money; type 1 or an empty skill list uses unlock_money_line.
                        String money = oherInfoBean.getData().getSkill_list().size() > 0 && ((SettingUserInfo.SkillListBean) oherInfoBean.getData().getSkill_list().get(0)).getType() != 1
                                ? Tools.getSharedPreferencesValues(this, "unlock_money")
                                : Tools.getSharedPreferencesValues(this, "unlock_money_line");
                        // The WeChat unlock needs the balance loaded first, since both popups show
                        // its total.
                        if (balanceBeanBaseBean == null) return;
                        // Free unlocks are counted as free_nums, plus free_num only when coin_sort
                        // is 5. Because && binds tighter than ||, free_nums > 0 is enough on its
                        // own. Example: coin_sort 5, free_nums 0, free_num 2 gives 2 free unlocks
                        // and the free popup. With coin_sort 3 and the same counts it gives 0, and
                        // the paid popup is shown.
                        if (userInfoBaseBean.getData().getCoin_sort() == 5 && 0 < userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() || userInfoBaseBean.getData().getFree_nums() > 0) {
                            UserQQPopWiondow wiondow = new UserQQPopWiondow(this, conver_layout, "wx", money, userInfoBaseBean.getData().getCoin_sort() == 5 ? userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() : userInfoBaseBean.getData().getFree_nums(), balanceBeanBaseBean.getData().getTotal());
                            wiondow.setTg_listener(index -> {
                                wiondow.dismiss();
                                if ((userInfoBaseBean.getData().getCoin_sort() == 5 ? userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() : userInfoBaseBean.getData().getFree_nums()) > 0) {
                                    UNLOCK("wx");
                                }

                            });
                        } else {
                            SkiillNoNumPopWiondow wiondow = new SkiillNoNumPopWiondow(this, conver_layout, "wx", money, userInfoBaseBean.getData().getCoin_sort() == 5 ? userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() : userInfoBaseBean.getData().getFree_nums(), balanceBeanBaseBean.getData().getTotal());
                            wiondow.setTg_listener(index -> {
                                wiondow.dismiss();
                                // A paid unlock needs balance ≥ price, both parsed as doubles. For
                                // example, balance "5" and price "6" leads to recharge.
                                if (Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(money)) {
                                    UNLOCK("wx");
                                } else if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    Toast.makeText(this, "钻石不足", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(this, Top_Uping_Activity.class));
                                } else {
                                    new NoMoneyWiondow(this, conver_layout,"钻石不足，请充值！").setTg_listener(() -> startActivity(new Intent(this, Top_Uping_Activity.class)));
                                }
                            });

                        }
                    } else {
                        String money = oherInfoBean.getData().getSkill_list().size() > 0 && ((SettingUserInfo.SkillListBean) oherInfoBean.getData().getSkill_list().get(0)).getType() != 1
                                ? Tools.getSharedPreferencesValues(this, "unlock_money")
                                : Tools.getSharedPreferencesValues(this, "unlock_money_line");
                        if (userInfoBaseBean.getData().getCoin_sort() == 5 && 0 < userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() || userInfoBaseBean.getData().getFree_nums() > 0) {
                            UserQQPopWiondow wiondow = new UserQQPopWiondow(this, conver_layout, "qq", money, userInfoBaseBean.getData().getCoin_sort() == 5 ? userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() : userInfoBaseBean.getData().getFree_nums(), balanceBeanBaseBean.getData().getTotal());
                            wiondow.setTg_listener(index -> {
                                wiondow.dismiss();
                                if ((userInfoBaseBean.getData().getCoin_sort() == 5 ? userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() : userInfoBaseBean.getData().getFree_nums()) > 0)
                                    UNLOCK("qq");
                            });
                        } else {
                            SkiillNoNumPopWiondow wiondow = new SkiillNoNumPopWiondow(this, conver_layout, "qq", money, userInfoBaseBean.getData().getCoin_sort() == 5 ? userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() : userInfoBaseBean.getData().getFree_nums(), balanceBeanBaseBean.getData().getTotal());
                            wiondow.setTg_listener(index -> {
                                wiondow.dismiss();
                                if (Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(money)) {
                                    UNLOCK("qq");
                                } else if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    Toast.makeText(this, "钻石不足", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(this, Top_Uping_Activity.class));
                                } else {
                                    new NoMoneyWiondow(this, conver_layout,"钻石不足，请充值！").setTg_listener(() -> startActivity(new Intent(this, Top_Uping_Activity.class)));
                                }
                            });

                        }
                    }
                }
                break;
            case R.id.gift1_iv:
                // The gift is queued in chatroomGiftList and handlergift is signalled to play it.
                // This requires inviteMessagBean to be set.
                if (userInfoBaseBean != null) {
                    GiftMessageBean bean = new GiftMessageBean();
                    bean.setImg(inviteMessagBean.getImg());
                    bean.setGift_name(inviteMessagBean.getGift_name());
                    chatroomGiftList.add(bean);
                    handlergift.obtainMessage().sendToTarget();
                }
                break;
            case R.id.member_iv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                    goToCertification(this);
                    return;
                }
                // Skills are shown only after a successful info load. An empty list shows a toast
                // instead.
                if (oherInfoBean == null || !oherInfoBean.isSuccess()) return;
                if (oherInfoBean.getData().getSkill_list().size() > 0) {
                    new Conversation_Skill_Popwindows(this, conver_layout, oherInfoBean.getData().getSkill_list(), mTargetId);
                } else {
                    Toast.makeText(this, "对方无可用技能", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.vip_iv:
                shareInfo();

                break;
            case R.id.jubao_iv:
                startActivity(new Intent(this, Report_Activity.class).putExtra("user_id", mTargetId));
                break;

            case R.id.commit_tv:
                // Ratings of 2 or below require written content. For example, 2.0 with an empty
                // box is refused, while 2.5 may be submitted empty.
                Float rating = server_h_rb.getRating();
                String content = conver_edt.getText().toString();
                if (rating <= 2 && Tools.isEmpty(content)) {
                    Toast.makeText(this, "请输入评价内容", Toast.LENGTH_SHORT).show();
                } else {
                    serviceMark(content, rating);
                }
                break;
        }
    }

}
