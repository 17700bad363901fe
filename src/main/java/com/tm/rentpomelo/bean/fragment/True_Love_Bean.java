/*
 * Holds a list of records with no paging flag. Each record combines a pair of users, one plain and
 * one prefixed with to_, with room fields such as room_name, room_id, password, is_lock and power.
 * A record thus holds the pair fields of Guard_ListBean except total, plus several room fields
 * also found in RoomBean.DataBean, all in one flat object. Values are read only through getters.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;
import java.util.List;

public class True_Love_Bean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String header_img;
        private String to_header_img;
        private String thumbnail;
        private String level;
        private String nick_name;
        private String to_nick_name;
        private String room_name;
        /**
         * The time is kept as a ready-made String, so no date parsing happens here.
         */
        private String formatTime;
        /**
         * The int fields noble_id, is_lock and power read as 0 when unset, while the String fields
         * read as null.
         */
        private int noble_id;
        private String to_user;
        private String user_id;
        private int is_lock;
        private int power;
        private String password;
        private String room_id;

        public String getHeader_img() {
            return header_img;
        }

        public String getTo_header_img() {
            return to_header_img;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getLevel() {
            return level;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTo_nick_name() {
            return to_nick_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public int getNoble_id() {
            return noble_id;
        }

        public String getTo_user() {
            return to_user;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public int getPower() {
            return power;
        }

        public String getPassword() {
            return password;
        }

        public String getRoom_id() {
            return room_id;
        }
    }
}
