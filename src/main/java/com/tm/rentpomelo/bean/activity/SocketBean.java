/*
 * Holds a list of RowsBean entries plus one MasterBean that carries only a header_img. Each row
 * describes a user with header_img, nick_name, age, num, sex, score, distance, explain,
 * mini_price, spec, voice, user_id and apply_id. Every field is read-only.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class SocketBean implements Serializable {
    private List<RowsBean> rows;
    /**
     * Null when the master block is missing, so getMaster().getHeader_img() must be guarded.
     */
    private MasterBean master;

    public List<RowsBean> getRows() {
        return rows;
    }

    public MasterBean getMaster() {
        return master;
    }

    public static class RowsBean implements Serializable {
        private String header_img;
        private String nick_name;
        private String age;
        private String num;
        /**
         * sex is the only int in a row. The other twelve fields are Strings that read as null when
         * absent.
         */
        private int sex;
        private String score;
        /**
         * score, distance and mini_price are text, so sorting rows by them compares characters,
         * not values. For example, "10" sorts before "9".
         */
        private String distance;
        private String explain;
        private String mini_price;
        private String spec;
        private String voice;
        private String user_id;
        private String apply_id;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAge() {
            return age;
        }

        public String getNum() {
            return num;
        }

        public int getSex() {
            return sex;
        }

        public String getScore() {
            return score;
        }

        public String getDistance() {
            return distance;
        }

        public String getExplain() {
            return explain;
        }

        public String getMini_price() {
            return mini_price;
        }

        public String getSpec() {
            return spec;
        }

        public String getVoice() {
            return voice;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getApply_id() {
            return apply_id;
        }
    }

    public static class MasterBean implements Serializable {
        private String header_img;

        public String getHeader_img() {
            return header_img;
        }
    }
}
