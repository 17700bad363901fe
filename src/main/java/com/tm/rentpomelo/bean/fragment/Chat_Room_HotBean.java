/*
 * Holds just a className and an image string, both read-only. It shares no fields with
 * ChatRoomHotBean.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;

public class Chat_Room_HotBean implements Serializable {
    private String className;
    private String image;

    public String getClassName() {
        return className;
    }

    public String getImage() {
        return image;
    }
}
