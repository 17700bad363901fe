/*
 * A serializable holder for a reply code and one record with an advance id, a price and a paid
 * flag. All three record fields are strings, and the class has getters only.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;

public class ApplyBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String advance_id;
        private String price;
        /**
         * Kept as text, so a check on it compares strings, not numbers.
         */
        private String is_pay;

        public String getAdvance_id() {
            return advance_id;
        }

        public String getPrice() {
            return price;
        }

        public String getIs_pay() {
            return is_pay;
        }
    }
}
