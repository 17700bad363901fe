/*
 * Pairs one user record with a list of rows. The user record has a header image, a nick name, a
 * time text, a long member_time and an integer is_year. Each row gives an end time text, a price
 * and an id, and only getters are declared.
 */
package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;
import java.util.List;

public class VipBean implements Serializable {
    private UserInfoBean userInfo;
    private List<RowsBean> rows;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        private String end_time_text;
        private String price;
        private String id;

        public String getEnd_time_text() {
            return end_time_text;
        }

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }
    }

    public static class UserInfoBean implements Serializable {
        private String header_img;
        private String nick_name;
        private String time;
        /**
         * member_time is a long, so it can hold values beyond the int range, while the time field
         * beside it is text.
         */
        private long member_time;
        private int is_year;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTime() {
            return time;
        }

        public long getMember_time() {
            return member_time;
        }

        public int getIs_year() {
            return is_year;
        }
    }
}
