/*
 * Holds a response code, a message and a data value, all three read-only and the data kept as
 * text.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;

public class SaveOkBean implements Serializable {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
