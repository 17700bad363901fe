// Stand-in for the RongCloud IM kit's IContainerItemProvider: the app's providers that make and fill the views of message and conversation rows.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    View newView(Context context, ViewGroup group);

    /** Draws one message content class (named by the subclass's @ProviderTag) in the conversation screen. */
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {

        public abstract void bindView(View view, int position, T content, UIMessage message);

        /** The line the conversation list shows for this message. */
        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);
    }

    /** Draws one conversation type (named by the subclass's @ConversationProviderTag) in the conversation list. */
    interface ConversationProvider<T extends UIConversation> extends IContainerItemProvider {

        void bindView(View view, int position, T data);

        String getTitle(String targetId);

        Uri getPortraitUri(String targetId);
    }
}
