/*
 * Holds the data for a pay screen: lists of price and explanation strings, join prices, a
 * registration count, a Power holding Unlock entries, and a list of recent Last_user records. It
 * only stores and returns values, with nothing computed, checked or defaulted, so any field never
 * filled stays null. The fields power and last_user, and every field of the nested classes, have
 * getters but no setters, so outside code can only fill them by reflection or by deserialization.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class Login_Pay_Bean implements Serializable {
    /**
     * Getters hand back this same list object, not a copy, so a caller that changes the list
     * changes the bean.
     */
    private List<String> price;

    private List<String> price_text;
    private String reg_num;
    /**
     * reg_num and the join prices are Strings, so any arithmetic or comparison needs the caller to
     * parse them and to handle null.
     */
    private String  join_last_price;
    private String  join_price;
    private List<String>  price_explain;
    private List<String> join_ensure;
    private List<String> price_text2;
    private List<String> price_explain2;
    private Power power;
    private List<Last_user> last_user;

    public Power getPower() {
        return power;
    }

    public List<Last_user> getLast_user() {
        return last_user;
    }

    public List<String> getPrice_text2() {
        return price_text2;
    }

    public void setPrice_text2(List<String> price_text2) {
        this.price_text2 = price_text2;
    }

    public List<String> getPrice_explain2() {
        return price_explain2;
    }

    public void setPrice_explain2(List<String> price_explain2) {
        this.price_explain2 = price_explain2;
    }

    public List<String> getJoin_ensure() {
        return join_ensure;
    }

    public void setJoin_ensure(List<String> join_ensure) {
        this.join_ensure = join_ensure;
    }

    public List<String> getPrice_explain() {
        return price_explain;
    }

    public void setPrice_explain(List<String> price_explain) {
        this.price_explain = price_explain;
    }

    public String getJoin_price() {
        return join_price;
    }

    public void setJoin_price(String join_price) {
        this.join_price = join_price;
    }

    public String getJoin_last_price() {
        return join_last_price;
    }

    public void setJoin_last_price(String join_last_price) {
        this.join_last_price = join_last_price;
    }

    public String getReg_num() {
        return reg_num;
    }

    public void setReg_num(String reg_num) {
        this.reg_num = reg_num;
    }

    public List<String> getPrice_text() {
        return price_text;
    }

    public void setPrice_text(List<String> price_text) {
        this.price_text = price_text;
    }

    public List<String> getPrice() {
        return price;
    }

    public void setPrice(List<String> price) {
        this.price = price;
    }

    /**
     * The membership's powers; the pay screens list its unlock entries.
     */
    public static class Power implements Serializable {
        private List<Unlock> unlock;

        public List<Unlock> getUnlock() {
            return unlock;
        }

        /**
         * Static nested classes keep no reference to an enclosing instance, so Power and Unlock
         * serialize on their own.
         */
        public static class Unlock implements Serializable {
            private String icon;
            private String name;
            private String brief;
            private String extra;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getBrief() {
                return brief;
            }

            public String getExtra() {
                return extra;
            }
        }
    }

    /**
     * A user who recently paid, shown in the scrolling notice.
     */
    public static class Last_user implements Serializable {
        /**
         * Both fields stay null unless filled from outside, since no setter or constructor assigns
         * them.
         */
        private String nick_name;
        private String header_img;

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}
