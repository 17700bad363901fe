// Stand-in for the RongCloud IM kit's ConversationListAdapter: the conversation list's rows, each drawn by the provider registered for its conversation type.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    private final List<UIConversation> items = new ArrayList<>();

    public static class ViewHolder {
        public View layout;
        public View leftImageLayout;
        public View rightImageLayout;
        public View leftUnReadView;
        public View rightUnReadView;
        public AsyncImageView leftImageView;
        public AsyncImageView rightImageView;
        public ProviderContainerView contentView;
        /**
         * These unread-count views are never made or filled in this stub, so no row shows an
         * unread count, unlike the kit's list, which shows one per conversation.
         */
        public TextView unReadMsgCount;
        public TextView unReadMsgCountRight;
        public ImageView unReadMsgCountIcon;
        public ImageView unReadMsgCountRightIcon;
    }

    public ConversationListAdapter(Context context) {
    }

    public void setItems(List<UIConversation> conversations) {
        items.clear();
        items.addAll(conversations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(parent.getContext(), position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View findViewById(View view, int id) {
        return view.findViewById(id);
    }

    /** A row: the portrait, then the provider's view. */
    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout layout = new LinearLayout(context);
        ViewHolder holder = new ViewHolder();
        holder.layout = layout;
        holder.leftImageView = new AsyncImageView(context);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        layout.addView(holder.leftImageView, new LinearLayout.LayoutParams(size, size));
        holder.leftImageLayout = holder.leftImageView;
        holder.contentView = new ProviderContainerView(context);
        layout.addView(holder.contentView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.setTag(holder);
        return layout;
    }

    @SuppressWarnings("unchecked")
    protected void bindView(View view, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        IContainerItemProvider.ConversationProvider provider = RongIM.getInstance().getConversationTemplate(data.getConversationType());
        provider.bindView(holder.contentView.inflate(provider), position, data);
        ConversationProviderTag tag = provider.getClass().getAnnotation(ConversationProviderTag.class);
        int portraitPosition = tag == null ? 1 : tag.portraitPosition();
        if (holder.leftImageLayout != null) {
            holder.leftImageLayout.setVisibility(portraitPosition == 1 ? View.VISIBLE : View.GONE);
        }
        if (holder.rightImageLayout != null) {
            holder.rightImageLayout.setVisibility(portraitPosition == 2 ? View.VISIBLE : View.GONE);
        }
        // No right portrait is ever made here, so a provider tagged portraitPosition 2 shows no
        // portrait in this stub, unlike the kit, which draws it on the right.
        AsyncImageView portrait = portraitPosition == 1 ? holder.leftImageView : portraitPosition == 2 ? holder.rightImageView : null;
        if (portrait != null && data.getIconUrl() != null) {
            portrait.setAvatar(data.getIconUrl());
        }
    }
}
