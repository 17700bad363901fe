package com.tm.rentpomelo.common.base;

import java.io.Serializable;

/**
 * The envelope of every server answer: code (1 when the request succeeded), msg, and the payload
 * in data. total comes with paged answers.
 */
public class BaseBean<T> implements Serializable {
    private int code;
    private String msg;
    private T data;
    /**
     * total is text, not a number, and stays null in answers without paging.
     */
    private String total;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    /**
     * A reply with no code parses to 0 and counts as a failure.
     */
    public boolean isSuccess() {
        return code == 1;
    }
}
