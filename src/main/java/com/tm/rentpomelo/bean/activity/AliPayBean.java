/*
 * Pairs an int code with a single data string, both read-only once deserialized.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class AliPayBean implements Serializable {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
