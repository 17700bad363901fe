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
 * Room notice: the user id was put out of the room.
 */
@MessageTag(value = "ChatroomUserBlock", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ChatroomUserBlock extends MessageContent {

    /**
     * Null when the received JSON lacks the id key or fails to parse.
     */
    private String id;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null id is dropped by org.json's put, so the encoded bytes are {} and a receiver
            // keeps its id null.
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

    public ChatroomUserBlock(byte[] data) {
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

    public ChatroomUserBlock() {
    }

    public static final Creator<ChatroomUserBlock> CREATOR = new Creator<ChatroomUserBlock>() {
        @Override
        public ChatroomUserBlock createFromParcel(Parcel source) {
            return new ChatroomUserBlock(source);
        }

        @Override
        public ChatroomUserBlock[] newArray(int size) {
            return new ChatroomUserBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written alone, so the Parcel constructor reads exactly one string back.
        ParcelUtils.writeToParcel(dest, id);
    }

    protected ChatroomUserBlock(Parcel in) {
        this.id = ParcelUtils.readFromParcel(in);
    }

    public String getId() {
        return id;
    }
}
