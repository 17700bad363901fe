/*
 * Holds an int code and a list of DataBean rows, each with an id, name, image strings, price, and
 * origin and size strings. num is the only field with a setter, so a caller can change the count
 * on a row in place.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class GiftListBean implements Serializable {
    private List<DataBean> data;
    private int code;

    public List<DataBean> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean implements Serializable {
        private String num;
        private String gift_id;
        private String thumbnail;
        private String price;
        private String gift_name;
        private String img;
        private int is_push;
        /**
         * origin_x, origin_y, image_width and image_height are Strings; using them as offsets or
         * sizes needs parsing, which fails on null or non-numeric text.
         */
        private String origin_x;
        private String origin_y;
        private String image_width;
        private String image_height;

        public String getNum() {
            return num;
        }

        /**
         * Changes only this row in memory; other rows and the source stay untouched.
         */
        public void setNum(String num) {
            this.num = num;
        }

        public String getGift_id() {
            return gift_id;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPrice() {
            return price;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getImg() {
            return img;
        }

        public int getIs_push() {
            return is_push;
        }

        public String getOrigin_x() {
            return origin_x;
        }

        public String getOrigin_y() {
            return origin_y;
        }

        public String getImage_width() {
            return image_width;
        }

        public String getImage_height() {
            return image_height;
        }
    }
}
