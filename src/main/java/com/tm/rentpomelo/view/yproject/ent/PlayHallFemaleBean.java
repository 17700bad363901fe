/*
 * Holds a response code and a data object whose own data list carries users, each with an id,
 * header image, nick name and age as text. DataDTOX declares no fields: it only scopes the user
 * type that DataBean's list uses.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;
import java.util.List;

public class PlayHallFemaleBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataDTOX implements Serializable {

        public static class DataDTO implements Serializable {
            private String user_id;
            private String header_img;
            private String nick_name;
            private String age;

            public String getUser_id() {
                return user_id;
            }

            public String getHeader_img() {
                return header_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAge() {
                return age;
            }
        }
    }

    public static class DataBean implements Serializable {
        /**
         * Reaching one user takes getData().getData().get(i) on the outer bean.
         */
        private List<DataDTOX.DataDTO> data;

        public List<DataDTOX.DataDTO> getData() {
            return data;
        }
    }
}
