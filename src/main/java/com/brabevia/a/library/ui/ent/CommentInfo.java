package com.brabevia.a.library.ui.ent;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A comment on a dynamic (dynamicID).
 */
@Entity
public class CommentInfo {
    @Id(autoincrement = true)
    private Long autoincrementID;
    private int id;
    private int dynamicID;
    private String phone;
    private String nickname;
    private int sex;
    private int age;
    private String desc;
    private String headimg;

    @Generated
    public CommentInfo(Long autoincrementID, int id, int dynamicID, String phone, String nickname, int sex, int age, String desc, String headimg) {
        this.autoincrementID = autoincrementID;
        this.id = id;
        this.dynamicID = dynamicID;
        this.phone = phone;
        this.nickname = nickname;
        this.sex = sex;
        this.age = age;
        this.desc = desc;
        this.headimg = headimg;
    }

    @Generated
    public CommentInfo() {
    }

    public Long getAutoincrementID() {
        return this.autoincrementID;
    }

    public void setAutoincrementID(Long autoincrementID) {
        this.autoincrementID = autoincrementID;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDynamicID() {
        return this.dynamicID;
    }

    public void setDynamicID(int dynamicID) {
        this.dynamicID = dynamicID;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHeadimg() {
        return this.headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
