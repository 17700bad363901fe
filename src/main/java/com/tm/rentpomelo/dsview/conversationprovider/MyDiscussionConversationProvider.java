/*
 * Registers a discussion-conversation provider with the Rong IM kit whose portrait lookup ignores
 * the given id and always returns one fixed parsed Uri.
 */
package com.tm.rentpomelo.dsview.conversationprovider;

import android.net.Uri;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.widget.provider.DiscussionConversationProvider;

@ConversationProviderTag(conversationType = "discussion", portraitPosition = 1)
public class MyDiscussionConversationProvider extends DiscussionConversationProvider {


    @Override
    public Uri getPortraitUri(String s) {
        return Uri.parse("www.baidu.com");
    }
}
