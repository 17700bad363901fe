/*
 * Holds three read-only strings, pid, img and play_url, filled only by reflection or
 * deserialization since no setter exists.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class AddVodBean implements Serializable {
    private String pid;
    private String img;
    private String play_url;

    public String getPid() {
        return pid;
    }

    public String getImg() {
        return img;
    }

    public String getPlay_url() {
        return play_url;
    }
}
