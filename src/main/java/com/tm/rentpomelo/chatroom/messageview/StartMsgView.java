/*
 * Shows a system line announcing that a live broadcast started, with the start time from a
 * ChatroomStart message. It inflates the shared msg_system_view layout and fills its only
 * TextView; any other content type leaves the text unchanged.
 */
package com.tm.rentpomelo.chatroom.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.chatroom.message.ChatroomStart;
import com.tm.rentpomelo.chatroom.utils.CommonUtils;

import io.rong.imlib.model.MessageContent;

/**
 * 直播开始通知消息展示界面
 */
public class StartMsgView extends BaseMsgView {

    private TextView tvInfo;

    public StartMsgView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this);
        tvInfo = (TextView) findViewById(R.id.tv_system_info);
    }

    @Override
    public void setContent(MessageContent msgContent, String senderUserId) {
        if (msgContent instanceof ChatroomStart) {
            ChatroomStart start = (ChatroomStart) msgContent;
            // The message's time is turned into a long, then formatted with the pattern yyyy-MM-dd
            // HH:mm:ss by CommonUtils.getDateToString.
            long startTime = Long.valueOf(start.getTime());
            String time = CommonUtils.getDateToString(startTime, "yyyy-MM-dd HH:mm:ss");
            // Two spaces separate the parts, giving 系统通知  <formatted time>  开始直播.
            tvInfo.setText("系统通知  " + time + "  开始直播");
        }
    }
}
