package com.tm.rentpomelo.view.activity.msg;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.chatmessage.provider.RedVIPMessage;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WordFilter;
import com.tm.rentpomelo.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Expression_List_Popwindows;
import com.tm.rentpomelo.view.yproject.dialog.DialogUtils;
import com.tm.rentpomelo.view.yproject.ent.PointFinishBean;
import com.tm.rentpomelo.view.yproject.ent.ShareInfoBean;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import java.lang.reflect.Type;

/**
 * Chat screen that also acts as the user info provider for RongIM. It receives the expression,
 * gift and evaluation callbacks from its popup windows.
 */
public class ConversationActivity extends BaseActivity implements RongIM.UserInfoProvider, Expression_List_Popwindows.ExpressionListener, Conversation_Gift_Popwindows.sendGiftListener, Evaluate_Popwindows.CommitListener {

    String mTargetId;
    private Conversation.ConversationType mConversationType;
    String targetGroupId;
    String uid;


    String name;

    @BindView(R.id.rc_send_toggle)
    FrameLayout rc_send_toggle;
    @BindView(R.id.server_layouts)
    LinearLayout server_layouts;
    @BindView(R.id.rc_edit_text)
    EditText rc_edit_text;

    //发送消息使用的变量定义
    private WordFilter mKeywordFilter;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activity_title_include_right_tv;

    BaseBean<com.tm.rentpomelo.bean.login.UserInfo> userInfoBaseBean;

    /**
     * This only increases after a successful send.
     */
    private int messageCount = 0;

