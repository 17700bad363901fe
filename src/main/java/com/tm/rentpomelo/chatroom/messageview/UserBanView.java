/*
 * Shows a system line saying a user was muted, built from a ChatroomUserBan's id and duration. It
 * inflates the shared msg_system_view layout and ignores any other content type.
 */
package com.tm.rentpomelo.chatroom.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.chatroom.message.ChatroomUserBan;

import io.rong.imlib.model.MessageContent;

/**
 * 用户被禁言通知消息展示界面
 */
public class UserBanView extends BaseMsgView {

    private TextView tvInfo;

    public UserBanView(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this);
        tvInfo = (TextView) findViewById(R.id.tv_system_info);
    }

    @Override
    public void setContent(MessageContent msgContent, String senderUserId) {
        if (msgContent instanceof ChatroomUserBan) {
            ChatroomUserBan userBan = (ChatroomUserBan) msgContent;
            String id = userBan.getId();
            int duration = userBan.getDuration();
            // The duration is printed as given and labelled in minutes; id u1 with duration 10
            // gives 系统通知  u1 被禁言 10 分钟.
            tvInfo.setText("系统通知  " + id + " 被禁言 " + duration + " 分钟");
        }
    }
}
