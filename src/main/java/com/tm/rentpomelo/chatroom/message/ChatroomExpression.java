/*
 * Packs a chat-room expression message: level, rand_imgName, imgName, extra and the sender as a
 * tt_user JSON string. encode and the byte[] constructor round-trip these fields through UTF-8
 * JSON. On decode, a present tt_user is parsed with Gson into a MessageBean, and the result
 * becomes the content's UserInfo. writeToParcel first rebuilds tt_user from the current UserInfo
 * and then writes it last. The Parcel constructor reads the fields in that same order and rebuilds
 * UserInfo the same way as the JSON path.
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
 * Registers the content under the type name "ChatroomExpression", with flags that mark it as
 * persisted and counted.
 */
@MessageTag(value = "ChatroomExpression", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ChatroomExpression extends MessageContent {

    private String rand_imgName;
    private String tt_user;
    private String imgName;
    /**
     * An int, so a level missing from the received JSON stays 0 rather than null.
     */
    private int level;
    private String extra;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // level is always written as a number, while any string field that is still null is
            // dropped from the JSON by put.
            jsonObj.put("level", level);
            jsonObj.put("rand_imgName", rand_imgName);
            jsonObj.put("extra", extra);
            jsonObj.put("imgName", imgName);
            jsonObj.put("tt_user", tt_user);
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

    public ChatroomExpression(byte[] data) {
        super();
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);


            // optInt also accepts a numeric string: {"level":"2"} gives 2, and a non-numeric value
            // gives 0.
            if (jsonObj.has("level")) {
                this.level = jsonObj.optInt("level");
            }
            if (jsonObj.has("rand_imgName")) {
                this.rand_imgName = jsonObj.optString("rand_imgName");
            }
            if (jsonObj.has("extra")) {
                this.extra = jsonObj.optString("extra");
            }
            if (jsonObj.has("imgName")) {
                this.imgName = jsonObj.optString("imgName");
            }
            if (jsonObj.has("tt_user")) {
                this.tt_user = jsonObj.optString("tt_user");
                // The anonymous TypeToken subclass captures MessageBean as a Type for Gson to
                // target.
                Type type = new TypeToken<MessageBean>() {
                }.getType();
                MessageBean m = GsonHelper.gson.fromJson(tt_user, type);
                // Parsing can give null, for example when tt_user is empty, and in that case
                // UserInfo stays unset.
                if (m != null) {
                    // A missing portrait URI yields a null Uri, because Uri.parse is never called
                    // on null.
                    setUserInfo(new UserInfo(m.getUserId(), m.getName(), m.getPortraitUri() == null ? null : Uri.parse(m.getPortraitUri())));
                }
            }


        } catch (JSONException e) {
            // Any JSONException, including one from malformed input, is logged, and fields not yet
            // reached keep their defaults.
            e.printStackTrace();
        }
    }

    public ChatroomExpression() {
    }

    public static final Creator<ChatroomExpression> CREATOR = new Creator<ChatroomExpression>() {
        @Override
        public ChatroomExpression createFromParcel(Parcel source) {
            return new ChatroomExpression(source);
        }

        @Override
        public ChatroomExpression[] newArray(int size) {
            return new ChatroomExpression[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This write sequence (level, rand_imgName, extra, imgName, tt_user) must match the read
        // sequence in the Parcel constructor exactly.
        ParcelUtils.writeToParcel(dest, level);
        ParcelUtils.writeToParcel(dest, rand_imgName);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, imgName);

        // tt_user is regenerated from getUserInfo() with the keys name, userId and portraitUri,
        // overwriting the field. The parcel therefore carries the current sender, not the string
        // that was decoded.
        JSONObject user = new JSONObject();
        try {
            user.put("name", getUserInfo().getName());
            user.put("userId", getUserInfo().getUserId());
            user.put("portraitUri", getUserInfo().getPortraitUri());
            this.tt_user = user.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ParcelUtils.writeToParcel(dest, tt_user);
    }

    protected ChatroomExpression(Parcel in) {
        // Reads in write order; a field added or moved on one side must be mirrored on the other,
        // or every later value shifts.
        this.level = ParcelUtils.readIntFromParcel(in);
        this.rand_imgName = ParcelUtils.readFromParcel(in);
        this.extra = ParcelUtils.readFromParcel(in);
        this.imgName = ParcelUtils.readFromParcel(in);
        this.tt_user = ParcelUtils.readFromParcel(in);
        Type type = new TypeToken<MessageBean>() {
        }.getType();
        // This is the same conversion as in the byte[] constructor: the parceled tt_user becomes
        // this content's UserInfo.
        MessageBean m = GsonHelper.gson.fromJson(tt_user, type);
        if (m != null) {
            setUserInfo(new UserInfo(m.getUserId(), m.getName(), m.getPortraitUri() == null ? null : Uri.parse(m.getPortraitUri())));
        }


    }

    public String getRand_imgName() {
        return rand_imgName;
    }

    public void setRand_imgName(String rand_imgName) {
        this.rand_imgName = rand_imgName;
    }

    public String getTt_user() {
        return tt_user;
    }

    public void setTt_user(String tt_user) {
        this.tt_user = tt_user;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }


    public String getExtra() {
        return extra;
    }

}
