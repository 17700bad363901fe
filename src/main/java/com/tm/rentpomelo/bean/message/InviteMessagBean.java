/*
 * Carries one message record between a sending user and an accepting user: their ids, head images
 * and nick names, along with skill, gift, order and price details, status, time and free-text
 * notes. Unlike most of these beans, nearly every field has both a getter and a setter, so the
 * object can be built field by field in code as well as filled from outside. remark, content and
 * reason are write-only through this class, while record is read-only.
 */
package com.tm.rentpomelo.bean.message;

import java.io.Serializable;

public class InviteMessagBean implements Serializable {
    private String sendUserId;
    /**
     * cus_isReceipt is a primitive boolean read through isCus_isReceipt(), and it is false until
     * set.
     */
    private boolean cus_isReceipt;
    /**
     * status is a String, so comparisons against it must use equals rather than ==.
     */
    private String status;
    private String create_time;
    private String skill_name;
    private String form_name;
    private String thumbnail;
    private String skill_img;
    /**
     * price, num and score are Strings, so any arithmetic needs parsing and handling of null or
     * non-numeric text.
     */
    private String price;
    private String num;
    private String acceptUserId;
    /**
     * record is an int with a getter only, paired with record_str, a String that has both a getter
     * and a setter. They are separate fields, and setting one does not update the other.
     */
    private int record;
    private String record_str;
    /**
     * cancel is an int flag that reads 0 until set.
     */
    private int cancel;
    private String img;
    private String gift_name;
    /**
     * order_id is a String, so ids must be compared with equals.
     */
    private String order_id;
    private String acceptUserHeadImage;
    private String acceptUserNickName;
    private String sendUserHeadImage;
    private String sendUserNickName;
    private String spec;
    private String score;
    private String remark;
    private String content;
    private String reason;

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public boolean isCus_isReceipt() {
        return cus_isReceipt;
    }

    public void setCus_isReceipt(boolean cus_isReceipt) {
        this.cus_isReceipt = cus_isReceipt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public String getForm_name() {
        return form_name;
    }

    public void setForm_name(String form_name) {
        this.form_name = form_name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSkill_img() {
        return skill_img;
    }

    public void setSkill_img(String skill_img) {
        this.skill_img = skill_img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public int getRecord() {
        return record;
    }

    public String getRecord_str() {
        return record_str;
    }

    public void setRecord_str(String record_str) {
        this.record_str = record_str;
    }

    public int getCancel() {
        return cancel;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAcceptUserHeadImage() {
        return acceptUserHeadImage;
    }

    public void setAcceptUserHeadImage(String acceptUserHeadImage) {
        this.acceptUserHeadImage = acceptUserHeadImage;
    }

    public String getAcceptUserNickName() {
        return acceptUserNickName;
    }

    public void setAcceptUserNickName(String acceptUserNickName) {
        this.acceptUserNickName = acceptUserNickName;
    }

    public String getSendUserHeadImage() {
        return sendUserHeadImage;
    }

    public void setSendUserHeadImage(String sendUserHeadImage) {
        this.sendUserHeadImage = sendUserHeadImage;
    }

    public String getSendUserNickName() {
        return sendUserNickName;
    }

    public void setSendUserNickName(String sendUserNickName) {
        this.sendUserNickName = sendUserNickName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * remark, content and reason have setters but no getters, so values written here stay in
     * private fields and reach other code only through reflection or serialization.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
