/*
 * Unpacks a response whose data is a list of DataBean, each holding its own list of ItemsBean
 * entries with a nick_name, user_id and header_img. Reaching one entry takes two levels:
 * getData().get(i).getItems().get(j).
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class Manage_FriendBean implements Serializable {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        /**
         * Null if the row arrived without items, so loops over it need a null check first.
         */
        private List<DataBean.ItemsBean> items;

        public List<DataBean.ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {
            private String nick_name;
            private String user_id;
            private String header_img;

            public String getNick_name() {
                return nick_name;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getHeader_img() {
                return header_img;
            }
        }
    }
}
