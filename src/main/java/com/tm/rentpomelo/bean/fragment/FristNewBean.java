/*
 * Holds one page of list entries and a flag that says whether another page follows. FristNewBean
 * wraps a list of nested DataBean records, and each record carries profile and skill-listing text
 * fields. Everything is exposed only through getters, so an instance cannot be changed through its
 * public methods once it is built. Both the outer class and DataBean implement Serializable, which
 * Java serialization needs for every object in the graph.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;
import java.util.List;

public class FristNewBean implements Serializable {
    /**
     * Defaults to false when never assigned, so a caller that reads false cannot tell an explicit
     * last page from an unset value.
     */
    private boolean hasNext;
    /**
     * Stays null until assigned, so callers should check it before iterating.
     */
    private List<DataBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String header_img;
        private String age;
        /**
         * Declared as an int, so an unset value reads as 0 rather than null, unlike the String
         * fields around it.
         */
        private int sex;
        private String job;
        private int skill_type;
        private String place;
        private String publish_time;
        private String nick_name;
        private String explain;
        private String price;
        private String skill_name;
        private String user_id;
        private String skill_id;
        private String id;

        public String getHeader_img() {
            return header_img;
        }

        public String getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public String getJob() {
            return job;
        }

        public int getSkill_type() {
            return skill_type;
        }

        public String getPlace() {
            return place;
        }

        public String getPublish_time() {
            return publish_time;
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

        public String getSkill_name() {
            return skill_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getSkill_id() {
            return skill_id;
        }

        public String getId() {
            return id;
        }
    }
}
