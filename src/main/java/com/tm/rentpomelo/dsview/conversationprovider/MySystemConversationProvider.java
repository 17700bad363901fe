/*
 * Supplies the Rong IM kit's system-conversation row. newView inflates a custom layout and caches
 * its child views in a holder stored as the view's tag. bindView reads that holder back, loads a
 * fixed image and then lets the parent class fill in the rest. bindView depends on the view having
 * been created by newView, because it casts the tag to this file's holder type.
 */
package com.tm.rentpomelo.dsview.conversationprovider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imkit.widget.provider.SystemConversationProvider;

@ConversationProviderTag(conversationType = "system", portraitPosition = 1)
public class MySystemConversationProvider extends SystemConversationProvider {

    /**
     * Adds no fields of its own; it carries the title, time, content and image slots declared by
     * the private-conversation holder.
     */
    public class MySystemConversationProviderHolder extends PrivateConversationProvider.ViewHolder{
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = View.inflate(context, R.layout.my_customer_service_conversationprovider, null);
        MySystemConversationProviderHolder systemConversationProviderHolder = new MySystemConversationProviderHolder();
        systemConversationProviderHolder.title = (TextView) view.findViewById(R.id.rc_conversation_title);
        systemConversationProviderHolder.time = (TextView) view.findViewById(R.id.rc_conversation_time);
        systemConversationProviderHolder.content = (TextView) view.findViewById(R.id.rc_conversation_content);
        systemConversationProviderHolder.notificationBlockImage = (ImageView) view.findViewById(R.id.rc_conversation_msg_block);
        systemConversationProviderHolder.readStatus = (ImageView) view.findViewById(R.id.rc_conversation_status);
        // bindView casts this tag back, so a row view not produced by this newView would fail that
        // cast.
        view.setTag(systemConversationProviderHolder);
        return view;
    }

    @Override
    public void bindView(View v, int position, UIConversation data) {
        MySystemConversationProviderHolder holder = (MySystemConversationProviderHolder) v.getTag();
        // Loads the fixed system-order image into the ImageView found under the block-icon id.
        // This happens on every bind, whatever the conversation data, and before the parent binds
        // its own fields.
        Glide.with(v.getContext()).load(R.mipmap.img_sys_order).into(holder.notificationBlockImage);
        super.bindView(v,position,data);
    }
}
