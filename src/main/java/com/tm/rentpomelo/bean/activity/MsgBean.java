/*
 * Wraps a list of DataBean rows, each a user summary exposed only through getters. A row holds
 * header_img, nick_name, age, sex, noble_id, level and user_id.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class MsgBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String header_img;
        private String nick_name;
        /**
         * age is a String while sex and noble_id are ints. An absent age reads as null but an
         * absent sex reads as 0, so code must handle the two cases differently.
         */
        private String age;
        private int sex;
        private int noble_id;
        private String level;
        private String user_id;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public int getNoble_id() {
            return noble_id;
        }

        public String getLevel() {
            return level;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
