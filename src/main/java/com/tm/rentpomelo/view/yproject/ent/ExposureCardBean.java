/*
 * A serializable holder for a reply code and one record. The record has a point value, a list of
 * tasks (name, integer status, text) and a list of point entries (id, name, reward value, status).
 * Everything is read through getters only, and the two list fields stay null unless filled.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;
import java.util.List;

public class ExposureCardBean implements Serializable {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        /**
         * Held as a string, so any arithmetic on it needs parsing first.
         */
        private String point;
        private List<DataDTO.TaskListDTO> task_list;
        private List<DataDTO.PointListDTO> point_list;

        public String getPoint() {
            return point;
        }

        public List<DataDTO.TaskListDTO> getTask_list() {
            return task_list;
        }

        public List<DataDTO.PointListDTO> getPoint_list() {
            return point_list;
        }

        public static class TaskListDTO implements Serializable {
            private String name;
            private int status;
            private String text;

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public String getText() {
                return text;
            }
        }

        public static class PointListDTO implements Serializable {
            /**
             * The reward is text, while id and status are ints.
             */
            private String reward_value;
            private int id;
            private String name;
            private int status;

            public String getReward_value() {
                return reward_value;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
