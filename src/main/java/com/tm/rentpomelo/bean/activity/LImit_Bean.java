/*
 * Holds a response with an int end_time and a list of ConfigBean rows. Each row is four read-only
 * strings: time, price, hammer_give and id. All fields are read only through getters.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class LImit_Bean implements Serializable {
    private int end_time;
    /**
     * Stays null until populated, and getConfig returns this same list rather than a copy.
     */
    private List<ConfigBean> config;

    public int getEnd_time() {
        return end_time;
    }

    public List<ConfigBean> getConfig() {
        return config;
    }

    public static class ConfigBean implements Serializable {
        private String time;
        private String price;
        private String hammer_give;
        private String id;

        public String getTime() {
            return time;
        }

        public String getPrice() {
            return price;
        }

        public String getHammer_give() {
            return hammer_give;
        }

        public String getId() {
            return id;
        }
    }
}
