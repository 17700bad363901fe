/*
 * Shows a fixed list of five rows inflated from the gift item layout. There is no backing data:
 * getItemCount returns a constant and the holder's display method sets nothing, so each row keeps
 * whatever content the layout itself defines. The holder binds its three views through ButterKnife
 * when it is created.
 */
package com.tm.rentpomelo.view.adapter.activity;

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
        // attachToRoot is false so RecyclerView attaches the row; parent only supplies layout
        // params.
        return new Wait_Decided_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usersetting_gift_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Wait_Decided_AdapterHolder wait_decided_adapterHolder = (Wait_Decided_AdapterHolder) holder;
        wait_decided_adapterHolder.showWait_Decided_AdapterHolder();
    }

    @Override
    public int getItemCount() {
        // Constant count, independent of any data, so exactly five rows are always shown.
        return 5;
    }

    public class Wait_Decided_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_iv)
        ImageView giftIv;
        @BindView(R.id.gift_adapter_name_tv)
        TextView giftAdapterNameTv;
        @BindView(R.id.gift_num_tv)
        TextView giftNumTv;

        public Wait_Decided_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the generated binding class; a missing id
            // throws here.
            ButterKnife.bind(this, itemView);
        }

        void showWait_Decided_AdapterHolder() {


        }
    }
}
