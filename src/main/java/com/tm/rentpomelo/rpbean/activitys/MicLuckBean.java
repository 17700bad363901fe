package com.tm.rentpomelo.rpbean.activitys;

import java.io.Serializable;

public class MicLuckBean implements Serializable {

    public static class DayBean implements Serializable {
        private String header_img;
        private String nick_name;
        private String total;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTotal() {
            return total;
        }
    }
}
