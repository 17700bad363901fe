/*
 * Holds two example texts, two lists of tag texts and a boolean switch in a Serializable object
 * with plain accessors.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class True_Bean  implements Serializable {


    private String example_img_reg;

    private List<String> girl_tags;
    private List<String> boy_tags;
    /**
     * Reads false until set; its getter uses the is prefix that the JavaBeans pattern gives to
     * booleans.
     */
    private  boolean pay_switch;

    private String example_img_reg_1;

    public String getExample_img_reg_1() {
        return example_img_reg_1;
    }

    public void setExample_img_reg_1(String example_img_reg_1) {
        this.example_img_reg_1 = example_img_reg_1;
    }

    public boolean isPay_switch() {
        return pay_switch;
    }

    public void setPay_switch(boolean pay_switch) {
        this.pay_switch = pay_switch;
    }

    public String getExample_img_reg() {
        return example_img_reg;
    }

    public void setExample_img_reg(String example_img_reg) {
        this.example_img_reg = example_img_reg;
    }

    public List<String> getGirl_tags() {
        return girl_tags;
    }

    /**
     * Stores the given list by reference, so a caller's later changes to it appear here;
     * setBoy_tags behaves the same way.
     */
    public void setGirl_tags(List<String> girl_tags) {
        this.girl_tags = girl_tags;
    }

    public List<String> getBoy_tags() {
        return boy_tags;
    }

    public void setBoy_tags(List<String> boy_tags) {
        this.boy_tags = boy_tags;
    }
}
