/*
 * Shows one text label per element of a string array given to the constructor. The array is held
 * as given, so the row count is its length whenever RecyclerView asks. Each row prints the element
 * at its position.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

public class Interest_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null, because getItemCount reads its length.
     */
    String[] tag;
    public Interest_Adapter(String[] tag) {
        this.tag = tag;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Interest_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.interest_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Interest_AdapterHolder)holder).showInterest_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return tag.length;
    }

    public class Interest_AdapterHolder extends RecyclerView.ViewHolder {
        TextView interest_tv;
        public Interest_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            interest_tv=itemView.findViewById(R.id.interest_tv);
        }

        void showInterest_AdapterHolder(int position){
            // Concatenating with "" turns a null element into the text "null" instead of throwing.
            interest_tv.setText(""+tag[position]);
        }
    }
}
