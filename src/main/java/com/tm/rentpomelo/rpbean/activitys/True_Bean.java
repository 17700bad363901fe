/*
 * Holds two tag lists, boy_tags and girl_tags, two example image strings and a boolean pay switch,
 * each behind a plain getter and setter.
 */
package com.tm.rentpomelo.rpbean.activitys;

import java.io.Serializable;
import java.util.List;

public class True_Bean implements Serializable {
    private List<String> boy_tags;
    private String example_img_reg;

    public String getExample_img_reg_1() {
        return example_img_reg_1;
    }

    public void setExample_img_reg_1(String example_img_reg_1) {
        this.example_img_reg_1 = example_img_reg_1;
    }

    private String example_img_reg_1;

    /**
     * The boolean getter adds the is prefix to the field name, so bean introspection reports the
     * property as pay_switch.
     */
    public boolean isPay_switch() {
        return pay_switch;
    }

    public void setPay_switch(boolean pay_switch) {
        this.pay_switch = pay_switch;
    }

    private boolean pay_switch;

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
     * setGirl_tags and setBoy_tags keep the list passed in, so later changes by the caller show
     * through the getters.
     */
    public void setGirl_tags(List<String> girl_tags) {
        this.girl_tags = girl_tags;
    }

    private List<String> girl_tags;

    public List<String> getBoy_tags() {
        return boy_tags;
    }

    public void setBoy_tags(List<String> boy_tags) {
        this.boy_tags = boy_tags;
    }
}
