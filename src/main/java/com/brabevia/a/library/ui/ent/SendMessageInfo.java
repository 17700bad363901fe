package com.brabevia.a.library.ui.ent;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One sent or received chat message.
 */
@Entity
public class SendMessageInfo {
    @Id(autoincrement = true)
    private Long autoincrementID;
    private String to_user_phone;
    private int isMe;
    private String to_user_head;
    private String msg;
    private String phone;

    @Generated
    public SendMessageInfo(Long autoincrementID, String to_user_phone, int isMe, String to_user_head, String msg, String phone) {
        this.autoincrementID = autoincrementID;
        this.to_user_phone = to_user_phone;
        this.isMe = isMe;
        this.to_user_head = to_user_head;
        this.msg = msg;
        this.phone = phone;
    }

    @Generated
    public SendMessageInfo() {
    }

    public Long getAutoincrementID() {
        return this.autoincrementID;
    }

    public void setAutoincrementID(Long autoincrementID) {
        this.autoincrementID = autoincrementID;
    }

    public String getTo_user_phone() {
        return this.to_user_phone;
    }

    public void setTo_user_phone(String to_user_phone) {
        this.to_user_phone = to_user_phone;
    }

    public int getIsMe() {
        return this.isMe;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }

    public String getTo_user_head() {
        return this.to_user_head;
    }

    public void setTo_user_head(String to_user_head) {
        this.to_user_head = to_user_head;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
