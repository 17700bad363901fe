/*
 * Shows three fixed rows, each inflated from the headwearadapter layout. getItemCount returns the
 * constant 3 with no backing data, and binding sets nothing, so every row shows its layout exactly
 * as inflated.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

public class HeadwearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeadwearAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.headwearadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HeadwearAdapterHolder) holder).showHeadwearAdapterHolder();
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    public class HeadwearAdapterHolder extends RecyclerView.ViewHolder {

        public HeadwearAdapterHolder(View itemView) {
            super(itemView);
        }

        /**
         * Empty, so rows get no per-position content or click handling.
         */
        void showHeadwearAdapterHolder() {

        }
    }
}
