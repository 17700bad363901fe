/*
 * Shows five rows of the adapter_income_statistics layout with no data bound, so every row looks
 * the same. The count is fixed in getItemCount. onBindViewHolder only attaches a click listener to
 * the whole row and never reads the position.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

public class Income_Statistics_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Income_Statistics_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_income_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Income_Statistics_AdapterHolder) holder).showIncome_Statistics_AdapterHolder();
    }

    @Override
    public int getItemCount() {
        // Fixed count; there is no list behind this adapter.
        return 5;
    }


    public class Income_Statistics_AdapterHolder extends RecyclerView.ViewHolder {
        public Income_Statistics_AdapterHolder(@NonNull View itemView) {
            super(itemView);
        }

        void showIncome_Statistics_AdapterHolder(){
            // Set again on each bind, with the whole row as the click target.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
