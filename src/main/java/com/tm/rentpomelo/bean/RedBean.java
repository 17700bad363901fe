/*
 * Holds a hasNext flag and DataDTO rows, each linking a UserBean, a RedPacketBean that wraps its
 * own user, and money, amount and update_time kept as text. The two user holders, UserBean and
 * UserBeanX, have identical fields but are separate types.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class RedBean implements Serializable {
    private boolean hasNext;
    private List<DataDTO> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        /**
         * user and red_packet.user are two profiles reached by different paths, getUser() directly
         * or getRed_packet().getUser(). The second path needs red_packet to be non-null before its
         * user can be read.
         */
        private UserBean user;
        private RedPacketBean red_packet;
        /**
         * money and amount are both text and must be parsed before comparing, because as Strings
         * "9.5" sorts after "10".
         */
        private String money;
        private String amount;
        private String update_time;

        public UserBean getUser() {
            return user;
        }

        public RedPacketBean getRed_packet() {
            return red_packet;
        }

        public String getMoney() {
            return money;
        }

        public String getAmount() {
            return amount;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }

    public static class UserBean implements Serializable {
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

    public static class RedPacketBean implements Serializable {
        private UserBeanX user;

        public UserBeanX getUser() {
            return user;
        }
    }

    /**
     * UserBeanX has the same three fields as UserBean but is a distinct type, so code written for
     * one cannot take the other without copying the fields across.
     */
    public static class UserBeanX implements Serializable {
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
}
