/*
 * Holds a nested UserBean with a header image and a nickname, plus num, total and user_id kept as
 * text.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;

public class RewarBean implements Serializable {
    private UserBean user;
    private String num;
    private String total;
    /**
     * user_id sits on the outer bean rather than inside UserBean, so the profile and the id are
     * read through different getters, and the id stays readable when user is null.
     */
    private String user_id;

    public UserBean getUser() {
        return user;
    }

    public String getNum() {
        return num;
    }

    public String getTotal() {
        return total;
    }

    public String getUser_id() {
        return user_id;
    }

    public static class UserBean implements Serializable {
        private String header_img;
        private String nick_name;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
