/*
 * Holds five int flags in a Serializable object, with one getter and setter each and no checks on
 * the values stored.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class MicBean implements Serializable{

    /**
     * Each flag reads 0 when never set, and any int is accepted. No mapping to on or off happens
     * here, so what a value means rests with the code that reads it.
     */
    private int show_house;
    private int show_admit;
    private int show_boss;
    private int show_rank;
    private int is_free;


    public int getShow_house() {
        return show_house;
    }

    public void setShow_house(int show_house) {
        this.show_house = show_house;
    }

    public int getShow_admit() {
        return show_admit;
    }

    public void setShow_admit(int show_admit) {
        this.show_admit = show_admit;
    }

    public int getShow_boss() {
        return show_boss;
    }

    public void setShow_boss(int show_boss) {
        this.show_boss = show_boss;
    }

    public int getShow_rank() {
        return show_rank;
    }

    public void setShow_rank(int show_rank) {
        this.show_rank = show_rank;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }
}
