/*
 * A mutable pair of strings, user_id and types, each with a getter and a setter that stores any
 * value, null included, without checks.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;

public class QQWXbean implements Serializable {
    private String user_id;
    private String types;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
