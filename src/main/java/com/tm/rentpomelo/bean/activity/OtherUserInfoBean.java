/*
 * Models another user's full profile: scalar profile fields, flags held as ints, and lists of
 * media, needs, gifts, skills and posts. Three list element types come from SettingUserInfo and
 * one is ImgsBean; the rest are nested here. Most fields are read-only. is_follow, is_like,
 * up_num, down_num, up_status and have_up_power have setters, so a held instance can be updated in
 * place without being reloaded.
 */
package com.tm.rentpomelo.bean.activity;

import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.bean.login.SettingUserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean also needs every element type in a non-empty list to be
 * serializable. That includes VodBean, GiftListBean, SkillListBean and ImgsBean, which are
 * declared outside this file.
 */
public class OtherUserInfoBean implements Serializable {
    private List<SettingUserInfo.VodBean> vod;
    /**
     * The element type is the nested class needs, defined at the end of this file.
     */
    private List<needs> needs;
    private int sex;
    private List<String> gets;
    private String wx_number;
    private String qq_number;
    private String age;
    /**
     * ID reads as 0 if it was not filled in, while the String uuid reads as null.
     */
    private int ID;
    private String uuid;
    private String header_img;
    private List<ImgsBean> imgs;
    private String nick_name;
    private int coin_sort;
    private String sign;
    private String tag;
    private int is_real;
    private List<SettingUserInfo.GiftListBean> gift_list;
    /**
     * gift_count is a String held apart from gift_list. It is not derived from the list's size, so
     * the two can disagree.
     */
    private String gift_count;
    private List<SettingUserInfo.SkillListBean> skill_list;
    private String job;
    private String place;
    private String status;
    /**
     * The flags and counts are ints, and their setters only store the value given. Any change to a
     * count, for example raising up_num from 4 to 5, must be computed by the caller.
     */
    private int is_follow;
    private String unlock_coin;
    private List<Posts> posts;
    private int up_num;
    private int down_num;
    private int up_status;
    private int is_pay;
    private int is_like;
    private String voice;
    private int have_up_power;
    private int is_member;

    public List<SettingUserInfo.VodBean> getVod() {
        return vod;
    }

    public List<needs> getNeeds() {
        return needs;
    }

    public int getSex() {
        return sex;
    }

    public List<String> getGets() {
        return gets;
    }

    public String getWx_number() {
        return wx_number;
    }

    public String getQq_number() {
        return qq_number;
    }

    public String getAge() {
        return age;
    }

    public int getID() {
        return ID;
    }

    public String getUuid() {
        return uuid;
    }

    public String getHeader_img() {
        return header_img;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getCoin_sort() {
        return coin_sort;
    }

    public String getSign() {
        return sign;
    }

    public String getTag() {
        return tag;
    }

    public int getIs_real() {
        return is_real;
    }

    public List<SettingUserInfo.GiftListBean> getGift_list() {
        return gift_list;
    }

    public String getGift_count() {
        return gift_count;
    }

    public List<SettingUserInfo.SkillListBean> getSkill_list() {
        return skill_list;
    }

    public String getJob() {
        return job;
    }

    public String getPlace() {
        return place;
    }

    public String getStatus() {
        return status;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getUnlock_coin() {
        return unlock_coin;
    }

    /**
     * Returns the stored list itself. A caller that changes a Posts entry through setUp_num
     * changes the entry held here.
     */
    public List<Posts> getPosts() {
        return posts;
    }

    public int getUp_num() {
        return up_num;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }

    public int getDown_num() {
        return down_num;
    }

    public void setDown_num(int down_num) {
        this.down_num = down_num;
    }

    public int getUp_status() {
        return up_status;
    }

    public void setUp_status(int up_status) {
        this.up_status = up_status;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getVoice() {
        return voice;
    }

    public int getHave_up_power() {
        return have_up_power;
    }

    public void setHave_up_power(int have_up_power) {
        this.have_up_power = have_up_power;
    }

    public int getIs_member() {
        return is_member;
    }

    /**
     * Holds one post with an image list, title, url, id and update_time. up_num and is_up have
     * setters, so one post's count and state can change without touching the parent.
     */
    public static class Posts implements Serializable {
        private List<String> imgs;
        private String update_time;
        private String title;
        private int up_num;
        private int is_up;
        private String url;
        private String id;

        public List<String> getImgs() {
            return imgs;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getTitle() {
            return title;
        }

        public int getUp_num() {
            return up_num;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }

        public int getIs_up() {
            return is_up;
        }

        public void setIs_up(int is_up) {
            this.is_up = is_up;
        }

        public String getUrl() {
            return url;
        }

        public String getId() {
            return id;
        }
    }

    public static class InterestTag implements Serializable {
        private String skill_name;

        public String getSkill_name() {
            return skill_name;
        }
    }

    /**
     * Carries skill_id, id, an int skill_type, skill_name, price, spec and explain. These match
     * the same fields in NeedBean, but needs has no status, image or count fields.
     */
    public static class needs implements Serializable {
        private String skill_id;
        private String id;
        private int skill_type;
        private String skill_name;
        private String price;
        private String spec;
        private String explain;

        public String getSkill_id() {
            return skill_id;
        }

        public String getId() {
            return id;
        }

        public int getSkill_type() {
            return skill_type;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getPrice() {
            return price;
        }

        public String getSpec() {
            return spec;
        }

        public String getExplain() {
            return explain;
        }
    }
}
