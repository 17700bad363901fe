/*
 * Holds two option lists, base and city, whose entries share one shape of give_amount, num and an
 * int id, plus a money_total kept as text and a list of city_redpackage_tips strings.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class SendRedBean implements Serializable {
    private List<BaseDTO> base;
    private List<CityDTO> city;
    private String money_total;
    private List<String> city_redpackage_tips;

    public List<BaseDTO> getBase() {
        return base;
    }

    public List<CityDTO> getCity() {
        return city;
    }

    public String getMoney_total() {
        return money_total;
    }

    public List<String> getCity_redpackage_tips() {
        return city_redpackage_tips;
    }

    public static class BaseDTO implements Serializable {
        private String give_amount;
        private String num;
        /**
         * id is a primitive int that reads as 0 when unset, while give_amount and num are text and
         * read as null.
         */
        private int id;

        public String getGive_amount() {
            return give_amount;
        }

        public String getNum() {
            return num;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * CityDTO repeats BaseDTO's fields exactly but is its own type, so a list of one cannot be
     * passed where a list of the other is expected.
     */
    public static class CityDTO implements Serializable {
        private String give_amount;
        private String num;
        private int id;

        public String getGive_amount() {
            return give_amount;
        }

        public String getNum() {
            return num;
        }

        public int getId() {
            return id;
        }
    }
}
