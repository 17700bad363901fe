/*
 * Holds a list of records, each with an integer type, an amount, a remark, a creation time, a
 * trade type and a status, all read through getters only.
 */
package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;
import java.util.List;

public class RollBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int type;
        /**
         * money is a boxed Double, so getMoney returns null when the value was never set, and
         * unboxing that null into a double throws.
         */
        private Double money;
        private String remark;
        private String create_time;
        private String trade_type;
        private String status;

        public int getType() {
            return type;
        }

        public Double getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public String getStatus() {
            return status;
        }
    }
}
