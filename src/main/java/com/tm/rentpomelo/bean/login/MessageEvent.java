package com.tm.rentpomelo.bean.login;

/**
 * EventBus event posted by the WeChat callback: either a share result text, or the profile of
 * the WeChat user who signed in (openid, nickname, avatar url, sex).
 */
public class MessageEvent {
    private String message;
    private String openid;
    private String nickname;
    private String avatar;
    private String sex;

    /**
     * Share-result form: openid, nickname, avatar and sex stay null.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    /**
     * Sign-in form: message stays null.
     */
    public MessageEvent(String openid, String nickname, String avatar, String sex) {
        this.openid = openid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.sex = sex;
    }
}
