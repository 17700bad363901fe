package com.tm.rentpomelo.rpbean.inusercenter;

import java.io.Serializable;

public class RpMemberNonle_Bean implements Serializable {

    public static class RowsBean implements Serializable {
        private int noble_id;
        private String price;
        private String give;

        public int getNoble_id() {
            return noble_id;
        }

        public String getPrice() {
            return price;
        }

        public String getGive() {
            return give;
        }
    }
}
