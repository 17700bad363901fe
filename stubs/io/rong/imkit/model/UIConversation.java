// Stand-in for the RongCloud IM kit's UIConversation: a conversation as a row of the conversation list, built from its last message.
package io.rong.imkit.model;

import android.net.Uri;
import android.text.Spannable;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/**
 * Unlike the kit's UIConversation, this stub carries no unread count, so no row built from it can
 * show one.
 */
public class UIConversation {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String title;
    private final long time;
    private final MessageContent messageContent;
    private final Spannable content;
    private Uri iconUrl;

    public UIConversation(Conversation.ConversationType conversationType, String targetId, String title, long time,
                          MessageContent messageContent, Spannable content, Uri iconUrl) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.title = title;
        this.time = time;
        this.messageContent = messageContent;
        this.content = content;
        this.iconUrl = iconUrl;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public long getUIConversationTime() {
        return time;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    /** The last message's summary, as its message provider words it. */
    public Spannable getConversationContent() {
        return content;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(Uri iconUrl) {
        this.iconUrl = iconUrl;
    }
}
