/*
 * Describes one gift event through its image and thumbnail, the sender's name, the gift count, the
 * room name and a numeric type.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;

public class Gift_PushBean implements Serializable {
    private String img;
    private String thumbnail;
    /**
     * type is a primitive int, so an unset type reads as 0, while gift_num is text and reads as
     * null.
     */
    private int type;
    private String send_user_name;
    private String gift_num;
    private String room_name;

    public String getImg() {
        return img;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public String getSend_user_name() {
        return send_user_name;
    }

    public String getGift_num() {
        return gift_num;
    }

    public String getRoom_name() {
        return room_name;
    }
}
