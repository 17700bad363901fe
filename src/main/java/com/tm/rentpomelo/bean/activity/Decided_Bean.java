/*
 * Holds one flat record of twenty-five fields: twenty-two strings, two ints, status and type, and
 * a list of tag strings. Every field has only a getter, so the record is read-only once reflection
 * or Java deserialization fills it. Fields such as num, level, price and score are strings even
 * where they look numeric, so any arithmetic needs parsing and must handle null or non-digit text.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class Decided_Bean implements Serializable {
    private String header_img;
    private String thumbnail;
    private String num;
    private String gift_name;
    private String nick_name;
    private String level;
    private String skill_name;
    private String form_name;
    private String remark;
    private String create_time;
    private String spec;
    /**
     * A primitive int, so an absent status reads 0, the same as a sent 0, and any branch on it
     * treats both alike.
     */
    private int status;
    /**
     * Null when absent rather than empty; check it before iterating or taking its size.
     */
    private List<String> tags;
    private String reason;
    private String order_id;
    private String user_id;
    private String to_user;
    private String img;
    private String price;
    private String skill_img;
    private String score;
    /**
     * self is a String, not a boolean, so comparing it needs equals rather than ==, since two
     * equal strings may be different objects.
     */
    private String self;
    private int type;
    private String content;
    private String record_str;

    public String getHeader_img() {
        return header_img;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getNum() {
        return num;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getLevel() {
        return level;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public String getForm_name() {
        return form_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getSpec() {
        return spec;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getReason() {
        return reason;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTo_user() {
        return to_user;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getSkill_img() {
        return skill_img;
    }

    public String getScore() {
        return score;
    }

    public String getSelf() {
        return self;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getRecord_str() {
        return record_str;
    }
}
