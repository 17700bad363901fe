package com.tm.rentpomelo.bean;

import java.io.Serializable;

/**
 * All fields are read-only text. That includes age, so parse it before any numeric use.
 */
public class LoginPayUserBean implements Serializable {
    private String header_img;
    private String nick_name;
    private String age;
    private String wx_number;

    public String getHeader_img() {
        return header_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAge() {
        return age;
    }

    public String getWx_number() {
        return wx_number;
    }
}
