/*
 * Holds an item's img and name plus an int num that reads as 0 when not set.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class OpenedBean implements Serializable {
    private String img;
    private String name;
    private int num;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
