/*
 * Shows seat avatars from JoinRoomBean.WheatBean entries. An avatar gets a mark when the static
 * list Microphone_Gift_Popwindows.checklist has its flag set at the same index, so that list must
 * be at least as long as wheat. A tap only reports the index through GiftHListener; changing the
 * flag and refreshing the adapter are left to the caller.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.popwindows.Microphone_Gift_Popwindows;
import com.tm.rentpomelo.bean.home.JoinRoomBean;

import java.util.ArrayList;
import java.util.List;

public class Microphone_Gift_H_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int checkItem=-1;
    List<JoinRoomBean.WheatBean> wheat = new ArrayList<>();

    public void setCheckItem(int checkItem) {
        this.checkItem = checkItem;
        notifyDataSetChanged();
    }

    public void setGiftHListener(GiftHListener giftHListener) {
        this.giftHListener = giftHListener;
    }

    GiftHListener giftHListener;

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show until
     * this is called again.
     */
    public void setWheat(List<JoinRoomBean.WheatBean> wheat) {
        this.wheat.clear();
        this.wheat.addAll( wheat);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Microphone_Gift_H_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.microphone_gift_h_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Microphone_Gift_H_AdapterHolder) holder).showMicrophone_Gift_H_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return wheat.size();
    }

    public class Microphone_Gift_H_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView room_gift_head_image,gift_icon_iv;

        public Microphone_Gift_H_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            gift_icon_iv = itemView.findViewById(R.id.gift_icon_iv);
            room_gift_head_image = itemView.findViewById(R.id.room_gift_head_image);

        }

        void showMicrophone_Gift_H_AdapterHolder(int position) {
            Glide.with(itemView.getContext()).load(wheat.get(position).getHeader_img()).into(room_gift_head_image);
            // The mark is read from the shared list on each bind, so a change there shows only
            // after the adapter rebinds, for example through setWheat or setCheckItem.
            if (Microphone_Gift_Popwindows.checklist.get(position)) {
                gift_icon_iv.setVisibility(View.VISIBLE);
            } else {
                gift_icon_iv.setVisibility(View.GONE);
            }
            // giftHListener must be set before any tap. The listener is replaced on each bind so
            // it reports this row's index.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    giftHListener.Onclick(position);
                }
            });
        }
    }

    public interface GiftHListener {
        void Onclick(int position);
    }
}
