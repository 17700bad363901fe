/*
 * Renders each RedPackedMessage in the chat list as a single image. newView inflates the layout
 * and stores an EmojiViewHolder in the view's tag. bindView, which runs afterwards for each
 * message, reads that tag and picks the image from the message's state and the local user's id.
 * The summary shown in the conversation list is a fixed label.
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

@ProviderTag(messageContent = RedPackedMessage.class, showReadState = true, showSummaryWithName = true)
public class RedPackedMessageProvider extends IContainerItemProvider.MessageProvider<RedPackedMessage> {
    class EmojiViewHolder {
        ImageView red_iv;
    }

    @Override
    public void bindView(View view, int i, RedPackedMessage redMessage, UIMessage uiMessage) {
        // Depends on newView having stored the holder as the tag; a view inflated elsewhere would
        // fail this cast.
        EmojiViewHolder emojiViewHolder = (EmojiViewHolder) view.getTag();
        //未领取：未拆开的红包
        if (redMessage.getState() == 1) {//1-未领取：未拆开的红包
            emojiViewHolder.red_iv.setImageResource(R.mipmap.no_open_red);
        } else {
            // The local id is the first 8 characters of the stored "token" preference, so that
            // token must be at least 8 characters long or substring throws. The id is then
            // compared with accept_id. Any state other than 1 ends on the claimed-packet image.
            String local_id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
            if (local_id.equals(redMessage.getAccept_id())) {//自己接受的红包
                if (redMessage.getOnline() == 1) {//在线
                    emojiViewHolder.red_iv.setImageResource(R.mipmap.y_zz_h_hongbaoyibeilingqu);
                } else {
                    emojiViewHolder.red_iv.setImageResource(R.mipmap.y_zz_h_hongbaoyibeilingqu);
                }
            } else {//已经被领取
                emojiViewHolder.red_iv.setImageResource(R.mipmap.y_zz_h_hongbaoyibeilingqu);
            }
        }
    }

    @Override
    public Spannable getContentSummary(RedPackedMessage redMessage) {
        return new SpannableString("[红包消息]");
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.red_packed, null);
        EmojiViewHolder viewHolder = new EmojiViewHolder();
        viewHolder.red_iv = (ImageView) view.findViewById(R.id.red_iv);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void onItemClick(View view, int i, RedPackedMessage redMessage, UIMessage uiMessage) {

    }
}
