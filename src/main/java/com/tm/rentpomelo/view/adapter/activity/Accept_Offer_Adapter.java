/*
 * Inflates accept_offer_adapter rows that each hold one text view, and on bind gives that view the
 * ColorLine color as its background only at position 1. No data list is kept, so the holder gets
 * the position alone. Because getItemCount returns 0, the RecyclerView creates and binds no rows
 * from this adapter.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

public class Accept_Offer_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Accept_Offer_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.accept_offer_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
         ((Accept_Offer_AdapterHolder)holder).showAccept_Offer_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class Accept_Offer_AdapterHolder extends RecyclerView.ViewHolder{
        TextView accept_tv;
        public Accept_Offer_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            accept_tv = itemView.findViewById(R.id.accept_tv);
        }

        void showAccept_Offer_AdapterHolder(int position){
            if (position == 1){
                // Other positions set no background, so the view keeps whatever background it
                // already has.
                accept_tv.setBackground(itemView.getResources().getDrawable(R.color.ColorLine));
            }
        }
    }
}
