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
        private String price;
        private String id;

        public String getMoney() {
            return money;
        }

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }
    }
}
