/*
 * Carries a chat-room message with position, type, wheat_id, room_id, extra and the sender as a
 * tt_user JSON string. encode and the byte[] constructor round-trip these fields through UTF-8
 * JSON, and the decoder keeps tt_user only as a raw string. writeToParcel writes the fields in a
 * fixed order, replacing tt_user with JSON built from UserInfo when one is set. The Parcel
 * constructor reads the fields in that same order, then parses tt_user with Gson into a
 * MessageBean to set UserInfo.
 */
package com.tm.rentpomelo.chatroom.message;

import android.net.Uri;
import android.os.Parcel;

import com.google.gson.reflect.TypeToken;
import com.tm.rentpomelo.bean.activity.MessageBean;
import com.tm.rentpomelo.common.utils.GsonHelper;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the content under the type name "ChatroomTime", with flags that mark it as persisted
 * and counted.
 */
@MessageTag(value = "ChatroomTime", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ChatroomTime extends MessageContent {

    private String tt_user;
    private String room_id;
    private int wheat_id;
    /**
     * The Parcel constructor declares a local variable also named type, which shadows this field
     * there.
     */
    private int type;
    private int position;
    private String extra;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // The three ints are always written, while extra, room_id or tt_user are dropped from
            // the JSON whenever they are null.
            jsonObj.put("position", position);
            jsonObj.put("type", type);
            jsonObj.put("wheat_id", wheat_id);
            jsonObj.put("extra", extra);

            jsonObj.put("room_id", room_id);
            jsonObj.put("tt_user", tt_user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returned only if UTF-8 encoding is reported unsupported.
        return null;
    }

    public ChatroomTime(byte[] data) {
        super();
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // optInt coerces numeric strings, so {"type":"1"} gives 1 and a non-numeric value
            // gives 0; a missing key leaves 0.
            if (jsonObj.has("type")) {
                this.type = jsonObj.optInt("type");
            }
            if (jsonObj.has("position")) {
                this.position = jsonObj.optInt("position");
            }
            if (jsonObj.has("wheat_id")) {
                this.wheat_id = jsonObj.optInt("wheat_id");
            }
            if (jsonObj.has("extra")) {
                this.extra = jsonObj.optString("extra");
            }
            if (jsonObj.has("room_id")) {
                this.room_id = jsonObj.optString("room_id");
            }
            if (jsonObj.has("tt_user")) {
                // On this path tt_user is kept as a raw string only, and no UserInfo is built from
                // it.
                this.tt_user = jsonObj.optString("tt_user");
            }

        } catch (JSONException e) {
            // Malformed JSON is logged, and the fields keep their defaults from the point of
            // failure onward.
            e.printStackTrace();
        }

    }

    public ChatroomTime() {

    }


    public static final Creator<ChatroomTime> CREATOR = new Creator<ChatroomTime>() {
        @Override
        public ChatroomTime createFromParcel(Parcel source) {
            return new ChatroomTime(source);
        }

        @Override
        public ChatroomTime[] newArray(int size) {
            return new ChatroomTime[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order (position, type, wheat_id, extra, room_id, tt_user) must match the reads in
        // the Parcel constructor.
        ParcelUtils.writeToParcel(dest, position);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, wheat_id);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, room_id);
        // When no UserInfo is set, tt_user keeps its existing value, either the decoded string or
        // null, and that value is written unchanged.
        if (getUserInfo() != null) {
            JSONObject user = new JSONObject();
            try {
                user.put("name", getUserInfo().getName());
                user.put("userId", getUserInfo().getUserId());
                user.put("portraitUri", getUserInfo().getPortraitUri());
                // The field is overwritten with JSON built from UserInfo, using the keys name,
                // userId and portraitUri.
                this.tt_user = user.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ParcelUtils.writeToParcel(dest, tt_user);
    }

    protected ChatroomTime(Parcel in) {

        // Reads mirror the write order exactly; the ints come first, then extra, room_id and
        // tt_user.
        this.position = ParcelUtils.readIntFromParcel(in);
        this.type = ParcelUtils.readIntFromParcel(in);
        this.wheat_id = ParcelUtils.readIntFromParcel(in);
        this.extra = ParcelUtils.readFromParcel(in);
        this.room_id = ParcelUtils.readFromParcel(in);
        this.tt_user = ParcelUtils.readFromParcel(in);
        // this.type was already assigned from the parcel, so from here on type refers to the Gson
        // target Type.
        Type type = new TypeToken<MessageBean>() {
        }.getType();
        MessageBean m = GsonHelper.gson.fromJson(tt_user, type);
        // If parsing gives null, for example for an empty tt_user, UserInfo is left unset. A null
        // portrait string yields a null Uri.
        if (m != null) {
            setUserInfo(new UserInfo(m.getUserId(), m.getName(),
                    m.getPortraitUri() == null ? null : Uri.parse(m.getPortraitUri())));
        }


    }


    public String getTt_user() {
        return tt_user;
    }

    public void setTt_user(String tt_user) {
        this.tt_user = tt_user;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getWheat_id() {
        return wheat_id;
    }

    public void setWheat_id(int wheat_id) {
        this.wheat_id = wheat_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }


    public String getExtra() {
        return extra;
    }


}
