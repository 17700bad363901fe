/*
 * Holds a page of search hits and a has-next flag. Each hit puts a user profile (id, nickname,
 * header image, age, sex, status, place, sign) and one skill listing (skill name, explain, spec,
 * skill_type, apply_id, mini_price, voice, images) into one flat record. First_ChildBean nests its
 * skill data in a SkillBean, but here the fields sit directly on DataBean, so no nested null check
 * is needed. Each String or List field may still be null on its own.
 */
package com.tm.rentpomelo.bean.home;

import java.io.Serializable;
import java.util.List;

public class Search_Result_Bean implements Serializable {
    private boolean hasNext;
    private List<DataBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String voice;
        private String user_id;
        private String header_img;
        private String nick_name;
        private String skill_name;
        private String sign;
        private String explain;
        private String age;
        private int sex;
        private String status;
        private String place;
        /**
         * Int ids read as 0 when unset, so 0 cannot be told apart from a zero that was sent.
         */
        private int apply_id;
        /**
         * The price is kept as a String, so parse it before comparing, because string order puts
         * "10" before "9".
         */
        private String mini_price;
        private String spec;
        private int skill_type;
        private List<String> imgs;

        public String getVoice() {
            return voice;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getSign() {
            return sign;
        }

        public String getExplain() {
            return explain;
        }

        public String getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getPlace() {
            return place;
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

        public List<String> getImgs() {
            return imgs;
        }
    }
}
