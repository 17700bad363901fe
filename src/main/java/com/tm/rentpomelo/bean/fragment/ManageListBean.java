/*
 * Holds a page of user records and a has-next flag. Each record has a status code, a sex code, a
 * level, an age, a nickname and a header image. The status and sex codes are ints, so unset values
 * read as 0 and look the same as a 0 that was sent. The text fields read as null instead.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;
import java.util.List;

public class ManageListBean implements Serializable {
    private boolean hasNext;
    private List<DataBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int status;
        private String user_id;
        private int sex;
        private String header_img;
        private String level;
        private String age;
        private String nick_name;

        public int getStatus() {
            return status;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getSex() {
            return sex;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getLevel() {
            return level;
        }

        public String getAge() {
            return age;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
