package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;

public class PriceConfigBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        public static class ConfigDTO implements Serializable {
            private String tip;
            private String title;
            private String money;
            private String expire;
            private boolean select;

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

            public boolean isSelect() {
                return select;
            }
        }
    }

    public static class DataBean implements Serializable {
        private String id;
        private String config;

        public String getId() {
            return id;
        }

        public String getConfig() {
            return config;
        }
    }
}
