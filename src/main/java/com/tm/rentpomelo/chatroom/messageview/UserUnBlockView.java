/*
 * Renders a chatroom unban notice as a single line of system text, which setContent fills from a
 * ChatroomUserUnBlock message.
 */
package com.tm.rentpomelo.chatroom.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.chatroom.message.ChatroomUserUnBlock;

import io.rong.imlib.model.MessageContent;

public class UserUnBlockView extends BaseMsgView {

    private TextView tvInfo;

    public UserUnBlockView(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this);
        tvInfo = view.findViewById(R.id.tv_system_info);
    }

    @Override
    public void setContent(MessageContent msgContent, String senderUserId) {
        if(msgContent instanceof ChatroomUserUnBlock){
            ChatroomUserUnBlock blockContent = (ChatroomUserUnBlock) msgContent;
            String id = blockContent.getId();
            // Shows a system notice saying the user with this id has been unbanned; content of any
            // other type leaves the text unchanged.
            tvInfo.setText("系统通知  "+id+"已被解除禁封");
        }
    }
}
