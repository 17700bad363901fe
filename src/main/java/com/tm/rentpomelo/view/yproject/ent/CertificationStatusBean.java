/*
 * A serializable holder for a reply code and a record of five integer fields, type1 through type5.
 * It has getters only, and any int field left unset reads as 0.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;

public class CertificationStatusBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int type1;
        private int type2;
        private int type3;
        private int type4;
        private int type5;

        public int getType1() {
            return type1;
        }

        public int getType2() {
            return type2;
        }

        public int getType3() {
            return type3;
        }

        public int getType4() {
            return type4;
        }

        public int getType5() {
            return type5;
        }
    }
}
