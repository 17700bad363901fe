/*
 * Carries a list of ListBean entries, each a flat record that joins one skill listing with its
 * owner's profile fields. No constructor or setter fills the fields, so values reach them only
 * through reflection or Java deserialization. Until then, the list and every String read as null.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class FristChildBean implements Serializable {
    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy, so a change a caller makes to it shows up in
     * this bean. It is null when never filled.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String skill_id;
        private String user_id;
        private String id;
        /**
         * skill_type and sex are primitive ints, so a missing value reads as 0 instead of null and
         * cannot be told apart from a real zero.
         */
        private int skill_type;
        private String skill_name;
        private String header_img;
        private int sex;
        private String age;
        private String job;
        private String place;
        private String status;
        private String nick_name;
        private String explain;
        /**
         * price is kept as text, so any arithmetic on it needs parsing first, and parsing fails on
         * null or non-numeric text.
         */
        private String price;

        public String getSkill_id() {
            return skill_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getId() {
            return id;
        }

        public int getSkill_type() {
            return skill_type;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getJob() {
            return job;
        }

        public String getPlace() {
            return place;
        }

        public String getStatus() {
            return status;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getExplain() {
            return explain;
        }

        public String getPrice() {
            return price;
        }
    }
}
