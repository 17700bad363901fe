/*
 * Carries one text field, time, between sender and receivers. encode writes it as JSON in UTF-8
 * bytes, the byte[] constructor reads it back, and the Parcel methods carry it inside the app. Its
 * flags ask the IM library to store the message and count it as unread.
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
 * Room notice: the live show started at time (milliseconds, as text).
 */
@MessageTag(value = "ChatroomStart", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ChatroomStart extends MessageContent {

    private String time;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("time", time);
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

    /**
     * Unlike GiftMessage, a missing time key leaves the field null because of the has check,
     * rather than setting an empty string.
     */
    public ChatroomStart(byte[] data) {
        super();
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            // If the bytes are not valid JSON, the stack trace is printed and the message keeps a
            // null time.
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("time")) {
                this.time = jsonObj.optString("time");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ChatroomStart() {
    }

    public static final Creator<ChatroomStart> CREATOR = new Creator<ChatroomStart>() {
        @Override
        public ChatroomStart createFromParcel(Parcel source) {
            return new ChatroomStart(source);
        }

        @Override
        public ChatroomStart[] newArray(int size) {
            return new ChatroomStart[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, time);
    }

    protected ChatroomStart(Parcel in) {
        // Reads back the single string that writeToParcel wrote.
        this.time = ParcelUtils.readFromParcel(in);
    }

    public String getTime() {
        return time;
    }
}
