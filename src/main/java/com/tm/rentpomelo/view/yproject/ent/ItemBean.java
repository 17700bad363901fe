/*
 * Holds a title, a subtitle and an int img, all read-only since no setter or constructor sets
 * them.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;

public class ItemBean implements Serializable {
    private String title;
    private String subtitle;
    private int img;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getImg() {
        return img;
    }
}
