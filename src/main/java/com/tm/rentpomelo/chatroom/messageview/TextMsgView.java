/*
 * Renders one chat-room text message: the sender's name, the message text with emoji parsed by
 * EmojiManager, and a level badge. The constructor inflates R.layout.msg_text_view into this view
 * and caches its children. setContent treats its content as a Rong TextMessage and reads the
 * sender's level from that message's extra string. Tapping the name or the badge opens
 * UserInfoActivity for the sender, and levels 0 to 40 each map to a text color and a badge image.
 */
package com.tm.rentpomelo.chatroom.messageview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.chatroom.panel.EmojiManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * The child references are found once and reused by every setContent call. Any view a call skips
 * keeps what the previous call put there.
 */
public class TextMsgView extends BaseMsgView {

    private TextView msgText, username;
    /**
     * The same object as this view, since inflate with a non-null root returns that root after
     * attaching the layout.
     */
    View view;
    /**
     * Used only by the click listeners to start UserInfoActivity.
     */
    private Context context;
    private ImageView level_iv;
    public TextMsgView(Context context) {
        super(context);
        this.context=context;
        view = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_view, this);
        username= (TextView) view.findViewById(R.id.username);
        msgText = (TextView) view.findViewById(R.id.msg_text);
        level_iv = (ImageView) view.findViewById(R.id.level_iv);
    }

    /**
     * msgContent is cast to TextMessage without a type check, so callers must pass only
     * TextMessage content. senderUserId is not read; the sender comes from msgContent's user info.
     */
    @Override
    public void setContent(final MessageContent msgContent, String senderUserId) {
        TextMessage textMessage = (TextMessage) msgContent;
        // The name is written only when it is present. Otherwise the label keeps the text an
        // earlier call set, or the layout's default.
        if (!Tools.isEmpty(msgContent.getUserInfo().getName()))
            username.setText(msgContent.getUserInfo().getName()+": ");
        // Each call replaces the previous listener. The user id is read at tap time from this
        // call's msgContent, and a blank id makes the tap do nothing.
        username.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // "" + id turns the id into a String for the user_id extra, alongside the fixed
                // mic and add extras.
                if (!Tools.isEmpty(msgContent.getUserInfo().getUserId()))
                    context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("user_id", "" + msgContent.getUserInfo().getUserId()).putExtra("mic", "mic")
                            .putExtra("add", "add"));
            }
        });
        // Same check and same destination as the name label, so both open the sender's profile.
        level_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Tools.isEmpty(msgContent.getUserInfo().getUserId()))
                    context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("user_id", "" + msgContent.getUserInfo().getUserId()).putExtra("mic", "mic")
                            .putExtra("add", "add"));
            }
        });
        // The raw content is replaced by EmojiManager's parsed result. EmojiManager.parse receives
        // msgText's current text size in pixels.
        msgText.setText(EmojiManager.parse(textMessage.getContent(), msgText.getTextSize()));
        // With no extra there is no level to show. The method returns after setting the name and
        // text, leaving the color and badge as an earlier call left them.
        if (Tools.isEmpty(textMessage.getExtra()))
            return;
        // Integer.valueOf followed by + "" normalises the extra, so "07" matches case "7". An
        // extra that is not an integer makes Integer.valueOf throw NumberFormatException here,
        // after the name and text are already set.
        switch (Integer.valueOf(textMessage.getExtra())+""){
            // Level 0 uses img_level0, outside the img_room_level series used by levels 1 to 40.
            case "0":
                msgText.setTextColor(Color.parseColor("#c3c3c3"));
                level_iv.setImageResource(R.mipmap.img_level0);
                break;
            case "1":
                msgText.setTextColor(Color.parseColor("#ff4848"));
                level_iv.setImageResource(R.mipmap.img_room_level1);
                break;
            case "2":
                msgText.setTextColor(Color.parseColor("#fd4af1"));
                level_iv.setImageResource(R.mipmap.img_room_level2);
                break;
            case "3":
                msgText.setTextColor(Color.parseColor("#8d48fd"));
                level_iv.setImageResource(R.mipmap.img_room_level3);
                break;
            case "4":
                msgText.setTextColor(Color.parseColor("#c948fd"));
                level_iv.setImageResource(R.mipmap.img_room_level4);
                break;
            case "5":
                msgText.setTextColor(Color.parseColor("#fd4a9c"));
                level_iv.setImageResource(R.mipmap.img_room_level5);
                break;
            case "6":
                msgText.setTextColor(Color.parseColor("#77fd47"));
                level_iv.setImageResource(R.mipmap.img_room_level6);
                break;
            case "7":
                msgText.setTextColor(Color.parseColor("#ff3535"));
                level_iv.setImageResource(R.mipmap.img_room_level7);
                break;
            case "8":
                msgText.setTextColor(Color.parseColor("#5a48fd"));
                level_iv.setImageResource(R.mipmap.img_room_level8);
                break;
            case "9":
                msgText.setTextColor(Color.parseColor("#4262e1"));
                level_iv.setImageResource(R.mipmap.img_room_level9);
                break;
            case "10":
                msgText.setTextColor(Color.parseColor("#4cbdfd"));
                level_iv.setImageResource(R.mipmap.img_room_level10);
                break;
            case "11":
                msgText.setTextColor(Color.parseColor("#48effb"));
                level_iv.setImageResource(R.mipmap.img_room_level11);
                break;
            case "12":
                msgText.setTextColor(Color.parseColor("#4afd9f"));
                level_iv.setImageResource(R.mipmap.img_room_level12);
                break;
            case "13":
                msgText.setTextColor(Color.parseColor("#0a0aff"));
                level_iv.setImageResource(R.mipmap.img_room_level13);
                break;
            case "14":
                msgText.setTextColor(Color.parseColor("#0dff0d"));
                level_iv.setImageResource(R.mipmap.img_room_level14);
                break;
            case "15":
                msgText.setTextColor(Color.parseColor("#99fd47"));
                level_iv.setImageResource(R.mipmap.img_room_level15);
                break;
            case "16":
                msgText.setTextColor(Color.parseColor("#ffb857"));
                level_iv.setImageResource(R.mipmap.img_room_level16);
                break;
            // Level 17 shares this text color with level 28; only the badge image differs.
            case "17":
                msgText.setTextColor(Color.parseColor("#4a5bfd"));
                level_iv.setImageResource(R.mipmap.img_room_level17);
                break;
            // Level 18 shares this text color with level 29.
            case "18":
                msgText.setTextColor(Color.parseColor("#fd4a4a"));
                level_iv.setImageResource(R.mipmap.img_room_level18);
                break;
            case "19":
                msgText.setTextColor(Color.parseColor("#cffd47"));
                level_iv.setImageResource(R.mipmap.img_room_level19);
                break;
            case "20":
                msgText.setTextColor(Color.parseColor("#f9fe58"));
                level_iv.setImageResource(R.mipmap.img_room_level20);
                break;
            case "21":
                msgText.setTextColor(Color.parseColor("#eb2c6e"));
                level_iv.setImageResource(R.mipmap.img_room_level21);
                break;
            case "22":
                msgText.setTextColor(Color.parseColor("#f589a2"));
                level_iv.setImageResource(R.mipmap.img_room_level22);
                break;
            case "23":
                msgText.setTextColor(Color.parseColor("#79b19a"));
                level_iv.setImageResource(R.mipmap.img_room_level23);
                break;
            case "24":
                msgText.setTextColor(Color.parseColor("#21b6c3"));
                level_iv.setImageResource(R.mipmap.img_room_level24);
                break;
            case "25":
                msgText.setTextColor(Color.parseColor("#18b86a"));
                level_iv.setImageResource(R.mipmap.img_room_level25);
                break;
            case "26":
                msgText.setTextColor(Color.parseColor("#ee7fa0"));
                level_iv.setImageResource(R.mipmap.img_room_level26);
                break;
            case "27":
                msgText.setTextColor(Color.parseColor("#e96a3b"));
                level_iv.setImageResource(R.mipmap.img_room_level27);
                break;
            // Same color string as case "17", so only the badge resource distinguishes the two
            // levels.
            case "28":
                msgText.setTextColor(Color.parseColor("#4a5bfd"));
                level_iv.setImageResource(R.mipmap.img_room_level28);
                break;
            // Same color string as case "18".
            case "29":
                msgText.setTextColor(Color.parseColor("#fd4a4a"));
                level_iv.setImageResource(R.mipmap.img_room_level29);
                break;
            case "30":
                msgText.setTextColor(Color.parseColor("#d99750"));
                level_iv.setImageResource(R.mipmap.img_room_level30);
                break;
            case "31":
                msgText.setTextColor(Color.parseColor("#be5641"));
                level_iv.setImageResource(R.mipmap.img_room_level31);
                break;
            case "32":
                msgText.setTextColor(Color.parseColor("#e5206a"));
                level_iv.setImageResource(R.mipmap.img_room_level32);
                break;
            case "33":
                msgText.setTextColor(Color.parseColor("#eb6666"));
                level_iv.setImageResource(R.mipmap.img_room_level33);
                break;
            case "34":
                msgText.setTextColor(Color.parseColor("#d9447a"));
                level_iv.setImageResource(R.mipmap.img_room_level34);
                break;
            case "35":
                msgText.setTextColor(Color.parseColor("#84c0bc"));
                level_iv.setImageResource(R.mipmap.img_room_level35);
                break;
            case "36":
                msgText.setTextColor(Color.parseColor("#1b5c95"));
                level_iv.setImageResource(R.mipmap.img_room_leve36);
                break;
            case "37":
                msgText.setTextColor(Color.parseColor("#5e1e48"));
                level_iv.setImageResource(R.mipmap.img_room_level37);
                break;
            case "38":
                msgText.setTextColor(Color.parseColor("#fd4848"));
                level_iv.setImageResource(R.mipmap.img_room_level38);
                break;
            case "39":
                msgText.setTextColor(Color.parseColor("#ca1f76"));
                level_iv.setImageResource(R.mipmap.img_room_level39);
                break;
            // Level 40 is the top of the table; higher values fall through to default.
            case "40":
                msgText.setTextColor(Color.parseColor("#cf926e"));
                level_iv.setImageResource(R.mipmap.img_room_level40);
                break;
            // An unlisted level, such as 41 or -3, changes nothing, so the color and badge from
            // the previous call remain.
            default:
                break;
        }
    }
}
