/*
 * Holds a list response made of a hasNext flag, a city string and a list of DataBean entries. Each
 * entry is a user card with profile, skill and media fields and may carry a NeedBean. No
 * constructor is declared and nearly every field has only a getter, so the values are written by
 * code outside this class that reaches private fields, such as a reflection-based parser. Until
 * then, references read null, numbers 0 and booleans false. Every nested type implements
 * Serializable because Java serialization of a SquareBean walks into its lists and nested objects,
 * and it would throw NotSerializableException on any of them that did not.
 */
package com.tm.rentpomelo.bean.home;

import java.io.Serializable;
import java.util.List;

public class SquareBean implements Serializable {
    /**
     * Read through isHasNext(). As a primitive boolean it reads false whenever it was never set.
     */
    private boolean hasNext;
    private List<DataBean> data;
    private String city;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getCity() {
        return city;
    }

    /**
     * One entry of data. Numeric flags such as sex, coin_sort, skill_type, apply_id, is_real and
     * online_status are primitive ints, so an unset one reads 0 and cannot be told apart from a
     * real 0. Text values, including age and mini_price, stay Strings and read null when unset.
     */
    public static class DataBean implements Serializable {
        private String voice;
        private String user_id;
        /**
         * Nested NeedBean, which is null when the entry carries none, so callers must check it
         * before reading its fields.
         */
        private NeedBean need;
        private String header_img;
        private int sex;
        private String age;
        private String job;
        private String status;
        private String nick_name;
        private int coin_sort;
        private String wish_object;
        private String skill_name;
        private String place;
        private int skill_type;
        private String sign;
        private String explain;
        private int apply_id;
        private String mini_price;
        private String spec;
        /**
         * imgs, gets and skill_name_list are returned as the stored list references, so changing a
         * returned list changes this entry. Each may be null.
         */
        private List<String> imgs;
        private int is_real;
        private int online_status;
        private List<String> gets;
        private List<String> skill_name_list;
        private String level;
        private String custom_sign;

        public String getVoice() {
            return voice;
        }

        public String getUser_id() {
            return user_id;
        }

        public NeedBean getNeed() {
            return need;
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

        public String getStatus() {
            return status;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getCoin_sort() {
            return coin_sort;
        }

        public String getWish_object() {
            return wish_object;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getPlace() {
            return place;
        }

        public int getSkill_type() {
            return skill_type;
        }

        public String getSign() {
            return sign;
        }

        /**
         * The only setter in DataBean: sign can be rewritten after the entry is filled, while
         * every other field keeps the value it was given.
         */
        public void setSign(String sign) {
            this.sign = sign;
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

        public List<String> getImgs() {
            return imgs;
        }

        public int getIs_real() {
            return is_real;
        }

        public int getOnline_status() {
            return online_status;
        }

        public List<String> getGets() {
            return gets;
        }

        public List<String> getSkill_name_list() {
            return skill_name_list;
        }

        public String getLevel() {
            return level;
        }

        public String getCustom_sign() {
            return custom_sign;
        }
    }

    /**
     * NeedBean is declared beside DataBean rather than inside it, yet it is the type of
     * DataBean.need, so it must also be Serializable for a DataBean to serialize. Its price is a
     * String, so any arithmetic on it needs parsing first.
     */
    public static class NeedBean implements Serializable {
        private String skill_id;
        private String id;
        private int skill_type;
        private String skill_name;
        private String place;
        private String explain;
        private String price;

        public String getSkill_id() {
            return skill_id;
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

        public String getPlace() {
            return place;
        }

        public String getExplain() {
            return explain;
        }

        public String getPrice() {
            return price;
        }
    }
}
