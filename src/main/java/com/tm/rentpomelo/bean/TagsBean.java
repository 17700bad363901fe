/*
 * Holds a hasNext flag and a list of DataDTO items, each with a posts_id and cover image plus the
 * author's header image, nickname, sex, age, user_id and update_time.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class TagsBean implements Serializable {
    private boolean hasNext;
    private List<DataDTO> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String header_img;
        private String cover;
        private String nick_name;
        /**
         * sex is a primitive int that reads as 0 when unset, while age is text and reads as null.
         */
        private int sex;
        private String update_time;
        private String age;
        private String user_id;
        /**
         * posts_id and user_id are separate text keys, so matching items by user_id finds all
         * items for one author, not one post.
         */
        private String posts_id;

        public String getHeader_img() {
            return header_img;
        }

        public String getCover() {
            return cover;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getSex() {
            return sex;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getAge() {
            return age;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getPosts_id() {
            return posts_id;
        }
    }
}
