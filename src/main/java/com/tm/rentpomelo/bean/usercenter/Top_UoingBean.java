package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;

public class Top_UoingBean implements Serializable {

    public static class RowsBean implements Serializable {
        private String money;
        private String price;

        public String getMoney() {
            return money;
        }

        public String getPrice() {
            return price;
        }
    }
}
