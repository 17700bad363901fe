package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;
import java.util.List;

public class Money_Bean implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String money;
        private int type;
        private String remark;
        private String title;
        private int coin_type;
        private String create_time;

        public String getMoney() {
            return money;
        }

        public int getType() {
            return type;
        }

        public String getRemark() {
            return remark;
        }

        public String getTitle() {
            return title;
        }

        public int getCoin_type() {
            return coin_type;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
