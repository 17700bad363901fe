/*
 * Carries a single user id. encode wraps it in a JSON object as UTF-8 bytes, and the byte[]
 * constructor reads it back only when the id key is present. The Parcel methods carry it inside
 * the app. Its flags ask the IM library to store the message and count it as unread.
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
 * Room notice: the user id may enter the room again.
 */
@MessageTag(value = "ChatroomUserUnBlock", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ChatroomUserUnBlock extends MessageContent {

    /**
     * Null when the received JSON has no id key or is not valid JSON.
     */
    private String id;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // put with a null value removes the key in org.json, so a message sent with no id
            // encodes as {} and arrives with a null id.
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

    public ChatroomUserUnBlock(byte[] data) {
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

    public ChatroomUserUnBlock() {
    }

    public static final Creator<ChatroomUserUnBlock> CREATOR = new Creator<ChatroomUserUnBlock>() {
        @Override
        public ChatroomUserUnBlock createFromParcel(Parcel source) {
            return new ChatroomUserUnBlock(source);
        }

        @Override
        public ChatroomUserUnBlock[] newArray(int size) {
            return new ChatroomUserUnBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A single string is written, matching the single read in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, id);
    }

    protected ChatroomUserUnBlock(Parcel in) {
        this.id = ParcelUtils.readFromParcel(in);
    }

    public String getId() {
        return id;
    }
}
