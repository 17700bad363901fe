/*
 * Carries a single user id. encode wraps it in a JSON object as UTF-8 bytes, and the byte[]
 * constructor reads it back when the id key is present. The Parcel methods carry it inside the
 * app. Its flags ask the IM library to store the message and count it as unread.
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
 * Room notice: the user id may speak again.
 */
@MessageTag(value = "ChatroomUserUnBan", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ChatroomUserUnBan extends MessageContent {

    /**
     * Null when the received JSON lacks the id key or cannot be parsed.
     */
    private String id;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json's put drops a null value, so an unset id encodes as {} and the receiver's
            // has check then leaves its id null.
            jsonObj.put("id", id);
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

    public ChatroomUserUnBan(byte[] data) {
        super();
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("id")) {
                this.id = jsonObj.optString("id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ChatroomUserUnBan() {
    }

    public static final Creator<ChatroomUserUnBan> CREATOR = new Creator<ChatroomUserUnBan>() {
        @Override
        public ChatroomUserUnBan createFromParcel(Parcel source) {
            return new ChatroomUserUnBan(source);
        }

        @Override
        public ChatroomUserUnBan[] newArray(int size) {
            return new ChatroomUserUnBan[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The one string written here is the one string the Parcel constructor reads.
        ParcelUtils.writeToParcel(dest, id);
    }

    protected ChatroomUserUnBan(Parcel in) {
        this.id = ParcelUtils.readFromParcel(in);
    }

    public String getId() {
        return id;
    }
}
