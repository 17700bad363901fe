// Stand-in for the RongCloud IM kit's AndroidEmoji: would swap emoji characters for the kit's emoji pictures; there are none here, so text stays as it is.
package io.rong.imkit.emoticon;

import android.text.Spannable;

public class AndroidEmoji {

    public static Spannable ensure(Spannable spannable) {
        return spannable;
    }
}
