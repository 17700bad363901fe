/*
 * Describes one occupant with user_id, header_img, nick_name, level and noble_id. level is text,
 * while noble_id is an int that reads as 0 when unset.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class MicPlaceBean implements Serializable {
    private String user_id;
    private String header_img;
    private String nick_name;
    private String level;
    private int noble_id;

    public String getUser_id() {
        return user_id;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getLevel() {
        return level;
    }

    public int getNoble_id() {
        return noble_id;
    }
}
