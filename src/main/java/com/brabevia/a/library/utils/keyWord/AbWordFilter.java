package com.brabevia.a.library.utils.keyWord;

/**
 * Finds the sensitive words of the bundled word list in a text, through KeyWordFilter.
 */
public class AbWordFilter {

    /**
     * Each sensitive word found in content, each preceded by "&lt;mgc&gt;"; "" when none is found.
     */
    public String filter_jk_info2(String content) {
        // The shared KeyWordFilter is fetched on each call, so no filter state is held here.
        return KeyWordFilter.getInstance().filter_jk(content, "1", "", "<mgc>", "</mgc>");
    }
}
