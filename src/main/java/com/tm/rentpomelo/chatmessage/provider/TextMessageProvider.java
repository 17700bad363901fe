/*
 * Renders plain text chat messages as a left or right bubble, with a read or unread label on
 * messages the user sent. newView inflates the layout once and caches its three child views in a
 * ViewHolder on the tag. bindView reuses that holder for each message, choosing the bubble from
 * the message direction and the label from the sent status. getContentSummary supplies the
 * conversation-list preview, falling back to a placeholder when the content is null.
 */
package com.tm.rentpomelo.chatmessage.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TextMessageProvider extends IContainerItemProvider.MessageProvider<TextMessage> {



    class ViewHolder {
        TextView text_1_tv;
        RelativeLayout text_layout;
        TextView state_tv;
    }

    @Override
    public Spannable getContentSummary(TextMessage textMessage) {
        return new SpannableString(textMessage.getContent() != null ? textMessage.getContent() : "文本消息");
    }

    @Override
    public void bindView(View view, int i, TextMessage textMessage, UIMessage uiMessage) {
        // Depends on newView having stored the ViewHolder as the tag.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.text_layout.setBackgroundResource(R.drawable.boder_al_message_right_17);
            // state_tv is hidden first, and only the non-admin branch shows it again. This keeps
            // admin conversations, and recycled rows, free of a stale read label.
            holder.state_tv.setVisibility(View.GONE);
            //admin对话框没有已读、未读
            if(!uiMessage.getTargetId().contains("admin")){
                //已读、未读状态显示
                if (uiMessage.getMessage().getSentStatus() == Message.SentStatus.READ) {
                    Drawable drawable = view.getContext().getResources().getDrawable(R.mipmap.yidu_icon);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    holder.state_tv.setCompoundDrawables(drawable, null, null, null); //设置左图标
                    holder.state_tv.setCompoundDrawablePadding(5);
                    holder.state_tv.setVisibility(View.VISIBLE);
                    holder.state_tv.setText("已读");
                } else {
                    Drawable drawable = view.getContext().getResources().getDrawable(R.mipmap.weidu);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    holder.state_tv.setCompoundDrawables(drawable, null, null, null); //设置左图标
                    holder.state_tv.setCompoundDrawablePadding(5);
                    holder.state_tv.setText("未读");
                    holder.state_tv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Received messages take the left bubble and never show a read label.
            holder.state_tv.setVisibility(View.GONE);
            holder.text_layout.setBackgroundResource(R.drawable.boder_al_message_left_17);
        }
        // Every path through this block, including a null extra, sets #333333, so the text colour
        // does not depend on extra.
        if (textMessage.getExtra() != null) {
            if (textMessage.getExtra().equals("4")||textMessage.getExtra().equals("3")) {
                holder.text_1_tv.setTextColor(Color.parseColor("#333333"));
            }else if(textMessage.getExtra().equals("5")){
                holder.text_1_tv.setTextColor(Color.parseColor("#333333"));
            }
            else{
                holder.text_1_tv.setTextColor(Color.parseColor("#333333"));
            }
        }else{
            holder.text_1_tv.setTextColor(Color.parseColor("#333333"));
        }
        // The content is set last, on every bind, so a recycled row never keeps another message's
        // text.
        holder.text_1_tv.setText(textMessage.getContent());
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // The holder below caches the views, so bindView avoids findViewById on every bind.
        View view = LayoutInflater.from(context).inflate(R.layout.textmessage_layout, null);
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.text_1_tv = (TextView) view.findViewById(R.id.text_1_tv);
        viewHolder.text_layout = (RelativeLayout) view.findViewById(R.id.text_layout);
        viewHolder.state_tv = (TextView) view.findViewById(R.id.state_tv);

        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void onItemClick(View view, int i, TextMessage textMessage, UIMessage uiMessage) {
    }
}
