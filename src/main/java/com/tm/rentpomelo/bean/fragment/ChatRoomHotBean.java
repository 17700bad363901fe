/*
 * Declares no fields of its own; its only content is the nested DataBean. DataBean describes one
 * room: img, room_name, hot, is_lock, type, power, password and room_id.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;

public class ChatRoomHotBean implements Serializable {

    public static class DataBean implements Serializable {
        private String img;
        private String room_name;
        private String hot;
        /**
         * is_lock and power are ints that read 0 when absent. hot and room_id are Strings, so hot
         * values compare as text.
         */
        private int is_lock;
        private String type;
        private int power;
        private String password;
        private String room_id;

        public String getImg() {
            return img;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getHot() {
            return hot;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public String getType() {
            return type;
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
