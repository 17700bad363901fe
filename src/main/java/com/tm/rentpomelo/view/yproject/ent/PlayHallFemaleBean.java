package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;
import java.util.List;

public class PlayHallFemaleBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataDTOX implements Serializable {

        public static class DataDTO implements Serializable {
            private String user_id;

            public String getUser_id() {
                return user_id;
            }
        }
    }

    public static class DataBean implements Serializable {
        private List<DataDTOX.DataDTO> data;

        public List<DataDTOX.DataDTO> getData() {
            return data;
        }
    }
}
