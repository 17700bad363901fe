/*
 * Adapter for an order-accept list: it inflates one layout per row and gives the second row's text
 * a line-colored background.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

/**接单列表的adapter*/
public class InAccept_Offer_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Accept_Offer_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.accept_offer_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Accept_Offer_AdapterHolder) holder).showAccept_Offer_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // With a constant count of zero, RecyclerView creates and binds no rows from this adapter.
        return 0;
    }

    public static class Accept_Offer_AdapterHolder extends RecyclerView.ViewHolder {
        TextView accept_tv;

        public Accept_Offer_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            accept_tv = (TextView) itemView.findViewById(R.id.accept_tv);
        }

        void showAccept_Offer_AdapterHolder(int position) {
            // Only position 1 sets a background, and other positions keep whatever the layout or
            // an earlier bind left there. Loading a color resource through getDrawable yields a
            // solid ColorDrawable.
            if (position == 1) {
                accept_tv.setBackground(itemView.getResources().getDrawable(R.color.ColorLine));
            }
        }
    }
}
