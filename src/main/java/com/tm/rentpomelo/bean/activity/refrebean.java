package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

/**
 * The class name is lowercase and kept as is. All its fields are ints that read 0 when never set,
 * and no range is enforced on them.
 */
public class refrebean implements Serializable {

    /**
     * An int that defaults to 0. Its unit is fixed only by whatever code sets it.
     */
    private int member_time;
    private int is_verify;
    private int check_skill;
    private int tips_switch;
    private int is_pay;
    private int ID;
    private int is_real;

    public int getID() {
        return ID;
    }

    public int getIs_real() {
        return is_real;
    }

    public int getMember_time() {
        return member_time;
    }

    public void setMember_time(int member_time) {
        this.member_time = member_time;
    }

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    public int getCheck_skill() {
        return check_skill;
    }

    public void setCheck_skill(int check_skill) {
        this.check_skill = check_skill;
    }

    public int getTips_switch() {
        return tips_switch;
    }

    public void setTips_switch(int tips_switch) {
        this.tips_switch = tips_switch;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }
}
