/*
 * Shows a system line saying a user was removed from the chat room, using only the
 * ChatroomUserBlock's id. It inflates msg_system_view, and any other content type leaves the text
 * unchanged.
 */
package com.tm.rentpomelo.chatroom.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.chatroom.message.ChatroomUserBlock;

import io.rong.imlib.model.MessageContent;

/**
 * 用户被踢通知消息展示界面
 */
public class UserBlockView extends BaseMsgView {

    private TextView tvInfo;

    public UserBlockView(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this);
        tvInfo = (TextView) findViewById(R.id.tv_system_info);
    }

    @Override
    public void setContent(MessageContent msgContent, String senderUserId) {
        if (msgContent instanceof ChatroomUserBlock) {
            ChatroomUserBlock block = (ChatroomUserBlock) msgContent;
            String id = block.getId();
            // No space precedes 被踢出聊天室, so id u1 gives 系统通知  u1被踢出聊天室.
            tvInfo.setText("系统通知  " + id + "被踢出聊天室");
        }
    }
}
