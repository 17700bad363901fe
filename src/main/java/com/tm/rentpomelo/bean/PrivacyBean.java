/*
 * Wraps a list of Data items, each holding a logo, title, brief, nums and tag, all kept as text.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class PrivacyBean implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String logo;
        private String title;
        private String brief;
        /**
         * nums is a String, so a count stored in it must be parsed before any arithmetic, and it
         * reads as null when unset.
         */
        private String nums;
        private String tag;

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public String getNums() {
            return nums;
        }

        public String getTag() {
            return tag;
        }
    }
}
