/*
 * Carries the same twenty-one fields as the YADynamicInfo entity in a plain Serializable object
 * with no greenDAO annotations, so it is not tied to a table and can travel through Java
 * serialization. Its methods only store and return values; none checks or derives anything.
 */
package com.brabevia.a.library.ui.ent;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field changes that value, and copies serialized before the change then
 * fail to deserialize with InvalidClassException.
 */
public class YADynamicDetailsInfo implements Serializable {
    /**
     * The key is a boxed Long and can be null, unlike the int id below, which defaults to 0.
     */
    private Long autoincrementID;
    private int id;
    private String headimg;
    private String nickname;
    private String tag;
    /**
     * time is a primitive long that stays 0 until set, so getTime never returns null.
     */
    private long time;
    private String desc;
    private String photos;
    /**
     * The three counters are plain ints with no bounds check. Their setters accept negative
     * values, and each counter defaults to 0.
     */
    private int readNum;
    private int commentNum;
    private int likeNum;
    private String isCommentUser;
    private String isLikeUser;
    private String commentTxt;
    private String phone;
    private int sex;
    private String city;
    private String state;
    private String country;
    private int age;
    private int isblack;

    public void setAutoincrementID(Long autoincrementID) {
        this.autoincrementID = autoincrementID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getIsCommentUser() {
        return isCommentUser;
    }

    public void setIsCommentUser(String isCommentUser) {
        this.isCommentUser = isCommentUser;
    }

    public String getIsLikeUser() {
        return isLikeUser;
    }

    public void setIsLikeUser(String isLikeUser) {
        this.isLikeUser = isLikeUser;
    }

    public String getCommentTxt() {
        return commentTxt;
    }

    public void setCommentTxt(String commentTxt) {
        this.commentTxt = commentTxt;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getIsblack() {
        return isblack;
    }

    public void setIsblack(int isblack) {
        this.isblack = isblack;
    }
}
