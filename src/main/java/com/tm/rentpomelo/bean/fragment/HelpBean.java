/*
 * Holds a single entry with an image, a title and a url string; all are read-only through getters
 * and null when unset.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;

public class HelpBean implements Serializable {
    private String img;
    private String title;
    private String url;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
