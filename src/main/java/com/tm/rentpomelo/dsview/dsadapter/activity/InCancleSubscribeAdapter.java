/*
 * Shows a fixed four rows inflated from the canclesubscribeadapter layout with no data behind
 * them, so every row looks exactly as the layout defines it.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

public class InCancleSubscribeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CancleSubscribeAdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.canclesubscribeadapter,viewGroup,false));
    }

    public static class CancleSubscribeAdapterHolder extends RecyclerView.ViewHolder {

        public CancleSubscribeAdapterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Nothing is bound, so a recycled row keeps only what the layout inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        // The row count stays at four whatever the screen holds.
        return 4;
    }
}
