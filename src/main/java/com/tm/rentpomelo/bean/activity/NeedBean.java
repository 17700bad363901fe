/*
 * Holds a single record of thirteen read-only fields around a skill. They cover ids, name, image,
 * price, spec, place, explain, counts, status and update_time.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class NeedBean implements Serializable {
    private String img;
    private String skill_name;
    /**
     * status, skill_type and up_num are ints that default to 0. The other ten fields are Strings
     * that stay null when unset.
     */
    private int status;
    private String skill_id;
    private String id;
    private String spec;
    private int skill_type;
    /**
     * price and nums are text, so arithmetic on them needs parsing first. Parsing fails on null or
     * non-numeric content.
     */
    private String price;
    private String place;
    private String explain;
    private String nums;
    private String update_time;
    private int up_num;

    public String getImg() {
        return img;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public int getStatus() {
        return status;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public String getId() {
        return id;
    }

    public String getSpec() {
        return spec;
    }

    public int getSkill_type() {
        return skill_type;
    }

    public String getPrice() {
        return price;
    }

    public String getPlace() {
        return place;
    }

    public String getExplain() {
        return explain;
    }

    public String getNums() {
        return nums;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getUp_num() {
        return up_num;
    }
}
