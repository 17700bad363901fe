/*
 * Holds a response code and one data record with a time, a status, a type, total and max amounts
 * kept as text, and a share_money flag; no field has a setter.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;

public class GetShareMoneyBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int time;
        private int status;
        /**
         * Total and max are Strings, so they must be parsed before any arithmetic or comparison.
         */
        private String total;
        private String max;
        private boolean share_money;
        private int type;

        public int getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }

        public String getTotal() {
            return total;
        }

        public String getMax() {
            return max;
        }

        public boolean isShare_money() {
            return share_money;
        }

        public int getType() {
            return type;
        }
    }
}
