/*
 * Wraps msg, code and a list of DataBean rows, each with a user_id and nick_name. The row shape
 * matches ServerBeam, but the two are distinct types and cannot be used in place of each other.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class ServerBean implements Serializable {
    private String msg;
    private int code;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String user_id;
        private String nick_name;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