    void sendTextMgs() {

        if (Tools.isEmpty(rc_edit_text.getText().toString().trim())) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
        } else {
            // Only the emptiness check uses trimmed text, so the message keeps its leading and
            // trailing spaces.
            String s = rc_edit_text.getText().toString();

            if (mKeywordFilter == null) {
                mKeywordFilter = new WordFilter();
            }

            String filtered = mKeywordFilter.filter_jk_info2(s);//后台返回的数据中包含脏词汇，进行分隔符处理
            // The filter returns the matched words joined by "<mgc>". For example, "<mgc>bad<mgc>"
            // splits into "" and "bad", because split keeps a leading empty piece and drops
            // trailing ones. The empty piece has to be skipped: replaceAll with an empty pattern
            // would put "***" between every character.
            if (filtered.contains("<mgc>")) {
                String[] split = filtered.split("<mgc>");
                String editString = rc_edit_text.getText().toString();
                for (String spString : split) {
                    if (spString.length() > 0) {
                        // Each piece is used as a regular expression pattern, and it is replaced
                        // in the raw field text rather than in the filtered string.
                        editString = editString.replaceAll(spString, "***");
                    }
                }
                s = editString;
            }

            final String finalSendString = s;
            // Even with a delay of 0, the Runnable runs on a later pass of the calling thread's
            // looper, after this method has returned.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    TextMessage textMessage = TextMessage.obtain(finalSendString);

                    // name must be non-null by this point. Customer service and "hb" conversations
                    // always carry "-1" as the extra.
                    if (name.contains("客服") || name.equals("hb")) {
                        textMessage.setExtra("-1");
                    } else {
                        // When user info has not been loaded, the extra falls back to the same
                        // "-1" as the service case.
                        textMessage.setExtra(userInfoBaseBean != null ? userInfoBaseBean.getData().getCoin_sort() + "" : "-1");
                    }


                    // mTargetId is used when it is set, and targetGroupId only when it is null.
                    io.rong.imlib.model.Message rongMessage = io.rong.imlib.model.Message.obtain(mTargetId != null ? mTargetId : targetGroupId, mConversationType, textMessage);
                    // The push content is the field text as read at send time.
                    RongIM.getInstance().sendMessage(rongMessage, rc_edit_text.getText().toString(), null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(io.rong.imlib.model.Message message) {
                        }

                        @Override
                        public void onSuccess(io.rong.imlib.model.Message message) {

                            // The field is cleared only after a confirmed send, so the text is
                            // still there after a failure.
                            rc_edit_text.setText(null);
                            messageCount++;
                            rc_send_toggle.setVisibility(View.VISIBLE);
                            hideSoftInput();
                        }

                        @Override
                        public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                            // On failure nothing else happens: the text, the count and the
                            // keyboard are left as they were.
                            Log.v("this", "");
                        }
                    });
                }
            }, 0);
        }
    }

    private void serviceMark(String s, Float score) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("admin_id", mTargetId);
        // is_ok is always 1, and only the score and content vary.
        httpParams.put("is_ok", 1);
        httpParams.put("score", score);

        httpParams.put("content", s);
        // Runs after every param has been put, here and in the other requests.
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.serviceMark)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading dialog opened in onStart is closed on both the success and
                        // the error path.
                        UIhelper.stopLoadingDialog();
                        Type userInfoBean = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean jsonToBean = GsonHelper.gson.fromJson(response.body(), userInfoBean);
                        UIhelper.ToastMessage(jsonToBean.getMsg());

                        // Code 1 means success. The rating panel and the title button are hidden
                        // so the rating cannot be posted twice.
                        if (jsonToBean.getCode() == 1) {
                            server_layouts.setVisibility(View.GONE);
                            activity_title_include_right_tv.setText("服务评价");
                            activity_title_include_right_tv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(ConversationActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    public void pointFinish(String str, int point_id) {
        // If "sex" has never been stored it defaults to 1, so only a stored 2 shows the dialog.
        // For any other value this method does nothing.
        int sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1);
        if (sex == 2) {
            DialogUtils.getInstance().showReceiveRedEnvelopesToastDialog(this, str, new DialogUtils.DialogOneBtnBackClickListener() {
                @Override
                public void OnOneClick(String str) {
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("user_id", mTargetId);
                    httpParams.put("point_id", point_id);
                    Tools.getSign(httpParams);
                    OkGo.<String>post(URLs.point_finish)
                            .params(httpParams)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {

                                    try {
                                        PointFinishBean pointFinishBean = new Gson().fromJson(response.body(), PointFinishBean.class);
                                        // A null bean, a non-1 code or a parse exception all end
                                        // silently, with no toast and no refresh.
                                        if (pointFinishBean != null && pointFinishBean.getCode() == 1) {
                                            getExposureCard();
                                            Toast.makeText(ConversationActivity.this, "红包已领取成功", Toast.LENGTH_SHORT).show();

                                        }
                                    } catch (Exception e) {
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
            });
        }


    }

    public void shareInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", mTargetId);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.shareInfo)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            ShareInfoBean shareInfoBean = new Gson().fromJson(response.body(), ShareInfoBean.class);
                            if (shareInfoBean != null && shareInfoBean.getCode() == 1) {
                                // The dialog is shown only when the request succeeded and
                                // isCompatibility is true.
                                if (shareInfoBean.getData().isCompatibility()) {
                                    DialogUtils.getInstance().showDiscountVIPToastDialog(ConversationActivity.this, shareInfoBean.getData().getMember_share_id(), shareInfoBean.getData().getList(), new DialogUtils.DialogOneBtnBackClickListener() {
                                        @Override
                                        public void OnOneClick(String str) {

                                            //str 是member_share_id

                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                                    RedVIPMessage redVIPMessage = new RedVIPMessage();
                                                    redVIPMessage.setAccept_id(uid);
                                                    redVIPMessage.setState(2);
                                                    redVIPMessage.setOnline(1);
                                                    // str must be a decimal integer. This runs in the
                                                    // posted Runnable, outside the enclosing try, so a
                                                    // NumberFormatException is not caught there.
                                                    redVIPMessage.setMember_share_id(Integer.parseInt(str));

                                                    // This is always sent as a private message to
                                                    // mTargetId, whatever mConversationType is.
                                                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId, redVIPMessage, "特价VIP消息", null, null);
                                                }
                                            }, 0);


                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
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
}
