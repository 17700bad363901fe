// Stand-in for the RongCloud IM kit's ConversationFragment: a plain list of one conversation's kept messages (the host activity's rong:// URI names it), each drawn by the provider registered for its content class.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real kit's fragment, this one has no input bar, so nothing can be typed or sent from
 * it; it only lists the kept messages, and a message whose content class has no registered
 * provider shows as its bracketed tag or class name.
 */
public class ConversationFragment extends Fragment {
    private final List<Message> messages = new ArrayList<>();
    private final Runnable refresh = this::reload;
    private Conversation.ConversationType type;
    private String targetId;
    private ListView list;
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = requireActivity().getIntent().getData();
        if (uri != null) {
            type = Conversation.ConversationType.fromName(uri.getLastPathSegment());
            targetId = uri.getQueryParameter("targetId");
        }
        list = new ListView(getContext());
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return messages.size();
            }

            @Override
            public Message getItem(int position) {
                return messages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return messages.get(position).getMessageId();
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                ProviderContainerView row = convertView != null ? (ProviderContainerView) convertView : new ProviderContainerView(parent.getContext());
                Message message = getItem(position);
                IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
                View view;
                if (provider != null) {
                    view = row.inflate(provider);
                    provider.bindView(view, position, message.getContent(), new UIMessage(message));
                } else {
                    MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
                    row.removeAllViews();
                    view = new TextView(parent.getContext());
                    ((TextView) view).setText("[" + (tag == null ? message.getContent().getClass().getSimpleName() : tag.value()) + "]");
                    row.addView(view);
                }
                boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
                view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, sent ? Gravity.END : Gravity.START));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Message message = messages.get(position);
            RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
            IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
            if ((listener == null || !listener.onMessageClick(view.getContext(), view, message)) && provider != null) {
                provider.onItemClick(((ViewGroup) view).getChildAt(0), position, message.getContent(), new UIMessage(message));
            }
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
            return listener != null && listener.onMessageLongClick(view.getContext(), view, messages.get(position));
        });
        RongIM.getInstance().addRefreshListener(refresh);
        reload();
        return list;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeRefreshListener(refresh);
        super.onDestroyView();
    }

    private void reload() {
        messages.clear();
        if (type != null) {
            messages.addAll(RongIMClient.getInstance().getMessages(type, targetId));
        }
        adapter.notifyDataSetChanged();
    }
}
