/*
 * Holds two int fields and a password string, all read-only; the ints read 0 and password reads
 * null when the source omits them.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class ConversationCheckBean implements Serializable {
    private int is_lock;
    private int power;
    private String password;

    public int getIs_lock() {
        return is_lock;
    }

    public int getPower() {
        return power;
    }

    public String getPassword() {
        return password;
    }
}
