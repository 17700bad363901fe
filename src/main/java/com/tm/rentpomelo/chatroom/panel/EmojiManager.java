package com.tm.rentpomelo.chatroom.panel;

import android.text.SpannableString;

import io.rong.imkit.emoticon.AndroidEmoji;

/**
 * The room's emoji are typed as Unicode characters; parse hands a message's text to the IM kit's
 * emoji drawing, which sizes them with the text.
 */
public class EmojiManager {

    /**
     * Wraps the text in a new SpannableString, so the given string itself is left unchanged.
     */
    public static CharSequence parse(String text, float textSize) {
        return AndroidEmoji.ensure(new SpannableString(text));
    }
}
