/*
 * Moves two text fields through the IM library's message system. encode writes them into one JSON
 * object as UTF-8 bytes, and the byte[] constructor reads them back. writeToParcel and the Parcel
 * constructor carry them across Android parcels in a fixed order. The MessageTag registers the
 * type under its tag so the library can build it from received bytes.
 */
package com.tm.rentpomelo.chatmessage;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼物消息: a gift (tt_gift_jsonString, a GiftMessageBean as JSON) or an animated emoji
 * (tt_emoji_name) sent in a chat; the provider shows the emoji when it has a name.
 */
@MessageTag(value = "TTGiftMessage", flag = 3)
public class GiftMessage extends MessageContent {

    private String tt_gift_jsonString;
    private String tt_emoji_name;

    public String getTt_gift_jsonString() {
        return tt_gift_jsonString;
    }

    public void setTt_gift_jsonString(String tt_gift_jsonString) {
        this.tt_gift_jsonString = tt_gift_jsonString;
    }

    public String getTt_emoji_name() {
        return tt_emoji_name;
    }

    public void setTt_emoji_name(String tt_emoji_name) {
        this.tt_emoji_name = tt_emoji_name;
    }

    public GiftMessage() {
    }

    /**
     * A key missing from the JSON becomes an empty string through optString, not null. Bytes that
     * are not valid JSON leave both fields null after the error is logged.
     */
    public GiftMessage(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            this.setTt_gift_jsonString(jsonObject.optString("tt_gift_jsonString"));
            this.setTt_emoji_name(jsonObject.optString("tt_emoji_name"));
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json drops a key whose value is null. A message built with only tt_emoji_name
            // set therefore encodes without tt_gift_jsonString, and the receiver decodes that
            // field as an empty string.
            jsonObj.put("tt_gift_jsonString", tt_gift_jsonString);
            jsonObj.put("tt_emoji_name", tt_emoji_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // UTF-8 is a charset every Java platform must support, so this getBytes is not
            // expected to throw and the null return below is not expected to be reached.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {

        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    /**
     * Fields are read in the order writeToParcel writes them, gift text first and then emoji name;
     * changing one order without the other swaps the two values.
     */
    protected GiftMessage(Parcel in) {
        tt_gift_jsonString = ParcelUtils.readFromParcel(in);
        tt_emoji_name = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, tt_gift_jsonString);
        ParcelUtils.writeToParcel(dest, tt_emoji_name);
    }
}
