/*
 * Declares no fields of its own and only encloses DataBean. DataBean is a read-only record with a
 * user's id, nickname and header image, a formatted time string, a float score, a gift name with a
 * String count, and content text. An outer Detail_Bean instance carries no data.
 */
package com.tm.rentpomelo.bean.home;

import java.io.Serializable;

public class Detail_Bean implements Serializable {

    public static class DataBean implements Serializable {
        private String header_img;
        private String nick_name;
        private String formatTime;
        /**
         * Declared as a float, so an unset score reads as 0.0f, the same as a zero that was sent.
         */
        private float score;
        private String gift_name;
        private String num;
        private String user_id;
        private String content;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public float getScore() {
            return score;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getNum() {
            return num;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getContent() {
            return content;
        }
    }
}
