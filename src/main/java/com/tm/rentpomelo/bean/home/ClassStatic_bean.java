/*
 * A mutable holder for one grade entry with a check flag, a grade string and a position, all
 * settable. The check flag stays false until setCheck(true) is called.
 */
package com.tm.rentpomelo.bean.home;

import java.io.Serializable;

public class ClassStatic_bean implements Serializable {
    private boolean check;
    private String grade;
    private int position;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
