/*
 * Wraps a code, a msg and a list of strings. With no setters, its fields can only be filled from
 * outside by reflection or deserialization.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class LabelBean implements Serializable {
    private List<String> data;
    private int code;
    private String msg;

    public List<String> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
