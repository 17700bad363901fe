/*
 * Holds a list of FormsBean records, each with only a form name. TagsBean, which pairs a tag name
 * with a String count, is a standalone nested type that no field here holds.
 */
package com.tm.rentpomelo.bean.home;

import java.io.Serializable;
import java.util.List;

public class Server_CountBean implements Serializable {
    private List<FormsBean> forms;

    public List<FormsBean> getForms() {
        return forms;
    }

    public static class FormsBean implements Serializable {
        private String form_name;

        public String getForm_name() {
            return form_name;
        }
    }

    public static class TagsBean implements Serializable {
        private String tag_name;
        private String num;

        public String getTag_name() {
            return tag_name;
        }

        public String getNum() {
            return num;
        }
    }
}
