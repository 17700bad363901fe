package com.tm.rentpomelo.bean.usercenter;

import java.util.List;

/**
 * The noble (membership) levels on sale: each row has its level id, price and the diamonds it
 * gives.
 */
public class MemberNonle_Bean {
    /**
     * Neither this class nor RowsBean implements Serializable. Passing either through Java
     * serialization throws NotSerializableException.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int noble_id;
        /**
         * price and give are strings; parse them before comparing levels or adding amounts.
         */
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
