/*
 * Holds a user's userId, name and portraitUri, all read-only after being filled. The fields are
 * camelCase, unlike the snake_case fields of the neighbouring beans.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class MessageBean implements Serializable {
    private String userId;
    private String name;
    private String portraitUri;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }
}
