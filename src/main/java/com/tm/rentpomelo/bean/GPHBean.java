/*
 * Wraps a list of DataDTO rows, each pairing a RelationUserBean profile (header image, nickname,
 * sex, user id) with amount and total values kept as text.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class GPHBean implements Serializable {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private RelationUserBean relation_user;
        /**
         * amount and total stay as Strings, so summing or comparing them needs a null check and
         * parsing first.
         */
        private String amount;
        private String total;

        public RelationUserBean getRelation_user() {
            return relation_user;
        }

        public String getAmount() {
            return amount;
        }

        public String getTotal() {
            return total;
        }
    }

    public static class RelationUserBean implements Serializable {
        private String header_img;
        private String nick_name;
        /**
         * sex is a primitive int, so an unset value reads as 0.
         */
        private int sex;
        private String user_id;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getSex() {
            return sex;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
