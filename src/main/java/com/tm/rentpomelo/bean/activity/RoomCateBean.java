/*
 * Wraps a code, a msg and a list of DataBean rows, each carrying only a cate_name string. All
 * fields are read-only.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class RoomCateBean implements Serializable {
    /**
     * Returned as stored rather than copied, and null when the field was absent.
     */
    private List<DataBean> data;
    private int code;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        private String cate_name;

        public String getCate_name() {
            return cate_name;
        }
    }
}
