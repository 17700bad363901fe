/*
 * Draws a horizontal strip of chat room categories in which one index, item, is shown as selected.
 * The selected icon is held at 1.2x scale with a 16sp label, while other rows clear any animation
 * and use 13sp. setItem moves the selection and redraws all rows, and a tap reports the row
 * position to the registered ChatRoomItemOnclick. Each row's icon reaches Glide as an Integer
 * built from the bean's image value.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.Chat_Room_HotBean;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ChatRoom_Hot_H_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Chat_Room_HotBean> room_hotBeansList = new ArrayList<>();
    /**
     * This is the selected row index, starting at 0. A value outside 0 to count minus 1 leaves
     * every row unselected.
     */
    private int item = 0;

    /**
     * Every row is redrawn because both the newly selected and the previously selected rows must
     * change their scale and text size.
     */
    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    ChatRoomItemOnclick chatRoomItemOnclick;

    public void setChatRoomItemOnclick(ChatRoomItemOnclick chatRoomItemOnclick) {
        this.chatRoomItemOnclick = chatRoomItemOnclick;
    }

    /**
     * Keeps the caller's list reference rather than a copy and requests no redraw itself, so later
     * changes the caller makes appear on the next bind.
     */
    public void setRoom_hotBeansList(List<Chat_Room_HotBean> room_hotBeansList) {
        this.room_hotBeansList = room_hotBeansList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_ChatRoom_Hot_H_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_chatroom_hot_h_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_ChatRoom_Hot_H_AdapterHolder) holder).showFragment_ChatRoom_Hot_H_Adapter(room_hotBeansList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return room_hotBeansList.size();
    }

    public class Fragment_ChatRoom_Hot_H_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView chat_room_h_image;
        TextView chat_room_h;

        public Fragment_ChatRoom_Hot_H_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            chat_room_h_image = itemView.findViewById(R.id.chat_room_h_image);
            chat_room_h = itemView.findViewById(R.id.chat_room_h);
        }

        void showFragment_ChatRoom_Hot_H_Adapter(Chat_Room_HotBean chat_room_hotBean, int position) {
            if (item == position) {
                AnimationSet set = new AnimationSet(true);
                // From and to are both 1.2 on each axis, pivoted on the view's centre. The icon
                // therefore jumps straight to 1.2x, and fillAfter holds it there after the 250 ms
                // instead of snapping back.
                ScaleAnimation animation = new ScaleAnimation(1.2f, 1.2f, 1.2f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(250);
                animation.setFillAfter(true);
                set.addAnimation(animation);
                set.setFillAfter(true);
                // Clearing first restarts the scale on a reused view that may still hold an older
                // animation.
                chat_room_h_image.clearAnimation();
                chat_room_h_image.startAnimation(set);
                chat_room_h.setTextSize(16);
            } else {
                // An unselected row must drop any scale left over from when this view showed the
                // selected row.
                chat_room_h_image.clearAnimation();
                chat_room_h.setTextSize(13);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is invoked without a null check, so it must be set before any
                    // row is tapped. It receives the bind-time position.
                    chatRoomItemOnclick.Onclick(position);
                }
            });
            chat_room_h.setText(chat_room_hotBean.getClassName() + "");
            // Integer.valueOf turns the image value into an Integer, which Glide loads as a
            // resource id rather than a path.
            Glide.with(itemView.getContext()).load(Integer.valueOf(chat_room_hotBean.getImage())).into(chat_room_h_image);
        }
    }

    /**
     * Receives the position of the tapped row so the owner can react, for example by calling
     * setItem.
     */
    public interface ChatRoomItemOnclick {
        void Onclick(int position);
    }
}
