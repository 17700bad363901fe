/*
 * Holds a response code and a list whose entries carry only a header image as text.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;
import java.util.List;

public class RecommendBean implements Serializable {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String header_img;

        public String getHeader_img() {
            return header_img;
        }
    }
}
