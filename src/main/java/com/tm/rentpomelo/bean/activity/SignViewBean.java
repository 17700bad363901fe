/*
 * Holds a sign-in summary made of a day count, coin texts, flags and texts, plus a list of
 * SignsEntity records that each hold a date, a creation time and a day as text. The outer object
 * and each record are mutable and Serializable, and their accessors store and return values
 * unchanged.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class SignViewBean implements Serializable {

    /**
     * This is an int, while sign_days2 below is a String; they are separate fields and nothing
     * here keeps them in step.
     */
    private int sign_days;
    private String coin_sum;
    private String sign_coin;
    private String days;
    private int is_ok;
    private String sign_days2;
    private String activity_time;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public int getIs_ok() {
        return is_ok;
    }

    public void setIs_ok(int is_ok) {
        this.is_ok = is_ok;
    }

    public String getSign_days2() {
        return sign_days2;
    }

    public void setSign_days2(String sign_days2) {
        this.sign_days2 = sign_days2;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public void setSign_days(int sign_days) {
        this.sign_days = sign_days;
    }

    public void setCoin_sum(String coin_sum) {
        this.coin_sum = coin_sum;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list are seen
     * here.
     */
    public void setSigns(List<SignsEntity> signs) {
        this.signs = signs;
    }

    public String getSign_coin() {
        return sign_coin;
    }

    public void setSign_coin(String sign_coin) {
        this.sign_coin = sign_coin;
    }

    /**
     * Declared after some methods, which Java permits; where a field sits in the class does not
     * change how the accessors behave.
     */
    private List<SignsEntity> signs;

    public int getSign_days() {
        return sign_days;
    }

    public String getCoin_sum() {
        return coin_sum;
    }

    public List<SignsEntity> getSigns() {
        return signs;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to a SignViewBean.
     * Creating one therefore needs an outer instance, as in outer.new SignsEntity(), and
     * serializing a record also serializes that outer object.
     */
    public class SignsEntity implements Serializable {
        private String date;
        private String create_time;
        private String day;

        public void setDate(String date) {
            this.date = date;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDate() {
            return date;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDay() {
            return day;
        }
    }
}
