/*
 * Holds a list of rows, each with an id, a money value and a price, all kept as text, so a caller
 * must parse money and price before doing arithmetic with them.
 */
package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;
import java.util.List;

public class Top_UoingBean implements Serializable {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        private String money;
        private String id;
        private String price;

        public String getMoney() {
            return money;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }
    }
}
