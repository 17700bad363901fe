/*
 * One page of user entries, with a flag that tells whether more pages follow. Each entry pairs a
 * user id, level, total and noble_id with a nested UserInfoBean holding a nick name, header image
 * and int sex. Only getters exist, so values come from outside this code.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class CrunBean implements Serializable {
    /**
     * Read through isHasNext(); it is false when never set.
     */
    private boolean hasNext;
    private List<DataBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set, so check it before reading the nick name or sex.
         */
        private UserInfoBean userInfo;
        /**
         * Kept as a String, so a caller must convert it before doing any arithmetic.
         */
        private String total;
        private int noble_id;
        private String level;
        private String user_id;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public String getTotal() {
            return total;
        }

        public int getNoble_id() {
            return noble_id;
        }

        public String getLevel() {
            return level;
        }

        public String getUser_id() {
            return user_id;
        }
    }

    public static class UserInfoBean implements Serializable {
        private String nick_name;
        private String header_img;
        private int sex;

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public int getSex() {
            return sex;
        }
    }
}
