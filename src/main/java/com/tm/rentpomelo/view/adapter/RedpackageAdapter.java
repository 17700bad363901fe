/*
 * Shows each string of city_redpackage_tips as one text row, in list order.
 * setCity_redpackage_tips replaces the whole list and redraws every row.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.ArrayList;
import java.util.List;

public class RedpackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so nothing shows until the setter runs. The setter keeps the caller's list,
     * which must be non-null for getItemCount.
     */
    private List<String> city_redpackage_tips=new ArrayList<>();

    public void setCity_redpackage_tips(List<String> city_redpackage_tips) {
        this.city_redpackage_tips = city_redpackage_tips;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RedpackageAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.redpackageadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RedpackageAdapterHolder)holder).showRedpackageAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return city_redpackage_tips.size();
    }

    public class RedpackageAdapterHolder extends RecyclerView.ViewHolder{

        TextView red_tv;

        public RedpackageAdapterHolder(@NonNull View itemView) {
            super(itemView);
            // The id lookup happens once per holder, so each bind only has to set the text.
            red_tv = (TextView)itemView.findViewById(R.id.red_tv);
        }

        void showRedpackageAdapterHolder(int position){
            red_tv.setText(city_redpackage_tips.get(position));
        }
    }
}
