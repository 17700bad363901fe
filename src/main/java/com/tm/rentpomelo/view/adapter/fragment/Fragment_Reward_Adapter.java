/*
 * Lists room gifts on a RecyclerView with a single row type. setData copies the given entries into
 * the adapter's own list and redraws everything. Each row shows the giver's circular avatar
 * through ImageLoaderUtil, the nickname, a "送出…x…" line, and the gift thumbnail loaded with Glide.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.GiftListBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts given in a room: who gave which gift, and how many.
 */
public class Fragment_Reward_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and never replaced; setData only empties and refills it.
     */
    private final List<GiftListBean.DataBean> data = new ArrayList<>();

    /**
     * The entries are copied in, so later changes to the caller's list don't show until setData
     * runs again. A null argument makes addAll throw.
     */
    public void setData(List<GiftListBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row view itself.
        return new Fragment_Reward_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_reward_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Reward_AdapterHolder) holder).showFragment_Reward_AdapterHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragment_Reward_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView online_image;
        TextView online_image_tv;
        TextView gift_tv;
        ImageView gift_iv;

        public Fragment_Reward_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            online_image = itemView.findViewById(R.id.online_image);
            online_image_tv = itemView.findViewById(R.id.online_image_tv);
            gift_tv = itemView.findViewById(R.id.gift_tv);
            gift_iv = itemView.findViewById(R.id.gift_iv);
        }

        void showFragment_Reward_AdapterHolder(GiftListBean.DataBean bean) {
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), bean.getHeader_img(), online_image);
            // Concatenating with "" turns the nickname into text; a null nickname becomes the word
            // "null".
            online_image_tv.setText("" + bean.getNick_name());
            // For a gift named 玫瑰 with num 3, this shows "送出玫瑰x3".
            gift_tv.setText("送出" + bean.getGift_name() + "x" + bean.getNum());
            Glide.with(itemView.getContext()).load(bean.getThumbnail()).into(gift_iv);
        }
    }
}
