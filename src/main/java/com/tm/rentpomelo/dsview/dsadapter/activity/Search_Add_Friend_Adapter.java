/*
 * Lists users found by a friend search, each with a nickname, an avatar and a follow label.
 * setList copies the given users into the adapter's own list and redraws. Each holder finds its
 * views once, in its constructor, and on bind fills them from the item at its position. Tapping a
 * row opens DsUserInfoActivity with that user's id passed as a string under "user_id".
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
import com.tm.rentpomelo.bean.activity.Add_Friennd_Bean;

import java.util.ArrayList;
import java.util.List;

public class Search_Add_Friend_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list: setList clears and refills it, so passing an empty list empties
     * the view.
     */
    private  List<Add_Friennd_Bean.DataBean>list=new ArrayList<>();
    public void setList(List<Add_Friennd_Bean.DataBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Search_Add_Friend_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_add_friend_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Search_Add_Friend_AdapterHolder) holder).showSearch_Add_Friend_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Search_Add_Friend_AdapterHolder extends RecyclerView.ViewHolder {
       /**
        * These views are found once per holder and reused for every position the holder is
        * recycled to.
        */
       TextView name_tv,gz_tv;
       ImageView same_city_image;
        public Search_Add_Friend_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            name_tv=itemView.findViewById(R.id.name_tv);
            gz_tv=itemView.findViewById(R.id.gz_tv);
            same_city_image=itemView.findViewById(R.id.same_city_image);
        }
        void showSearch_Add_Friend_AdapterHolder(int position){
            name_tv.setText(list.get(position).getNick_name());
            Glide.with(itemView.getContext()).load(list.get(position).getHeader_img()).into(same_city_image);
            // Only is_follow 1 shows the unfollow text; 0 or any other value offers to follow.
            // Here the label only gets its text, with no click handler.
            if(list.get(position).getIs_follow()==1){
                gz_tv.setText("取消关注");
            }else {
                gz_tv.setText("+关注");
            }
            // The click listener is replaced on each bind and uses the item at the position bound
            // then.
            itemView.setOnClickListener(view ->itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class)
            .putExtra("user_id",list.get(position).getUser_id()+"")));
        }
    }
}
