package com.tm.rentpomelo.chatroom;

import android.content.Context;

import com.tm.rentpomelo.utils.PulicVoid;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * The voice room's message channel: sends room messages (gifts, expressions) to the chat room the
 * user is in, PulicVoid.new_room_id.
 */
public class ChatroomKit {

    private static Context context;
    private static String appKey;

    public static void init(Context context, String appKey) {
        ChatroomKit.context = context.getApplicationContext();
        ChatroomKit.appKey = appKey;
    }

    public static void sendMessage(MessageContent content) {
        Message message = Message.obtain(PulicVoid.new_room_id, Conversation.ConversationType.CHATROOM, content);
        RongIMClient.getInstance().sendMessage(message);
    }
}
