/*
 * Holds an int day count, an activity time, coin_sum and sign_coin strings, an is_ok flag and a
 * list of SignsEntity rows, each row with date, create_time and day strings. Every value is stored
 * as given: nothing derives sign_days from the size of signs, or coin_sum from sign_coin.
 */
package com.tm.rentpomelo.rpbean.activitys;

import java.io.Serializable;
import java.util.List;

public class SignViewBean implements Serializable {
    /**
     * sign_days is an int and sign_days2 is a String; the two are stored separately and can
     * disagree.
     */
    private int sign_days;
    private String activity_time;
    private String sign_days2;
    private String coin_sum;

    public int getIs_ok() {
        return is_ok;
    }

    public void setIs_ok(int is_ok) {
        this.is_ok = is_ok;
    }

    private String sign_coin;
    private int is_ok;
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

    public void setSigns(List<SignsEntity> signs) {
        this.signs = signs;
    }

    public String getSign_coin() {
        return sign_coin;
    }

    public void setSign_coin(String sign_coin) {
        this.sign_coin = sign_coin;
    }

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
     * Declared after its accessors; setSigns stores the list passed in, not a copy, and getSigns
     * returns that same list.
     */
    private List<SignsEntity> signs;

    /**
     * A non-static inner class that holds a reference to its SignViewBean. It implements
     * Serializable itself.
     */
    public class SignsEntity implements Serializable {
        private String date;
        private String create_time;
        private String day;

        /**
         * All three row fields are Strings, so putting rows in date order needs parsing unless
         * every value shares one fixed format.
         */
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
