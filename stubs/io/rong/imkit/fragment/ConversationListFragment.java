// Stand-in for the RongCloud IM kit's ConversationListFragment: a plain list of the kept conversations, newest first, drawn through the registered providers.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private final Runnable refresh = this::onRestoreUI;
    private ConversationListAdapter adapter;
    private Uri uri;

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    /** rong://<package>/conversationlist?<type name>=false&...: the types the list shows (all if none is named). */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        if (adapter == null) {
            adapter = new ConversationListAdapter(getContext());
        }
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation conversation = adapter.getItem(position);
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            if (listener == null || !listener.onConversationClick(view.getContext(), view, conversation)) {
                RongIM.getInstance().startConversation(view.getContext(), conversation.getConversationType(),
                        conversation.getConversationTargetId(), conversation.getUIConversationTitle());
            }
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            return listener != null && listener.onConversationLongClick(view.getContext(), view, adapter.getItem(position));
        });
        RongIM.getInstance().addRefreshListener(refresh);
        onRestoreUI();
        return list;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeRefreshListener(refresh);
        super.onDestroyView();
    }

    /** Reloads the list from the kept conversations. */
    @SuppressWarnings("unchecked")
    public void onRestoreUI() {
        if (adapter == null) {
            return;
        }
        List<UIConversation> conversations = new ArrayList<>();
        for (Message message : RongIMClient.getInstance().getConversationList()) {
            Conversation.ConversationType type = message.getConversationType();
            // Only the parameter names are read here; the value after each type name, which the
            // real kit reads as whether that type is folded into one row, is ignored in this stub.
            if (uri != null && !uri.getQueryParameterNames().isEmpty() && !uri.getQueryParameterNames().contains(type.getName())) {
                continue;
            }
            IContainerItemProvider.ConversationProvider provider = RongIM.getInstance().getConversationTemplate(type);
            IContainerItemProvider.MessageProvider messageProvider = RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
            Spannable summary = messageProvider == null ? new SpannableString("") : messageProvider.getContentSummary(message.getContent());
            Group group = type == Conversation.ConversationType.GROUP ? RongUserInfoManager.getInstance().getGroupInfo(message.getTargetId()) : null;
            conversations.add(new UIConversation(type, message.getTargetId(), group != null ? group.getName() : provider.getTitle(message.getTargetId()),
                    message.getSentTime(), message.getContent(), summary, group != null ? group.getPortraitUri() : provider.getPortraitUri(message.getTargetId())));
        }
        adapter.setItems(conversations);
    }
}
