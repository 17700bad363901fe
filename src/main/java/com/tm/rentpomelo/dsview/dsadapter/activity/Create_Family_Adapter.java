/*
 * Shows a grid of avatar tiles, with the last tile always drawn as an add button, whatever its
 * data. Only entries whose room id is -1 respond to taps, by calling AddMember.addOnclick.
 * setDataBeanList replaces the entries, and setAddMember must be called before such a tap.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.FrendBean;

import java.util.ArrayList;

public class Create_Family_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    ArrayList<FrendBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Called when an entry with room id -1 is tapped. It has no default, so it must be set before
     * that tap.
     */
    AddMember addMember;

    public void setDataBeanList(ArrayList<FrendBean.DataBean> dataBeanList) {
        this.dataBeanList.clear();
        this.dataBeanList.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Create_Family_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_create_family,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Create_Family_AdapterHolder)holder).showCreate_Family_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public class Create_Family_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView family_iv;
        public Create_Family_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            family_iv =itemView.findViewById(R.id.family_iv);
        }
        void showCreate_Family_AdapterHolder(int position){
            // With three entries, positions 0 and 1 load their header_img, while position 2 shows
            // rpadd_image. An empty list binds nothing.
            if (position == dataBeanList.size()-1){
                family_iv.setImageResource(R.mipmap.rpadd_image);
            }else{
                Glide.with(itemView.getContext()).load(dataBeanList.get(position).getHeader_img()).into(family_iv);
            }
            // Only an entry with room id -1 gets a click handler; other rows have it cleared.
            if (dataBeanList.get(position).getRoom_id()==-1){
                family_iv.setOnClickListener(v -> {
                    addMember.addOnclick();
                });

            }else{
                // Holders are reused while scrolling, so without this a tile recycled from a -1
                // entry would keep starting the add flow.
                family_iv.setOnClickListener(null);
            }

        }
    }

    public interface AddMember{
        void addOnclick();
    }

    public void setAddMember(AddMember addMember) {
        this.addMember = addMember;
    }
}
