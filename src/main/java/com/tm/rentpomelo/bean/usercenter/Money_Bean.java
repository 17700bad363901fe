/*
 * Holds a list of DataBean money records, each with an amount string, a title, a remark, a
 * creation time string and two int codes, type and coin_type. All fields are read-only and come
 * from outside.
 */
package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;
import java.util.List;

public class Money_Bean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * money is a String, so sums need parsing first, and type and coin_type read 0 when unset.
         */
        private String money;
        private String title;
        private int type;
        private int coin_type;
        private String remark;
        private String create_time;

        public String getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getCoin_type() {
            return coin_type;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
