// Stand-in for the RongCloud IM kit's DiscussionConversationProvider: draws "discussion" conversation rows as PrivateConversationProvider does.
package io.rong.imkit.widget.provider;

import io.rong.imkit.model.ConversationProviderTag;

@ConversationProviderTag(conversationType = "discussion")
public class DiscussionConversationProvider extends PrivateConversationProvider {
}
