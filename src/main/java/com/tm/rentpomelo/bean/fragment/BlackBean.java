/*
 * Holds one page of DataBean rows plus a hasNext flag. Each row carries header_img, nick_name,
 * status, tag, coin_sort, sex and user_id.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;
import java.util.List;

public class BlackBean implements Serializable {
    /**
     * Defaults to false, so a response without this field looks like the last page.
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
        private String header_img;
        private String nick_name;
        private String status;
        private String tag;
        /**
         * coin_sort and sex are ints that read 0 when absent, while status and tag are Strings
         * that read null.
         */
        private int coin_sort;
        private int sex;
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

        public String getTag() {
            return tag;
        }

        public int getCoin_sort() {
            return coin_sort;
        }

        public int getSex() {
            return sex;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
