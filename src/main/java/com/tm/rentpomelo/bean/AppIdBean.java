/*
 * Holds an appid and three strings named one, two and three. Only getters exist, so they stay null
 * unless set from outside.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;

public class AppIdBean implements Serializable {
    private String appid;
    private String one;
    private String two;
    private String three;

    public String getAppid() {
        return appid;
    }

    public String getOne() {
        return one;
    }

    public String getTwo() {
        return two;
    }

    public String getThree() {
        return three;
    }
}
