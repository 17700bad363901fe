package com.tm.rentpomelo.bean;

/**
 * One banner slide of the skill cards: id is the image resource that the slide loads.
 */
public class XbBean {
    private int id;

    public int getId() {
        return id;
    }

    /**
     * Slides are built in code through this setter. Like UsersInfoBean, this class is not
     * Serializable.
     */
    public void setId(int id) {
        this.id = id;
    }
}
