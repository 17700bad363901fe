package com.tm.rentpomelo.bean;

/**
 * A row of the users lookup: the name and avatar that the conversation list shows for an id.
 */
public class UsersInfoBean {
    /**
     * Unlike most beans here this class is not Serializable, so it cannot be passed as a
     * Serializable extra.
     */
    private String nick_name;
    private String header_img;

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }
}
