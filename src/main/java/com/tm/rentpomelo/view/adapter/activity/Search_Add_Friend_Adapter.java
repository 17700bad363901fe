/*
 * Shows user search results with an avatar, a nickname and a follow label, and opens the user's
 * profile when a row is tapped. setList copies the results into the adapter's own list and rebinds
 * all rows. Each bind reads the entry by position, sets the label from is_follow, and attaches a
 * listener that starts UserInfoActivity with the user id as a string extra.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.Add_Friennd_Bean;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class Search_Add_Friend_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned list. setList replaces it wholesale, so an empty result clears every row.
     */
    private List<Add_Friennd_Bean.DataBean> list=new ArrayList<>();

    public void setList(List<Add_Friennd_Bean.DataBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View  view= LayoutInflater.from(parent.getContext()).inflate(R.layout.search_add_friend_adapter,parent,false);
        return new  Search_Add_Friend_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((Search_Add_Friend_AdapterHolder)holder).showSearch_Add_Friend_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public  class  Search_Add_Friend_AdapterHolder extends  RecyclerView.ViewHolder{
        ImageView   same_city_image;
        TextView name_tv,gz_tv;

        public Search_Add_Friend_AdapterHolder(View itemView) {
            super(itemView);
            name_tv=itemView.findViewById(R.id.name_tv);
            gz_tv=itemView.findViewById(R.id.gz_tv);
            same_city_image=itemView.findViewById(R.id.same_city_image);
        }

        /**
         * The listener reads the entry by position when tapped, so it uses whatever the list holds
         * at that index at that moment.
         */
        void  showSearch_Add_Friend_AdapterHolder(final int position){
            name_tv.setText(list.get(position).getNick_name());
            Glide.with(itemView.getContext()).load(list.get(position).getHeader_img()).into(
                     same_city_image
            );
            // Only is_follow == 1 counts as followed; any other value, including 0, shows the
            // follow label. The label is set on every bind, so a recycled row never keeps the
            // previous user's state.
            if (list.get(position).getIs_follow()==1){
                gz_tv.setText("取消关注");
            }else{
                gz_tv.setText("+关注");
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The id is converted to a string with "" + and put under the user_id key,
                   // using the row's own context to start the activity.
                   itemView .getContext().startActivity(new Intent(itemView.getContext(),UserInfoActivity.class).putExtra("user_id",""+list.get(position).getUser_id()));

                }
            });
        }
    }
}
