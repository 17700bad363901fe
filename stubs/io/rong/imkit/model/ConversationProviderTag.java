// Stand-in for the RongCloud IM kit's @ConversationProviderTag: names the conversation type (Conversation.ConversationType's name) a conversation provider draws.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConversationProviderTag {
    String conversationType();

    /** 1: portrait on the left, 2: on the right, 3: none. */
    int portraitPosition() default 1;
}
