/*
 * Describes one skill listing in full: the owner's profile fields, skill text, a tag list of Tags
 * records and a media list of Items records. All of these sit flat on one object and are read only
 * through getters. The numeric codes type, coin_sort and sex are ints that read as 0 when unset,
 * and everything else is a String or List that reads as null. Items holds img, type and src as
 * Strings, so any branching on media type compares strings.
 */
package com.tm.rentpomelo.bean.home;

import java.io.Serializable;
import java.util.List;

public class SkillDetailBean implements Serializable {
    private String skill_id;
    private int type;
    private String user_id;
    private List<Items> items;
    /**
     * A single tag string, separate from the tags list below; the two may differ, and either may
     * be null.
     */
    private String tag;
    private String header_img;
    private int coin_sort;
    private int sex;
    private String nick_name;
    private String age;
    private String job;
    private String status;
    private String img;
    private String skill_name;
    /**
     * my_grade and my_form_id are Strings, so compare them with equals rather than ==.
     */
    private String my_grade;
    private String place;
    private String explain;
    private String voice;
    private String mini_price;
    private String my_form_id;
    /**
     * Null when unset rather than empty.
     */
    private List<Tags> tags;
    private String spec;

    public String getSkill_id() {
        return skill_id;
    }

    public int getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public List<Items> getItems() {
        return items;
    }

    public String getTag() {
        return tag;
    }

    public String getHeader_img() {
        return header_img;
    }

    public int getCoin_sort() {
        return coin_sort;
    }

    public int getSex() {
        return sex;
    }

    public String getNick_name() {
        return nick_name;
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

    public String getImg() {
        return img;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public String getMy_grade() {
        return my_grade;
    }

    public String getPlace() {
        return place;
    }

    public String getExplain() {
        return explain;
    }

    public String getVoice() {
        return voice;
    }

    public String getMini_price() {
        return mini_price;
    }

    public String getMy_form_id() {
        return my_form_id;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public String getSpec() {
        return spec;
    }

    public static class Tags implements Serializable {
        /**
         * Tags adds this int level, which reads as 0 when unset, to a tag name and a String count.
         */
        private int level;
        private String tag_name;
        private String num;

        public int getLevel() {
            return level;
        }

        public String getTag_name() {
            return tag_name;
        }

        public String getNum() {
            return num;
        }
    }

    public static class Items implements Serializable {
        private String img;
        /**
         * A String here, while the outer bean's type is an int.
         */
        private String type;
        private String src;

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getSrc() {
            return src;
        }
    }
}
