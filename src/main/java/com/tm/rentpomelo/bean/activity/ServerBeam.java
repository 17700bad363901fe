/*
 * Holds a nick_name and a user_id, both Strings, the same fields as ServerBean.DataBean.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class ServerBeam implements Serializable {
    private String nick_name;
    private String user_id;

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_id() {
        return user_id;
    }
}
