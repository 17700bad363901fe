/*
 * Holds a count as an int and three Strings, views_num, mini_coin and coin, with a getter and
 * setter for each and no conversion between them.
 */
package com.tm.rentpomelo.rpbean.activitys;

import java.io.Serializable;

public class MessageCountBean implements Serializable {
    private int count;
    private String views_num;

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

    /**
     * These two fields are declared after the accessors above, which makes no difference to how
     * the bean behaves.
     */
    private String mini_coin;
    private String coin;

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
