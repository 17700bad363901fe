/*
 * Displays a fixed list of rows inflated from adapter_income_statistics, with no backing data.
 * Binding only attaches a click listener to each row.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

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
        return new Income_Statistics_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_income_statistics,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    Income_Statistics_AdapterHolder income_statistics_adapterHolder = (Income_Statistics_AdapterHolder) holder;
    // The cast holds because onCreateViewHolder only creates Income_Statistics_AdapterHolder.
    income_statistics_adapterHolder.showIncome_Statistics_AdapterHolder();
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so the list always shows exactly five identical
        // rows.
        return 5;
    }
    public static  class  Income_Statistics_AdapterHolder extends RecyclerView.ViewHolder{
        public Income_Statistics_AdapterHolder(@NonNull View itemView) {
            super(itemView);
        }
        void showIncome_Statistics_AdapterHolder(){
            itemView.setOnClickListener(v -> {

            });
        }
    }
}
