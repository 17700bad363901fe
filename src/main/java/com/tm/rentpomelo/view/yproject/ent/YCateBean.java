/*
 * Holds a response code and a data record with three lists, online, online2 and underline, each of
 * its own entry type. The three entry types declare the same eight fields with the same getters,
 * but they share no supertype beyond Serializable, so an entry of one list cannot be placed in
 * another list without copying it. Every field is read-only through its getter.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;
import java.util.List;

public class YCateBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each list is a separate field with no initializer, so any one of the three can be null
         * while the others are set.
         */
        private List<OnlineBean> online;
        private List<Online2Bean> online2;
        private List<UnderlineBean> underline;

        public List<OnlineBean> getOnline() {
            return online;
        }

        public List<Online2Bean> getOnline2() {
            return online2;
        }

        public List<UnderlineBean> getUnderline() {
            return underline;
        }
    }

    /**
     * Entry type for the online list: a skill id and name, image and color as text, an int type
     * and status, a score kept as text and a new flag.
     */
    public static class OnlineBean implements Serializable {
        private int skill_id;
        private String skill_name;
        private String img;
        private int type;
        private int status;
        /**
         * Score is a String, so sorting or comparing by it needs parsing first.
         */
        private String score;
        /**
         * Color is kept as text, so using it as a drawable color needs parsing.
         */
        private String color;
        private boolean is_new;

        public int getSkill_id() {
            return skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getScore() {
            return score;
        }

        public String getColor() {
            return color;
        }

        /**
         * Named isIs_new because the boolean field is_new already starts with is; bean-style
         * readers see it under that name.
         */
        public boolean isIs_new() {
            return is_new;
        }
    }

    /**
     * Same fields and getters as OnlineBean, for the online2 list; a change to one entry type
     * needs the same change in the other two.
     */
    public static class Online2Bean implements Serializable {
        private int skill_id;
        private String skill_name;
        private String img;
        private int type;
        private int status;
        private String score;
        private String color;
        private boolean is_new;

        public int getSkill_id() {
            return skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getScore() {
            return score;
        }

        public String getColor() {
            return color;
        }

        public boolean isIs_new() {
            return is_new;
        }
    }

    /**
     * Same fields and getters again, for the underline list.
     */
    public static class UnderlineBean implements Serializable {
        private int skill_id;
        private String skill_name;
        private String img;
        private int type;
        private int status;
        private String score;
        private String color;
        private boolean is_new;

        public int getSkill_id() {
            return skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getScore() {
            return score;
        }

        public String getColor() {
            return color;
        }

        public boolean isIs_new() {
            return is_new;
        }
    }
}
