/*
 * An empty outer type whose nested DataDTO holds one user's header image, nick name, age, job and
 * place, all as read-only text.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;

public class PreUserListBean implements Serializable {

    public static class DataDTO implements Serializable {
        private String header_img;
        private String nick_name;
        /**
         * Age is a String, so it is shown as given and needs parsing before any comparison.
         */
        private String age;
        private String job;
        private String place;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAge() {
            return age;
        }

        public String getJob() {
            return job;
        }

        public String getPlace() {
            return place;
        }
    }
}
