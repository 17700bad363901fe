package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class FastBean implements Serializable {
    /**
     * A long here, not a string as in most beans.
     */
    private long create_time;
    private String group_id;

    public long getCreate_time() {
        return create_time;
    }

    public String getGroup_id() {
        return group_id;
    }
}
