/*
 * Wraps an int code, a msg string and a list of ImgsBean from the login package. The code defaults
 * to 0 and the data list to null when unset.
 */
package com.tm.rentpomelo.bean.home;

import com.tm.rentpomelo.bean.login.ImgsBean;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable {
    private int code;
    private String msg;
    private List<ImgsBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ImgsBean> getData() {
        return data;
    }
}
