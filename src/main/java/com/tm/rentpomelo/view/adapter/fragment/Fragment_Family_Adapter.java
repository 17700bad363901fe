/*
 * Displays group entries as rows that show the entry's first image and group name, and opens a
 * RongIM group chat for the tapped entry. setData copies the given list into the adapter's own
 * list and refreshes every row. Each holder reads that list by its bound position, both when
 * binding and when clicked.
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
import com.tm.rentpomelo.bean.fragment.RoomListBean;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Family_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<RoomListBean.DataBean> data = new ArrayList<>();
    /**
     * Copies the elements instead of keeping the caller's list, so later changes to that list are
     * not seen until setData runs again. A null argument fails in addAll.
     */
    public void setData(List<RoomListBean.DataBean> data){
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_room_adapter,parent,false);
        return new Fragment_Room_AdapterHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        Fragment_Room_AdapterHolder fragment_room_adapterHolder = (Fragment_Room_AdapterHolder) holder;
        fragment_room_adapterHolder.showFragment_Room_AdapterHolder(position);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    public class Fragment_Room_AdapterHolder extends RecyclerView.ViewHolder{
        TextView name_tv,title_tv,time_tv;
        ImageView attention_image;
        public Fragment_Room_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            title_tv = itemView.findViewById(R.id.title_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            attention_image = itemView.findViewById(R.id.attention_image);
        }
        void showFragment_Room_AdapterHolder(int position){
            // Only the first image is shown; with an empty list the image view is cleared, so a
            // recycled row does not keep what it last loaded.
            if(data.get(position).getImg().size()>0){
                Glide.with(itemView.getContext()).load(data.get(position).getImg().get(0)).into(attention_image);
            }else {
                Glide.with(itemView.getContext()).clear(attention_image);
            }
            name_tv.setText(data.get(position).getGroup_name());
            // A new listener replaces the old one at each bind, so a recycled row opens the chat
            // for its current entry. The group id is turned into a string for the chat call.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.getInstance().startGroupChat(itemView.getContext(),data.get(position).getGroup_id()+"",data.get(position).getGroup_name());
                }
            });
        }
    }
}
