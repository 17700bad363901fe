/*
 * A read-only record of one user, holding the user id, header image, level, nickname and end_time,
 * all as text.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;

public class ShutupBean implements Serializable {
    private String user_id;
    private String header_img;
    private String level;
    private String nick_name;
    /**
     * end_time is a String, so comparing it with the current time needs parsing in whatever format
     * it arrives in.
     */
    private String end_time;

    public String getUser_id() {
        return user_id;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getLevel() {
        return level;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getEnd_time() {
        return end_time;
    }
}
