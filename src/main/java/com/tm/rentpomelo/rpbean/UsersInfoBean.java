package com.tm.rentpomelo.rpbean;

import java.io.Serializable;

public class UsersInfoBean implements Serializable {
    private String nick_name;
    private String header_img;

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }
}
