/*
 * Holds login result fields: ids, tokens, flags, sex and member_time. All ints default to 0 and
 * all Strings to null until set.
 */
package com.tm.rentpomelo.bean.login;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private int is_verify;
    /**
     * ID and is_real have getters but no setters. They stay 0 unless written directly, for example
     * by Java deserialization.
     */
    private int ID;
    private int is_real;

    public int getID() {
        return ID;
    }

    public int getIs_real() {
        return is_real;
    }

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    public int getMember_time() {
        return member_time;
    }

    public void setMember_time(int member_time) {
        this.member_time = member_time;
    }

    private int member_time;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    private int sex;

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    /**
     * 判断是否显示通话按钮
     */
    private int is_pay;
    /**
     * room_id is a String here, while uuid is an int.
     */
    private String room_id;
    private String nick_name;
    private int uuid;
    private String token;
    /**
     * Stored separately from token; neither is checked or changed on set.
     */
    private String r_token;
    /***
     * 0:注册，1:登录
     */
    private int is_register;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getUuid() {
        return uuid;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getR_token() {
        return r_token;
    }

    public void setR_token(String r_token) {
        this.r_token = r_token;
    }

    public int getIs_register() {
        return is_register;
    }

    public void setIs_register(int is_register) {
        this.is_register = is_register;
    }
}
