/*
 * Adapter that lists the items from opening a pack, one row each with an image loaded by Glide, a
 * name with the price in parentheses and a quantity. Rows have no click handling, and setList
 * replaces the contents with a copy of the given list and redraws them.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.OpenPackBean;

import java.util.ArrayList;
import java.util.List;

public class Open_Pack_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //声明list

    List<OpenPackBean> list =new ArrayList<>();

    /**
     * 设置礼物列表的数据
     */
    public void setList(List<OpenPackBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Open_Pack_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.open_pack_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Open_Pack_AdapterHolder)holder).showOpen_Pack_AdapterHolder(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Open_Pack_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView gift_iv;
        TextView gift_name_tv;
        TextView num_tv;
        public Open_Pack_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // The row layout must contain gift_iv, gift_name_tv and num_tv, since findViewById
            // returns null for an id it cannot find.
            gift_iv=itemView.findViewById(R.id.gift_iv);
            gift_name_tv=itemView.findViewById(R.id.gift_name_tv);
            num_tv=itemView.findViewById(R.id.num_tv);

        }
        void showOpen_Pack_AdapterHolder(OpenPackBean openPackBean){
            Glide.with(itemView.getContext()).load(openPackBean.getImg()).into(gift_iv);
            // For a name Rose, price 10 and num 3 this shows Rose(10) and X3.
            gift_name_tv.setText(openPackBean.getName()+"("+openPackBean.getPrice()+")");
            num_tv.setText("X"+ openPackBean.getNum());
        }
    }
}
