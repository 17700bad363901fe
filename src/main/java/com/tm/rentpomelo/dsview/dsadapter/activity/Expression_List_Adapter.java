/*
 * Shows a grid of expression images with their names, and reports the tapped position to an
 * ExpressionOnclickListener. setData takes two parallel lists, drawable resource ids and names,
 * paired by index. The row count comes from the id list alone.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.ArrayList;
import java.util.List;

public class Expression_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Drawable resource ids, each set directly on the row's ImageView.
     */
    private List<Integer> data =new ArrayList<>();
    /**
     * Names paired with data by index. This list needs at least as many entries as data, because
     * the row count comes from data.
     */
    private List<String> imgName =new ArrayList<>();
    ExpressionOnclickListener expressionOnclickListener;


    public void setExpressionOnclickListener(ExpressionOnclickListener expressionOnclickListener) {
        this.expressionOnclickListener = expressionOnclickListener;
    }

    public void setData(List<Integer> data,List<String> imgName) {
        this.data.clear();
        this.imgName.clear();
        this.data.addAll(data);
        // Both lists are replaced in the same call, so the pairing by index stays intact.
        this.imgName.addAll(imgName);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Expression_List_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_expression_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Expression_List_AdapterHolder)holder).showExpression_List_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Expression_List_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView gift_iv;
        TextView name_tv;
        public Expression_List_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            gift_iv =itemView.findViewById(R.id.gift_iv);
            name_tv =itemView.findViewById(R.id.name_tv);
        }
        void showExpression_List_AdapterHolder(final int position){
            gift_iv.setImageResource(data.get(position));
            // The first two characters of each name are dropped before display, so "e_smile" is
            // shown as smile. Each name must therefore have at least two characters.
            name_tv.setText(imgName.get(position).substring(2));
            itemView.setOnClickListener(v -> {
                // Only the index is reported, so the listener must resolve it against lists that
                // match the last setData call.
                expressionOnclickListener.Onclick(position);
            });
        }
    }
    public interface ExpressionOnclickListener{
        void Onclick(int position);
    }

}
