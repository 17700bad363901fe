/*
 * Same response shape as SaveOkBean but with an int data value.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;

public class SaveOkTwoBean implements Serializable {
    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
