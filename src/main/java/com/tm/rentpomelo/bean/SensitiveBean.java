/*
 * Holds a list of row strings and an update_time kept as text, and either one reads as null when
 * unset.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class SensitiveBean implements Serializable {
    private List<String> rows;
    private String update_time;

    public List<String> getRows() {
        return rows;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
