/*
 * Builds six fixed message rows, one per position, with no backing data. Because getItemViewType
 * returns the position, onCreateViewHolder picks each row's layout from its index. Only row 4 gets
 * MsgAdapterChatHolder, whose bind starts a rotating image. The other rows get MsgAdapterHolder,
 * whose click opens a RongIM chat. onCreateViewHolder and onBindViewHolder both single out 4, so
 * the two checks must change together or the holder cast fails.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;

public class MsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Types 1 and 4 share the chat layout, and types 2 and 3 share the server layout. A type
        // outside 0 to 5 would leave view null, and getItemCount of 6 keeps types inside that
        // range.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_system_adapter, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_chat_adapter, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_server_adapter, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_server_adapter, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_chat_adapter, parent, false);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_order_adapter, parent, false);
                break;
        }
        return viewType == 4 ? new MsgAdapterChatHolder(view) : new MsgAdapterHolder(view);
    }

    // Each fixed row has its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position equals view type here, so position 4 always reaches a MsgAdapterChatHolder and
        // every other position reaches a MsgAdapterHolder.
        if (position == 4) {
            ((MsgAdapterChatHolder) holder).showMsgAdapterHolder();
        } else {
            ((MsgAdapterHolder) holder).showMsgAdapterHolder(position);
        }
    }

    @Override
    public int getItemCount() {
        // Sets the row count and, through getItemViewType, the range of view types from 0 to 5.
        return 6;
    }

    public class MsgAdapterHolder extends RecyclerView.ViewHolder {

        public MsgAdapterHolder(View itemView) {
            super(itemView);
        }

        void showMsgAdapterHolder(int postion) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row 2 opens a customer service chat. Rows 0, 1, 3 and 5 all open a private
                    // conversation with the same target id and title.
                    if (postion == 2) {
                        CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
                        RongIM.getInstance().startCustomerServiceChat(itemView.getContext(), "id", "在线客服", csInfo);
                    } else {
                        RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, "id", "昵称");
                    }
                }
            });

        }
    }

    public class MsgAdapterChatHolder extends RecyclerView.ViewHolder {

        ImageView item_msg_chat_image;

        public MsgAdapterChatHolder(View itemView) {
            super(itemView);
            item_msg_chat_image = itemView.findViewById(R.id.item_msg_chat_image);
        }

        /**
         * The rotation is loaded again on every bind and uses a linear interpolator for constant
         * speed, so a rebind restarts it from the beginning.
         */
        void showMsgAdapterHolder() {
            item_msg_chat_image.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.image_rotate_360);
            animation.setInterpolator(new LinearInterpolator());
            item_msg_chat_image.startAnimation(animation);
        }
    }
}
