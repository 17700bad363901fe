/*
 * Lays out a fixed number of rows using the gift row layout. Each holder binds its image, name and
 * count views by id when it is created. The adapter keeps no data list, so the row count does not
 * depend on any input, and binding a row passes nothing to the holder.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class Wait_Decided_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so the layout's size parameters are resolved.
        return new Wait_Decided_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usersetting_gift_adapter, parent,false));


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Wait_Decided_AdapterHolder viewHolder = (Wait_Decided_AdapterHolder) holder;
        viewHolder.showWait_Decided_AdapterHolder();
    }

    @Override
    public int getItemCount() {
        // Not tied to any data, so five rows are always laid out.
        return 5;
    }

    public static class Wait_Decided_AdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.gift_iv)
        ImageView giftIv;
        @BindView(R.id.gift_adapter_name_tv)
        TextView giftAdapterNameTv;
        @BindView(R.id.gift_num_tv)
        TextView giftNumTv;

        public Wait_Decided_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void showWait_Decided_AdapterHolder(){
        }
    }
}
