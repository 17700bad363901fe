/*
 * Carries two strings, notice and object, as chat-room message content for the Rong IM library.
 * encode writes them as a UTF-8 JSON object, and the byte[] constructor reads that JSON back.
 * writeToParcel and the Parcel constructor pass the same pair between Android components in a
 * fixed order, notice then object.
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
 * Registers the content under the type name "ChatroomAds", with flags that mark such messages as
 * persisted and counted.
 */
@MessageTag(value = "ChatroomAds", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ChatroomAds extends MessageContent {

    private String notice;
    private String object;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {

            // org.json's put removes the key when the value is null, so a field that was never set
            // is left out of the encoded JSON.
            jsonObj.put("notice", notice);
            jsonObj.put("object", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if the UTF-8 charset is reported as unsupported, in which case callers get
        // null instead of bytes.
        return null;
    }

    public ChatroomAds(byte[] data) {
        super();
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);


            // The has checks leave a field null when its key is absent, which matches encode
            // leaving out null fields.
            if (jsonObj.has("notice")) {
                this.notice = jsonObj.optString("notice");
            }
            if (jsonObj.has("object")) {
                this.object = jsonObj.optString("object");
            }


        } catch (JSONException e) {
            // Malformed JSON is only logged, so the object keeps whatever fields were assigned
            // before the failure and null for the rest.
            e.printStackTrace();
        }


    }

    public ChatroomAds() {
    }


    public static final Creator<ChatroomAds> CREATOR = new Creator<ChatroomAds>() {
        @Override
        public ChatroomAds createFromParcel(Parcel source) {
            return new ChatroomAds(source);
        }

        @Override
        public ChatroomAds[] newArray(int size) {
            return new ChatroomAds[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor, which reads notice first
        // and then object.
        ParcelUtils.writeToParcel(dest, notice);
        ParcelUtils.writeToParcel(dest, object);
    }

    protected ChatroomAds(Parcel in) {
        this.notice = ParcelUtils.readFromParcel(in);
        this.object = ParcelUtils.readFromParcel(in);
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
