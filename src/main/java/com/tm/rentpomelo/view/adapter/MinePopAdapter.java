/*
 * Shows each string of a list as one text row in a RecyclerView, built from the minepopadapter
 * layout and kept in list order.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.List;

public class MinePopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor. The row count and every bound text come straight
     * from this list, so it must not be null.
     */
    private List<String> money_explain;
    public MinePopAdapter(List<String> money_explain) {
        this.money_explain = money_explain;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MinePopAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.minepopadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MinePopAdapterHolder)holder).showMinePopAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return money_explain.size();
    }
    public class MinePopAdapterHolder extends RecyclerView.ViewHolder{
        TextView mine_tv;
        public MinePopAdapterHolder(@NonNull View itemView) {
            super(itemView);
            mine_tv=itemView.findViewById(R.id.mine_tv);
        }

        /**
         * Each bind overwrites the previous text, so a recycled holder never keeps an earlier
         * row's string.
         */
        void showMinePopAdapterHolder(int position) {
            mine_tv.setText(money_explain.get(position));
        }
    }
}
