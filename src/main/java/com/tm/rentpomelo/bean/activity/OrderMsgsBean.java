/*
 * Carries a message with a nested RoomBean (room_id, room_name) and string fields for times, text,
 * skill, form name and price. messageId is the only field with a setter, so it can be assigned
 * after the rest has been filled.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class OrderMsgsBean implements Serializable {
    /**
     * Null when no room block was present, so a call like getRoom().getRoom_id() must be guarded.
     */
    private RoomBean room;
    private String create_time;
    private String remark;
    private String img;
    private String skill_name;
    private String form_name;
    private String mini_price;
    private String content;
    /**
     * An int that defaults to 0 until setMessageId is called, while every other field can only be
     * read.
     */
    private int messageId;
    private String group_id;
    private String tips_id;

    public RoomBean getRoom() {
        return room;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getImg() {
        return img;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public String getForm_name() {
        return form_name;
    }

    public String getMini_price() {
        return mini_price;
    }

    public String getContent() {
        return content;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getTips_id() {
        return tips_id;
    }

    public static class RoomBean implements Serializable {
        private String room_id;
        private String room_name;

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }
    }
}
