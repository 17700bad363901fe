/*
 * Shows five blank rows from the shareregisteradapter layout. It holds no data, so every row is
 * the same.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

public class ShareRegisterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shareregisteradapter,parent,false);
        return new ShareRegisterAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShareRegisterAdapterHolder viewHolder = (ShareRegisterAdapterHolder) holder;
        viewHolder.showShareRegisterAdapterHolder();
    }

    @Override
    public int getItemCount() {
        // A fixed count, so the list always has five rows whatever the screen holds.
        return 5;
    }
    public class ShareRegisterAdapterHolder extends RecyclerView.ViewHolder {
        public ShareRegisterAdapterHolder(@NonNull View itemView) {
            super(itemView);
        }
        /**
         * Binding sets nothing, so each row shows only the inflated layout's defaults.
         */
        void showShareRegisterAdapterHolder()
        {

        }
    }
}
