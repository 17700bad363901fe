/*
 * Lists users from ShutupBean entries in a RecyclerView and passes taps back to the screen that
 * owns the adapter. setList copies the entries into the adapter's own list. onBindViewHolder hands
 * each holder its ShutupBean and position, and the holder shows the avatar, level, nickname and
 * end time. Tapping a row only reports its position through the CancleShutup callback, which the
 * owner registers with setCancleShutup and which decides what to do with that entry.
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
import com.tm.rentpomelo.bean.ShutupBean;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Shutup_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list, and setList copies entries into it, so the caller's list object
     * is never kept.
     */
    private List<ShutupBean> list=new ArrayList<>();
    public void setList(List<ShutupBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    CancleShutup cancleShutup;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Shutup_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_shutup_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Shutup_AdapterHolder)holder).showFragment_Shutup_AdapterHolder(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Fragment_Shutup_AdapterHolder extends RecyclerView.ViewHolder {

        ImageView online_image;
        TextView online_image_tv;
        TextView vip_num_tv;
        TextView ag_tv;

        public Fragment_Shutup_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            online_image=itemView.findViewById(R.id.online_image);
            online_image_tv=itemView.findViewById(R.id.online_image_tv);
            vip_num_tv=itemView.findViewById(R.id.vip_num_tv);
            ag_tv=itemView.findViewById(R.id.ag_tv);
        }

        void showFragment_Shutup_AdapterHolder(ShutupBean shutupBean,int position){
            Glide.with(itemView.getContext()).load(shutupBean.getHeader_img()).into(online_image);
            // Concatenating with an empty string turns the value into text. A numeric level is
            // therefore shown as digits instead of being treated by setText as a string resource
            // id, and a null nickname would display as "null".
            vip_num_tv.setText(""+shutupBean.getLevel());
            online_image_tv.setText(""+shutupBean.getNick_name());
            ag_tv.setText("结束时间:"+shutupBean.getEnd_time());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the bound position is forwarded, and the callback must be set before
                    // rows are tapped.
                    cancleShutup.Onclick(position);
                }
            });
        }

    }

    public interface CancleShutup{
        void Onclick(int position);
    }

    public void  setCancleShutup(CancleShutup cancleShutup){
        this.cancleShutup=cancleShutup;
    }

}
