/*
 * Shows ten rows with no backing data for the same-city screen, so the rows differ only in which
 * trailing view is visible. Tapping any row opens the service detail screen without extras.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.activity.home.Server_Detail_Activity;

public class Fragment_SameCity_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_SameCity_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fragment_samecity,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_SameCity_AdapterHolder)holder).showFragment_SameCity_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so the list length never depends on any data.
        return 10;
    }

    public class Fragment_SameCity_AdapterHolder extends RecyclerView.ViewHolder {

        ImageView right_iv;
        TextView class_tv;
        public Fragment_SameCity_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            right_iv=itemView.findViewById(R.id.right_iv);
            class_tv=itemView.findViewById(R.id.class_tv);
        }

        void showFragment_SameCity_AdapterHolder(int postion){
            // Only the second row (position 1) shows the class label in place of the right icon;
            // every other row shows the icon. Both visibilities are set in each branch because a
            // recycled view keeps whatever the previous bind left.
            if(postion==1){
                right_iv.setVisibility(View.GONE);
                class_tv.setVisibility(View.VISIBLE);
            }else{
                right_iv.setVisibility(View.VISIBLE);
                class_tv.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class));
                }
            });
        }

    }
}
