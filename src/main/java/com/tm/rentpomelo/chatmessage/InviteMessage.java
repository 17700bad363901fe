/*
 * Moves one text field, tt_invite_jsonString, through the IM library's message system. encode
 * wraps it in a JSON object as UTF-8 bytes, and the byte[] constructor unwraps it. writeToParcel
 * and the Parcel constructor carry it across Android parcels. The MessageTag registers the type
 * under its tag so received bytes of that tag are rebuilt with the byte[] constructor.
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
 * 邀约消息: an invitation or order update in a private chat. The invitation itself travels as the
 * JSON text tt_invite_jsonString (an InviteMessagBean).
 */
@MessageTag(value = "TTInviteMessage", flag = 3)
public class InviteMessage extends MessageContent {

    private String tt_invite_jsonString;

    public String getTt_invite_jsonString() {
        return tt_invite_jsonString;
    }

    public void setTt_invite_jsonString(String tt_invite_jsonString) {
        this.tt_invite_jsonString = tt_invite_jsonString;
    }

    public InviteMessage() {
    }

    /**
     * A missing key yields an empty string from optString; invalid JSON leaves the field null
     * after the error is logged.
     */
    public InviteMessage(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            this.setTt_invite_jsonString(jsonObject.optString("tt_invite_jsonString"));
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null field is dropped by org.json's put, so encoding a message whose field was
            // never set gives {}, and decoding that gives an empty string.
            jsonObj.put("tt_invite_jsonString", tt_invite_jsonString);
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
     * Android uses this creator to rebuild a message from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<InviteMessage> CREATOR = new Parcelable.Creator<InviteMessage>() {

        @Override
        public InviteMessage createFromParcel(Parcel source) {
            return new InviteMessage(source);
        }

        @Override
        public InviteMessage[] newArray(int size) {
            return new InviteMessage[size];
        }
    };

    protected InviteMessage(Parcel in) {
        tt_invite_jsonString = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, tt_invite_jsonString);
    }
}
