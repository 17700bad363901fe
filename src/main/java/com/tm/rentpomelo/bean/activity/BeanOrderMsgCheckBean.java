/*
 * Built by callers through setters; time has a setter but no getter, so only serialization or
 * reflection reads it.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class BeanOrderMsgCheckBean implements Serializable {
    private int id;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
