/*
 * Shows followed users as rows of fragment_attention_adapter, each with an avatar, nickname, tag,
 * status text and an optional spinning image that leads to the user's room. setData replaces the
 * adapter's own copy of the list, and onBindViewHolder hands each holder both its position and its
 * entry. A tap on the row starts a private RongIM conversation. A tap on the spinning image goes
 * to the RoomListener set through setRoomListener.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.bean.fragment.FrendBean;
import com.tm.rentpomelo.listener.RoomListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Attention_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FrendBean.DataBean> data = new ArrayList<>();
    /**
     * Set only through setRoomListener. It receives the room id as a String and an empty second
     * argument.
     */
    RoomListener roomListener;

    /**
     * Copies the entries into the internal list and rebinds every row.
     */
    public void setData(List<FrendBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Attention_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_attention_adapter, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Attention_AdapterHolder) holder).showFragment_Attention_AdapterHolder(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragment_Attention_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView attention_right_image, attention_image;
        TextView title_tv, time_tv, name_tv;

        public Fragment_Attention_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            attention_right_image = itemView.findViewById(R.id.attention_right_image);
            title_tv = itemView.findViewById(R.id.title_tv);
            attention_image = itemView.findViewById(R.id.attention_image);
            time_tv = itemView.findViewById(R.id.time_tv);
            name_tv = itemView.findViewById(R.id.name_tv);
        }

        void showFragment_Attention_AdapterHolder(int position, FrendBean.DataBean data) {
            // Made visible first because the else branch below hides it. Without this, a recycled
            // holder would stay hidden for an entry that has an image.
            attention_right_image.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(data.getHeader_img()).into(attention_image);
            attention_right_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the adapter's list by the bound position at tap time, not the entry
                    // passed in. A room_id of 0 makes the tap do nothing.
                    if (Fragment_Attention_Adapter.this.data.get(position).getRoom_id() != 0) {
                        roomListener.jinRoom(Fragment_Attention_Adapter.this.data.get(position).getRoom_id() + "", "");
                    }
                }
            });
            if (!Tools.isEmpty(data.getImg())) {
                Glide.with(itemView.getContext()).load(data.getImg()).into(attention_right_image);
                // The rotation starts in a posted Runnable, so it begins after the view has been
                // attached and laid out. The linear interpolator keeps the turn at a constant
                // speed.
                attention_right_image.post(new Runnable() {
                    @Override
                    public void run() {
                        Animation rotate = AnimationUtils.loadAnimation(itemView.getContext(),
                                R.anim.image_rotate_360);
                        LinearInterpolator lin = new LinearInterpolator();
                        rotate.setInterpolator(lin);
                        attention_right_image.startAnimation(rotate);//开始动画
                    }
                });
            } else {
                attention_right_image.setVisibility(View.GONE);
            }
            name_tv.setText(data.getNick_name());
            // The tag is shown only when it is non-empty.
            if (Tools.isEmpty(data.getTag())) {
                title_tv.setVisibility(View.GONE);
            } else {
                title_tv.setVisibility(View.VISIBLE);
                title_tv.setText(data.getTag());
            }


            // The status string is shown as it comes.
            time_tv.setText(data.getStatus());
            if(!Tools.isEmpty(data.getTag())){
                title_tv.setVisibility(View.VISIBLE);
            }else{
                title_tv.setVisibility(View.GONE);
            }

            // user_id is the conversation target and nick_name is its title.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, data.getUser_id(), data.getNick_name());
                }
            });
        }

    }

    public void setRoomListener(RoomListener roomListener) {
        this.roomListener = roomListener;
    }
}
