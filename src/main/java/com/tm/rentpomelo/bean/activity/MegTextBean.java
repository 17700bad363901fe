/*
 * Reads a message with a string type, a string data payload and a nested MsgTemplateBean. The
 * template has seven fields: type, img, top, content, bottom, btn and btn_url. Both levels are
 * read-only, and msgTemplate is null when absent.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class MegTextBean implements Serializable {
    /**
     * This outer type is a String while MsgTemplateBean.type is an int. They are separate fields
     * and must be compared in different ways.
     */
    private String type;
    private String data;
    private MsgTemplateBean msgTemplate;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public MsgTemplateBean getMsgTemplate() {
        return msgTemplate;
    }

    public static class MsgTemplateBean implements Serializable {
        private int type;
        private String img;
        private String bottom;
        private String btn;
        private String btn_url;
        private String top;
        private String content;

        public int getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getBottom() {
            return bottom;
        }

        public String getBtn() {
            return btn;
        }

        public String getBtn_url() {
            return btn_url;
        }

        public String getTop() {
            return top;
        }

        public String getContent() {
            return content;
        }
    }
}
