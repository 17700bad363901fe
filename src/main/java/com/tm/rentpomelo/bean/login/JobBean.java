/*
 * Carries two job lists, man and woman, each made of Man entries that pair a j_id with a job name.
 * Both lists are null until set.
 */
package com.tm.rentpomelo.bean.login;

import java.io.Serializable;
import java.util.List;

public class JobBean implements Serializable {
    /**
     * Package-private, so same-package code can reach the lists without getters.
     */
    List<Man> man;
    List<Man> woman;

    public List<Man> getMan() {
        return man;
    }

    public void setMan(List<Man> man) {
        this.man = man;
    }

    public List<Man> getWoman() {
        return woman;
    }

    public void setWoman(List<Man> woman) {
        this.woman = woman;
    }

    public static class Man implements Serializable {
        /**
         * j_id : 12
         * job : 领导
         */

        private String j_id;
        /**
         * Both fields are Strings; j_id stays text even when its value is numeric.
         */
        private String job;

        public String getJ_id() {
            return j_id;
        }

        public void setJ_id(String j_id) {
            this.j_id = j_id;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }
    }
}
