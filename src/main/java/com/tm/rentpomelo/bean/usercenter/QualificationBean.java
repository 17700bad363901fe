/*
 * Holds a response made of an integer code, a message text and a list of entries. Each entry joins
 * a skill name, a skill id and an apply id with an image and two integer values. Both types
 * declare only getters, so their private fields are filled without any setter shown here.
 */
package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;
import java.util.List;

public class QualificationBean implements Serializable {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        private int is_use;
        private int status;
        private String img;
        private String skill_name;
        private String skill_id;
        /**
         * skill_id is text here but an int in Qualification_Self_Bean, so ids from the two types
         * must be converted before they are compared.
         */
        private String apply_id;

        public int getIs_use() {
            return is_use;
        }

        public int getStatus() {
            return status;
        }

        public String getImg() {
            return img;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getSkill_id() {
            return skill_id;
        }

        public String getApply_id() {
            return apply_id;
        }
    }
}
