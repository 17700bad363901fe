/*
 * An empty outer type whose nested DataDTO holds one selectable option: an int id, a description
 * and an amount kept as text.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;

public class GetConfigBean implements Serializable {

    public static class DataDTO implements Serializable {
        private boolean select;
        private int id;
        private String desc;
        private String money;

        public boolean isSelect() {
            return select;
        }

        /**
         * The one setter in this type, so a screen can move the mark from option to option; select
         * starts false.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }

        public String getMoney() {
            return money;
        }
    }
}
