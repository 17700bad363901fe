/*
 * Holds a response with an integer code and a two-level job list. Each DataBean names a job group
 * and carries ItemsBean entries, each pairing a job name with a j_id string. All fields are
 * read-only through getters, so they are filled from outside, and the lists read null when absent.
 */
package com.tm.rentpomelo.bean.login;

import java.io.Serializable;
import java.util.List;

public class ProfessionBean implements Serializable {
    private List<DataBean> data;
    private int code;

    public List<DataBean> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean implements Serializable {
        private String job;
        private List<DataBean.ItemsBean> items;

        public String getJob() {
            return job;
        }

        public List<DataBean.ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {
            private String job;
            private String j_id;

            public String getJob() {
                return job;
            }

            public String getJ_id() {
                return j_id;
            }
        }
    }
}
