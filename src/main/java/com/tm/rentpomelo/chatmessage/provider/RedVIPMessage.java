/*
 * Carries a special-price VIP red packet as a chat message, holding the claim state, claimer id,
 * online flag and a member_share_id. encode() writes these four fields as UTF-8 JSON, and the
 * byte[] constructor reads them back. writeToParcel and the Parcel constructor move the same four
 * fields through a Parcel, and each pair must keep one field order. isFirstRed is in neither
 * format, so any rebuilt copy starts with it true.
 */
package com.tm.rentpomelo.chatmessage.provider;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特价VIP红包
 */
@MessageTag(value = "TTRedVIPMessage", flag = 3)
public class RedVIPMessage extends MessageContent {
    private int state;//红包状态 0-已领取 1-未领取
    private String accept_id;//领取红包的id
    private boolean isFirstRed = true;//是否是第一个红包
    private int online;//0-不在线  1-在线
    private int member_share_id;//特价组id

    public int getMember_share_id() {
        return member_share_id;
    }

    public void setMember_share_id(int member_share_id) {
        this.member_share_id = member_share_id;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public boolean isFirstRed() {
        return isFirstRed;
    }

    public void setFirstRed(boolean firstRed) {
        isFirstRed = firstRed;
    }

    public String getAccept_id() {
        return accept_id;
    }

    public void setAccept_id(String accept_id) {
        this.accept_id = accept_id;
    }

    // 协议里的字段信息
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public RedVIPMessage() {
    }

    /**
     * Missing keys become 0, or "" for accept_id. A missing member_share_id therefore reads as 0.
     * Malformed JSON is logged, and all four fields keep their defaults.
     */
    public RedVIPMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data);
            JSONObject jsonObject = new JSONObject(jsonStr);
            this.setState(jsonObject.optInt("state"));
            this.setAccept_id(jsonObject.optString("accept_id"));
            this.setOnline(jsonObject.optInt("online"));
            this.setMember_share_id(jsonObject.optInt("member_share_id"));

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    // 把发给对方的消息的全部字段用JSONObject组合在一起，再转成UTF-8字节
    @Override
    public byte[] encode() {
        // With state 0, accept_id "abc", online 1 and member_share_id 7, the output is
        // {"state":0,"accept_id":"abc","online":1,"member_share_id":7}. A null accept_id is left
        // out of the object by put.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("state", state);
            jsonObj.put("accept_id", accept_id);
            jsonObj.put("online", online);
            jsonObj.put("member_share_id", member_share_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if the UTF-8 conversion throws, leaving the caller with null.
        return null;
    }

    /**
     * Android recreates instances from a Parcel through this object, which delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<RedVIPMessage> CREATOR = new Parcelable.Creator<RedVIPMessage>() {

        @Override
        public RedVIPMessage createFromParcel(Parcel source) {
            return new RedVIPMessage(source);
        }

        @Override
        public RedVIPMessage[] newArray(int size) {
            return new RedVIPMessage[size];
        }
    };

    /**
     * Must read in writeToParcel's order: state, accept_id, online, member_share_id. If a field is
     * added to one side and not the other, every later value shifts.
     */
    protected RedVIPMessage(Parcel in) {
        state = ParcelUtils.readIntFromParcel(in); //该类为工具类，消息属性
        accept_id = ParcelUtils.readFromParcel(in);
        online = ParcelUtils.readIntFromParcel(in); //该类为工具类，消息属性
        member_share_id = ParcelUtils.readIntFromParcel(in); //该类为工具类，消息属性

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeToParcel(dest, state);
        ParcelUtils.writeToParcel(dest, accept_id);
        ParcelUtils.writeToParcel(dest, online);
        ParcelUtils.writeToParcel(dest, member_share_id);
    }
}
