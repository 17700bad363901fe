/*
 * An empty outer type whose nested DataDTO holds one user: header image, nick name, job, place,
 * age and distance as text, plus an int online status.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;

public class UserLikeBean implements Serializable {

    public static class DataDTO implements Serializable {
        private String header_img;
        /**
         * The only int here; every other field, age and distance included, is a String.
         */
        private int online_status;
        private String nick_name;
        private String job;
        private String place;
        private String age;
        private String distance;

        public String getHeader_img() {
            return header_img;
        }

        public int getOnline_status() {
            return online_status;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getJob() {
            return job;
        }

        public String getPlace() {
            return place;
        }

        public String getAge() {
            return age;
        }

        public String getDistance() {
            return distance;
        }
    }
}
