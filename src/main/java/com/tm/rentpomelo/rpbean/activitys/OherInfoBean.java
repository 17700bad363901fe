/*
 * Holds is_friend and is_follow as ints and a list of skill entries typed as
 * DsSettingUserInfo.SkillListBean, so the shape of each entry is set by that class, not here.
 */
package com.tm.rentpomelo.rpbean.activitys;

import com.tm.rentpomelo.rpbean.inlogin.DsSettingUserInfo;

import java.io.Serializable;
import java.util.List;

public class OherInfoBean implements Serializable {
   private int is_friend;
   private int is_follow;
   /**
    * Java serialization of this bean succeeds only if this list and every element in it are
    * serializable.
    */
   private List<DsSettingUserInfo.SkillListBean> skill_list;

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

    public List<DsSettingUserInfo.SkillListBean> getSkill_list() {
        return skill_list;
    }

    public void setSkill_list(List<DsSettingUserInfo.SkillListBean> skill_list) {
        this.skill_list = skill_list;
    }
}
