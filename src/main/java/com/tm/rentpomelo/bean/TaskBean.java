/*
 * Holds a snapshot with two String amounts, a list of TasksDTO rows, a list of DaysDTO rows, two
 * int counters and a ConfigsBean with seven string slots. TasksDTO and DaysDTO have identical
 * fields and are the only mutable parts, since each exposes setStatus so a caller can change a
 * row's status in place without rebuilding the bean. Every nested type is Serializable, so the
 * whole graph can travel as one serialized object.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class TaskBean implements Serializable {
    private String balance;
    private String money;
    private List<TasksDTO> tasks;
    private List<DaysDTO> days;
    /**
     * own_days and isSign are primitive ints, so a missing value reads 0, the same as an explicit
     * 0.
     */
    private int own_days;
    private ConfigsBean configs;
    private int isSign;

    public String getBalance() {
        return balance;
    }

    public String getMoney() {
        return money;
    }

    public List<TasksDTO> getTasks() {
        return tasks;
    }

    public List<DaysDTO> getDays() {
        return days;
    }

    public int getOwn_days() {
        return own_days;
    }

    public ConfigsBean getConfigs() {
        return configs;
    }

    public int getIsSign() {
        return isSign;
    }

    public static class TasksDTO implements Serializable {
        private int status;
        private int id;
        private String amount;
        private String record_id;
        private String title;

        public int getStatus() {
            return status;
        }

        /**
         * Changes only this in-memory row; nothing here sends the new status anywhere, and a copy
         * serialized earlier keeps the old value.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getRecord_id() {
            return record_id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class DaysDTO implements Serializable {
        private int status;
        private int id;
        private String record_id;
        private String amount;
        private String title;

        public int getStatus() {
            return status;
        }

        /**
         * Same in-place update as TasksDTO.setStatus, but the two classes are separate types, so
         * code written for one cannot take the other.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public String getRecord_id() {
            return record_id;
        }

        public String getAmount() {
            return amount;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Seven fixed slots rather than a list, so a caller picks one by getter name, and adding an
     * eighth needs a new field and getter.
     */
    public static class ConfigsBean implements Serializable {
        private String cashSign1;
        private String cashSign2;
        private String cashSign3;
        private String cashSign4;
        private String cashSign5;
        private String cashSign6;
        private String cashSign7;

        public String getCashSign1() {
            return cashSign1;
        }

        public String getCashSign2() {
            return cashSign2;
        }

        public String getCashSign3() {
            return cashSign3;
        }

        public String getCashSign4() {
            return cashSign4;
        }

        public String getCashSign5() {
            return cashSign5;
        }

        public String getCashSign6() {
            return cashSign6;
        }

        public String getCashSign7() {
            return cashSign7;
        }
    }
}
