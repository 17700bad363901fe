/*
 * Holds a response code and a data record with an int id and a list of price options, each with a
 * select mark and tip, title, money and expire text.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;
import java.util.List;

public class PriceConfigBean implements Serializable {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private int id;
        private List<DataDTO.ConfigDTO> config;

        public int getId() {
            return id;
        }

        public List<DataDTO.ConfigDTO> getConfig() {
            return config;
        }

        public static class ConfigDTO implements Serializable {
            /**
             * Starts false; the only field in the file with a setter, so a screen can mark the
             * chosen option in place.
             */
            private boolean select;
            private String tip;
            private String title;
            /**
             * Money and expire are text, so any arithmetic on them needs parsing first.
             */
            private String money;
            private String expire;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getTip() {
                return tip;
            }

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getExpire() {
                return expire;
            }
        }
    }
}
