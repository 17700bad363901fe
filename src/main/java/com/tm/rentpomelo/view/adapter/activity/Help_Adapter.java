/*
 * Shows two fixed help rows with no data of their own; the row content comes entirely from the
 * help_adapter layout. Tapping either row starts Help_Detail_Activity from the row's context with
 * no extras, so both rows open the same screen.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.activity.user.Help_Detail_Activity;

public class Help_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Help_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.help_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Help_AdapterHolder) holder).showHelp_AdapterHolder();
    }

    @Override
    public int getItemCount() {
        // Fixed count, independent of any data.
        return 2;
    }

    public class Help_AdapterHolder extends RecyclerView.ViewHolder {
        public Help_AdapterHolder(@NonNull View itemView) {
            super(itemView);
        }

        void showHelp_AdapterHolder() {
            // The listener is set again on each bind, replacing the previous one on a recycled
            // holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Help_Detail_Activity.class));
                }
            });
        }
    }
}
