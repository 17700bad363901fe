/*
 * Pairs an int code with a list of boxed Integers; unboxing a null element throws
 * NullPointerException.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class GuardQBean implements Serializable {
    private int code;
    private List<Integer> data;

    public int getCode() {
        return code;
    }

    public List<Integer> getData() {
        return data;
    }
}
