/*
 * Carries a user id and an integer duration. encode writes both as JSON in UTF-8 bytes, and the
 * byte[] constructor reads back each key that is present. The Parcel methods carry the two fields
 * in the order id, then duration. Its flags ask the IM library to store the message and count it
 * as unread.
 */
package com.tm.rentpomelo.chatroom.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room notice: the user id was muted for duration minutes.
 */
@MessageTag(value = "ChatroomUserBan", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ChatroomUserBan extends MessageContent {

    private String id;
    /**
     * Stays 0 when the duration key is absent, because the has check skips the read.
     */
    private int duration;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("id", id);
            jsonObj.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public ChatroomUserBan(byte[] data) {
        super();
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // Invalid JSON leaves id null and duration 0 after the stack trace is printed.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("id")) {
                this.id = jsonObj.optString("id");
            }
            if (jsonObj.has("duration")) {
                // optInt also converts a numeric string, so a duration given as the text 15
                // becomes 15, while a non-numeric text such as x becomes 0.
                this.duration = jsonObj.optInt("duration");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ChatroomUserBan() {
    }

    public static final Creator<ChatroomUserBan> CREATOR = new Creator<ChatroomUserBan>() {
        @Override
        public ChatroomUserBan createFromParcel(Parcel source) {
            return new ChatroomUserBan(source);
        }

        @Override
        public ChatroomUserBan[] newArray(int size) {
            return new ChatroomUserBan[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes through its own overload and must be read back with readIntFromParcel after
        // the id, as the Parcel constructor does.
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, duration);
    }

    protected ChatroomUserBan(Parcel in) {
        this.id = ParcelUtils.readFromParcel(in);
        this.duration = ParcelUtils.readIntFromParcel(in);
    }

    public String getId() {
        return id;
    }

    public int getDuration() {
        return duration;
    }
}
