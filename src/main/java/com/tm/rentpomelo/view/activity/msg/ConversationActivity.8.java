package com.tm.rentpomelo.view.activity.msg;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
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
import com.tm.rentpomelo.bean.activity.GiftListBean;
import com.tm.rentpomelo.bean.activity.OherInfoBean;
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;
import com.tm.rentpomelo.bean.activity.UserInfoBean;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.chatmessage.GiftMessage;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Expression_List_Popwindows;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 会话界面
 */
public class ConversationActivity extends BaseActivity implements RongIM.UserInfoProvider,
        Expression_List_Popwindows.ExpressionListener, Conversation_Gift_Popwindows.sendGiftListener, Evaluate_Popwindows.CommitListener {

    String mTargetId;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    Conversation_Gift_Popwindows gift_popwindows;
    @BindView(R.id.fl_qmzView)
    FrameLayout fl_qmzView;
    String targetGroupId;

    /**
     * 表情包名字
     */
    private List<String> imgName = new ArrayList<>();
    String name;
    @BindView(R.id.lx_layout)
    RelativeLayout lx_layout;
    @BindView(R.id.wx_num_tv)
    TextView wx_num_tv;
    @BindView(R.id.jiesuo_tv)
    TextView jiesuo_tv;
    @BindView(R.id.lx_tv)
    TextView lx_tv;
    UserInfo userInfo;
    BaseBean<com.tm.rentpomelo.bean.login.UserInfo> userInfoBaseBean;
    BaseBean<OtherUserInfoBean> userInfoBean;

    @Override
    public UserInfo getUserInfo(final String userId) {
        // Ids containing "admin" or "sys" are looked up through SYSINFO whatever name holds. All
        // other ids go through USERINFO, and only when name allows it.
        if (userId.contains("admin") || userId.contains("sys")) {
            HttpParams _params = new HttpParams();
            _params.put("id", userId);
            Tools.getSign(_params);
            OkGo.<String>post(URLs.SYSINFO)
                    .params(_params)
                    .execute(new StringCallback() {
                                 @Override
                                 public void onSuccess(Response<String> response) {
                                     Type type = new TypeToken<BaseBean<UserInfoBean>>() {
                                     }.getType();
                                     BaseBean<UserInfoBean> userInfoBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                                     if (userInfoBeanBaseBean.isSuccess()) {
                                         userInfo = new UserInfo(userId, userInfoBeanBaseBean.getData().getNick_name(), Uri.parse(userInfoBeanBaseBean.getData().getHeader_img()));
                                         RongIM.getInstance().refreshUserInfoCache(userInfo);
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
            // The request is asynchronous, so this returns whatever userInfo already held,
            // possibly another user's or null. The fetched result reaches RongIM later through
            // refreshUserInfoCache.
            return userInfo;
        } else {
            // name is dereferenced here, so it must be set before RongIM asks for a non-admin,
            // non-sys user. Names containing 客服 or equal to "hb" skip the lookup.
            if (!name.contains("客服") && !name.equals("hb")) {
                HttpParams _params = new HttpParams();
                _params.put("id", userId);
                Tools.getSign(_params);
                OkGo.<String>post(URLs.USERINFO)
                        .params(_params)
                        .execute(new StringCallback() {
                                     @Override
                                     public void onSuccess(Response<String> response) {
                                         Type type = new TypeToken<BaseBean<UserInfoBean>>() {
                                         }.getType();
                                         BaseBean<UserInfoBean> userInfoBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                                         if (userInfoBeanBaseBean.isSuccess()) {
                                             userInfo = new UserInfo(userId, userInfoBeanBaseBean.getData().getNick_name(), Uri.parse(userInfoBeanBaseBean.getData().getHeader_img()));
                                             RongIM.getInstance().refreshUserInfoCache(userInfo);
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
            // Returns the shared field, which may still hold the result of an earlier lookup for a
            // different id.
            if (userInfo != null) {
                return userInfo;
            } else {
                return null;
            }
        }

    }

    /**
     * Loads the signed-in user's own profile, except when chatting with 客服 or "hb". The loading
     * dialog opened in onStart is closed on both success and error.
     */
    private void getNyUserInfo() {
        if (name.contains("客服") ||
                name.equals("hb")) {

        } else {
            HttpParams _params = new HttpParams();
            Tools.getSign(_params);
            OkGo.<String>post(URLs.GETUSER_INFO)
                    .params(_params)
                    .execute(new StringCallback() {
                                 @Override
                                 public void onSuccess(Response<String> response) {
                                     UIhelper.stopLoadingDialog();
                                     Type type = new TypeToken<BaseBean<com.tm.rentpomelo.bean.login.UserInfo>>() {
                                     }.getType();
                                     userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                                     if (userInfoBaseBean.isSuccess()) {
                                         String header_im = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
                                         // The current user's id is the first 8 characters of the
                                         // stored token. substring throws if the token is shorter
                                         // than 8.
                                         String substring = header_im.substring(0, 8);
                                         RongIM.getInstance().refreshUserInfoCache(new UserInfo(substring, userInfoBaseBean.getData().getNick_name(), Uri.parse(userInfoBaseBean.getData().getHeader_img())));
                                         // inviteDetail runs only after the own-profile cache
                                         // entry is refreshed and the response was successful.
                                         inviteDetail();
                                         // Sex value 2 shows fl_qmzView. Any other value leaves
                                         // its visibility untouched.
                                         if (userInfoBaseBean.getData().getSex() == 2) {
                                             fl_qmzView.setVisibility(View.VISIBLE);
                                         }

                                     } else {
                                         UIhelper.ToastMessage(userInfoBaseBean.getMsg());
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
                             }
                    );

        }

    }

    /**
     * Loads the chat partner's profile and sets the title. It also decides whether the WeChat/QQ
     * contact bar is shown and how much of the number is revealed.
     */
    public void getOhterUserInfo(final String userId) {
        HttpParams _params = new HttpParams();
        _params.put("id", userId);
        _params.put("getPublish", 1);
        Tools.getSign(_params);
        OkGo.<String>post(URLs.OTHERINFO)
                .params(_params)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 Type type = new TypeToken<BaseBean<OtherUserInfoBean>>() {
                                 }.getType();
                                 userInfoBean = GsonHelper.gson.fromJson(response.body(), type);
                                 if (userInfoBean.isSuccess()) {
                                     activityTitleIncludeCenterTv.setText(userInfoBean.getData().getNick_name());
                                     // The contact bar is hidden only when both WeChat and QQ are
                                     // empty.
                                     if (Tools.isEmpty(userInfoBean.getData().getWx_number())
                                             && Tools.isEmpty(userInfoBean.getData().getQq_number())) {
                                         lx_layout.setVisibility(View.GONE);

                                     } else {
                                         // The member check runs after the elite check, so a user
                                         // with both flags unset sees the member text.
                                         if (userInfoBean.getData().getIs_pay() != 1) {
                                             lx_tv.setText("成为精英认证免费解锁微信、QQ");

                                         }
                                         if (userInfoBean.getData().getIs_member() != 1) {
                                             lx_tv.setText("成为会员免费解锁微信、QQ");
                                         }
                                         lx_layout.setVisibility(View.VISIBLE);
                                         // A first skill of type 1 hides the bar even though a
                                         // contact number exists. This depends on oherInfoBean
                                         // having been loaded before this response.
                                         if (oherInfoBean != null &&
                                                 oherInfoBean.getData().getSkill_list().size() > 0) {
                                             if (oherInfoBean.getData().getSkill_list().get(0).getType() == 1) {
                                                 lx_layout.setVisibility(View.GONE);
                                             }
                                         }
                                         // A non-empty gets list reveals the full number. Entries
                                         // are checked in order, so when both "wx" and "qq" match,
                                         // the later entry decides the text.
                                         if (userInfoBean.getData().getGets().size() > 0) {
                                             for (String getBean : userInfoBean.getData().getGets()) {
                                                 if (getBean.contains("wx")) {
                                                     if (!Tools.isEmpty(userInfoBean.getData().getWx_number())) {
                                                         jiesuo_tv.setText("复制微信");

                                                         wx_num_tv.setText("Ta的微信：" + userInfoBean.getData().getWx_number());

                                                     }

                                                 }
                                                 if (getBean.contains("qq")) {
                                                     if (!Tools.isEmpty(userInfoBean.getData().getQq_number())) {
                                                         jiesuo_tv.setText("复制QQ");
                                                         wx_num_tv.setText("Ta的QQ：" + userInfoBean.getData().getQq_number());
                                                     }
                                                 }
                                             }
                                         } else {
                                             // With no unlock, only the first two and last two
                                             // characters are shown. For example "abcdef" becomes
                                             // "ab***ef", and a two-character "ab" shows as
                                             // "ab***ab".
                                             if (!Tools.isEmpty(userInfoBean.getData().getWx_number())) {
                                                 if (userInfoBean.getData().getWx_number().length() > 1) {
                                                     wx_num_tv.setText("Ta的微信：" +
                                                             userInfoBean.getData().getWx_number().substring(0, 2)
                                                             + "***" +
                                                             userInfoBean.getData().getWx_number().substring(userInfoBean.getData().getWx_number().length() - 2));
                                                 }
                                             } else {
                                                 // Numbers of length 1 or less are left without any
                                                 // text.
                                                 if (userInfoBean.getData().getQq_number().length() > 1) {
                                                     wx_num_tv.setText("Ta的QQ：" +
                                                             userInfoBean.getData().getQq_number().substring(0, 2)
                                                             + "***" +
                                                             userInfoBean.getData().getQq_number().substring(userInfoBean.getData().getQq_number().length() - 2));
                                                 }

                                             }

                                         }


                                     }
                                     // These two checks run last, so they override every
                                     // visibility decision made above. is_mkf defaulting to 0
                                     // hides the bar, and so does the "Oppo" channel.
                                     if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                                         lx_layout.setVisibility(View.GONE);
                                     }
                                     if (Tools.getChannelName(ConversationActivity.this).equals("Oppo")) {
                                         lx_layout.setVisibility(View.GONE);
                                     }

                                     // Updates RongIM's cache so the conversation shows the
                                     // partner's nickname and avatar.
                                     RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, userInfoBean.getData().getNick_name(), Uri.parse(userInfoBean.getData().getHeader_img())));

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


    BaseBean<OherInfoBean> oherInfoBean;

    /**
     * Sends the image as both local and thumbnail uri. The third argument asks for the original
     * image to be sent.
     */
    void sendPicMessage(Uri fileCropUri) {
        final ImageMessage imageMessage = ImageMessage.obtain(fileCropUri, fileCropUri, true);
        JSONObject extra = new JSONObject();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decoding would fill only outWidth and outHeight.
        opts.inJustDecodeBounds = true;
        int height = opts.outHeight;
        int width = opts.outWidth;
        try {
            extra.put("imageWitdh", width);
            extra.put("imageHeight", height);
            imageMessage.setExtra(extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A non-null mTargetId means a private chat to that id. Otherwise the image goes to the
        // group targetGroupId.
        RongIM.getInstance().sendImageMessage(mTargetId != null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, mTargetId == null ? targetGroupId : mTargetId, imageMessage, null, null, new RongIMClient.SendImageMessageCallback() {

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode code) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onProgress(io.rong.imlib.model.Message message, int progress) {
            }
        });
    }

    /**
     * 发送选中的表情消息
     *
     * @param position
     */
    @Override
    public void Onclick(final int position) {
        // The Handler binds to the calling thread's Looper. A delay of 0 still defers sending to a
        // later pass of that loop.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GiftMessage giftMessage = new GiftMessage();
                // position must be a valid index into imgName when run executes, not just when
                // Onclick was called.
                giftMessage.setTt_emoji_name(imgName.get(position));
                // The emoji name doubles as the push content. Private versus group is chosen the
                // same way as for images.
                RongIM.getInstance().sendMessage(mTargetId != null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, mTargetId != null ? mTargetId : targetGroupId, giftMessage, imgName.get(position), null, null);
            }
        }, 0);


    }

    BaseBean<BalanceBean> balanceBeanBaseBean;

    /**
     * Fetches the wallet balance and passes its total to the gift popup.
     */
    private void getBalance() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.BALANCE)
                .params(params)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 Type type1 = new TypeToken<BaseBean<BalanceBean>>() {
                                 }.getType();
                                 balanceBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type1);
                                 if (balanceBeanBaseBean.isSuccess()) {
                                     // If the gift popup is not yet created, the fetched balance
                                     // is kept in balanceBeanBaseBean but not shown.
                                     if (gift_popwindows != null) {
                                         gift_popwindows.setPrice(balanceBeanBaseBean.getData().getTotal());
                                     }


                                 } else {
                                     UIhelper.ToastMessage(balanceBeanBaseBean.getMsg());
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
     * Gifts are always sent to mTargetId, never to targetGroupId.
     */
    @Override
    public void gifOnclick(GiftListBean.DataBean dataBean, int num) {
        // Gift id and count are sent as strings, so 12 and 3 become "12" and "3".
        payGift(dataBean.getGift_id() + "", mTargetId, num + "", dataBean);

    }
}
