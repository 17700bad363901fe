/*
 * Serializable holder for one gift event: which gift was sent, its image, thumbnail, count and
 * price, the room, the sender and the receiver, plus two display flags. GiftMessageProvider parses
 * a gift message's JSON into this type and reads the gift name, count and thumbnail from it. Every
 * member is a plain getter or setter with no checks. Count and price stay as strings, so nothing
 * is parsed or validated here.
 */
package com.tm.rentpomelo.bean.message;

import java.io.Serializable;

public class GiftMessageBean implements Serializable{

    /**
     * 礼物id
     */
    private String gift_id;

    /**
     * 礼物名称
     */
    private String gift_name;
    /**
     * 礼物gif地址
     */
    private String img;
    /**
     * 礼物数量
     */
    private String num;
    /**
     * 礼物缩略图
     */
    private String thumbnail;
    /**
     * 礼物贝壳
     */
    private String price;
    /**
     * 房间id
     */
    private String room_id;

    /**
     * 发送者id
     */
    private String sendUserId;
    /**
     * 发送者昵称
     */
    private String sendUserNickName;
    /**
     *发送者头像
     */
    private String sendUserHeadImage;
    /**
     * 用户id
     */
    private String acceptUserId;
    /**
     * 用户昵称
     */
    private String acceptUserNickName;
    /**
     *用户头像
     */
    private String acceptUserHeadImage;
    //在房间是否应该飞出礼物动画
    private boolean shouldShowGift;
    //在聊天页面礼物消息是否应该插入消息列表
    private boolean shouldInsertToMessage;


    public boolean isShouldShowGift() {
        return shouldShowGift;
    }

    public void setShouldShowGift(boolean shouldShowGift) {
        this.shouldShowGift = shouldShowGift;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returned as text and never parsed; the chat item shows it verbatim after "x", so "3" renders
     * as "    x3".
     */
    public String getNum() {
        return num;
    }

    /**
     * The chat provider hands this value straight to Glide as the image source for the gift icon.
     */
    public String getThumbnail() {
        return thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public String getRoom_id() {
        return room_id;
    }


    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserNickName() {
        return sendUserNickName;
    }

    public String getSendUserHeadImage() {
        return sendUserHeadImage;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public String getAcceptUserNickName() {
        return acceptUserNickName;
    }

    public String getAcceptUserHeadImage() {
        return acceptUserHeadImage;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public boolean isShouldInsertToMessage() {
        return shouldInsertToMessage;
    }

    public void setShouldInsertToMessage(boolean shouldInsertToMessage) {
        this.shouldInsertToMessage = shouldInsertToMessage;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setSendUserNickName(String sendUserNickName) {
        this.sendUserNickName = sendUserNickName;
    }

    public void setSendUserHeadImage(String sendUserHeadImage) {
        this.sendUserHeadImage = sendUserHeadImage;
    }

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public void setAcceptUserNickName(String acceptUserNickName) {
        this.acceptUserNickName = acceptUserNickName;
    }

    public void setAcceptUserHeadImage(String acceptUserHeadImage) {
        this.acceptUserHeadImage = acceptUserHeadImage;
    }
}
