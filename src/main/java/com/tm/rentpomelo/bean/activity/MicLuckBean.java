/*
 * Lists DayBean rows, each with a header_img, nick_name and total, all strings. Neither class
 * implements Serializable, so unlike its neighbours it cannot be written with Java object
 * serialization.
 */
package com.tm.rentpomelo.bean.activity;

import java.util.List;

/**
 * The room's lucky-draw winners; day holds today's rows.
 */
public class MicLuckBean {
    private List<DayBean> day;

    public List<DayBean> getDay() {
        return day;
    }

    public static class DayBean {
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
