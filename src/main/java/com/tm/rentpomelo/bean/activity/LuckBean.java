/*
 * Wraps a list of DataBean rows, each read-only once filled. A row holds a user's header_img,
 * nick_name, noble_id and level, plus img, name, num, format_time and classX.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class LuckBean implements Serializable {
    /**
     * Null when no data was filled in. getData returns this list itself, so edits made by a caller
     * change the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String header_img;
        private String img;
        private String nick_name;
        /**
         * A primitive int, so an absent value reads as 0 rather than null.
         */
        private int noble_id;
        private String level;
        private int classX;
        private String name;
        private String num;
        private String format_time;
        private String user_id;

        public String getHeader_img() {
            return header_img;
        }

        public String getImg() {
            return img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getNoble_id() {
            return noble_id;
        }

        public String getLevel() {
            return level;
        }

        public int getClassX() {
            return classX;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getFormat_time() {
            return format_time;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
