/*
 * Holds five int switches and counters: is_pay, tips_switch, member_time, is_verify and
 * check_skill, each behind a plain getter and setter. Unset fields read as 0, so a caller cannot
 * tell a switch sent as 0 from one never filled.
 */
package com.tm.rentpomelo.rpbean.activitys;

import java.io.Serializable;

public class Refrebean implements Serializable {
    //支付开关：1开
    private int is_pay;
    /**
     * The class attaches no meaning or range to tips_switch, is_verify or check_skill and accepts
     * any int.
     */
    private int tips_switch;

    public int getMember_time() {
        return member_time;
    }

    public void setMember_time(int member_time) {
        this.member_time = member_time;
    }

    private int member_time;

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    private int is_verify;

    private int check_skill;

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
