/*
 * Shows a list of paired users, each row with an avatar, a nickname, a remaining-time text and a
 * label and badge chosen by the entry's type. A caller fills the adapter with setData.
 * RecyclerView then calls onCreateViewHolder and onBindViewHolder, and each CPViewHolder reads its
 * row from the adapter's shared data list by position. Tapping a row opens DsUserInfoActivity for
 * that entry's user.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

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
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.bean.fragment.CPbean;

import java.util.ArrayList;
import java.util.List;

public class InCp_ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * The adapter keeps its own list, so later edits to the caller's list do not show up until
    * setData is called again.
    */
   private List<CPbean.DataBean> data = new ArrayList<>();

    /**
     * Clears the list, copies in the new entries and redraws every row, so each call replaces the
     * whole list rather than appending to it.
     */
    public void setData(List<CPbean.DataBean> cpList) {
        data.clear();
        data.addAll(cpList);
        notifyDataSetChanged();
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

    public class CPViewHolder extends RecyclerView.ViewHolder{
        ImageView online_image,guard_iv;
        TextView name1_tv,name_tv,time_tv;
        public CPViewHolder(@NonNull View itemView) {
            super(itemView);
            online_image=itemView.findViewById(R.id.online_image);
            name1_tv=itemView.findViewById(R.id.name1_tv);
            name_tv=itemView.findViewById(R.id.name_tv);
            time_tv=itemView.findViewById(R.id.time_tv);
            guard_iv=itemView.findViewById(R.id.guard_iv);
        }
        void showCPViewHolder(int position){
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(online_image);
            // Type 1, 2 and 3 each set both the text label and the badge icon. Any other value
            // leaves both views as a recycled holder last set them.
            switch (data.get(position).getType()){
                case 1:
                    name_tv.setText("小萌新");
                    guard_iv.setImageResource(R.mipmap.xmx_selected);
                    break;
                case 2:
                    name_tv.setText("小甜心");
                    guard_iv.setImageResource(R.mipmap.dsxtx_selected);
                    break;
                case 3:
                    name_tv.setText("CP");
                    guard_iv.setImageResource(R.mipmap.rpcp_selected);
                    break;

            }
            // The end time is shown as it comes from the bean, after the "剩余" prefix, with no
            // formatting.
            time_tv.setText("剩余"+data.get(position).getEnd_time());
            name1_tv.setText(data.get(position).getNick_name());
            // The listener captures the position given at bind time. Concatenating with "" turns
            // the user id into the String extra "user_id" that the profile screen receives.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(),DsUserInfoActivity.class).putExtra("user_id",""+data.get(position).getUser_id()));
                }
            });
        }
    }
}
