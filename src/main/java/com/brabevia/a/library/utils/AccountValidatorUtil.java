package com.brabevia.a.library.utils;

import java.util.regex.Pattern;

/**
 * Checks of what a user types or a url names.
 */
public class AccountValidatorUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    public static boolean isMobile(String mobile) {
        // Null gives false. matches needs the whole string to fit, so surrounding spaces or a
        // leading +86 fail.
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
    }

    /**
     * The lower-case extension of the file a url names, without the dot and any query: "gif" for
     * "http://a/b.GIF?x=1"; "" when there is none.
     */
    public static String parseSuffix(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        // The query is cut before the fragment, so "a/b.png#top" still gives "png".
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot <= slash || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase();
    }
}
