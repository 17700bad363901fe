package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class FriendBean implements Serializable {
    private String sortLetters;
    private String id;
    private String username;
    private String headurl;

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }
}
