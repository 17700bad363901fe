/*
 * Holds a response code and one record whose id and price are both kept as text, read through
 * getters only.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;

public class GetUnPayIdBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String price;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }
    }
}
