/*
 * Holds one page of a list: a hasNext flag and DataDTO rows that mix strings, ints, a long and a
 * list of image strings. All fields are private with getters only, so a page is read-only once
 * reflection or Java deserialization has built it.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class TagsListBean2 implements Serializable {
    /**
     * A primitive boolean, so an absent value reads as false rather than null, and a missing flag
     * looks the same as a sent false.
     */
    private boolean hasNext;
    private List<DataDTO> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String url;
        /**
         * Held as a long while create_time beside it is a String; a missing value reads 0, and
         * comparing the two needs a conversion first.
         */
        private long up_update_time;
        private String create_time;
        private String user_id;
        private int online_status;
        private String job;
        private String place;
        private String age;
        private int sex;
        private List<String> imgs;
        private String nick_name;
        private String title;
        /**
         * up_num is a String, not a number, so arithmetic on it needs parsing, which fails on null
         * or non-digit text.
         */
        private String up_num;
        private int type;

        public String getUrl() {
            return url;
        }

        public long getUp_update_time() {
            return up_update_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getOnline_status() {
            return online_status;
        }

        public String getJob() {
            return job;
        }

        public String getPlace() {
            return place;
        }

        public String getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTitle() {
            return title;
        }

        public String getUp_num() {
            return up_num;
        }

        public int getType() {
            return type;
        }
    }
}
