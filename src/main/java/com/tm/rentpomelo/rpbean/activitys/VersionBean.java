/*
 * Holds versionCode, versionName, force, url and detail, followed by a long list of switches and
 * strings: hidden and show values, domain, city settings, join fee strings, protocol and privacy
 * strings, and a list of RpConverSendBean rows. Every field is a plain value behind a getter and
 * setter. The class does no comparison, parsing or validation, so callers decide what each value
 * means.
 */
package com.tm.rentpomelo.rpbean.activitys;

import java.io.Serializable;
import java.util.List;

public class VersionBean implements Serializable {
    /**
     * versionCode is an int, so comparing it with another code needs no parsing, unlike
     * versionName, which is a free String.
     */
    private int versionCode;
    private String versionName;
    /**
     * force is an int rather than a boolean; the bean accepts any value and leaves its meaning to
     * callers.
     */
    private int force;
    private String url;
    private String detail;
    private String fanHidden;
    private String eggHidden;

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

    private String domain;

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

    /**
     * show is a String, while qh_kg and is_show_online_status are ints and wechat_switch and
     * is_mkf are booleans, so each flag needs a check suited to its own type.
     */
    private String show;

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    private String cityUnline;
    private String city_show;

    public boolean isWechat_switch() {
        return wechat_switch;
    }

    public void setWechat_switch(boolean wechat_switch) {
        this.wechat_switch = wechat_switch;
    }

    private boolean wechat_switch;// 微信支付开关：true 开，false关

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

    private String join_coin_str;
    /**
     * Null unless set; setSensitiveRows keeps the list passed in, so its entries are shared with
     * the caller.
     */
    private List<RpConverSendBean> sensitiveRows;
    private int qh_kg;
    private int is_show_online_status;
    /**
     * The getter isIs_mkf adds the is prefix to a name that already starts with is, and bean
     * introspection still reports the property as is_mkf.
     */
    private boolean is_mkf;
    private String skill_str;

    public String getJoin_coin() {
        return join_coin;
    }

    public void setJoin_coin(String join_coin) {
        this.join_coin = join_coin;
    }

    /**
     * join_coin and join_coin_str are separate fields, and nothing derives one from the other, so
     * they can disagree.
     */
    private String join_coin;//入会费，单位用户币
    private String user_protocol;
    /**
     * user_protocol and privacy are plain Strings with no check on their content.
     */
    private String privacy;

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

    public List<RpConverSendBean> getSensitiveRows() {
        return sensitiveRows;
    }

    public void setSensitiveRows(List<RpConverSendBean> sensitiveRows) {
        this.sensitiveRows = sensitiveRows;
    }

    public String getJoin_coin_str() {
        return join_coin_str;
    }

    public void setJoin_coin_str(String join_coin_str) {
        this.join_coin_str = join_coin_str;
    }

}
