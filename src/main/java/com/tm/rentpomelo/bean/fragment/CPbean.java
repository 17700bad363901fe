/*
 * Holds one page of DataBean rows and a hasNext flag. Each row pairs a user (header_img,
 * nick_name, user_id) with a second party in the guard_ fields, plus an int type and an end_time.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;
import java.util.List;

public class CPbean implements Serializable {
    private List<DataBean> data;
    /**
     * Reads false when unset, which ends paging.
     */
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class DataBean implements Serializable {
        private String header_img;
        private int type;
        /**
         * end_time is a String here, while LImit_Bean keeps its end_time as an int. The two cannot
         * be compared without parsing.
         */
        private String end_time;
        private String nick_name;
        private String user_id;
        private String guard_header_img;
        private String guard_nick_name;
        private String guard_user;

        public String getHeader_img() {
            return header_img;
        }

        public int getType() {
            return type;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getGuard_header_img() {
            return guard_header_img;
        }

        public String getGuard_nick_name() {
            return guard_nick_name;
        }

        public String getGuard_user() {
            return guard_user;
        }
    }
}
