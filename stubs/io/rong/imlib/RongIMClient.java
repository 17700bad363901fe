// Stand-in for the RongCloud IM SDK's RongIMClient: connects by token and keeps every conversation's messages in the process.
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static OnReceiveMessageListener receiveMessageListener;

    /** Messages of each conversation (key: type name and target id), oldest first. */
    /** Each user's conversations, by the id that connected: the IM keeps every user's own. */
    private final Map<String, Map<String, List<Message>>> conversationsByUser = new LinkedHashMap<>();
    private final List<String> topConversations = new ArrayList<>();
    private String currentUserId;
    private int lastMessageId;

    public enum ErrorCode {
        NOT_CONNECTED(-1, "not connected"),
        MESSAGE_NOT_FOUND(-2, "message not found");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** No server checks the token here: an empty one is refused, any other one is the connected user's id. */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
        } else {
            INSTANCE.currentUserId = token;
            callback.onSuccess(token);
        }
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public void logout() {
        currentUserId = null;
    }

    /** Stores a message sent by this user in its conversation and hands it to the receive listener. */
    public Message sendMessage(Message message) {
        if (currentUserId == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            return message;
        }
        message.setMessageId(++lastMessageId);
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENT);
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> messages = conversations().get(key);
        if (messages == null) {
            messages = new ArrayList<>();
            conversations().put(key, messages);
        }
        messages.add(message);
        if (receiveMessageListener != null) {
            receiveMessageListener.onReceived(message, 0);
        }
        return message;
    }

    /** Up to count messages older than oldestMessageId (-1: the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        List<Message> messages = getMessages(type, targetId);
        for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
            if (oldestMessageId < 0 || messages.get(i).getMessageId() < oldestMessageId) {
                result.add(messages.get(i));
            }
        }
        callback.onSuccess(result);
    }

    /** The messages of one conversation, oldest first. */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> messages = conversations().get(key(type, targetId));
        return messages == null ? new ArrayList<Message>() : new ArrayList<>(messages);
    }

    /** The last message of each conversation: the ones set on top first, then the latest first. */
    public List<Message> getConversationList() {
        List<Message> result = new ArrayList<>();
        for (List<Message> messages : conversations().values()) {
            result.add(messages.get(messages.size() - 1));
        }
        Collections.sort(result, (a, b) -> {
            boolean aTop = topConversations.contains(key(a.getConversationType(), a.getTargetId()));
            boolean bTop = topConversations.contains(key(b.getConversationType(), b.getTargetId()));
            return aTop != bTop ? (aTop ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime());
        });
        return result;
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop) {
        String key = key(type, targetId);
        topConversations.remove(key);
        if (isTop) {
            topConversations.add(key);
        }
    }

    public boolean setMessageExtra(int messageId, String value) {
        for (List<Message> messages : conversations().values()) {
            for (Message message : messages) {
                if (message.getMessageId() == messageId) {
                    message.setExtra(value);
                    return true;
                }
            }
        }
        return false;
    }

    /** Typing status goes to the other side, and there is no other side here. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    private Map<String, List<Message>> conversations() {
        return conversationsByUser.computeIfAbsent(String.valueOf(currentUserId), id -> new LinkedHashMap<>());
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }
}
