/*
 * Holds a mix of int counters and flags with text values in a Serializable object that has one
 * plain getter and setter per field.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class XinDongBean implements Serializable {

    private String first_chat_toast;
    /**
     * pay_num and free_num are ints that read 0 until set, and nothing here checks that they stay
     * non-negative.
     */
    private int pay_num;
    /**
     * total, price and coin are stored as Strings, so using them in arithmetic needs a parse that
     * guards against null or non-numeric text.
     */
    private String total;
    private int free_num;
    private int level;
    private String price;
    private String coin;
    /**
     * The is_ fields are ints rather than booleans; any int is accepted and no mapping to true or
     * false happens here.
     */
    private int is_first;
    private int is_reply;
    private int is_give;
    /**
     * This reads 0 until set, so within this object a stored 0 cannot be told apart from an id
     * that was never filled.
     */
    private int id;


    public String getFirst_chat_toast() {
        return first_chat_toast;
    }

    public void setFirst_chat_toast(String first_chat_toast) {
        this.first_chat_toast = first_chat_toast;
    }

    public int getPay_num() {
        return pay_num;
    }

    public void setPay_num(int pay_num) {
        this.pay_num = pay_num;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getFree_num() {
        return free_num;
    }

    public void setFree_num(int free_num) {
        this.free_num = free_num;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getIs_first() {
        return is_first;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public int getIs_reply() {
        return is_reply;
    }

    public void setIs_reply(int is_reply) {
        this.is_reply = is_reply;
    }

    public int getIs_give() {
        return is_give;
    }

    public void setIs_give(int is_give) {
        this.is_give = is_give;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
