/*
 * Holds a page of group entries and a has-next flag. Each entry has an id, a name and a list of
 * image strings, all exposed only through getters.
 */
package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable {
    private boolean hasNext;
    private List<DataBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each group's list of image strings is null when unset, so check it before indexing.
         */
        private List<String> img;
        private String group_name;
        private String group_id;

        public List<String> getImg() {
            return img;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getGroup_id() {
            return group_id;
        }
    }
}
