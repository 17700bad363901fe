/*
 * Describes one invite or order record as plain fields, with snake_case names that match the JSON
 * keys in the sample comment. It nests a UserInfoEntity for the other party and a SkillEntity for
 * the chosen skill. There is no logic; setters store and getters return. All three classes are
 * Serializable.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;

public class InviteDetailBean implements Serializable{
    /**
     * explain : s
     * to_user :
     * reason :
     * userInfo : {"coin_sort":0,"header_img":"","city":"","sex":0,"nick_name":""}
     * create_time : 2019-10-22 23:54:26
     * city :
     * gift_id : 0
     * form_id : 0
     * remark :
     * type : 1
     * update_time : 2019-10-22 23:54:26
     * user_id : 28
     * price : 1
     * skill : {"skill_name":"","skill_id":0}
     * skill_type : 6
     * give_coin : 10
     * skill_id : 0
     * id : 5057
     * place :
     * is_xd : 0
     * status : 0
     * ratio :
     */

    private String explain;
    private String to_user;
    private String reason;
    /**
     * Null until setUserInfo is called; check it before reading nick_name or header_img.
     */
    private UserInfoEntity userInfo;
    /**
     * The sample uses the "yyyy-MM-dd HH:mm:ss" form, so parse it with that pattern to compare
     * times.
     */
    private String create_time;
    private String city;
    private int gift_id;
    private int form_id;
    private String remark;
    private int type;
    private String update_time;
    /**
     * Typed as String even though the sample value is numeric, so compare it as text.
     */
    private String user_id;
    /**
     * An int, so a fractional amount from the server cannot be held here.
     */
    private int price;
    /**
     * Null until set; its skill_id is stored separately from the top-level skill_id field.
     */
    private SkillEntity skill;
    private int skill_type;
    /**
     * A String even though the sample value is numeric; convert it before doing arithmetic.
     */
    private String give_coin;
    /**
     * Independent of skill.skill_id, and the sample shows 0 in both places.
     */
    private int skill_id;
    private int id;
    private String place;
    private int is_xd;
    private int status;
    /**
     * A String that is empty in the sample, so parsing it needs an empty check first.
     */
    private String ratio;

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setTo_user(String to_user) {
        this.to_user = to_user;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setForm_id(int form_id) {
        this.form_id = form_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSkill(SkillEntity skill) {
        this.skill = skill;
    }

    public void setSkill_type(int skill_type) {
        this.skill_type = skill_type;
    }

    public void setGive_coin(String give_coin) {
        this.give_coin = give_coin;
    }

    public void setSkill_id(int skill_id) {
        this.skill_id = skill_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setIs_xd(int is_xd) {
        this.is_xd = is_xd;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getExplain() {
        return explain;
    }

    public String getTo_user() {
        return to_user;
    }

    public String getReason() {
        return reason;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCity() {
        return city;
    }

    public int getGift_id() {
        return gift_id;
    }

    public int getForm_id() {
        return form_id;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getPrice() {
        return price;
    }

    public SkillEntity getSkill() {
        return skill;
    }

    public int getSkill_type() {
        return skill_type;
    }

    public String getGive_coin() {
        return give_coin;
    }

    public int getSkill_id() {
        return skill_id;
    }

    public int getId() {
        return id;
    }

    public String getPlace() {
        return place;
    }

    public int getIs_xd() {
        return is_xd;
    }

    public int getStatus() {
        return status;
    }

    public String getRatio() {
        return ratio;
    }

    /**
     * As a non-static inner class, each instance holds a reference to an enclosing
     * InviteDetailBean. It must be created as outer.new UserInfoEntity(), and serializing it also
     * writes out the enclosing bean.
     */
    public class UserInfoEntity implements Serializable {
        /**
         * coin_sort : 0
         * header_img :
         * city :
         * sex : 0
         * nick_name :
         */

        private int coin_sort;
        private String header_img;
        private String city;
        private int sex;
        private String nick_name;

        public void setCoin_sort(int coin_sort) {
            this.coin_sort = coin_sort;
        }

        public void setHeader_img(String header_img) {
            this.header_img = header_img;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getCoin_sort() {
            return coin_sort;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getCity() {
            return city;
        }

        public int getSex() {
            return sex;
        }

        public String getNick_name() {
            return nick_name;
        }
    }

    /**
     * Also a non-static inner class, so it has the same enclosing-instance rules as
     * UserInfoEntity.
     */
    public class SkillEntity implements Serializable {
        /**
         * skill_name :
         * skill_id : 0
         */

        private String skill_name;
        /**
         * Defaults to 0, which is the sample's value for an unset skill.
         */
        private int skill_id;

        public void setSkill_name(String skill_name) {
            this.skill_name = skill_name;
        }

        public void setSkill_id(int skill_id) {
            this.skill_id = skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public int getSkill_id() {
            return skill_id;
        }
    }
}
