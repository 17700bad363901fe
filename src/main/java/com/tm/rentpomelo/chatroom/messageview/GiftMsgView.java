/*
 * Renders one chat-room gift message as a row: the sender's name, a level badge, the gift image, a
 * count, and a line saying who was tipped or where the gift was won. The constructor inflates
 * R.layout.giftmsgview into this view and caches its children. setContent, overriding BaseMsgView,
 * fills those children from a ChatroomGift and leaves the row untouched for any other content
 * type. Tapping the name or the badge opens UserInfoActivity for the sender's user id. The gift's
 * level picks both the message line's text color and the badge image from a fixed table covering
 * levels 0 to 40.
 */
package com.tm.rentpomelo.chatroom.messageview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.chatroom.message.ChatroomGift;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import io.rong.imlib.model.MessageContent;

/**
 * The child references are looked up once in the constructor and reused by every setContent call.
 * Each call therefore overwrites what the previous call showed, except where a branch skips a
 * view.
 */
public class GiftMsgView extends BaseMsgView
{
    /**
     * This is the same object as this view. inflate with a non-null root attaches the layout to
     * that root and returns the root, so view.findViewById searches this view's own children.
     */
    View view;
    private ImageView level_iv;
    private TextView name_tv, msgText, num_tv;
    private ImageView gift_iv;
    /**
     * Kept so that Glide can load the gift image and the click listeners can start
     * UserInfoActivity.
     */
    Context context;

    /**
     * Every lookup below expects the giftmsgview layout to define that id; setContent dereferences
     * all five views without checking them for null.
     */
    public GiftMsgView(Context context)
    {
        super(context);
        this.context = context;
        view = LayoutInflater.from(getContext()).inflate(R.layout.giftmsgview, this);
        level_iv = (ImageView) view.findViewById(R.id.level_iv);
        name_tv = (TextView) view.findViewById(R.id.name_tv);
        num_tv = (TextView) view.findViewById(R.id.num_tv);
        gift_iv = (ImageView) view.findViewById(R.id.gift_iv);
        // The to_user_tv view is stored as msgText and carries both the recipient or remark text
        // and the level color.
        msgText = (TextView) view.findViewById(R.id.to_user_tv);
    }

    /**
     * Does nothing unless msgContent is a ChatroomGift. The sendUserId argument is never read; the
     * sender comes from msgContent's own user info.
     */
    @Override
    public void setContent(final MessageContent msgContent, String sendUserId)
    {
        if (msgContent instanceof ChatroomGift)
        {
            ChatroomGift gift = (ChatroomGift) msgContent;
            // setOnClickListener replaces any listener bound by an earlier call. The listener
            // reads msgContent's user info when tapped, not when bound, through the final
            // parameter, so it always targets this message's sender.
            name_tv.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The tap does nothing when Tools.isEmpty reports the user id empty. Otherwise
                    // "" + id turns the id into a String for the user_id extra, and the fixed mic
                    // and add extras are passed unchanged.
                    if (!Tools.isEmpty(msgContent.getUserInfo().getUserId()))
                        context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("user_id", "" + msgContent.getUserInfo().getUserId()).putExtra("mic", "mic")
                                .putExtra("add", "add"));
                }
            });
            // Same check and same target as the name tap, so the badge and the name open the same
            // profile.
            level_iv.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (!Tools.isEmpty(msgContent.getUserInfo().getUserId()))
                        context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("user_id", "" + msgContent.getUserInfo().getUserId()).putExtra("mic", "mic")
                                .putExtra("add", "add"));
                }
            });
            // Glide loads the URL asynchronously, so the image may appear after setContent has
            // already returned.
            Glide.with(context).load(gift.getGifturl()).into(gift_iv);
            // The count is prefixed with a literal X; a number of 3 shows as X3.
            num_tv.setText("X" + gift.getNumber());
            // A colon is appended, so the name A shows as "A:" ahead of the message line.
            name_tv.setText(msgContent.getUserInfo().getName() + ":");
            // When the remark is empty, the line reads 打赏 followed by the recipient. Otherwise it
            // reads 在<remark>中获得<gift name>, and the recipient is not shown at all.
            if (Tools.isEmpty(gift.getRemark()))
                msgText.setText("打赏" + gift.getTo_user());
            else
                msgText.setText("在" + gift.getRemark() + "中获得" + gift.getGiftName());
            // The level is concatenated with "" and matched as text, so level 5 selects case "5".
            // Every case sets the message color and the badge image together, so the two always
            // describe the same level.
            switch (gift.getLevel() + "")
            {
                // Level 0 takes its badge from img_level0, outside the img_room_level series used
                // by levels 1 to 40.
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
                // Level 17 uses the same text color as level 28 and differs from it only in its
                // badge image.
                case "17":
                    msgText.setTextColor(Color.parseColor("#4a5bfd"));
                    level_iv.setImageResource(R.mipmap.img_room_level17);
                    break;
                // Level 18 likewise shares its text color with level 29.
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
                // Same color string as case "17"; only the badge resource tells levels 17 and 28
                // apart.
                case "28":
                    msgText.setTextColor(Color.parseColor("#4a5bfd"));
                    level_iv.setImageResource(R.mipmap.img_room_level28);
                    break;
                // Same color string as case "18", so levels 18 and 29 differ only by badge.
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
                // Level 40 is the highest level listed; anything above it falls through to
                // default.
                case "40":
                    msgText.setTextColor(Color.parseColor("#cf926e"));
                    level_iv.setImageResource(R.mipmap.img_room_level40);
                    break;
                // A level outside "0" to "40", such as 41 or -1, changes neither the color nor the
                // badge. This view then keeps whatever level the previous setContent call set, or
                // the layout's defaults on first use.
                default:
                    break;
            }
        }
    }
}
