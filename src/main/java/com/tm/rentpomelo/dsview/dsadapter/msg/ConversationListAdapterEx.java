/*
 * Makes each row of the chat library's conversation list use the app's own rc_item_conversation
 * layout instead of the library's default row. newView inflates the row, collects its child views
 * into a holder and stores the holder in the row's tag. bindView then passes the row to the base
 * class, which fills it from the UIConversation. The holder subclass declares no fields, so every
 * reference it carries is a field of the base ViewHolder, and the layout must contain each id
 * looked up in newView.
 */
package com.tm.rentpomelo.dsview.dsadapter.msg;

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

    /**
     * Kept from the constructor so newView can inflate rows without looking the inflater up each
     * time.
     */
    Context mContext;
    LayoutInflater mInflater;
    public ConversationListAdapterEx(Context context) {
        super(context);
        this.mContext = context;
        this.mInflater =LayoutInflater.from(mContext);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {

        //使用xml的视图
        View view = mInflater.inflate(R.layout.rc_item_conversation, null);

        ConversationExHolder holder = new ConversationExHolder();
        // findViewById here is the base adapter's helper taking the row as root; each result fills
        // a holder field that the base bindView later reads.
        holder.layout =(ViewGroup) findViewById(view,R.id.rc_item_conversation);
        holder.leftImageLayout = findViewById(view, R.id.rc_item1);
        holder.rightImageLayout = findViewById(view,R.id.rc_item2);
        holder.leftUnReadView = findViewById(view,R.id.rc_unread_view_left);
        holder.rightUnReadView = findViewById(view,R.id.rc_unread_view_right);
        holder.leftImageView = (AsyncImageView) findViewById(view, R.id.rc_left);
        holder.rightImageView = (AsyncImageView) findViewById(view,R.id.rc_right);
        holder.contentView = (ProviderContainerView) findViewById(view,R.id.rc_content);
        holder.unReadMsgCount = (TextView) findViewById(view,R.id.rc_unread_message);
        holder.unReadMsgCountRight = (TextView) findViewById(view,R.id.rc_unread_message_right);
        holder.unReadMsgCountIcon = (ImageView) findViewById(view,R.id.rc_unread_message_icon);
        holder.unReadMsgCountRightIcon = (ImageView) findViewById(view,R.id.rc_unread_message_icon_right);

        // The tag is how bindView, here and in the base class, gets back to this row's views
        // without searching the layout again.
        view.setTag(holder);

        return view;
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // The cast holds only for rows made by newView; a row tagged with any other type would
        // throw ClassCastException here.
        ConversationExHolder holder = (ConversationExHolder) v.getTag();

        super.bindView(v,position, data);
    }

    public  class ConversationExHolder extends ViewHolder {

        protected ConversationExHolder() {
        }
    }
}
