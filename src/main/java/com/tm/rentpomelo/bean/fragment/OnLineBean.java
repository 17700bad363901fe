/*
 * Holds a page of user records and a has-next flag. Each record has an id, nickname, header image,
 * level and age, plus int power and sex codes. Its record fields match ManageListBean's except
 * that power stands where status does. The two classes share no type, so code that handles both
 * needs separate paths.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;
import java.util.List;

public class OnLineBean implements Serializable {
    private boolean hasNext;
    private List<DataBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String user_id;
        private int power;
        private String header_img;
        private String nick_name;
        private String level;
        private int sex;
        private String age;

        public String getUser_id() {
            return user_id;
        }

        public int getPower() {
            return power;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getLevel() {
            return level;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }
    }
}
