/*
 * Holds a user's account state: id, phone, profile text, two location strings and many int flags
 * and counters. Fields are set from outside, except free_num and free_nums, the only two with
 * setters, so local code can update those counters after loading.
 */
package com.tm.rentpomelo.bean.login;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * ID is an Integer, not an int, so it reads null when never set. Assigning getID() to an int
     * then throws NullPointerException through auto-unboxing.
     */
    private Integer ID;
    private String phone;
    private int is_real;
    private int invite;
    private int filter;
    private int hall;
    private int is_receive_msg;
    /**
     * free_num and free_nums are two separate fields, each with its own setter, and updating one
     * leaves the other unchanged.
     */
    private int free_num;
    private int sex;
    private String nick_name;
    private String header_img;
    private int coin_sort;
    /**
     * member_time is a long and reads 0 when unset.
     */
    private long member_time;
    private String uuid;
    private String sign;
    private int haveSignPower;
    /**
     * lat and log are Strings, so any numeric use needs parsing and a null check first.
     */
    private String lat;
    private String log;
    private String job;
    private String wish_object;
    private String tag;
    private int free_nums;

    public Integer getID() {
        return ID;
    }

    public String getPhone() {
        return phone;
    }

    public int getIs_real() {
        return is_real;
    }

    public int getInvite() {
        return invite;
    }

    public int getFilter() {
        return filter;
    }

    public int getHall() {
        return hall;
    }

    public int getIs_receive_msg() {
        return is_receive_msg;
    }

    public int getFree_num() {
        return free_num;
    }

    public void setFree_num(int free_num) {
        this.free_num = free_num;
    }

    public int getSex() {
        return sex;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public int getCoin_sort() {
        return coin_sort;
    }

    public long getMember_time() {
        return member_time;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSign() {
        return sign;
    }

    public int getHaveSignPower() {
        return haveSignPower;
    }

    public String getLat() {
        return lat;
    }

    public String getLog() {
        return log;
    }

    public String getJob() {
        return job;
    }

    public String getWish_object() {
        return wish_object;
    }

    public String getTag() {
        return tag;
    }

    public int getFree_nums() {
        return free_nums;
    }

    public void setFree_nums(int free_nums) {
        this.free_nums = free_nums;
    }
}
