// Stand-in for the RongCloud IM kit's SystemConversationProvider: draws "system" conversation rows as PrivateConversationProvider does.
package io.rong.imkit.widget.provider;

import io.rong.imkit.model.ConversationProviderTag;

@ConversationProviderTag(conversationType = "system")
public class SystemConversationProvider extends PrivateConversationProvider {
}
