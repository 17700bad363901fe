/*
 * Describes one category in detail: int type and is_fast codes, a skill name, spec text and a list
 * of grade strings. It also holds two lists of nested read-only records: FormBean, with an int id
 * and a name, and TagsBean, with a tag name and a tag value. All fields are reachable only through
 * getters and are null or 0 until set.
 */
package com.tm.rentpomelo.bean.home;

import java.io.Serializable;
import java.util.List;

public class CateDetailBean implements Serializable {
    private int type;
    private List<String> grade;
    private String skill_name;
    private List<TagsBean> tags;
    private String spec;
    private int is_fast;
    private List<FormBean> form;

    public int getType() {
        return type;
    }

    public List<String> getGrade() {
        return grade;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getSpec() {
        return spec;
    }

    public int getIs_fast() {
        return is_fast;
    }

    public List<FormBean> getForm() {
        return form;
    }

    public static class FormBean implements Serializable {
        /**
         * form_id is an int here, while OfferBean's form records hold form_id as a String.
         */
        private int form_id;
        private String form_name;

        public int getForm_id() {
            return form_id;
        }

        public String getForm_name() {
            return form_name;
        }
    }

    public static class TagsBean implements Serializable {
        private String tag_name;
        private String tag;

        public String getTag_name() {
            return tag_name;
        }

        public String getTag() {
            return tag;
        }
    }
}
