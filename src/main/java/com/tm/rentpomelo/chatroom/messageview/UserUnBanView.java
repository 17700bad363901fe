/*
 * Shows a system line saying a user's mute was lifted, using the ChatroomUserUnBan's id. It
 * inflates the shared msg_system_view layout and ignores other content types.
 */
package com.tm.rentpomelo.chatroom.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.chatroom.message.ChatroomUserUnBan;

import io.rong.imlib.model.MessageContent;

/**
 * 禁言状态解除通知消息展示界面
 */
public class UserUnBanView extends BaseMsgView {

    private TextView tvInfo;

    public UserUnBanView(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this);
        tvInfo = (TextView) findViewById(R.id.tv_system_info);
    }

    @Override
    public void setContent(MessageContent msgContent, String senderUserId) {
        if (msgContent instanceof ChatroomUserUnBan) {
            ChatroomUserUnBan unBan = (ChatroomUserUnBan) msgContent;
            String id = unBan.getId();
            // Unlike the removal notice, a space separates the id from the text; id u1 gives 系统通知
            // u1 已被解除禁言.
            tvInfo.setText("系统通知  " + id + " 已被解除禁言");
        }
    }
}
