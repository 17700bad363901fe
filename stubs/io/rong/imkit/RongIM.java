// Stand-in for the RongCloud IM kit's RongIM: the app's entry to the chat (connect, send, providers, listeners) over RongIMClient's in-process store.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static ConversationClickListener conversationClickListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;

    private final Map<Class<?>, IContainerItemProvider.MessageProvider> messageProviders = new HashMap<>();
    private final Map<String, IContainerItemProvider.ConversationProvider> conversationProviders = new HashMap<>();
    private final List<Runnable> refreshListeners = new ArrayList<>();
    private OnSendMessageListener sendMessageListener;

    public enum SentMessageErrorCode {
        NOT_CONNECTED
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** There is no server to reach: the app key is not checked. */
    public static void init(Context context, String appKey) {
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    /** The listener (none when null) hears each message that reaches the connected user; then the kit's lists redraw. */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener((message, left) -> {
            boolean handled = listener != null && listener.onReceived(message, left);
            getInstance().refresh();
            return handled;
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    /** Messages stay objects in this process and are never decoded, so no type needs to be known. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        messageProviders.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        conversationProviders.put(provider.getClass().getAnnotation(ConversationProviderTag.class).conversationType(), provider);
    }

    /** The provider registered for this content's class, or null. */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return messageProviders.get(type);
    }

    /** The provider registered for this conversation type, else a plain PrivateConversationProvider. */
    public IContainerItemProvider.ConversationProvider getConversationTemplate(Conversation.ConversationType type) {
        IContainerItemProvider.ConversationProvider provider = conversationProviders.get(type.getName());
        if (provider == null) {
            provider = new PrivateConversationProvider();
            conversationProviders.put(type.getName(), provider);
        }
        return provider;
    }

    /** Opens the conversation screen: the app's activity answers rong://<package>/conversation/<type>?targetId=&title=. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle bundle) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title, null);
    }

    /**
     * The info argument is ignored in this stub, while the real kit passes it on to the
     * customer-service session; only an ordinary conversation screen of type CUSTOMER_SERVICE is
     * opened.
     */
    public void startCustomerServiceChat(Context context, String customerServiceId, String title, CSCustomServiceInfo info) {
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, customerServiceId, title, null);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /** The receivers look the sender up through the user info provider: no info rides along. */
    public void setMessageAttachedUserInfo(boolean state) {
    }

    /** No read receipts are handed on here. */
    public void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
    }

    /**
     * The pushContent and pushData arguments are ignored in this stub, whereas the real kit hands
     * them on as the push notification for offline receivers; also, every callback here runs
     * before this method returns instead of after a round trip to a server.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (sendMessageListener != null) {
            message = sendMessageListener.onSend(message);
            if (message == null) {
                return;
            }
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        RongIMClient.getInstance().sendMessage(message);
        boolean sent = message.getSentStatus() == Message.SentStatus.SENT;
        if (sendMessageListener != null) {
            sendMessageListener.onSent(message, sent ? null : SentMessageErrorCode.NOT_CONNECTED);
        }
        if (callback != null) {
            if (sent) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, RongIMClient.ErrorCode.NOT_CONNECTED);
            }
        }
        refresh();
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /** The picture stays where it is (nothing to upload it to) and is sent as it is. */
    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                                 String pushData, final RongIMClient.SendImageMessageCallback callback) {
        sendMessage(type, targetId, content, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                // Progress is reported once, at 100, and only after the send succeeded, unlike the
                // real kit, which reports upload progress step by step while the picture goes to
                // its server.
                callback.onProgress(message, 100);
                callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                callback.onError(message, errorCode);
            }
        });
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, oldestMessageId, count, callback);
    }

    /** No unread counts are kept here. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop);
        if (callback != null) {
            callback.onSuccess(true);
        }
        refresh();
    }

    public void setMessageExtra(int messageId, String value, RongIMClient.ResultCallback<Boolean> callback) {
        boolean found = RongIMClient.getInstance().setMessageExtra(messageId, value);
        if (callback != null) {
            if (found) {
                callback.onSuccess(true);
            } else {
                callback.onError(RongIMClient.ErrorCode.MESSAGE_NOT_FOUND);
            }
        }
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        refresh();
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
        refresh();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /** The kit's lists redraw themselves through these when messages or user info change. */
    public void addRefreshListener(Runnable listener) {
        refreshListeners.add(listener);
    }

    public void removeRefreshListener(Runnable listener) {
        refreshListeners.remove(listener);
    }

    private void refresh() {
        for (Runnable listener : new ArrayList<>(refreshListeners)) {
            listener.run();
        }
    }
}
