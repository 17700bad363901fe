/*
 * Mutable holder for four strings, set and read by callers through paired getters and setters.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class FriendBean implements Serializable {
    /**
     * Every field starts null until its setter runs, so code reading sortLetters before it is set
     * gets null.
     */
    private String sortLetters;
    private String username;
    private String headurl;
    private String id;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
