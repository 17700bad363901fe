package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;

public class HelpBean implements Serializable {
    private String title;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
