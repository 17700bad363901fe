/*
 * Carries one int set by callers; with no getter, only serialization or reflection reads it.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class EvenSkillBean implements Serializable {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
