/*
 * Holds a unit text and three numbered guard texts as separate String fields with plain accessors.
 * Nothing ties the four together or checks them, so each can be set, left null or overwritten on
 * its own.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class GuardBean implements Serializable {

    private String unit;
    /**
     * The numbered entries are separate members rather than a list, so adding another entry needs
     * a new field and accessor pair.
     */
    private String guard_1;
    private String guard_2;
    private String guard_3;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGuard_1() {
        return guard_1;
    }

    public void setGuard_1(String guard_1) {
        this.guard_1 = guard_1;
    }

    public String getGuard_2() {
        return guard_2;
    }

    public void setGuard_2(String guard_2) {
        this.guard_2 = guard_2;
    }

    public String getGuard_3() {
        return guard_3;
    }

    public void setGuard_3(String guard_3) {
        this.guard_3 = guard_3;
    }
}
