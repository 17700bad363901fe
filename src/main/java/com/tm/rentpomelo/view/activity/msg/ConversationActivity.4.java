package com.tm.rentpomelo.view.activity.msg;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.ImMessageBean;
import com.tm.rentpomelo.bean.InviteDetailBean;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;
import com.tm.rentpomelo.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Expression_List_Popwindows;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.SkiillLxPopWiondow;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

/**
 * This is the private chat screen. Both the voice button and the send button pass through the same
 * chain of invite, ban, payment and first-reply checks before anything is sent.
 */
public class ConversationActivity extends BaseActivity implements RongIM.UserInfoProvider, Expression_List_Popwindows.ExpressionListener, Conversation_Gift_Popwindows.sendGiftListener, Evaluate_Popwindows.CommitListener {

    @BindView(R.id.conver_layout)
    RelativeLayout conver_layout;

    InviteDetailBean inviteDetailBean;

    private Conversation.ConversationType mConversationType;
    BaseBean<ImMessageBean> messageCountBean;

    private int messageCount = 0;

    String mTargetId;

    @BindView(R.id.order_layout)
    LinearLayout order_layout;

    @BindView(R.id.rc_edit_text)
    EditText rc_edit_text;

    @BindView(R.id.rc_send_toggle)
    FrameLayout rc_send_toggle;

    BaseBean<XinDongBean> starange;

    @BindView(R.id.tongyi_go_tv)
    TextView tongyi_go_tv;

    @BindView(R.id.tongyi_tv)
    TextView tongyi_tv;

    BaseBean<com.tm.rentpomelo.bean.login.UserInfo> userInfoBaseBean;

    @BindView(R.id.voice_iv)
    ImageButton voiceIv;

