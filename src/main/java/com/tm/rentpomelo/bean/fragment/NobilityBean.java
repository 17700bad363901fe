/*
 * Holds a page of user records and a has-next flag. Each record carries a header image, nickname,
 * sign, a String status and an int noble_id. Status here is a String, while ManageListBean holds
 * status as an int, so values from the two records need converting before they can be compared.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;
import java.util.List;

public class NobilityBean implements Serializable {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class DataBean implements Serializable {
        private String header_img;
        private String nick_name;
        private String status;
        private String sign;
        private int noble_id;
        private String user_id;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getStatus() {
            return status;
        }

        public String getSign() {
            return sign;
        }

        public int getNoble_id() {
            return noble_id;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
