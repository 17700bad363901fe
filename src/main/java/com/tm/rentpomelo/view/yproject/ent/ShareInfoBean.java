/*
 * Holds a response code and a data record with a compatibility flag, a member share id and a list
 * of entries, each with money, title, content and tip as text. No field has a setter, so every
 * value comes from outside the class.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;
import java.util.List;

public class ShareInfoBean implements Serializable {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private boolean compatibility;
        private int member_share_id;
        /**
         * Null unless filled from outside, as it has no initializer.
         */
        private List<DataDTO.ListDTO> list;

        public boolean isCompatibility() {
            return compatibility;
        }

        public int getMember_share_id() {
            return member_share_id;
        }

        public List<DataDTO.ListDTO> getList() {
            return list;
        }

        public static class ListDTO implements Serializable {
            private String money;
            private String title;
            private String content;
            private String tip;

            public String getMoney() {
                return money;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getTip() {
                return tip;
            }
        }
    }
}