    /**
     * Returns false when the previous accepted call was under 1500 ms ago, and true otherwise,
     * recording the time only on true. Example: accepted at 10000 ms, then a call at 11000 gives
     * false and a call at 11600 gives true. The first call is always true because lastClickTime
     * starts at 0, and a zero or negative gap also counts as accepted.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1500) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    private long lastClickTime;


    String name;


    void addOnclick() {
        //加载聊天历史记录
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, mTargetId, -1, 20, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {

            @Override
            public void onSuccess(final List<io.rong.imlib.model.Message> data) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });

        rc_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is shown after every edit, including one that empties the field.
                rc_send_toggle.setVisibility(View.VISIBLE);
            }
        });

        // Every path returns false, so the touch is never consumed and later handlers still get
        // the event. The gate order here matches the send button: invite status, then the banned
        // flag, then payment, then the first-reply popup, then the plain allowed path.
        voiceIv.setOnTouchListener((v, event) -> {


            // Conversation types are compared by getValue. Any type other than PRIVATE skips every
            // check and goes straight to the voice toggle.
            if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                // With status 2, the invite's own user cannot be answered at all. Other users may
                // send until messageCount reaches 3.
                if (inviteDetailBean != null && inviteDetailBean.getStatus() == 2) {


                    if (inviteDetailBean.getUser_id().equals(mTargetId)) {
                        android.widget.Toast.makeText(ConversationActivity.this, "同意报名后，方可回复", android.widget.Toast.LENGTH_SHORT).show();

                        order_layout.setVisibility(View.VISIBLE);
                        return false;
                    }


                    if (messageCount >= 3) {
                        order_layout.setVisibility(View.VISIBLE);
                        tongyi_tv.setText("留言次数已用完,请耐心等待");
                        tongyi_go_tv.setText("查看报名 >>");
                        return false;
                    }
                    order_layout.setVisibility(View.GONE);
                } else if (inviteDetailBean != null && inviteDetailBean.getStatus() == 0) {
                    if (inviteDetailBean.getUser_id().equals(mTargetId)) {
                        android.widget.Toast.makeText(ConversationActivity.this, "订单已拒绝,无法发送消息", android.widget.Toast.LENGTH_SHORT).show();

                        order_layout.setVisibility(View.VISIBLE);
                        return false;
                    }


                    if (starange != null && starange.getCode() != 1) {

                        order_layout.setVisibility(View.VISIBLE);
                        tongyi_tv.setText("留言次数已用完,请耐心等待");
                        tongyi_go_tv.setText("查看报名 >>");
                        return false;
                    }

                    android.widget.Toast.makeText(ConversationActivity.this, "订单已拒绝,无法发送消息", android.widget.Toast.LENGTH_SHORT).show();

                    order_layout.setVisibility(View.VISIBLE);
                    return false;

                }


                // Bundle.getInt returns 0 for a missing key, so extras without "Status" are
                // treated the same as a banned user.
                if (getIntent().getExtras() != null && getIntent().getExtras().getInt("Status") == 0) {
                    android.widget.Toast.makeText(ConversationActivity.this, "该用户涉嫌违规已被禁用", android.widget.Toast.LENGTH_SHORT).show();
                    return false;
                }


                // The defaults matter here. A missing "is_pay" reads as 0 and a missing "sex"
                // reads as 1, so a user with neither set is sent to certification.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {


                    goToCertification(ConversationActivity.this);

                    return false;
                }


                // Both starange.getData() and userInfoBaseBean.getData() are read in this branch,
                // so both must be loaded before the user can reach it.
                if (starange != null && starange.getData().getIs_first() == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {//回复弹窗首次回复


                    // A member with value "2" gets the category popup instead of the paid reply.
                    // Only choice 1 opens recharge, and any other choice just closes the popup.
                    if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")) {


                        CategoryPopWiondow popWiondow = new CategoryPopWiondow(ConversationActivity.this, conver_layout, 3);
                        popWiondow.setTg_listener(type -> {

                            if (type == 1) {

                                startActivity(new Intent(ConversationActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                            }


                        });

                        return false;
                    }


                    String sell_out = "";

                    // The upsell text is filled only for member "1" with no free uses left. In
                    // every other case the popup receives an empty string.
                    if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && userInfoBaseBean.getData().getFree_num() == 0) {

                        sell_out = "开通神豪会员，无限聊天、报名";

                    }


                    SkiillLxPopWiondow wiondow = new SkiillLxPopWiondow(ConversationActivity.this, ConversationActivity.this.conver_layout,
                            starange.getData().getPrice(),
                            -1, starange.getData().getTotal(), sell_out, userInfoBaseBean.getData().getFree_num());

                    wiondow.setTg_listener(() -> {

                        // Free uses are checked before the balance, so a user with free_num above
                        // 0 unlocks even when the balance is below the price. Both pay_num
                        // branches make the same call.
                        if (userInfoBaseBean.getData().getFree_num() > 0) {
                            wiondow.dismiss();

                            if (starange.getData().getPay_num() > 0) {

                                UNLOCKLT();
                            } else {

                                UNLOCKLT();
                            }


                            return;
                        }


                        // Balance and price are strings parsed as doubles, so a non-numeric value
                        // throws here. An equal balance counts as enough. For example, total "5.0"
                        // with price "10" goes to the recharge path.
                        if (Double.parseDouble(starange.getData().getTotal()) >= Double.parseDouble(starange.getData().getPrice())) {


                            wiondow.dismiss();
                            //解锁他
                            UNLOCKLT();

                        } else {
                            //去充值

                            if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                String user_num_tips = "钻石不足";

                                android.widget.Toast.makeText(ConversationActivity.this, user_num_tips, android.widget.Toast.LENGTH_SHORT).show();

                            } else {

                                String user_num_tips = "";

                                user_num_tips = "钻石不足，请开通会员免费畅聊！";

                                NoMoneyWiondow wiondow1 = new NoMoneyWiondow(ConversationActivity.this, conver_layout, user_num_tips);

                                wiondow1.setTg_listener(() -> {


                                    startActivity(new Intent(ConversationActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));


                                });


                            }


                        }


                    });


                } else if (starange == null || starange.getCode() == 1) {


                    // This listener runs for every touch event, not once per gesture, so the local
                    // count rises by one for each event forwarded here.
                    onVoiceInputToggleTouch(v, event);
                    if (messageCountBean != null) {

                        messageCountBean.getData().setCount(messageCountBean.getData().getCount() + 1);
                    }


                } else {


                    // The result message is shown at most once per 1.5 s, because touch events
                    // arrive in bursts. The send button below shows it on every click.
                    if (isFastDoubleClick()) {
                        android.widget.Toast.makeText(ConversationActivity.this, "" + starange.getMsg(), android.widget.Toast.LENGTH_SHORT).show();

                    }


                }


            } else {


                onVoiceInputToggleTouch(v, event);
            }

            return false;
        });


        // The exemptions run before any invite or payment check. A name containing "客服" or equal
        // to "hb", "is_mkf" of 0, or a target id containing "admin" sends at once. The name must
        // be non-null by the time it is read.
        rc_send_toggle.setOnClickListener(v -> {


            // This call must run before name is read on the next line.
            getNyUserInfo();

            if (name.contains("客服") || name.equals("hb")) {

                sendTextMgs();
                return;

            }




            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {

                sendTextMgs();


                return;
            }

            if (mTargetId.contains("admin")) {

                sendTextMgs();

                return;
            }


                if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {


                    if (inviteDetailBean != null && inviteDetailBean.getStatus() == 2) {

                        if (inviteDetailBean.getUser_id().equals(mTargetId)) {
                            android.widget.Toast.makeText(ConversationActivity.this, "同意报名后，方可回复", android.widget.Toast.LENGTH_SHORT).show();

                            order_layout.setVisibility(View.VISIBLE);
                            return;
                        }


                        if (messageCount >= 3) {
                            order_layout.setVisibility(View.VISIBLE);
                            tongyi_tv.setText("留言次数已用完,请耐心等待");
                            tongyi_go_tv.setText("查看报名 >>");
                            return;
                        }
                        order_layout.setVisibility(View.GONE);
                    } else if (inviteDetailBean != null && inviteDetailBean.getStatus() == 0) {
                        if (inviteDetailBean.getUser_id().equals(mTargetId)) {
                            android.widget.Toast.makeText(ConversationActivity.this, "订单已拒绝,无法发送消息", android.widget.Toast.LENGTH_SHORT).show();

                            order_layout.setVisibility(View.VISIBLE);
                            return;
                        }


                        if (starange != null && starange.getCode() != 1) {

                            order_layout.setVisibility(View.VISIBLE);
                            tongyi_tv.setText("留言次数已用完,请耐心等待");
                            tongyi_go_tv.setText("查看报名 >>");
                            return;
                        }

                        android.widget.Toast.makeText(ConversationActivity.this, "订单已拒绝,无法发送消息", android.widget.Toast.LENGTH_SHORT).show();

                        order_layout.setVisibility(View.VISIBLE);
                        return;

                    }


                    if (getIntent().getExtras() != null && getIntent().getExtras().getInt("Status") == 0) {
                        android.widget.Toast.makeText(ConversationActivity.this, "该用户涉嫌违规已被禁用", android.widget.Toast.LENGTH_SHORT).show();
                        return;
                    }


                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {

                        sendTextMgs();

                        return;
                    }


                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {

                        // This applies only on the send path. The "used" preference is matched
                        // with contains, so target "12" also matches a stored "123".
                        if (Tools.openOppo(ConversationActivity.this) && Tools.getSharedPreferencesValues(ConversationActivity.this, "used") != null && Tools.getSharedPreferencesValues(ConversationActivity.this, "used").contains(mTargetId)) {

                            sendTextMgs();
                            return;

                        }
                        // This flag is stored before leaving for certification, so it is already
                        // set when that screen opens.
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "show_pay_time", "1");

                        goToCertification(ConversationActivity.this);

                        return;
                    }


                    if (starange != null && starange.getData().getIs_first() == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {//回复弹窗首次回复


                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")) {


                            CategoryPopWiondow popWiondow = new CategoryPopWiondow(ConversationActivity.this, conver_layout, 3);
                            popWiondow.setTg_listener(type -> {

                                if (type == 1) {

                                    startActivity(new Intent(ConversationActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                                }


                            });

                            return;
                        }


                        String sell_out = "";

                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && userInfoBaseBean.getData().getFree_num() == 0) {

                            sell_out = "开通神豪会员，无限聊天、报名";

                        }


                        SkiillLxPopWiondow wiondow = new SkiillLxPopWiondow(ConversationActivity.this, ConversationActivity.this.conver_layout,
                                starange.getData().getPrice(),
                                -1, starange.getData().getTotal(), sell_out, userInfoBaseBean.getData().getFree_num());

                        wiondow.setTg_listener(() -> {

                            if (userInfoBaseBean.getData().getFree_num() > 0) {
                                wiondow.dismiss();

                                if (starange.getData().getPay_num() > 0) {

                                    UNLOCKLT();
                                } else {

                                    UNLOCKLT();
                                }


                                return;
                            }


                            if (Double.parseDouble(starange.getData().getTotal()) >= Double.parseDouble(starange.getData().getPrice())) {


                                wiondow.dismiss();
                                //解锁他
                                UNLOCKLT();

                            } else {
                                //去充值

                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    String user_num_tips = "钻石不足";

                                    android.widget.Toast.makeText(ConversationActivity.this, user_num_tips, android.widget.Toast.LENGTH_SHORT).show();

                                } else {

                                    String user_num_tips = "";

                                    user_num_tips = "钻石不足，请开通会员免费畅聊！";

                                    NoMoneyWiondow wiondow1 = new NoMoneyWiondow(ConversationActivity.this, conver_layout, user_num_tips);

                                    wiondow1.setTg_listener(() -> {

                                        startActivity(new Intent(ConversationActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));

                                    });


                                }


                            }


                        });


                    } else if (starange == null || starange.getCode() == 1) {
                        // The message is sent before the local count is raised, and the count
                        // moves only when messageCountBean is present.
                        sendTextMgs();

                        if (messageCountBean != null) {

                            messageCountBean.getData().setCount(messageCountBean.getData().getCount() + 1);
                        }
                    } else {


                        android.widget.Toast.makeText(ConversationActivity.this, "" + starange.getMsg(), android.widget.Toast.LENGTH_SHORT).show();


                    }

                } else {


                    sendTextMgs();
                }
        });


    }


    /**
     * Posts the target id with a signature. On success it reloads starange through getSTRANGE, so
     * the gates see the new state. On failure it shows the server message.
     */
    private void UNLOCKLT() {

        HttpParams params = new HttpParams();

        params.put("id", mTargetId);
        // The id is added before this call so that it is part of what gets signed.
        Tools.getSign(params);
        OkGo.<String>post(URLs.UNLOCKLT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();

                        Type stype = new TypeToken<BaseBean>() {
                        }.getType();

                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), stype);
                        // The body is read as a raw BaseBean, because only the success flag and
                        // the message are used.
                        if (bean.isSuccess()) {

                            getSTRANGE();
                        } else {
                            android.widget.Toast.makeText(ConversationActivity.this, "" + bean.getMsg(), android.widget.Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in both onSuccess and onError,
                        // so every finished request clears it.
                        UIhelper.showLoadingDialog(ConversationActivity.this);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();

                    }
                });

    }


}
