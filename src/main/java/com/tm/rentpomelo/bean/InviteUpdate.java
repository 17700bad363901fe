/*
 * Holds one settings-style response as plain fields: the tags list and five int values named after
 * the sample's JSON keys. There is no logic; each setter stores and each getter returns its field.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class InviteUpdate implements Serializable {
    /**
     * tags : ["叫我大哥","遛狗许愿券","洗澡逛街","睡前故事","陪逛街","哄睡陪伴","约会拖把","干农活","城市漫步","体验新事"]
     * type : 2
     * is_real : 0
     * num : 15
     * hasSkill : 2
     * needSignNum : 1
     */

    private int type;
    /**
     * Each int field defaults to 0 until set, so an unset value cannot be told apart from a real
     * 0.
     */
    private int is_real;
    private int num;
    private int hasSkill;
    private int needSignNum;
    /**
     * Null until setTags is called; the sample holds ten short strings, so callers should check
     * for null before showing them.
     */
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_real() {
        return is_real;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getHasSkill() {
        return hasSkill;
    }

    public void setHasSkill(int hasSkill) {
        this.hasSkill = hasSkill;
    }

    public int getNeedSignNum() {
        return needSignNum;
    }

    public void setNeedSignNum(int needSignNum) {
        this.needSignNum = needSignNum;
    }
}
