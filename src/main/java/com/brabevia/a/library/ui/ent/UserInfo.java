package com.brabevia.a.library.ui.ent;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A user of the bundled app, stored in the local database (also read from user_data.json).
 */
@Entity
public class UserInfo {
    @Id(autoincrement = true)
    private Long autoincrementID;
    private String phone;
    private String password;
    private String nickname;
    private int sex;
    private String desc;
    private String tag;
    private String city;
    private String state;
    private String country;
    private int age;
    private String headimg;
    private String photoslist;
    private int isblack;
    private int isFeatured;
    private String blockUserPhone;
    private String likeDynamic;
    private String likeUser;
    private String commentUserDynamic;
    private String focusOnUser;
    private String fanUser;
    private String postUser;

    @Generated
    public UserInfo(Long autoincrementID, String phone, String password, String nickname, int sex, String desc, String tag, String city, String state, String country, int age, String headimg, String photoslist, int isblack, int isFeatured, String blockUserPhone, String likeDynamic, String likeUser, String commentUserDynamic, String focusOnUser, String fanUser, String postUser) {
        this.autoincrementID = autoincrementID;
        this.phone = phone;
        this.password = password;
        this.nickname = nickname;
        this.sex = sex;
        this.desc = desc;
        this.tag = tag;
        this.city = city;
        this.state = state;
        this.country = country;
        this.age = age;
        this.headimg = headimg;
        this.photoslist = photoslist;
        this.isblack = isblack;
        this.isFeatured = isFeatured;
        this.blockUserPhone = blockUserPhone;
        this.likeDynamic = likeDynamic;
        this.likeUser = likeUser;
        this.commentUserDynamic = commentUserDynamic;
        this.focusOnUser = focusOnUser;
        this.fanUser = fanUser;
        this.postUser = postUser;
    }

    @Generated
    public UserInfo() {
    }

    public Long getAutoincrementID() {
        return this.autoincrementID;
    }

    public void setAutoincrementID(Long autoincrementID) {
        this.autoincrementID = autoincrementID;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHeadimg() {
        return this.headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getPhotoslist() {
        return this.photoslist;
    }

    public void setPhotoslist(String photoslist) {
        this.photoslist = photoslist;
    }

    public int getIsblack() {
        return this.isblack;
    }

    public void setIsblack(int isblack) {
        this.isblack = isblack;
    }

    public int getIsFeatured() {
        return this.isFeatured;
    }

    public void setIsFeatured(int isFeatured) {
        this.isFeatured = isFeatured;
    }

    public String getBlockUserPhone() {
        return this.blockUserPhone;
    }

    public void setBlockUserPhone(String blockUserPhone) {
        this.blockUserPhone = blockUserPhone;
    }

    public String getLikeDynamic() {
        return this.likeDynamic;
    }

    public void setLikeDynamic(String likeDynamic) {
        this.likeDynamic = likeDynamic;
    }

    public String getLikeUser() {
        return this.likeUser;
    }

    public void setLikeUser(String likeUser) {
        this.likeUser = likeUser;
    }

    public String getCommentUserDynamic() {
        return this.commentUserDynamic;
    }

    public void setCommentUserDynamic(String commentUserDynamic) {
        this.commentUserDynamic = commentUserDynamic;
    }

    public String getFocusOnUser() {
        return this.focusOnUser;
    }

    public void setFocusOnUser(String focusOnUser) {
        this.focusOnUser = focusOnUser;
    }

    public String getFanUser() {
        return this.fanUser;
    }

    public void setFanUser(String fanUser) {
        this.fanUser = fanUser;
    }

    public String getPostUser() {
        return this.postUser;
    }

    public void setPostUser(String postUser) {
        this.postUser = postUser;
    }
}
