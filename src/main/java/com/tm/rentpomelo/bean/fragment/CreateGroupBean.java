/*
 * Holds a single read-only group_id String, null when not filled.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;

public class CreateGroupBean implements Serializable {
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }
}
