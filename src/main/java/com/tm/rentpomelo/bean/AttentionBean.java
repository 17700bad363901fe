/*
 * A response carrying an int code, a message and a list of users, each with a header image, nick
 * name and user id. Only getters exist, so fields stay null or 0 unless set from outside.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class AttentionBean implements Serializable {
    private int code;
    /**
     * Null until set, so check it before looping.
     */
    private List<DataDTO> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO implements Serializable {
        private String header_img;
        private String nick_name;
        private String user_id;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
