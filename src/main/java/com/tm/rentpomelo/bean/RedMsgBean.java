/*
 * A mutable pair of ints, redType and id, both 0 until set, whose setters accept any value without
 * checks.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;

public class RedMsgBean implements Serializable {
    private int redType;
    private int id;

    public int getRedType() {
        return redType;
    }

    public void setRedType(int redType) {
        this.redType = redType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
