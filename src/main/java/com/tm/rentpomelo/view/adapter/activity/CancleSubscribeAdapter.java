/*
 * Shows four rows inflated from canclesubscribeadapter, with no data source and nothing filled in
 * when a row is bound.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

public class CancleSubscribeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CancleSubscribeAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.canclesubscribeadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only casts the holder, so each row shows the inflated layout unchanged.
        CancleSubscribeAdapterHolder mHolder = (CancleSubscribeAdapterHolder) holder;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at four and does not depend on any other state.
        return 4;
    }

    public class CancleSubscribeAdapterHolder extends RecyclerView.ViewHolder {
        public CancleSubscribeAdapterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
