package com.tm.rentpomelo.bean;

import java.io.Serializable;

public class TagsDetailBean implements Serializable {

    public static class UpsDTO implements Serializable {
        private String id;
        private String header_img;
        private String user_id;

        public String getId() {
            return id;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
