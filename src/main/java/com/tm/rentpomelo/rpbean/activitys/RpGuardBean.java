/*
 * Holds three guard strings in separate numbered fields plus a unit string, all behind plain
 * getters and setters.
 */
package com.tm.rentpomelo.rpbean.activitys;

import java.io.Serializable;

public class RpGuardBean implements Serializable {
    /**
     * The entries are fixed fields rather than a list, so adding a fourth means adding another
     * field and its accessors.
     */
    private String guard_1;
    private String guard_2;
    private String guard_3;
    private String unit;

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
