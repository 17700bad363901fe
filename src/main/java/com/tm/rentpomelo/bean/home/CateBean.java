/*
 * Groups Underline records into three lists, underline, online and online2, which all share the
 * one Underline type. Unlike most holders here, Underline has setters, so its records can be
 * edited after they are built, for example to change status or is_new. The nested DataBean holds
 * no fields and only encloses OnlineBean. OnlineBean is a read-only record with an image, a skill
 * name, a String skill_id and an int type.
 */
package com.tm.rentpomelo.bean.home;

import java.io.Serializable;
import java.util.List;

public class CateBean implements Serializable {
    /**
     * The online and online2 lists reuse the same element type, so code written for the elements
     * of one list works for the other two.
     */
    private List<Underline> underline;
    private List<Underline> online;
    private List<Underline> online2;

    public List<Underline> getUnderline() {
        return underline;
    }

    public List<Underline> getOnline() {
        return online;
    }

    public List<Underline> getOnline2() {
        return online2;
    }

    /**
     * Contains no fields and is only the enclosing type for OnlineBean, which is referenced as
     * CateBean.DataBean.OnlineBean.
     */
    public static class DataBean implements Serializable {

        public static class OnlineBean implements Serializable {
            private String img;
            private String skill_name;
            /**
             * A String here, while Underline.skill_id is an int, so ids from the two records need
             * converting before they are compared.
             */
            private String skill_id;
            private int type;

            public String getImg() {
                return img;
            }

            public String getSkill_name() {
                return skill_name;
            }

            public String getSkill_id() {
                return skill_id;
            }

            public int getType() {
                return type;
            }
        }
    }

    /**
     * A mutable record: the setters update fields in place, so a change shows up in every list
     * that holds the same instance.
     */
    public static class Underline implements Serializable {
        private String img;
        private String skill_name;
        private int skill_id;
        private int status;
        private int type;
        private String score;
        /**
         * The boolean getter is named isIs_new because the field name already starts with is.
         */
        private boolean is_new;
        private String color;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public void setSkill_name(String skill_name) {
            this.skill_name = skill_name;
        }

        public int getSkill_id() {
            return skill_id;
        }

        public void setSkill_id(int skill_id) {
            this.skill_id = skill_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public boolean isIs_new() {
            return is_new;
        }

        public void setIs_new(boolean is_new) {
            this.is_new = is_new;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
