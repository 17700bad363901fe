/*
 * Holds a user's header_img, user_id, nick_name and an int status, all read-only. status reads as
 * 0 when not filled; the other three read as null.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private String header_img;
    private int status;
    private String user_id;
    private String nick_name;

    public String getHeader_img() {
        return header_img;
    }

    public int getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }
}
