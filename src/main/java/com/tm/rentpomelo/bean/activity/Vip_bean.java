/*
 * Pairs an int imgid with a name. Both have setters, so instances are built in code rather than
 * only filled from outside.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class Vip_bean implements Serializable {
    private int imgid;
    private String name;

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
