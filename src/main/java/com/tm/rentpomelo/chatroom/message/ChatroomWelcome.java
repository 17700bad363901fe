/*
 * Carries a member's user text plus level, noble_id and isOut. encode writes all four as JSON in
 * UTF-8 bytes. The byte[] constructor reads them back and turns the user text into the message's
 * UserInfo. The Parcel methods carry the four fields in order and then rebuild the UserInfo from
 * the user text, since the UserInfo is not written to the parcel. Its flags ask the IM library to
 * store the message and count it as unread.
 */
package com.tm.rentpomelo.chatroom.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room notice: a member entered the room, or left it when isOut is "1". The member (tt_user, as
 * ChatroomGift writes it: name, userId, portraitUri) becomes the message's user info.
 */
@MessageTag(value = "ChatroomWelcome", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ChatroomWelcome extends MessageContent {

    /**
     * JSON text nested inside the message's JSON, parsed a second time by setUser.
     */
    private String tt_user;
    private int level;
    private int noble_id;
    private String isOut;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("tt_user", tt_user);
            jsonObj.put("level", level);
            jsonObj.put("noble_id", noble_id);
            jsonObj.put("isOut", isOut);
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

    public ChatroomWelcome(byte[] data) {
        super();
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // setUser runs before level, noble_id and isOut are read, so a tt_user that is not
            // valid JSON throws into the catch below, and those three keep their defaults of 0, 0
            // and null.
            if (jsonObj.has("tt_user")) {
                this.tt_user = jsonObj.optString("tt_user");
                setUser();
            }
            if (jsonObj.has("level")) {
                this.level = jsonObj.optInt("level");
            }
            if (jsonObj.has("noble_id")) {
                this.noble_id = jsonObj.optInt("noble_id");
            }
            if (jsonObj.has("isOut")) {
                this.isOut = jsonObj.optString("isOut");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ChatroomWelcome() {
    }

    /**
     * Missing keys in the user object become empty strings, so the UserInfo can hold an empty id
     * and name and the Uri parsed from an empty string.
     */
    private void setUser() throws JSONException {
        JSONObject user = new JSONObject(tt_user);
        setUserInfo(new UserInfo(user.optString("userId"), user.optString("name"), Uri.parse(user.optString("portraitUri"))));
    }

    public static final Creator<ChatroomWelcome> CREATOR = new Creator<ChatroomWelcome>() {
        @Override
        public ChatroomWelcome createFromParcel(Parcel source) {
            return new ChatroomWelcome(source);
        }

        @Override
        public ChatroomWelcome[] newArray(int size) {
            return new ChatroomWelcome[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order tt_user, level, noble_id, isOut must match the reads in the Parcel
        // constructor.
        ParcelUtils.writeToParcel(dest, tt_user);
        ParcelUtils.writeToParcel(dest, level);
        ParcelUtils.writeToParcel(dest, noble_id);
        ParcelUtils.writeToParcel(dest, isOut);
    }

    protected ChatroomWelcome(Parcel in) {
        this.tt_user = ParcelUtils.readFromParcel(in);
        this.level = ParcelUtils.readIntFromParcel(in);
        this.noble_id = ParcelUtils.readIntFromParcel(in);
        this.isOut = ParcelUtils.readFromParcel(in);
        try {
            // tt_user is null when the parceled message never had one, and in that case no
            // UserInfo is built.
            if (tt_user != null) {
                setUser();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getLevel() {
        return level;
    }

    public int getNoble_id() {
        return noble_id;
    }

    public String getIsOut() {
        return isOut;
    }
}
