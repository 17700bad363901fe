/*
 * Wraps a code and a list of DataDTO groups, each with a name, an int level and a list of TagsDTO
 * entries. Each tag has read-only tag and tag_name values. Its chencked flag and item value are
 * set by callers.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class WaitBean implements Serializable {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String name;
        private List<DataDTO.TagsDTO> tags;
        private int level;

        public String getName() {
            return name;
        }

        public List<DataDTO.TagsDTO> getTags() {
            return tags;
        }

        public int getLevel() {
            return level;
        }

        public static class TagsDTO implements Serializable {
            /**
             * False until setChencked is called. Toggling it changes the entry held in the group's
             * list, because getTags returns that list itself.
             */
            private boolean chencked;
            private int item;
            private String tag;
            private String tag_name;

            public boolean isChencked() {
                return chencked;
            }

            public void setChencked(boolean chencked) {
                this.chencked = chencked;
            }

            public void setItem(int item) {
                this.item = item;
            }

            public String getTag() {
                return tag;
            }

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
