/*
 * Chat screen for one peer taken from the intent extras. On open it lists what the message store
 * returns for the peer's phone and scrolls to the last item. A send first stores a SendMessageInfo
 * row. It then writes a ChatMessageInfo summary into the message-list table, updating when a row
 * for that peer already exists and inserting otherwise. Finally it appends the message to the
 * on-screen list.
 */
package com.brabevia.a.library.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.MsgListDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.SendMsgDbController;
import com.brabevia.a.library.ui.ada.YASendMsgAda;
import com.brabevia.a.library.ui.ent.ChatMessageInfo;
import com.brabevia.a.library.ui.ent.SendMessageInfo;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Chat with one user (extras "username", "phone", "head"): the messages sent to them, and an input
 * that stores each new one and puts the conversation at the top of the message list.
 */
public class YASendMsg extends YABaseActivity {

    private ImageView iv_back;
    private TextView tv_title, tv_sendBtn;
    private RecyclerView recyclerView;
    private EditText et_msg;
    private YASendMsgAda mAdapter;
    private List<SendMessageInfo> mList = new ArrayList<>();
    /**
     * Extras read once in initTitle and used again by initViews, initData and every send.
     */
    private Bundle bundle;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_send_msg;
    }

    @Override
    protected void initTitle() {
        // Must run before initViews and initData, because both read bundle.
        bundle = getIntent().getExtras();
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        et_msg = findViewById(R.id.et_msg);
        tv_sendBtn = findViewById(R.id.tv_sendBtn);
        tv_title.setText(bundle.getString("username"));
    }

    @Override
    protected void initData() {
        mList.addAll(SendMsgDbController.getInstance(this).searchAll(bundle.getString("phone")));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new YASendMsgAda(this, mList);
        recyclerView.setAdapter(mAdapter);
        // Brings the last item of mList into view.
        recyclerView.scrollToPosition(mList.size() - 1);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        tv_sendBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (v.getId() == R.id.tv_sendBtn) {
            String msg = et_msg.getText().toString().trim();
            // The text is trimmed first, so input made only of spaces is checked as an empty
            // string.
            if (StringUtils.isTxtNull(msg)) {
                CustomToast.INSTANCE.showToast(this, "请输入内容");
                return;
            }
            SendMessageInfo info = new SendMessageInfo();
            info.setIsMe(1);
            info.setTo_user_phone(bundle.getString("phone"));
            info.setTo_user_head(bundle.getString("head"));
            info.setMsg(msg);
            info.setPhone(PreferencesUtils.getPhone());
            SendMsgDbController.getInstance(this).insert(info);

            // The conversation row of the message list holds the last message.
            ChatMessageInfo chat = new ChatMessageInfo();
            // The cast keeps only the low 32 bits of the millisecond clock, so this id can be
            // negative and does not follow time order.
            chat.setId((int) new Date().getTime());
            chat.setIsMe(1);
            // Seconds, not milliseconds: 12,345 ms gives 12.
            chat.setAdd_time(new Date().getTime() / 1000L);
            chat.setTo_user_phone(bundle.getString("phone"));
            chat.setTo_user_head(bundle.getString("head"));
            chat.setTo_user_nickname(bundle.getString("username"));
            chat.setMsg(msg);
            chat.setPhone(PreferencesUtils.getPhone());
            chat.setHead(PreferencesUtils.getHead());
            chat.setNickname(PreferencesUtils.getNikeName());
            // One pass over every stored conversation row. After the first match, the || skips
            // further equals calls, but the loop still runs to the end.
            boolean exists = false;
            for (ChatMessageInfo c : MsgListDbController.getInstance(this).searchAll()) {
                exists = exists || c.getTo_user_phone().equals(chat.getTo_user_phone());
            }
            // Insert runs only when no row with this peer's phone was found, so this path never
            // inserts a second row for the same peer.
            if (exists) {
                MsgListDbController.getInstance(this).update(chat);
            } else {
                MsgListDbController.getInstance(this).insert(chat);
            }

            et_msg.setText("");
            // Appended after the field is cleared; the list is then redrawn and scrolled so the
            // new message is in view.
            mList.add(info);
            mAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(mList.size() - 1);
        }
    }
}
