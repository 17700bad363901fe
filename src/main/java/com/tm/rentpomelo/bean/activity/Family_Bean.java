/*
 * Holds a group header and a list of member rows, each row a header_img, nick_name and user_id.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class Family_Bean implements Serializable {
    private GroupBean group;
    /**
     * Null when absent; iterate only after a null check.
     */
    private List<RowsBean> rows;

    public GroupBean getGroup() {
        return group;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        private String header_img;
        private String nick_name;
        private String user_id;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUser_id() {
            return user_id;
        }
    }

    public static class GroupBean implements Serializable {
        /**
         * has_power and is_shield are ints, not booleans, so an absent value reads 0 and is
         * treated like a sent 0.
         */
        private int has_power;
        private String group_name;
        private int is_shield;

        public int getHas_power() {
            return has_power;
        }

        public String getGroup_name() {
            return group_name;
        }

        public int getIs_shield() {
            return is_shield;
        }
    }
}
