// Stand-in for the RongCloud IM SDK's RongIMClient and its server: connects by token, keeps each user's conversations in the process and hands each message to its receivers.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static OnReceiveMessageListener receiveMessageListener;
    private static AppServer appServer;

    /** Each user's conversations (key: type name and target id; messages oldest first), by the id that connected. */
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

    /** The app's server as the IM server knows it: the members (user ids) of each group. */
    public interface AppServer {
        List<String> groupMembers(String groupId);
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

    public static void setAppServer(AppServer server) {
        appServer = server;
    }

    /** The IM server's publishing for the app's server: a text with its extra from a sender (a user or "system", "sysOrder") to a user. */
    public static void publishText(String fromId, String toUserId, String content, String extra) {
        TextMessage text = TextMessage.obtain(content);
        text.setExtra(extra);
        Message message = Message.obtain(fromId, Conversation.ConversationType.PRIVATE, text);
        message.setSenderUserId(fromId);
        message.setSentTime(System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).post(() -> INSTANCE.deliver(toUserId, fromId, message));
    }

    public void logout() {
        currentUserId = null;
    }

    /** Stores a message sent by this user in its conversation and hands it to the target (private) or the other members (group). */
    public Message sendMessage(Message message) {
        if (currentUserId == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            return message;
        }
        message.setMessageId(++lastMessageId);
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENT);
        keep(conversations(), message);
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            deliver(message.getTargetId(), currentUserId, message);
        } else if (message.getConversationType() == Conversation.ConversationType.GROUP && appServer != null) {
            for (String member : appServer.groupMembers(message.getTargetId())) {
                if (!member.equals(currentUserId)) {
                    deliver(member, message.getTargetId(), message);
                }
            }
        }
        return message;
    }

    /** A receiver's copy, in its conversation with targetId (the sender, or the group); the receive listener hears it if the receiver is connected. */
    private void deliver(String receiverId, String targetId, Message sent) {
        Message received = Message.obtain(targetId, sent.getConversationType(), sent.getContent());
        received.setMessageId(++lastMessageId);
        received.setSenderUserId(sent.getSenderUserId());
        received.setSentTime(sent.getSentTime());
        received.setMessageDirection(Message.MessageDirection.RECEIVE);
        received.setSentStatus(Message.SentStatus.RECEIVED);
        keep(conversationsByUser.computeIfAbsent(receiverId, id -> new LinkedHashMap<>()), received);
        if (receiverId.equals(currentUserId) && receiveMessageListener != null) {
            // Left is always 0 here, since each message is handed on by itself and the return
            // value is ignored. The SDK counts the messages still to come in a batch.
            receiveMessageListener.onReceived(received, 0);
        }
    }

    private static void keep(Map<String, List<Message>> conversations, Message message) {
        conversations.computeIfAbsent(key(message.getConversationType(), message.getTargetId()), key -> new ArrayList<>()).add(message);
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
        // The callback runs before this method returns, unlike the SDK, which answers later.
        callback.onSuccess(result);
    }

    /** The messages of one conversation, oldest first. */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> messages = conversations().get(key(type, targetId));
        return messages == null ? new ArrayList<Message>() : new ArrayList<>(messages);
    }

    /** The last message of each conversation: the ones set on top first, then the latest first. */
    public List<Message> getConversationList() {
        // Each conversation comes back as its last Message, where the SDK's list holds
        // Conversation objects.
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

    /** Typing status is not handed on here. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    private Map<String, List<Message>> conversations() {
        return conversationsByUser.computeIfAbsent(String.valueOf(currentUserId), id -> new LinkedHashMap<>());
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }
}
