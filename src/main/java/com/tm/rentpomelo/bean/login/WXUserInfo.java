/*
 * Holds one user's public profile fields: nickname, openid, image url, unionid and sex, all as
 * Strings.
 */
package com.tm.rentpomelo.bean.login;

import java.io.Serializable;

public class WXUserInfo implements Serializable {

    public String nickname; //用户昵称
    public String openid;   //用户openid
    public String headimgurl; //用户头像url
    public String unionid; //用户id
    /**
     * Held as a String, unlike LoginBean's int sex, so mapping between them needs conversion.
     */
    public String sex;//性别

    /**
     * Leaves every field null.
     */
    public WXUserInfo() {
    }

    public WXUserInfo(String nickname, String openid, String headimgurl, String unionid, String sex) {
        this.nickname = nickname;
        this.openid = openid;
        this.headimgurl = headimgurl;
        this.unionid = unionid;
        this.sex = sex;
    }
}
