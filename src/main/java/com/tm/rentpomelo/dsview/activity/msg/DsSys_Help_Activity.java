/*
 * Sets up the title bar and list, then loads the conversation's history from RongIM once and hands
 * it, reversed, to the adapter.
 */
package com.tm.rentpomelo.dsview.activity.msg;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.view.adapter.activity.Sys_Help_Adapter;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * The help desk's messages: the private conversation named by the "id" extra (the "sysCustomer"
 * account), up to the last 20, oldest first, each row opening its article.
 */
public class DsSys_Help_Activity extends BaseActivity {
    RecyclerView helpRv;
    Sys_Help_Adapter adapter;

    @Override
    public int addContentView() {
        return R.layout.ordermgslistactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("系统消息");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        helpRv = findViewById(R.id.order_msg_rv);
        helpRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Sys_Help_Adapter();
        helpRv.setAdapter(adapter);
        String id = getIntent().getStringExtra("id");
        // -1 as the oldest message id asks for the newest messages, 20 at most.
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, id, -1, 20, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // History arrives newest first.
                List<Message> list = new ArrayList<>();
                // E.g. [c, b, a] as received becomes [a, b, c].
                for (int i = messages.size() - 1; i >= 0; i--) {
                    list.add(messages.get(i));
                }
                adapter.setMessageList(list);
                // Scrolls to the end, where the newest message now is.
                helpRv.scrollToPosition(list.size() - 1);
            }

            // On failure the list stays empty and no message is shown.
            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }
}
