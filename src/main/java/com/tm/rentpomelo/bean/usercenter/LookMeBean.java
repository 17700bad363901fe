/*
 * Holds a hasNext flag and data, a list of DataBean entries, each with ids, profile text, a time
 * string, and int sex and coin_sort values. It also declares DataDTO, which is a date plus RowsDTO
 * rows with similar profile fields and extra is_pay and is_real flags. All fields are read-only
 * through getters and are filled from outside.
 */
package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;
import java.util.List;

public class LookMeBean implements Serializable {
    /**
     * hasNext is a primitive boolean and is false when never set.
     */
    private boolean hasNext;
    private List<DataBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * id and user_id are two separate String fields, and age is also a String, while sex and
     * coin_sort read 0 when unset.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String user_id;
        private String header_img;
        private String nick_name;
        private String age;
        private String time;
        private int sex;
        private int coin_sort;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAge() {
            return age;
        }

        public String getTime() {
            return time;
        }

        public int getSex() {
            return sex;
        }

        public int getCoin_sort() {
            return coin_sort;
        }
    }

    /**
     * DataDTO groups RowsDTO entries under a date String, and as a public static nested class it
     * can be used without a LookMeBean instance.
     */
    public static class DataDTO implements Serializable {
        private List<DataDTO.RowsDTO> rows;
        private String date;

        public List<DataDTO.RowsDTO> getRows() {
            return rows;
        }

        public String getDate() {
            return date;
        }

        public static class RowsDTO implements Serializable {
            private String status;
            private int coin_sort;
            /**
             * is_pay, is_real, sex and coin_sort are ints that read 0 when unset, while age and
             * status stay Strings.
             */
            private int is_pay;
            private int sex;
            private int is_real;
            private String header_img;
            private String nick_name;
            private String age;
            private String user_id;

            public String getStatus() {
                return status;
            }

            public int getCoin_sort() {
                return coin_sort;
            }

            public int getIs_pay() {
                return is_pay;
            }

            public int getSex() {
                return sex;
            }

            public int getIs_real() {
                return is_real;
            }

            public String getHeader_img() {
                return header_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAge() {
                return age;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
