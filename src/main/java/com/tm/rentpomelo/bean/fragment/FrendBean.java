/*
 * Holds one page of DataBean rows and a hasNext flag. Each row has user and picture fields, tag,
 * status and an int room_id.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;
import java.util.List;

public class FrendBean implements Serializable {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class DataBean implements Serializable {
        /**
         * room_id is an int here, unlike the String room_id of ChatRoomHotBean and
         * OrderMsgsBean.RoomBean. It is the only row field with a setter, so it can be changed
         * after filling, and it defaults to 0.
         */
        private int room_id;
        private String user_id;
        private String header_img;
        private String nick_name;
        private String img;
        private String tag;
        private String status;

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getImg() {
            return img;
        }

        public String getTag() {
            return tag;
        }

        public String getStatus() {
            return status;
        }
    }
}
