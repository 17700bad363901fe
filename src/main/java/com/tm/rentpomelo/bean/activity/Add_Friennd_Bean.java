/*
 * Holds a list of DataBean rows, each pairing display strings with an is_follow int and a user_id.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class Add_Friennd_Bean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String nick_name;
        private String header_img;
        /**
         * A primitive int, so a row without the value reads 0 and callers cannot tell it from a
         * sent 0.
         */
        private int is_follow;
        private String user_id;

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
