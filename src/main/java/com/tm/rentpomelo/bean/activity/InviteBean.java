/*
 * Holds one page: a hasNext flag and a list of DataDTO rows. Each DataDTO links to a nested
 * OrderInfoBean holding only an int status, and to a UserInfoBean with a name, an int sex and a
 * header_img. DataBean is a second, independent row shape with its own fields; getData returns
 * DataDTO rows, so a DataBean cannot be read out of it.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class InviteBean implements Serializable {
    /**
     * Elements are DataDTO, not DataBean; casting an element to DataBean throws
     * ClassCastException.
     */
    private List<DataDTO> data;
    private boolean hasNext;

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /**
     * Flat row of twelve fields; coin_sort, sex and status are ints that read 0 when absent.
     */
    public static class DataBean implements Serializable {
        private int coin_sort;
        private int sex;
        private String header_img;
        private String create_time;
        private String num;
        private String spec;
        private String form_name;
        private String price;
        private String skill_name;
        private int status;
        private String user_id;
        private String order_id;

        public int getCoin_sort() {
            return coin_sort;
        }

        public int getSex() {
            return sex;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getNum() {
            return num;
        }

        public String getSpec() {
            return spec;
        }

        public String getForm_name() {
            return form_name;
        }

        public String getPrice() {
            return price;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public int getStatus() {
            return status;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getOrder_id() {
            return order_id;
        }
    }

    /**
     * Splits its data: top-level fields hold ids, price and a status, while orderInfo holds a
     * second status and userInfo holds the user's display fields; both nested objects can be null.
     */
    public static class DataDTO implements Serializable {
        private int type;
        private String order_id;
        private OrderInfoBean orderInfo;
        private String to_user;
        private UserInfoBean userInfo;
        private String user_id;
        private String spec;
        private String price;
        private String skill_name;
        private int skill_type;
        private String update_time;
        /**
         * This status and orderInfo's status are separate ints; reading one does not give the
         * other, and both read 0 when absent.
         */
        private int status;
        private String reason;
        private int id;
        private String ratio;
        /**
         * is_xd, type, skill_type and id are primitive ints, so an absent value reads 0.
         */
        private int is_xd;

        public int getType() {
            return type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public String getTo_user() {
            return to_user;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getSpec() {
            return spec;
        }

        public String getPrice() {
            return price;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public int getSkill_type() {
            return skill_type;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public int getId() {
            return id;
        }

        public String getRatio() {
            return ratio;
        }

        public int getIs_xd() {
            return is_xd;
        }
    }

    /**
     * Holds just one int; a null orderInfo must be checked before getStatus, or the call throws
     * NullPointerException.
     */
    public static class OrderInfoBean implements Serializable {
        private int status;

        public int getStatus() {
            return status;
        }
    }

    /**
     * Shares three field names with Fragment_OrderBean.UserInfoBean but is a separate type without
     * coin_sort, so neither can be assigned to the other.
     */
    public static class UserInfoBean implements Serializable {
        private String nick_name;
        private int sex;
        private String header_img;

        public String getNick_name() {
            return nick_name;
        }

        public int getSex() {
            return sex;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}
