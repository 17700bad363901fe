/*
 * Carries one int count and five text-valued figures in a Serializable object whose accessors
 * store and return values unchanged.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class MessageCountBean implements Serializable {

    /**
     * The only numeric field reads 0 until set and needs no parsing, unlike the text fields below.
     */
    private int count;
    /**
     * These figures are kept as Strings, so any caller doing arithmetic on them must parse them
     * and handle null or non-numeric text itself.
     */
    private String likes_num;
    private String postsUp_num;
    private String views_num;
    private String mini_coin;
    private String coin;

    public String getLikes_num() {
        return likes_num;
    }

    public void setLikes_num(String likes_num) {
        this.likes_num = likes_num;
    }

    public String getPostsUp_num() {
        return postsUp_num;
    }

    public void setPostsUp_num(String postsUp_num) {
        this.postsUp_num = postsUp_num;
    }

    public String getViews_num() {
        return views_num;
    }

    public void setViews_num(String views_num) {
        this.views_num = views_num;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMini_coin() {
        return mini_coin;
    }

    public void setMini_coin(String mini_coin) {
        this.mini_coin = mini_coin;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
