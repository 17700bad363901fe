/*
 * Shows followed users as rows with avatar, nickname, optional tag, status text and an optional
 * spinning image that opens the user's room. setData replaces the backing list. Each bind gets
 * both the position and the entry. A tap on the spinning image passes the room id to the
 * RoomListener. A tap elsewhere on the row starts a private RongIM conversation with that user.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.FrendBean;
import com.tm.rentpomelo.listener.RoomListener;
import com.tm.rentpomelo.utils.Tools;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Attention_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FrendBean.DataBean> data = new ArrayList<>();
    /**
     * Receives room-entry requests from the spinning image; set it through setRoomListener before
     * rows can be tapped.
     */
    RoomListener roomListener;

    public void setData(List<FrendBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Fragment_Attention_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_attention_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Attention_AdapterHolder) holder).showFragment_Attention_AdapterHolder(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class Fragment_Attention_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView attention_right_image;
        TextView title_tv;
        ImageView attention_image;
        TextView time_tv;
        TextView name_tv;

        public Fragment_Attention_AdapterHolder(View itemView) {
            super(itemView);
            attention_right_image = itemView.findViewById(R.id.attention_right_image);
            title_tv = itemView.findViewById(R.id.title_tv);
            attention_image = itemView.findViewById(R.id.attention_image);
            time_tv = itemView.findViewById(R.id.time_tv);
            name_tv = itemView.findViewById(R.id.name_tv);

        }

        @SuppressLint("SetTextI18n")
        void showFragment_Attention_AdapterHolder(final int position, final FrendBean.DataBean dataBean) {
            // Made visible first because a recycled holder may still have it hidden from an
            // earlier row; the image check below hides it again when there is nothing to show.
            attention_right_image.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(dataBean.getHeader_img()).into(attention_image);
            //直播间
            attention_right_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A room id of 0 means no room, so the tap does nothing; an id of 58 calls
                    // jinRoom("58", "") with an empty second argument.
                    if (data.get(position).getRoom_id() != 0) {
                        roomListener.jinRoom(data.get(position).getRoom_id() + "", "");
                    }
                }
            });
            if (!Tools.isEmpty(dataBean.getImg())) {
                Glide.with(itemView.getContext()).load(dataBean.getImg()).into(attention_right_image);
                // Posting delays the start until the view has been attached and laid out. The
                // rotation from image_rotate_360 uses a LinearInterpolator, so it turns at a
                // constant speed instead of easing in and out.
                attention_right_image.post(new Runnable() {
                    @Override
                    public void run() {
                        Animation rotateAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.image_rotate_360);
                        LinearInterpolator lin = new LinearInterpolator();
                        rotateAnimation.setInterpolator(lin);
                        attention_right_image.startAnimation(rotateAnimation);
                    }
                });
            } else {
                // With no image URL there is nothing to spin or tap, so the room entry point is
                // removed from the row.
                attention_right_image.setVisibility(View.GONE);
            }
            name_tv.setText(dataBean.getNick_name());


            // The tag is shown only when it is non-empty.
            if (Tools.isEmpty(dataBean.getTag())) {
                title_tv.setVisibility(View.GONE);
            } else {
                title_tv.setVisibility(View.VISIBLE);
                title_tv.setText(dataBean.getTag());
            }

            // The status string is shown exactly as it comes from the bean.
            time_tv.setText(dataBean.getStatus());


                if (!Tools.isEmpty(dataBean.getTag())) {
                    title_tv.setVisibility(View.VISIBLE);

                } else {
                    title_tv.setVisibility(View.GONE);
                }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a private RongIM conversation that uses the user id as the target and
                    // the nickname as the conversation title.
                    RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, dataBean.getUser_id(), dataBean.getNick_name());

                }
            });

        }
    }

    public void setRoomListener(RoomListener roomListener) {
        this.roomListener = roomListener;
    }
}
