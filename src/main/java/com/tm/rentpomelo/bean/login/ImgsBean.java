/*
 * Describes one image record with display and original image paths, a url, a title and two integer
 * ids. img, bid, img_id and url can be changed through setters, while original_img and title have
 * getters only and keep whatever value was put into the private fields from outside.
 */
package com.tm.rentpomelo.bean.login;

import java.io.Serializable;

public class ImgsBean implements Serializable {
    private String img;
    private int bid;
    private int img_id;
    private String original_img;
    private String url;
    private String title;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getImg_id() {
        return img_id;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }
}
