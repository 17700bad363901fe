/*
 * Draws each RedVIPMessage in the chat list as one image. newView inflates the VIP layout and
 * caches the ImageView in an EmojiViewHolder stored as the view's tag. bindView reads that tag
 * back and runs the same state and claimer checks as the ordinary red-packet provider. The
 * conversation-list summary is a fixed label.
 */
package com.tm.rentpomelo.chatmessage.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = RedVIPMessage.class, showReadState = true, showSummaryWithName = true)
public class RedVIPMessageProvider extends IContainerItemProvider.MessageProvider<RedVIPMessage> {
    class EmojiViewHolder {
        ImageView red_iv;
    }

    @Override
    public void bindView(View view, int i, RedVIPMessage giftMessage, UIMessage uiMessage) {
        // The cast works only on views built by newView, which sets this tag.
        EmojiViewHolder emojiViewHolder = (EmojiViewHolder) view.getTag();
        //未领取：未拆开的红包
        if (giftMessage.getState() == 1) {//1-未领取：未拆开的红包
            emojiViewHolder.red_iv.setImageResource(R.mipmap.y_zz_tejiahuiyuan);
        } else {
            // Even though every branch here sets the same y_zz_tejiahuiyuan image, this lookup
            // still runs for any state other than 1. The stored token therefore needs at least 8
            // characters, or substring throws.
            String local_id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
            if (local_id.equals(giftMessage.getAccept_id())) {//自己接受的红包
                if (giftMessage.getOnline() == 1) {//在线
                    emojiViewHolder.red_iv.setImageResource(R.mipmap.y_zz_tejiahuiyuan);
                } else {
                    emojiViewHolder.red_iv.setImageResource(R.mipmap.y_zz_tejiahuiyuan);
                }
            } else {//已经被领取
                emojiViewHolder.red_iv.setImageResource(R.mipmap.y_zz_tejiahuiyuan);
            }
        }
    }

    @Override
    public Spannable getContentSummary(RedVIPMessage giftMessage) {
        return new SpannableString("[特价VIP消息]");
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.red_vip, null);
        EmojiViewHolder viewHolder = new EmojiViewHolder();
        viewHolder.red_iv = (ImageView) view.findViewById(R.id.red_iv);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void onItemClick(View view, int i, RedVIPMessage giftMessage, UIMessage uiMessage) {

    }
}
