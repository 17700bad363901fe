/*
 * Holds two int relationship flags and a list of SettingUserInfo.SkillListBean entries, with plain
 * accessors.
 */
package com.tm.rentpomelo.bean.activity;

import com.tm.rentpomelo.bean.login.SettingUserInfo;

import java.io.Serializable;
import java.util.List;

public class OherInfoBean implements Serializable {

    private int is_friend;
    private int is_follow;
    private List<SettingUserInfo.SkillListBean> skill_list;

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }


    public List<SettingUserInfo.SkillListBean> getSkill_list() {
        return skill_list;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list, or to
     * the one returned by getSkill_list, show through this object; the list may also be null.
     */
    public void setSkill_list(List<SettingUserInfo.SkillListBean> skill_list) {
        this.skill_list = skill_list;
    }
}
