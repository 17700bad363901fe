/*
 * Serializable holder for a member's level progress: the current level, its color and experience,
 * and the same three values for the next level. No progress is derived here. The ints default to 0
 * and the color strings to null when they are absent from the data.
 */
package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;

public class MemberLeave_Bean implements Serializable {

    private int level;
    private String color;
    /**
     * Next level number, paired with nexColor and nextExperience; the class does not check that it
     * is greater than level.
     */
    private int nexLevel;
    private int experience;
    private String nexColor;
    private int nextExperience;


    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getNexLevel() {
        return nexLevel;
    }

    public void setNexLevel(int nexLevel) {
        this.nexLevel = nexLevel;
    }

    public String getNexColor() {
        return nexColor;
    }

    public void setNexColor(String nexColor) {
        this.nexColor = nexColor;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getNextExperience() {
        return nextExperience;
    }

    public void setNextExperience(int nextExperience) {
        this.nextExperience = nextExperience;
    }

}
