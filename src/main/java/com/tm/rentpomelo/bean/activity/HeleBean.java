/*
 * Mutable holder of a title, a content string and an int image, each with a getter and setter, so
 * callers build it field by field.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class HeleBean implements Serializable {
    private String title;
    private String content;
    /**
     * An int, not a path; it stays 0 until setImage runs.
     */
    private int image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
