/*
 * Unwraps a response one level deep. data is a single DataBean whose rows list holds items with
 * img, name, num (a String) and type (an int).
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class PackBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Reaching an item takes getData().getRows().get(i). Either data or rows can be null if
         * that level was absent.
         */
        private List<DataBean.RowsBean> rows;

        public List<DataBean.RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String img;
            private String name;
            private String num;
            private int type;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public int getType() {
                return type;
            }
        }
    }
}
