package com.tm.rentpomelo.common.base;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope of the answers that carry a list: code (1 when the request succeeded), msg, and the
 * items in rows.
 */
public class BaseListBean<T> implements Serializable {
    private int code;
    private String msg;
    private List<T> rows;
    /**
     * resCode is kept apart from code and plays no part in isSuccess.
     */
    private int resCode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getRows() {
        return rows;
    }

    public int getResCode() {
        return resCode;
    }

    public boolean isSuccess() {
        // Only code decides success; a reply lacking it gives 0, a failure.
        return code == 1;
    }
}
