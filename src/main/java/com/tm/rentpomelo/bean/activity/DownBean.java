/*
 * Carries a single text identifier through a plain getter and setter; it reads null until set.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class DownBean implements Serializable {

    private String wheat_id;

    public String getWheat_id() {
        return wheat_id;
    }

    public void setWheat_id(String wheat_id) {
        this.wheat_id = wheat_id;
    }
}
