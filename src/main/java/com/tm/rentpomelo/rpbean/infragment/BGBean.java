package com.tm.rentpomelo.rpbean.infragment;

import java.io.Serializable;

public class BGBean implements Serializable {

    public static class DataBean implements Serializable {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
