/*
 * Shows a list of strings in rows of the minepopadapter layout, one row per entry, with each text
 * placed in mine_tv. Creation inflates the row into the inner holder, and binding casts to it and
 * calls its show method, which reads the outer list by position.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.List;

public class DsMinePopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and never copied here; its size drives getItemCount, so entries added
     * later appear only after the caller notifies the adapter.
     */
    private List<String> money_explain;
    public DsMinePopAdapter(List<String> money_explain){
        this.money_explain=money_explain;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MinePopAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.minepopadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MinePopAdapterHolder minePopAdapterHolder=(MinePopAdapterHolder)holder;
        minePopAdapterHolder.showMinePopAdapterHolder(position);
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
        void showMinePopAdapterHolder(int position){
            mine_tv.setText(money_explain.get(position));
        }
    }
}
