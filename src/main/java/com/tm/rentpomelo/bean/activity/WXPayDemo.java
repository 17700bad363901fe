/*
 * Wraps a code and a single DataBean holding seven read-only strings: appid, partnerid, prepayid,
 * packageX, noncestr, timestamp and sign.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class WXPayDemo implements Serializable {
    private int code;
    /**
     * Null when the response carried no data block, so check it before reading the fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String packageX;
        private String noncestr;
        /**
         * timestamp is a String, not a number, so its text is kept exactly as received, leading
         * zeros included.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
