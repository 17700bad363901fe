/*
 * Shows a row of member avatars from the family info rows. Each image loads from the row's header
 * URL, and a tap opens that member's profile. setRows replaces the contents and redraws
 * everything.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.bean.activity.Family_InfoBean;

import java.util.ArrayList;
import java.util.List;

public class InFamily_Presentation_H_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Family_InfoBean.DataBean.RowsBean> rows=new ArrayList<>();

    /**
     * The entries are copied into the adapter's own list after clearing it, so the adapter never
     * keeps the caller's list and a new call replaces the old rows.
     */
    public void setRows(List<Family_InfoBean.DataBean.RowsBean> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_family_presentation_h,viewGroup,false);
        return new Family_Presentation_H_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
         ((Family_Presentation_H_AdapterHolder)viewHolder).showFamily_Presentation_H_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public  class Family_Presentation_H_AdapterHolder extends RecyclerView.ViewHolder {

        ImageView head_image;
        public Family_Presentation_H_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_image=itemView.findViewById(R.id.head_image);
        }

        /**
         * The position is captured in the click lambda and looked up again at tap time. This
         * matches the current data because setRows calls notifyDataSetChanged, which rebinds every
         * visible holder.
         */
        void showFamily_Presentation_H_AdapterHolder(int i){
            Glide.with(itemView.getContext()).load(rows.get(i).getHeader_img()).into(head_image);
            itemView.setOnClickListener(view->{
                // getUser_id is passed as is, so the extra's type follows the bean's getter. The
                // profile screen must read "user_id" with that same type.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id",rows.get(i).getUser_id()));
            });
        }
    }
}
