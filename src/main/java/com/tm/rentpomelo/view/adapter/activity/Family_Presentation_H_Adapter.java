/*
 * Shows member avatars from a list of rows, and tapping one opens that member's profile screen
 * with their user id. setRows replaces the whole list and redraws it.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.Family_InfoBean;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class Family_Presentation_H_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Family_InfoBean.DataBean.RowsBean> rows=new ArrayList<>();
    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show until
     * setRows is called again.
     */
    public void setRows(List<Family_InfoBean.DataBean.RowsBean> bean){
        rows.clear();
        rows.addAll(bean);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_family_presentation_h, parent, false);
        return  new Family_Presentation_H_AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Family_Presentation_H_AdapterHolder presentation_h_adapterHolder=(Family_Presentation_H_AdapterHolder)holder;
        presentation_h_adapterHolder.showFamily_Presentation_H_AdapterHolder(position);
    }


    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class Family_Presentation_H_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_image;
        public Family_Presentation_H_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_image=(ImageView)itemView.findViewById(R.id.head_image);

        }
        void showFamily_Presentation_H_AdapterHolder(final int position){
            // The image is loaded on every bind, so a reused view shows the avatar for its new
            // position.
            Glide.with(itemView.getContext()).load(rows.get(position).getHeader_img()).into(head_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, and the user id is read from rows
                    // when the tap happens. It is sent as the "user_id" extra.
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",rows.get(position).getUser_id()));

                }
            });
        }
    }
}
