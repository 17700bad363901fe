package com.tm.rentpomelo.rpbean;

import java.io.Serializable;

public class XbBean implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
