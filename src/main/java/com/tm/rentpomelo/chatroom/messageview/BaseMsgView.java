package com.tm.rentpomelo.chatroom.messageview;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.MessageContent;

/**
 * One row of the voice room's message list: each kind inflates its layout into this view and
 * shows a message with setContent.
 */
public abstract class BaseMsgView extends RelativeLayout {

    public BaseMsgView(Context context) {
        super(context);
    }

    /**
     * Subclasses fill the row from the message content and the sender's user id.
     */
    public abstract void setContent(MessageContent msgContent, String senderUserId);
}
