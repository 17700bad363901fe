/*
 * Collects many unrelated values in one Serializable object: Strings, ints, booleans and a list of
 * ConverSendBean rows. Every field has its own getter, and all but two have a setter. No method
 * checks, converts or links values to one another, so a field that was never filled reads null, 0
 * or false according to its type.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class VersionBean implements Serializable {

    private String app_icp;
    /**
     * This value is text, so using it as a count needs a parse that handles null or non-numeric
     * values.
     */
    private String index_ad_num;
    private String join_coin_str2;
    private String open_auto_check;
    private String beauty;
    /**
     * This is an int that reads 0 until set, and any value is accepted.
     */
    private int reg_jump_type;
    /**
     * The boolean fields here and below read false until set, and their getters use the is prefix.
     */
    private boolean reg_show;
    private boolean game_mask;
    private boolean wechat_switch;

    /**
     * task_total, join_coin, unlock_money and unlock_money_line hold their values as Strings, so
     * any arithmetic on them needs a guarded parse.
     */
    private String task_total;
    private String join_coin;
    private String unlock_money;
    private String unlock_money_line;
    private String user_protocol;
    private String privacy;
    private String skill_str;

    /**
     * The field name already starts with is, so the JavaBeans pattern turns its getter into
     * isIs_mkf.
     */
    private boolean is_mkf;
    /**
     * Despite the is_ prefix this is an int, not a boolean, and it reads 0 until set; the same
     * holds for qh_kg below.
     */
    private int is_show_online_status;

    private int qh_kg;

    /**
     * Holds whatever list was set; setSensitiveRows stores it without copying, so changes made
     * through either reference are shared.
     */
    private List<ConverSendBean> sensitiveRows;
    private String join_coin_str;

    private String cityUnline;
    private String city_show;

    private String eggHidden;
    private String fanHidden;
    private String domain;
    /**
     * versionCode is an int that can be compared numerically, while versionName is free text;
     * nothing here keeps the two consistent.
     */
    private int versionCode;
    private String versionName;
    /**
     * This is an int that reads 0 until set, with no limit on its range.
     */
    private int force;
    private String url;
    private String detail;
    /**
     * The getter appears before the field it returns; Java allows members in any order, so it
     * works like the other accessors.
     */
    public String getShow() {
        return show;
    }
    private String show;
    public void setShow(String show) {
        this.show = show;
    }


    public String getApp_icp() {
        return app_icp;
    }

    public void setApp_icp(String app_icp) {
        this.app_icp = app_icp;
    }

    public String getIndex_ad_num() {
        return index_ad_num;
    }

    public void setIndex_ad_num(String index_ad_num) {
        this.index_ad_num = index_ad_num;
    }

    public String getJoin_coin_str2() {
        return join_coin_str2;
    }

    public void setJoin_coin_str2(String join_coin_str2) {
        this.join_coin_str2 = join_coin_str2;
    }

    public String getOpen_auto_check() {
        return open_auto_check;
    }

    public void setOpen_auto_check(String open_auto_check) {
        this.open_auto_check = open_auto_check;
    }

    public String getBeauty() {
        return beauty;
    }

    public void setBeauty(String beauty) {
        this.beauty = beauty;
    }

    public int getReg_jump_type() {
        return reg_jump_type;
    }

    public void setReg_jump_type(int reg_jump_type) {
        this.reg_jump_type = reg_jump_type;
    }

    public boolean isReg_show() {
        return reg_show;
    }

    public void setReg_show(boolean reg_show) {
        this.reg_show = reg_show;
    }

    public boolean isGame_mask() {
        return game_mask;
    }

    public void setGame_mask(boolean game_mask) {
        this.game_mask = game_mask;
    }

    public String getTask_total() {
        return task_total;
    }

    public void setTask_total(String task_total) {
        this.task_total = task_total;
    }

    public String getJoin_coin() {
        return join_coin;
    }

    public void setJoin_coin(String join_coin) {
        this.join_coin = join_coin;
    }

    /**
     * There is no matching setter, so this returns null unless something writes the field
     * directly; getUnlock_money_line below is in the same position.
     */
    public String getUnlock_money() {
        return unlock_money;
    }

    public String getUnlock_money_line() {
        return unlock_money_line;
    }

    public String getUser_protocol() {
        return user_protocol;
    }

    public void setUser_protocol(String user_protocol) {
        this.user_protocol = user_protocol;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getSkill_str() {
        return skill_str;
    }

    public void setSkill_str(String skill_str) {
        this.skill_str = skill_str;
    }

    public boolean isIs_mkf() {
        return is_mkf;
    }

    public void setIs_mkf(boolean is_mkf) {
        this.is_mkf = is_mkf;
    }

    public int getIs_show_online_status() {
        return is_show_online_status;
    }

    public void setIs_show_online_status(int is_show_online_status) {
        this.is_show_online_status = is_show_online_status;
    }

    public int getQh_kg() {
        return qh_kg;
    }

    public void setQh_kg(int qh_kg) {
        this.qh_kg = qh_kg;
    }

    public List<ConverSendBean> getSensitiveRows() {
        return sensitiveRows;
    }

    public void setSensitiveRows(List<ConverSendBean> sensitiveRows) {
        this.sensitiveRows = sensitiveRows;
    }

    public String getJoin_coin_str() {
        return join_coin_str;
    }

    public void setJoin_coin_str(String join_coin_str) {
        this.join_coin_str = join_coin_str;
    }

    public String getCityUnline() {
        return cityUnline;
    }

    public void setCityUnline(String cityUnline) {
        this.cityUnline = cityUnline;
    }

    public String getCity_show() {
        return city_show;
    }

    public void setCity_show(String city_show) {
        this.city_show = city_show;
    }

    public boolean isWechat_switch() {
        return wechat_switch;
    }

    public void setWechat_switch(boolean wechat_switch) {
        this.wechat_switch = wechat_switch;
    }

    public String getFanHidden() {
        return fanHidden;
    }

    public void setFanHidden(String fanHidden) {
        this.fanHidden = fanHidden;
    }

    public String getEggHidden() {
        return eggHidden;
    }

    public void setEggHidden(String eggHidden) {
        this.eggHidden = eggHidden;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
