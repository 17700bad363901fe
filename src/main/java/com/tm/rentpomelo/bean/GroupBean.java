/*
 * GroupBean itself has no fields. Its nested Data holds a title, a brief, min and max values, tag
 * strings and member entries, and each UsersArrBean wraps a single header image.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable {

    public static class Data implements Serializable {
        private String title;
        private String brief;
        /**
         * min and max are text, so comparing them as numbers needs parsing. Compared as Strings,
         * "10" sorts before "9".
         */
        private String min;
        private String max;
        private List<String> tags_arr;
        private List<UsersArrBean> users_arr;

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }

        public List<String> getTags_arr() {
            return tags_arr;
        }

        public List<UsersArrBean> getUsers_arr() {
            return users_arr;
        }
    }

    public static class UsersArrBean implements Serializable {
        private String header_img;

        public String getHeader_img() {
            return header_img;
        }
    }
}
