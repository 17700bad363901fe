package com.tm.rentpomelo.utils;

import com.tm.rentpomelo.common.AppContext;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Finds the platform's sensitive words in a text. The words are the rows of the table that
 * AppLoading keeps under "Sensitive" (the getSensitive reply), read when the filter is made.
 */
public class WordFilter {

    private static final String MARK = "<mgc>";

    private final Set<String> words = new HashSet<>();
    private int longest = 0;

    public WordFilter() {
        // The reply is read as {"data":{"rows":[...]}}. A parse failure keeps the words read
        // before it, or none.
        String json = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
        if (Tools.isEmpty(json)) {
            return;
        }
        try {
            JSONArray rows = new JSONObject(json).getJSONObject("data").getJSONArray("rows");
            for (int i = 0; i < rows.length(); i++) {
                // Words are stored lower-cased with Locale.ROOT, and the content is lowered the
                // same way, which is why matching ignores case.
                String word = rows.optString(i).trim().toLowerCase(Locale.ROOT);
                if (word.length() > 0) {
                    words.add(word);
                    // longest caps the window tried at each place in the content.
                    longest = Math.max(longest, word.length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each sensitive word found in content, in order and as written there, each preceded by
     * "&lt;mgc&gt;": "a bad word" with "bad" listed gives "&lt;mgc&gt;bad". "" when none is found.
     * The longest word starting at a place wins; matching ignores case.
     */
    public String filter_jk_info2(String content) {
        StringBuilder result = new StringBuilder();
        if (content == null) {
            return "";
        }
        String lower = content.toLowerCase(Locale.ROOT);
        int i = 0;
        while (i < content.length()) {
            int hit = 0;
            // Windows are tried from longest to shortest, so the longest listed word wins. With no
            // words, longest is 0 and nothing matches.
            for (int len = Math.min(longest, content.length() - i); len > 0; len--) {
                if (words.contains(lower.substring(i, i + len))) {
                    hit = len;
                    break;
                }
            }
            if (hit > 0) {
                result.append(MARK).append(content, i, i + hit);
                // The scan jumps past a hit, so a word overlapping it is not reported.
                i += hit;
            } else {
                i++;
            }
        }
        return result.toString();
    }
}
