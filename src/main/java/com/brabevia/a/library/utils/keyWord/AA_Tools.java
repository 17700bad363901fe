package com.brabevia.a.library.utils.keyWord;

import android.content.Context;

import com.brabevia.a.library.db.PreferencesUtils;

/**
 * Stored settings of the bundled app (its own preferences file, strings default to "").
 */
public class AA_Tools {

    /**
     * Null counts as empty; whitespace does not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * "" is the default for a key that was never stored.
     */
    public static String getSharedPreferencesValues(Context context, String key) {
        return PreferencesUtils.get(context, key, "");
    }
}
