/*
 * Holds one age string, read through getAge and null until set.
 */
package com.tm.rentpomelo.bean.home;

import java.io.Serializable;

public class ExplainBean implements Serializable {
    private String age;

    public String getAge() {
        return age;
    }
}
