/*
 * Holds a hasNext flag and DataDTO groups, each with a date string and RowsDTO rows of user fields
 * plus int fields. No field here has a setter, so a loaded instance cannot be changed through its
 * methods, although the lists it returns can still be edited in place.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class MeLikeBean implements Serializable {
    private boolean hasNext;
    private List<DataDTO> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        /**
         * The rows list is returned as the same object, so a caller that edits it edits the group.
         */
        private List<DataDTO.RowsDTO> rows;
        private String date;

        public List<DataDTO.RowsDTO> getRows() {
            return rows;
        }

        public String getDate() {
            return date;
        }

        public static class RowsDTO implements Serializable {
            private String header_img;
            private String nick_name;
            private int sex;
            private String age;
            private int type;
            private String user_id;
            /**
             * coin_sort, is_real and is_pay are ints, so unset they read as 0, the same as an
             * explicit zero.
             */
            private int coin_sort;
            private int is_real;
            private int is_pay;

            public String getHeader_img() {
                return header_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public int getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public int getType() {
                return type;
            }

            public String getUser_id() {
                return user_id;
            }

            public int getCoin_sort() {
                return coin_sort;
            }

            public int getIs_real() {
                return is_real;
            }

            public int getIs_pay() {
                return is_pay;
            }
        }
    }
}
