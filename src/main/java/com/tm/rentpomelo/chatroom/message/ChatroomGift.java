/*
 * Holds a chat-room gift message: gift URLs, count, level, recipients, push flag, a room JSON
 * string, the sender as tt_user, origin and image-size strings, and a remark. encode puts every
 * field into a UTF-8 JSON object, and the byte[] constructor reads back only the keys that are
 * present. When tt_user is present, it is parsed with Gson into a MessageBean that sets the
 * content's UserInfo. writeToParcel emits fifteen values in one fixed order, replacing tt_user
 * with JSON built from the current UserInfo. The Parcel constructor reads those fifteen values
 * back in the same order before rebuilding UserInfo.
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
 * Registers the content under the type name "ChatroomGift", with flags that mark it as persisted
 * and counted.
 */
@MessageTag(value = "ChatroomGift", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ChatroomGift extends MessageContent {

    private String gifturl;
    private String giftName;
    private String tt_user;
    /**
     * to_userids and to_user are passed through as opaque strings; nothing in this class splits or
     * parses them.
     */
    private String to_userids;
    private String to_user;
    //是否推送
    private int is_push;
    private int level;
    //房间对象的JSON字符串
    private String to_room_jsonString;
    //缩略图Url
    private String thumbnail;
    /**
     * number, level and is_push are ints, so a key missing on decode leaves 0.
     */
    private int number;
    private String remark;
    /**
     * The origin and image-size values are strings, not numbers, in both the JSON and the parcel;
     * callers do any numeric conversion themselves.
     */
    private String origin_x;
    private String origin_y;
    private String image_width;
    private String image_height;

    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            // Strings that are still null are removed by put and so never reach the JSON, while
            // the three int fields always appear.
            jsonObj.put("gifturl", gifturl);
            jsonObj.put("thumbnail", thumbnail);
            jsonObj.put("number", number);
            jsonObj.put("level", level);
            jsonObj.put("to_user", to_user);
            jsonObj.put("giftName", giftName);
            jsonObj.put("to_userids", to_userids);
            jsonObj.put("is_push", is_push);
            jsonObj.put("to_room_jsonString", to_room_jsonString);
            jsonObj.put("tt_user", tt_user);
            jsonObj.put("origin_x", origin_x);
            jsonObj.put("origin_y", origin_y);
            jsonObj.put("image_width", image_width);
            jsonObj.put("image_height", image_height);
            jsonObj.put("remark", remark);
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

    public ChatroomGift(byte[] data) {
        super();
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Each has check keeps the field's default (null or 0) when its key is absent, so
            // partial payloads decode without error.
            if (jsonObj.has("gifturl")) {
                this.gifturl = jsonObj.optString("gifturl");
            }
            if (jsonObj.has("thumbnail")) {
                this.thumbnail = jsonObj.optString("thumbnail");
            }
            if (jsonObj.has("number")) {
                // optInt coerces numeric strings: {"number":"3"} yields 3, while {"number":"x"}
                // yields 0.
                this.number = jsonObj.optInt("number");
            }
            if (jsonObj.has("level")) {
                this.level = jsonObj.optInt("level");
            }
            if (jsonObj.has("to_user")) {
                this.to_user = jsonObj.optString("to_user");
            }
            if (jsonObj.has("giftName")) {
                this.giftName = jsonObj.optString("giftName");
            }
            if (jsonObj.has("to_userids")) {
                this.to_userids = jsonObj.optString("to_userids");
            }
            if (jsonObj.has("is_push")) {
                this.is_push = jsonObj.optInt("is_push");
            }
            if (jsonObj.has("to_room_jsonString")) {
                this.to_room_jsonString = jsonObj.optString("to_room_jsonString");
            }
            // tt_user is stored verbatim first, so getTt_user returns the raw JSON even when it
            // cannot be turned into a user.
            if (jsonObj.has("tt_user")) {
                this.tt_user = jsonObj.optString("tt_user");
                Type type = new TypeToken<MessageBean>() {
                }.getType();
                // The sender JSON is converted into a MessageBean, whose id, name and portrait
                // fill the UserInfo.
                MessageBean m = GsonHelper.gson.fromJson(tt_user, type);
                // A null parse result, for example from an empty string, leaves UserInfo unset.
                if (m != null) {
                    // A null portrait string gives a null Uri rather than a parsed empty one.
                    setUserInfo(new UserInfo(m.getUserId(), m.getName(), m.getPortraitUri() == null ? null : Uri.parse(m.getPortraitUri())));
                }
            }
            if (jsonObj.has("origin_x")) {
                this.origin_x = jsonObj.optString("origin_x");
            }
            if (jsonObj.has("origin_y")) {
                this.origin_y = jsonObj.optString("origin_y");
            }
            if (jsonObj.has("image_width")) {
                this.image_width = jsonObj.optString("image_width");
            }
            if (jsonObj.has("image_height")) {
                this.image_height = jsonObj.optString("image_height");
            }
            if (jsonObj.has("remark")) {
                this.remark = jsonObj.optString("remark");
            }

        } catch (JSONException e) {
            // Errors are logged only; keys after the failing point keep their defaults.
            e.printStackTrace();
        }
    }

    public ChatroomGift() {
    }


    public static final Creator<ChatroomGift> CREATOR = new Creator<ChatroomGift>() {
        @Override
        public ChatroomGift createFromParcel(Parcel source) {
            return new ChatroomGift(source);
        }

        @Override
        public ChatroomGift[] newArray(int size) {
            return new ChatroomGift[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor: strings and ints
        // alternate exactly as read there, fifteen values in total.
        ParcelUtils.writeToParcel(dest, gifturl);
        ParcelUtils.writeToParcel(dest, thumbnail);
        ParcelUtils.writeToParcel(dest, number);
        ParcelUtils.writeToParcel(dest, level);
        ParcelUtils.writeToParcel(dest, to_user);
        ParcelUtils.writeToParcel(dest, giftName);
        ParcelUtils.writeToParcel(dest, to_userids);
        ParcelUtils.writeToParcel(dest, is_push);
        ParcelUtils.writeToParcel(dest, to_room_jsonString);

        // Before writing, tt_user is rebuilt from getUserInfo() as JSON with the keys name, userId
        // and portraitUri, replacing whatever string was decoded.
        JSONObject user = new JSONObject();
        try {
            user.put("name", getUserInfo().getName());
            user.put("userId", getUserInfo().getUserId());
            user.put("portraitUri", getUserInfo().getPortraitUri());
            this.tt_user = user.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // tt_user is the tenth value written, between to_room_jsonString and origin_x, and the
        // constructor expects it in that position.
        ParcelUtils.writeToParcel(dest, tt_user);
        ParcelUtils.writeToParcel(dest, origin_x);
        ParcelUtils.writeToParcel(dest, origin_y);
        ParcelUtils.writeToParcel(dest, image_width);
        ParcelUtils.writeToParcel(dest, image_height);
        ParcelUtils.writeToParcel(dest, remark);
    }

    protected ChatroomGift(Parcel in) {

        // Reads follow the write order one for one; any reordering shifts every later field.
        this.gifturl = ParcelUtils.readFromParcel(in);
        this.thumbnail = ParcelUtils.readFromParcel(in);
        this.number = ParcelUtils.readIntFromParcel(in);
        this.level = ParcelUtils.readIntFromParcel(in);
        this.to_user = ParcelUtils.readFromParcel(in);
        this.giftName = ParcelUtils.readFromParcel(in);
        this.to_userids = ParcelUtils.readFromParcel(in);
        this.is_push = ParcelUtils.readIntFromParcel(in);
        this.to_room_jsonString = ParcelUtils.readFromParcel(in);
        // tt_user is read tenth, but it is only converted after all fields are read, so
        // setUserInfo runs last.
        this.tt_user = ParcelUtils.readFromParcel(in);
        this.origin_x = ParcelUtils.readFromParcel(in);
        this.origin_y = ParcelUtils.readFromParcel(in);
        this.image_width = ParcelUtils.readFromParcel(in);
        this.image_height = ParcelUtils.readFromParcel(in);
        this.remark = ParcelUtils.readFromParcel(in);
        Type type = new TypeToken<MessageBean>() {
        }.getType();
        // This is the same Gson conversion as in the byte[] constructor, turning the parceled
        // sender JSON back into UserInfo.
        MessageBean m = GsonHelper.gson.fromJson(tt_user, type);
        if (m != null) {
            setUserInfo(new UserInfo(m.getUserId(), m.getName(), m.getPortraitUri() == null ? null : Uri.parse(m.getPortraitUri())));
        }


    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrigin_x() {
        return origin_x;
    }

    public void setOrigin_x(String origin_x) {
        this.origin_x = origin_x;
    }

    public String getOrigin_y() {
        return origin_y;
    }

    public void setOrigin_y(String origin_y) {
        this.origin_y = origin_y;
    }

    public String getImage_width() {
        return image_width;
    }

    public void setImage_width(String image_width) {
        this.image_width = image_width;
    }

    public String getImage_height() {
        return image_height;
    }

    public void setImage_height(String image_height) {
        this.image_height = image_height;
    }

    public String getTt_user() {
        return tt_user;
    }

    public void setTt_user(String tt_user) {
        this.tt_user = tt_user;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getTo_userids() {
        return to_userids;
    }

    public void setTo_userids(String to_userids) {
        this.to_userids = to_userids;
    }

    public int getIs_push() {
        return is_push;
    }

    public void setIs_push(int is_push) {
        this.is_push = is_push;
    }

    public String getTo_room_jsonString() {
        return to_room_jsonString;
    }

    public void setTo_room_jsonString(String to_room_jsonString) {
        this.to_room_jsonString = to_room_jsonString;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTo_user() {
        return to_user;
    }

    public void setTo_user(String to_user) {
        this.to_user = to_user;
    }

    public String getGifturl() {
        return gifturl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setGifturl(String gifturl) {
        this.gifturl = gifturl;
    }

}
