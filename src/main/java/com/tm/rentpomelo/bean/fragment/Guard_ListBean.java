/*
 * Holds a list of records that each pair two users, with one set of fields plain and the other
 * prefixed with to_. Each record also has a level, a numeric total and an int noble_id. Unlike the
 * sibling page holders, it has no hasNext flag and so carries no paging state.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;
import java.util.List;

public class Guard_ListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int noble_id;
        private String level;
        /**
         * Declared as a double, so an unset total reads as 0.0. Display code should format it,
         * because a double may print with a trailing fraction such as 12.0.
         */
        private double total;
        private String nick_name;
        private String to_nick_name;
        private String header_img;
        private String to_header_img;
        private String user_id;
        private String to_user;

        public int getNoble_id() {
            return noble_id;
        }

        public String getLevel() {
            return level;
        }

        public double getTotal() {
            return total;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTo_nick_name() {
            return to_nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getTo_header_img() {
            return to_header_img;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTo_user() {
            return to_user;
        }
    }
}
