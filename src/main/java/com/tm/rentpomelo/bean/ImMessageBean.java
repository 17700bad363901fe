/*
 * Holds two int counters, count and reply_num, which read as 0 when unset. Only count has a
 * setter, so only count can be changed after loading.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;

public class ImMessageBean implements Serializable {
    private int count;
    private int reply_num;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getReply_num() {
        return reply_num;
    }
}
