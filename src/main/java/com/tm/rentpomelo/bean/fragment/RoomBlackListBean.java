/*
 * Holds a page of user records and a has-next flag. Each record has the profile fields of the
 * other user lists plus update_time and minute strings. Every record field except sex is a String,
 * so any timing value taken from update_time or minute needs parsing, and unset fields must be
 * handled as null.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;
import java.util.List;

public class RoomBlackListBean implements Serializable {
    private boolean hasNext;
    private List<DataBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int sex;
        private String header_img;
        private String nick_name;
        private String level;
        private String age;
        private String update_time;
        private String minute;
        private String user_id;

        public int getSex() {
            return sex;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getLevel() {
            return level;
        }

        public String getAge() {
            return age;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getMinute() {
            return minute;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
