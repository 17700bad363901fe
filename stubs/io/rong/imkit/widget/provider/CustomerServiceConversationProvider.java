// Stand-in for the RongCloud IM kit's CustomerServiceConversationProvider: draws "customer_service" conversation rows as PrivateConversationProvider does.
package io.rong.imkit.widget.provider;

import io.rong.imkit.model.ConversationProviderTag;

@ConversationProviderTag(conversationType = "customer_service")
public class CustomerServiceConversationProvider extends PrivateConversationProvider {
}
