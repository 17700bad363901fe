/*
 * Shows a list of pair relations. Each row has an avatar, a nickname, a relation title with its
 * badge, and a remaining time. setData copies the given entries into the adapter's own list and
 * redraws all rows, and each bind looks up its entry by position to fill the views. Tapping a row
 * opens UserInfoActivity for that entry's user id, passed as a string extra.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.CPbean;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class Cp_ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned list created in the constructor. setData replaces its contents, so the caller's list
     * object is not kept.
     */
    private List<CPbean.DataBean> data;

    public void setData(List<CPbean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public Cp_ListAdapter() {
        data=new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CPViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_listadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CPViewHolder) holder).showCPViewHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class CPViewHolder extends RecyclerView.ViewHolder {
        public CPViewHolder(@NonNull View itemView) {
            super(itemView);
            online_image =  itemView.findViewById(R.id.online_image);
            name1_tv =  itemView.findViewById(R.id.name1_tv);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            time_tv =  itemView.findViewById(R.id.time_tv);
            guard_iv =  itemView.findViewById(R.id.guard_iv);
        }

        ImageView online_image;
        TextView name1_tv, name_tv, time_tv;
        ImageView guard_iv;

        void showCPViewHolder(int position) {
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(online_image);

            // The type picks both the title text and the badge image, and only 1, 2 and 3 have a
            // pair. Any other value sets neither, so a recycled row keeps the title and badge it
            // showed before.
            switch (data.get(position).getType()){
                case 1: name_tv.setText("小萌新");
                    guard_iv.setImageResource(R.mipmap.xmx_selected);
                    break;
                case 2: name_tv.setText("小甜心");
                    guard_iv.setImageResource(R.mipmap.xtx_selected);
                    break;
                case 3: name_tv.setText("CP");
                    guard_iv.setImageResource(R.mipmap.cp_selected);
                    break;
            }

            // The end time is shown as given, after a fixed prefix. No formatting or countdown
            // happens here.
            time_tv.setText("剩余" + data.get(position).getEnd_time());
            name1_tv.setText(data.get(position).getNick_name());
            // A new listener is set on each bind. It replaces the one left from an earlier
            // position when this row is recycled.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The user id is sent as text, so id 42 becomes "42".
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", "" + data.get(position).getUser_id()));
                }
            });
        }


    }
}
