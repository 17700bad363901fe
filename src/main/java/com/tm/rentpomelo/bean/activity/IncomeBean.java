/*
 * Holds a total string and a list of DataBean rows, each with display strings, two ids and its own
 * total string.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class IncomeBean implements Serializable {
    /**
     * Both this total and each row's total are Strings; summing rows or comparing against it needs
     * parsing, which fails on null or non-numeric text.
     */
    private String total;
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String header_img;
        private String nick_name;
        private String to_user;
        private String create_time;
        private String total;
        private String user_id;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTo_user() {
            return to_user;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTotal() {
            return total;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
