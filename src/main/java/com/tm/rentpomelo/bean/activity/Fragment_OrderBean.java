/*
 * Holds one page of rows: a hasNext flag and DataBean entries, each carrying ids, strings, int
 * codes and a nested UserInfoBean. UserInfoBean is declared beside DataBean rather than inside it,
 * and DataBean reaches it through userInfo. All fields are read-only, filled by reflection or Java
 * deserialization.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class Fragment_OrderBean implements Serializable {
    /**
     * Reads as false when absent.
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
        private int id;
        /**
         * Null when the row carries no user record; check it before reading nick_name or
         * header_img.
         */
        private UserInfoBean userInfo;
        private String user_id;
        private int type;
        private String skill_name;
        private String to_user;
        private int skill_type;
        /**
         * ratio and price are Strings, so any calculation from them must parse them and handle
         * null or non-numeric text.
         */
        private String ratio;
        private String create_time;
        private String city;
        private String price;
        private String spec;
        /**
         * status, type, skill_type and is_xd are primitive ints, so each reads 0 when absent, the
         * same as a sent 0.
         */
        private int status;
        private String reason;
        private int is_xd;
        private String remark;

        public int getId() {
            return id;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getType() {
            return type;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getTo_user() {
            return to_user;
        }

        public int getSkill_type() {
            return skill_type;
        }

        public String getRatio() {
            return ratio;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCity() {
            return city;
        }

        public String getPrice() {
            return price;
        }

        public String getSpec() {
            return spec;
        }

        public int getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public int getIs_xd() {
            return is_xd;
        }

        public String getRemark() {
            return remark;
        }
    }

    public static class UserInfoBean implements Serializable {
        private String nick_name;
        private int coin_sort;
        private int sex;
        private String header_img;

        public String getNick_name() {
            return nick_name;
        }

        public int getCoin_sort() {
            return coin_sort;
        }

        public int getSex() {
            return sex;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}
