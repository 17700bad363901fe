/*
 * Pairs a url with a token string, both read-only, and each stays null until filled from outside.
 */
package com.tm.rentpomelo.bean.login;

import java.io.Serializable;

public class QNBean implements Serializable {
    private String url;
    private String token;

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}
