/*
 * Holds a page of rows plus a hasNext flag and a total string; each DataBean row carries
 * header_img, nick_name, total and to_user.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class Income_Detail_Bean implements Serializable {
    /**
     * Reads as false when absent.
     */
    private boolean hasNext;
    private List<DataBean> data;
    /**
     * A String, so it needs parsing before arithmetic, and it may be null.
     */
    private String total;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public static class DataBean implements Serializable {
        private String header_img;
        private String nick_name;
        private String total;
        private String to_user;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTotal() {
            return total;
        }

        public String getTo_user() {
            return to_user;
        }
    }
}
