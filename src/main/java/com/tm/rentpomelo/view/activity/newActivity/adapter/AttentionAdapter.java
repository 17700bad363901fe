/*
 * Lists followed users in a RecyclerView. Each row shows a circular avatar and a nickname, and
 * opens UserInfoActivity for that user when tapped. setData swaps in a new list and redraws.
 * onCreateViewHolder inflates the attentionadapter layout, and onBindViewHolder hands filling the
 * row to the holder, which reads the outer list by position.
 */
package com.tm.rentpomelo.view.activity.newActivity.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.AttentionBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 关注的人
 */

public class AttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData is called. setData must not be given
     * null, since getItemCount reads the list's size.
     */
    private List<AttentionBean.DataDTO> data = new ArrayList<>();

    public void setData(List<AttentionBean.DataDTO> data) {
        // The caller's list is kept by reference, and notifyDataSetChanged redraws every row.
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new AttentionAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.attentionadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AttentionAdapterHolder) holder).showAttentionAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class AttentionAdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv;
        TextView sex_tv;

        public AttentionAdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            sex_tv = itemView.findViewById(R.id.sex_tv);
        }

        void showAttentionAdapterHolder(int position) {
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getHeader_img(), head_iv);
            name_tv.setText(data.get(position).getNick_name());
            // position is captured when the row is bound, but data.get(position) runs at tap time,
            // so the tap reads whatever list setData last installed. The user_id extra carries
            // that item's user id.
            itemView.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id()));
            });

        }
    }
}
