package com.tm.rentpomelo.chatroom;

import android.content.Context;

import com.tm.rentpomelo.utils.PulicVoid;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * The voice room's message channel on the IM client: sends room messages (gifts, expressions) to
 * the chat room the user is in, PulicVoid.new_room_id.
 */
public class ChatroomKit {

    /**
     * Sets up the IM client that the chat room runs on, with the app's key.
     */
    public static void init(Context context, String appKey) {
        RongIM.init(context, appKey);
    }

    /**
     * Uses whatever room PulicVoid.new_room_id holds at the moment of the call, so set it before
     * sending.
     */
    public static void sendMessage(MessageContent content) {
        Message message = Message.obtain(PulicVoid.new_room_id, Conversation.ConversationType.CHATROOM, content);
        // No callback is passed, so the caller never learns whether sending succeeded.
        RongIMClient.getInstance().sendMessage(message);
    }
}
