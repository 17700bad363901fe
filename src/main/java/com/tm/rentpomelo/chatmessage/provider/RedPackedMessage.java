/*
 * Carries a red-packet chat message's claim state, claimer id and online flag between devices and
 * between processes. encode() writes the three fields as UTF-8 JSON, and the byte[] constructor
 * reads them back. writeToParcel and the Parcel constructor do the same for Parcel transfer, and
 * each pair must handle the fields in the same order. isFirstRed is in neither format, so every
 * decoded or unparcelled copy has it set to true.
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

@MessageTag(value = "TTRedPackedMessage", flag = 3)
public class RedPackedMessage extends MessageContent {
    private int state;//红包状态 0-已领取 1-未领取
    private String accept_id;//领取红包的id
    private boolean isFirstRed = true;//是否是第一个红包
    private int online;//0-不在线  1-在线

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

    //无参构造函数
    public RedPackedMessage() {
    }

    /**
     * A missing key falls back to 0 through optInt or to "" through optString. If the bytes are
     * not valid JSON, the exception is logged and every field keeps its default, for example state
     * 0 and accept_id null.
     */
    public RedPackedMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data);
            JSONObject jsonObject = new JSONObject(jsonStr);
            this.setState(jsonObject.optInt("state"));
            this.setAccept_id(jsonObject.optString("accept_id"));
            this.setOnline(jsonObject.optInt("online"));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    // 把发给对方的消息的全部字段用JSONObject组合在一起，再转成UTF-8字节
    @Override
    public byte[] encode() {
        // With state 1, accept_id "abc" and online 1, this yields
        // {"state":1,"accept_id":"abc","online":1}. A null accept_id is dropped from the object by
        // put, and decoding then gives "".
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("state", state);
            jsonObj.put("accept_id", accept_id);
            jsonObj.put("online", online);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if the UTF-8 conversion throws, and callers then get null instead of bytes.
        return null;
    }

    /**
     * Android rebuilds instances from a Parcel through this object, which hands the Parcel to the
     * protected constructor below.
     */
    public static final Parcelable.Creator<RedPackedMessage> CREATOR = new Parcelable.Creator<RedPackedMessage>() {

        @Override
        public RedPackedMessage createFromParcel(Parcel source) {
            return new RedPackedMessage(source);
        }

        @Override
        public RedPackedMessage[] newArray(int size) {
            return new RedPackedMessage[size];
        }
    };

    /**
     * Reads follow writeToParcel's order exactly (state, accept_id, online), so reordering either
     * side would shift values into the wrong fields.
     */
    protected RedPackedMessage(Parcel in) {
        state = ParcelUtils.readIntFromParcel(in); //该类为工具类，消息属性
        accept_id = ParcelUtils.readFromParcel(in);
        online = ParcelUtils.readIntFromParcel(in); //该类为工具类，消息属性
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
    }
}
