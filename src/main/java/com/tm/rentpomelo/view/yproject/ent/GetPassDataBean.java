/*
 * Holds a response code and a list of entries, each with a status flag, a main description and an
 * int type, all read through getters only.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;
import java.util.List;

public class GetPassDataBean implements Serializable {
    private int code;
    /**
     * Null unless something outside the class fills it, since there is no setter or initializer
     * for it.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private boolean self_status;
        private String main_desc;
        private int type;

        public boolean isSelf_status() {
            return self_status;
        }

        public String getMain_desc() {
            return main_desc;
        }

        public int getType() {
            return type;
        }
    }
}
