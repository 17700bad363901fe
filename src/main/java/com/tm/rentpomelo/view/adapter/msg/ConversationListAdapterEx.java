/*
 * Extends the imported IM kit's ConversationListAdapter so each conversation row is inflated from
 * the rc_item_conversation layout. newView looks up the row's views once, caches them in a holder
 * and stores it as the view's tag. bindView reads that tag back and hands all binding of the row
 * to the parent implementation.
 */
package com.tm.rentpomelo.view.adapter.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tm.rentpomelo.R;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class ConversationListAdapterEx extends ConversationListAdapter {
    public ConversationListAdapterEx(Context context) {
        super(context);
        // Kept in this class's own fields so newView can inflate rows without going back to the
        // context each time.
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    Context mContext;
    LayoutInflater mInflater;

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        ConversationExHolder holder = (ConversationExHolder) v.getTag();

        // All binding of the row's content is delegated to the parent, which receives the same
        // view, position and data.
        super.bindView(v, position, data);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // Inflated with a null parent, so the row is not attached here; the list attaches the
        // returned view itself.
        View result = mInflater.inflate(R.layout.rc_item_conversation, null);
        ConversationExHolder holder = new ConversationExHolder();
        holder.layout = findViewById(result, R.id.rc_item_conversation);
        holder.leftImageLayout = findViewById(result, R.id.rc_item1);
        holder.rightImageLayout = findViewById(result, R.id.rc_item2);
        holder.leftUnReadView = findViewById(result, R.id.rc_unread_view_left);
        holder.rightUnReadView = findViewById(result, R.id.rc_unread_view_right);
        holder.leftImageView = (AsyncImageView) findViewById(result, R.id.rc_left);
        holder.rightImageView = (AsyncImageView) findViewById(result, R.id.rc_right);
        holder.contentView = (ProviderContainerView) findViewById(result, R.id.rc_content);
        holder.unReadMsgCount = (TextView) findViewById(result, R.id.rc_unread_message);
        holder.unReadMsgCountRight = (TextView) findViewById(result, R.id.rc_unread_message_right);
        holder.unReadMsgCountIcon = (ImageView) findViewById(result, R.id.rc_unread_message_icon);
        holder.unReadMsgCountRightIcon= (ImageView) findViewById(result,R.id.rc_unread_message_icon_right);
        // The holder is stored as the tag so a recycled row can reach its cached views without
        // searching the view tree again.
        result.setTag(holder);
        return result;
    }
/**
 * Adds no fields of its own; newView fills the fields it inherits from the parent's ViewHolder.
 */
public class ConversationExHolder extends ViewHolder {
    protected ConversationExHolder() {
        super();
    }
}
}
