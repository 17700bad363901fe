/*
 * Holds one selectable tag. check, tag, position and tag_name all have setters, so callers build
 * and update the tag directly. Only check and tag can be read back.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class LightingLableBean implements Serializable {
    /**
     * Defaults to false until setCheck is called.
     */
    private boolean check;
    private String tag;
    private int position;
    private String tag_name;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
