/*
 * Renders private-conversation rows for the Rong IM kit and resolves names and portraits through
 * the kit's user cache. bindView picks a row style from the conversation's target id: two exact
 * system ids, ids containing "admin" or "system", and everything else as an ordinary chat. It
 * switches between a service layout and a private layout inside one inflated view. newView must
 * run first, because bindView reads the holder it stores as the view tag. Three HTTP helpers post
 * ids to server endpoints, parse the reply with Gson and push the resulting UserInfo into the
 * kit's cache, which getPortraitUri and getTitle read.
 */
package com.tm.rentpomelo.view.conversationprovider;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.UsersInfoBean;
import com.tm.rentpomelo.bean.activity.UserInfoBean;
import com.tm.rentpomelo.bean.fragment.HelpBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.GsonHelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.List;

@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class MyPrivateConversationProvider extends PrivateConversationProvider {

    /**
     * Prefix and separator that resourceIdToUri joins with the package name and resource id.
     */
    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";

    /**
     * Overwritten by each newView call, so it holds the context of the most recent inflation.
     */
    private Context context;
    /**
     * Holds the last parsed reply from getUser or getUserInfo. Both callbacks share it, so a later
     * reply overwrites an earlier one.
     */
    private BaseBean<UserInfoBean> userInfoBean;
    /**
     * Holds the last UserInfo built by any of the three HTTP callbacks before it is pushed into
     * the cache.
     */
    private UserInfo userInfo;


    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = View.inflate(context, R.layout.msg_item_chat_adapter, null);
        ConversationProviderHolde conversationProviderHolde = new ConversationProviderHolde();
        conversationProviderHolde.title = (TextView) view.findViewById(R.id.rc_conversation_title);
        conversationProviderHolde.time = (TextView) view.findViewById(R.id.rc_conversation_time);
        conversationProviderHolde.content = (TextView) view.findViewById(R.id.rc_conversation_content);
        conversationProviderHolde.notificationBlockImage = (ImageView) view.findViewById(R.id.rc_conversation_msg_block);
        conversationProviderHolde.readStatus = (ImageView) view.findViewById(R.id.rc_conversation_status);
        conversationProviderHolde.item_msg_image = view.findViewById(R.id.item_msg_chat_image);
        conversationProviderHolde.server_include_layout = view.findViewById(R.id.server_include_layout);
        conversationProviderHolde.private_layout = view.findViewById(R.id.private_layout);
        conversationProviderHolde.server_content_tv = view.findViewById(R.id.server_content_tv);
        conversationProviderHolde.server_time_tv = view.findViewById(R.id.server_time_tv);
        conversationProviderHolde.msg_server_tv = view.findViewById(R.id.msg_server_tv);
        conversationProviderHolde.text_gf = view.findViewById(R.id.text_gf);
        view.setTag(conversationProviderHolde);
        return view;
    }

    private static Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + FOREWARD_SLASH + resourceId);
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        ConversationProviderHolde holde = (ConversationProviderHolde) view.getTag();

        String targetId = data.getConversationTargetId();
        if (data == null) {
            holde.title.setText(null);
        } else {
            // The chat image is hidden on every bind before any branch runs, so a reused view does
            // not keep it shown.
            holde.item_msg_image.setVisibility(View.INVISIBLE);
            // Branch order matters: the two exact ids are checked before the substring tests, so
            // an id containing both "admin" and "system" takes the admin branch.
            if (targetId.equals("sysOrder")) {
                // Replaces the conversation's icon with a bundled image through a resource Uri;
                // this is done before super.bindView runs at the end.
                data.setIconUrl(resourceIdToUri(view.getContext(), R.mipmap.img_sys_msg));
                // Service rows show the included service layout and hide the private one, and the
                // final else reverses this. Visibility persists on a reused view, so every branch
                // sets both.
                holde.server_include_layout.setVisibility(View.VISIBLE);
                holde.private_layout.setVisibility(View.GONE);
                String time = RongDateUtils.getConversationListFormatDate(data.getUIConversationTime(), view.getContext());
                holde.server_time_tv.setText(time);
                holde.msg_server_tv.setText("邀约消息");
                holde.server_content_tv.setText("你收到一条邀约消息", TextView.BufferType.SPANNABLE);
                holde.text_gf.setVisibility(View.VISIBLE);
            } else if (targetId.equals("sysCustomer")) {
                data.setIconUrl(resourceIdToUri(view.getContext(), R.mipmap.img_sys_msg));
                holde.server_include_layout.setVisibility(View.VISIBLE);
                holde.private_layout.setVisibility(View.GONE);
                String time = RongDateUtils.getConversationListFormatDate(data.getUIConversationTime(), view.getContext());
                holde.server_time_tv.setText(time);
                holde.msg_server_tv.setText("伴心助手");
                // Only a TextMessage updates the content line in this branch.
                if (data.getMessageContent() instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) data.getMessageContent();
                    Type type = new TypeToken<HelpBean>() {
                    }.getType();
                    // The message body is expected to be HelpBean JSON; anything else is shown
                    // as the plain message text.
                    HelpBean rpHelpBean = null;
                    try {
                        // When the body is HelpBean JSON, its title becomes the preview. Plain
                        // text such as hello makes Gson throw a JsonSyntaxException, which is a
                        // JsonParseException, so the raw content is shown instead.
                        rpHelpBean = GsonHelper.gson.fromJson(textMessage.getContent(), type);
                    } catch (JsonParseException e) {
                        rpHelpBean = null;
                    }
                    holde.server_content_tv.setText(rpHelpBean != null ? rpHelpBean.getTitle() : textMessage.getContent(), TextView.BufferType.SPANNABLE);
                }
                holde.text_gf.setVisibility(View.VISIBLE);
            } else if (targetId.contains("admin")) {
                // Admin rows use the service image as their icon rather than the system-message
                // image used for the two exact ids.
                data.setIconUrl(resourceIdToUri(view.getContext(), R.mipmap.img_sys_service));
                holde.server_include_layout.setVisibility(View.VISIBLE);
                holde.private_layout.setVisibility(View.GONE);
                String time = RongDateUtils.getConversationListFormatDate(data.getUIConversationTime(), view.getContext());
                holde.server_time_tv.setText(time);
                // Only this one admin id sets the header label in this branch.
                if (targetId.equals("adminJ6qX9Ae1")) {
                    holde.msg_server_tv.setText("客服【建议】");
                }
                final SpannableStringBuilder builder = new SpannableStringBuilder();
                // Uses the same 60-pixel threshold as the customer-service provider: a measured
                // view is ellipsized now, otherwise the work is posted until layout gives it a
                // width.
                if (holde.server_content_tv.getWidth() > 60) {
                    CharSequence geGe = TextUtils.ellipsize(" " + data.getConversationContent(),
                            holde.server_content_tv.getPaint(), holde.server_content_tv.getWidth(), TextUtils.TruncateAt.END);
                    SpannableString spannableString = new SpannableString(geGe);
                    spannableString.setSpan(
                            new ForegroundColorSpan(
                                    view.getContext().getResources().getColor(R.color.rc_mentioned_color)), 0, 0,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(spannableString);
                    AndroidEmoji.ensure(builder);
                    holde.server_content_tv.setText(builder, TextView.BufferType.SPANNABLE);
                } else {
                    // The view may not be measured yet; retry once it has been laid out
                    holde.server_content_tv.post(() -> {
                        if (holde.server_content_tv.getWidth() > 60) {
                            CharSequence geGe = TextUtils.ellipsize(" " + data.getConversationContent(),
                                    holde.server_content_tv.getPaint(), holde.server_content_tv.getWidth(), TextUtils.TruncateAt.END);
                            SpannableString spannableString = new SpannableString(geGe);
                            spannableString.setSpan(
                                    new ForegroundColorSpan(
                                            view.getContext().getResources().getColor(R.color.rc_mentioned_color)), 0, 0,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(spannableString);
                        } else {
                            // Still 60 pixels or less after layout, so the full space-prefixed
                            // content is shown without ellipsizing.
                            SpannableString spannableString = new SpannableString(" " + data.getConversationContent());
                            spannableString.setSpan(
                                    new ForegroundColorSpan(
                                            view.getContext().getResources().getColor(R.color.rc_mentioned_color)), 0, 0,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(spannableString);
                        }
                        AndroidEmoji.ensure(builder);
                        holde.server_content_tv.setText(builder, TextView.BufferType.SPANNABLE);
                    });
                }
            } else if (targetId.contains("system")) {
                // Unlike the branches above, the system branch leaves the conversation icon as it
                // is.
                holde.server_include_layout.setVisibility(View.VISIBLE);
                holde.private_layout.setVisibility(View.GONE);
                holde.msg_server_tv.setText("系统消息");
                String time = RongDateUtils.getConversationListFormatDate(data.getUIConversationTime(), view.getContext());
                holde.server_time_tv.setText(time);
                final SpannableStringBuilder builder = new SpannableStringBuilder();
                // Same measure-now-or-post logic as the admin branch, with the system label
                // already set above.
                if (holde.server_content_tv.getWidth() > 60) {
                    CharSequence geGe = TextUtils.ellipsize(" " + data.getConversationContent(),
                            holde.server_content_tv.getPaint(), holde.server_content_tv.getWidth(), TextUtils.TruncateAt.END);
                    SpannableString spannableString = new SpannableString(geGe);
                    spannableString.setSpan(
                            new ForegroundColorSpan(
                                    view.getContext().getResources().getColor(R.color.rc_mentioned_color)), 0, 0,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(spannableString);
                    AndroidEmoji.ensure(builder);
                    holde.server_content_tv.setText(builder, TextView.BufferType.SPANNABLE);
                } else {
                    // The view may not be measured yet; retry once it has been laid out
                    holde.server_content_tv.post(() -> {
                        if (holde.server_content_tv.getWidth() > 60) {
                            CharSequence geGe = TextUtils.ellipsize(" " + data.getConversationContent(),
                                    holde.server_content_tv.getPaint(), holde.server_content_tv.getWidth(), TextUtils.TruncateAt.END);
                            SpannableString spannableString = new SpannableString(geGe);
                            spannableString.setSpan(
                                    new ForegroundColorSpan(
                                            view.getContext().getResources().getColor(R.color.rc_mentioned_color)), 0, 0,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(spannableString);
                        } else {
                            SpannableString spannableString = new SpannableString(" " + data.getConversationContent());
                            spannableString.setSpan(
                                    new ForegroundColorSpan(
                                            view.getContext().getResources().getColor(R.color.rc_mentioned_color)), 0, 0,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(spannableString);
                        }
                        AndroidEmoji.ensure(builder);
                        holde.server_content_tv.setText(builder, TextView.BufferType.SPANNABLE);
                    });
                }
            } else {
                // Ordinary chats show the private layout with the kit's conversation title; the
                // remaining fields are left to super.bindView.
                holde.server_include_layout.setVisibility(View.GONE);
                holde.private_layout.setVisibility(View.VISIBLE);
                holde.title.setText(data.getUIConversationTitle());
            }
        }
        // Runs for every branch after the custom views are set, so the parent fills its own holder
        // fields last.
        super.bindView(view, position, data);
    }

    @Override
    public Uri getPortraitUri(String id) {
        // Reads only the kit's local user cache, so an uncached id yields a null portrait.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(id);
        return userInfo == null ? null : userInfo.getPortraitUri();
    }

    @Override
    public String getTitle(String id) {
        final UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(id);
        // Falls back to the raw id when the user is not cached; for example, an uncached id u1 is
        // shown with the title u1.
        return userInfo != null ? userInfo.getName() : id;
    }

    /**
     * Posts the id to the system-info endpoint. On a success reply, it refreshes the cache only
     * when the user is uncached or the cached name differs from the returned nick name, so a
     * matching name skips the refresh even if the image changed.
     */
    private void getUser(final String uid) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", uid);
        ((PostRequest) OkGo.<String>post(URLs.SYSINFO).params(httpParams)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<UserInfoBean>>() {
                }.getType();
                // Stores the parsed reply in the shared field, replacing whatever getUserInfo may
                // have left there.
                userInfoBean = GsonHelper.gson.fromJson(response.body(), type);
                if (userInfoBean.isSuccess()) {
                    // The id passed in, not one taken from the reply, becomes the cache key.
                    userInfo = new UserInfo(uid, userInfoBean.getData().getNick_name(), Uri.parse(userInfoBean.getData().getHeader_img()));
                    if (RongUserInfoManager.getInstance().getUserInfo(uid) != null) {//首先判断本地是否有缓存
                        if (!RongUserInfoManager.getInstance().getUserInfo(uid).getName().equals(userInfoBean.getData().getNick_name())) {
                            RongIM.getInstance().refreshUserInfoCache(userInfo);//更新缓存
                        }
                    } else {
                        RongIM.getInstance().refreshUserInfoCache(userInfo);//更新缓存
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            // Errors get only the base callback handling, so a failed request leaves the cache
            // unchanged.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fetches one user from the user-info endpoint. On every success reply it refreshes the cache,
     * without the name comparison that getUser makes.
     */
    public void getUserInfo(final String uid) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", uid);
        ((PostRequest) OkGo.<String>post(URLs.USERINFO).params(httpParams)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<UserInfoBean>>() {
                }.getType();
                userInfoBean = GsonHelper.gson.fromJson(response.body(), type);
                // Gson returns null for an empty body, which the null check turns into no cache
                // update.
                if (userInfoBean != null && userInfoBean.isSuccess()) {
                    // A successful response without a header image is cached with no portrait.
                    String headerImg = userInfoBean.getData().getHeader_img();
                    userInfo = new UserInfo(uid, userInfoBean.getData().getNick_name(), headerImg == null ? null : Uri.parse(headerImg));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);//更新缓存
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


    /**
     * Extends the parent holder with the service-layout views and the two layouts that bindView
     * toggles.
     */
    public class ConversationProviderHolde extends ViewHolder {
        ImageView item_msg_image;
        TextView text_gf;
        TextView msg_server_tv;
        RelativeLayout server_include_layout;
        RelativeLayout private_layout;
        TextView server_content_tv;
        TextView server_time_tv;
    }

    /**
     * 通过约见ids批量获取会员的信息
     *
     * @param context   上下文对象
     * @param imageView imageView
     * @param ids       ids
     */
    private void getUserInfo(final Context context, final ImageView imageView, final String ids) {
        // The same ids string is sent as the form field and is also used below as the cache key
        // and UserInfo id.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ids", ids);
        ((PostRequest) OkGo.<String>post(URLs.USERINFP).params(httpParams)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                // Parsed twice: first as a plain BaseBean to check success, then as a typed list
                // to reach the rows.
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean == null) {
                    return;
                }
                if (!baseBean.isSuccess()) {
                    return;
                }
                Type type2 = new TypeToken<BaseListBean<UsersInfoBean>>() {
                }.getType();
                BaseListBean<UsersInfoBean> usersBaseBean = GsonHelper.gson.fromJson(response.body(), type2);
                // Needs resCode 1 and at least one row, and uses only the first row. The cache is
                // filled only when no entry exists, so an existing entry is never refreshed here.
                if (usersBaseBean.getResCode() == 1 && usersBaseBean.getRows().size() > 0) {
                    if (RongUserInfoManager.getInstance().getUserInfo(ids) == null) {//首先判断本地是否有缓存
                        userInfo = new UserInfo(ids, usersBaseBean.getRows().get(0).getNick_name(),
                                Uri.parse(usersBaseBean.getRows().get(0).getHeader_img()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);//更新缓存
                    }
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

    /**
     * 检测某Service是否正在运行
     *
     * @param context 上下文
     * @param className 类名
     * @return
     *          true 正在运行
     *          false 未运行
     */
    public static boolean isServiceExisted(Context context, String className) {
        // Asks ActivityManager for up to Integer.MAX_VALUE running services and returns false at
        // once for an empty list.
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            // Matches the fully qualified component class name exactly, so passing a simple name
            // such as MyService never matches.
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }


}
