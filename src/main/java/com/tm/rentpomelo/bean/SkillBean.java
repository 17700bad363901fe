/*
 * Holds a hasNext flag and a list of DataBean items, each merging one listing with its owner's
 * profile, including voice, wish_object, mini_price, spec, and the imgs and gets lists. FormsBean
 * and its nested GiftsBean declare no fields or methods, so instances of them carry no data. No
 * field has a setter, so a loaded page cannot be changed through its methods.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class SkillBean implements Serializable {
    private boolean hasNext;
    private List<DataBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class FormsBean implements Serializable {

        public static class GiftsBean implements Serializable {
        }
    }

    public static class DataBean implements Serializable {
        private String voice;
        private String user_id;
        private String wish_object;
        private String skill_name;
        /**
         * coin_sort, sex, apply_id and skill_type are primitive ints, so each reads as 0 when
         * unset, while the String fields read as null.
         */
        private int coin_sort;
        private int sex;
        private String header_img;
        private String nick_name;
        private String explain;
        private int apply_id;
        /**
         * mini_price is text, so comparing prices needs parsing first, because as Strings "100"
         * sorts before "20".
         */
        private String mini_price;
        private String spec;
        private int skill_type;
        private String age;
        private String place;
        private String job;
        /**
         * online is a String rather than a boolean, so callers must compare its text and handle
         * null when it is unset.
         */
        private String online;
        /**
         * imgs and gets are returned as the stored lists, not copies, and are null when unset, so
         * they need a null check before iterating.
         */
        private List<String> imgs;
        private List<String> gets;

        public String getVoice() {
            return voice;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getWish_object() {
            return wish_object;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public int getCoin_sort() {
            return coin_sort;
        }

        public int getSex() {
            return sex;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getExplain() {
            return explain;
        }

        public int getApply_id() {
            return apply_id;
        }

        public String getMini_price() {
            return mini_price;
        }

        public String getSpec() {
            return spec;
        }

        public int getSkill_type() {
            return skill_type;
        }

        public String getAge() {
            return age;
        }

        public String getPlace() {
            return place;
        }

        public String getJob() {
            return job;
        }

        public String getOnline() {
            return online;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public List<String> getGets() {
            return gets;
        }
    }
}
