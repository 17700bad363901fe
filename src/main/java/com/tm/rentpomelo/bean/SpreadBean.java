/*
 * Holds promotion figures and a list of rule lines as plain fields named after the sample's JSON
 * keys. There is no logic; setters store and getters return.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class SpreadBean implements Serializable {
    /**
     * spread_rules : ["1.规则1。","2.规则2。"]
     * num : 1233
     * total : 3.00
     * member_rebate : 2.00
     * income_rebate : 1.00
     * task_total : 1.00
     */

    private int num;
    /**
     * Amounts are kept as Strings such as "3.00", so the two decimals are shown exactly as
     * received. Parse them, for example with new BigDecimal("3.00"), before doing any arithmetic.
     */
    private String total;
    private String member_rebate;
    private String income_rebate;
    private String task_total;
    /**
     * In the sample each rule string already carries its own "1." prefix, so a list that adds
     * numbering would show it twice.
     */
    private List<String> spread_rules;

    public List<String> getSpread_rules() {
        return spread_rules;
    }

    public void setSpread_rules(List<String> spread_rules) {
        this.spread_rules = spread_rules;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMember_rebate() {
        return member_rebate;
    }

    public void setMember_rebate(String member_rebate) {
        this.member_rebate = member_rebate;
    }

    public String getIncome_rebate() {
        return income_rebate;
    }

    public void setIncome_rebate(String income_rebate) {
        this.income_rebate = income_rebate;
    }

    public String getTask_total() {
        return task_total;
    }

    public void setTask_total(String task_total) {
        this.task_total = task_total;
    }
}
