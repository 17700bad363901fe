/*
 * Holds a page of gift records and a flag for whether more pages follow. Each record names a
 * person, a gift, its thumbnail and a count, and all of it is read-only through getters.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;
import java.util.List;

public class GiftListBean implements Serializable {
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
        private String gift_name;
        private String thumbnail;
        /**
         * The count is kept as a String, so a caller that needs arithmetic must parse it and
         * handle null or non-numeric text.
         */
        private String num;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getNum() {
            return num;
        }
    }
}
