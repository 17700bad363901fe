/*
 * Holds a response with an int code and one DataDTO, which carries rows, cash and total as text,
 * and an int cd. Each RowsDTO row describes one entry with a UserInfoBean profile, total and
 * remaining amounts, a remaining count, int flags, a type, num, name, and a list of LuckUsersBean
 * header images. Reaching a row's fields takes getData(), then getRows(), then the row, and any of
 * these may be null when that part was not filled.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class RedListBean implements Serializable {
    private DataDTO data;
    /**
     * code is a primitive int, so a missing code reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;

    public DataDTO getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataDTO implements Serializable {
        private List<DataDTO.RowsDTO> rows;
        private String cash;
        private String total;
        /**
         * cd is a primitive int that reads as 0 when unset, while cash and total are Strings that
         * read as null.
         */
        private int cd;

        public List<DataDTO.RowsDTO> getRows() {
            return rows;
        }

        public String getCash() {
            return cash;
        }

        public String getTotal() {
            return total;
        }

        public int getCd() {
            return cd;
        }

        public static class RowsDTO implements Serializable {
            private String create_time;
            private UserInfoBean userInfo;
            /**
             * remaining_packet is an int count, while remaining_amount and total_amount are
             * Strings. Comparing the two amounts needs parsing, because "0.50" and "0.5" differ as
             * text but are equal as numbers.
             */
            private int remaining_packet;
            /**
             * is_expire and is_get are ints rather than booleans, so a caller's test decides their
             * meaning, and a check for 1 and a check for non-zero give different answers for 2.
             */
            private int is_expire;
            private int is_get;
            private String get_money;
            private String total_amount;
            private String remaining_amount;
            /**
             * type arrives as a number while num arrives as text, so any arithmetic with num needs
             * parsing first.
             */
            private int type;
            private String num;
            private String name;
            /**
             * Each LuckUsersBean entry holds only a header image, so no name or id is available
             * for these users from this list.
             */
            private List<LuckUsersBean> luckUsers;
            /**
             * id is a primitive int, so an unset id reads as 0, and a caller cannot tell that from
             * a real id of 0.
             */
            private int id;

            public String getCreate_time() {
                return create_time;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public int getRemaining_packet() {
                return remaining_packet;
            }

            public int getIs_expire() {
                return is_expire;
            }

            public int getIs_get() {
                return is_get;
            }

            public String getGet_money() {
                return get_money;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getRemaining_amount() {
                return remaining_amount;
            }

            public int getType() {
                return type;
            }

            public String getNum() {
                return num;
            }

            public String getName() {
                return name;
            }

            public List<LuckUsersBean> getLuckUsers() {
                return luckUsers;
            }

            public int getId() {
                return id;
            }
        }
    }

    public static class UserInfoBean implements Serializable {
        private String header_img;
        private String user_id;
        private String nick_name;
        private String place;
        private String age;
        private String job;
        /**
         * distance is kept as the text that was sent, so sorting entries by it needs parsing, and
         * as Strings "12" sorts before "9".
         */
        private String distance;

        public String getHeader_img() {
            return header_img;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPlace() {
            return place;
        }

        public String getAge() {
            return age;
        }

        public String getJob() {
            return job;
        }

        public String getDistance() {
            return distance;
        }
    }

    public static class LuckUsersBean implements Serializable {
        private String header_img;

        public String getHeader_img() {
            return header_img;
        }
    }
}
