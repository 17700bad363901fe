/*
 * Shows expressions, each as a drawable resource with a caption, and reports taps by position.
 * setData takes two parallel lists, resource ids and names, and copies both into the adapter's own
 * lists. The item count comes from the id list, and each bind reads both lists at the same
 * position.
 */
package com.tm.rentpomelo.view.adapter.activity;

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
     * Drawable resource ids, whose size is the item count.
     */
    private List<Integer> data;
    /**
     * Parallel to data: entry i names the drawable at entry i of data, so this list must be at
     * least as long as data.
     */
    private List<String> imgName;
    ExpressionOnclickListener expressionOnclickListener;

    public void setExpressionOnclickListener(ExpressionOnclickListener expressionOnclickListener) {
        this.expressionOnclickListener = expressionOnclickListener;
    }

    public void setData(List<Integer> data, List<String> imgName) {
        // Both lists are cleared before either is refilled, so they stay aligned index by index.
        this.data.clear();
        this.imgName.clear();
        this.data.addAll(data);
        this.imgName.addAll(imgName);
        notifyDataSetChanged();
    }

    public Expression_List_Adapter() {
        data = new ArrayList<>();
        imgName = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Expression_List_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_expression_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Expression_List_AdapterHolder) holder).showExpression_List_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Expression_List_AdapterHolder extends RecyclerView.ViewHolder {
        public Expression_List_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            gift_iv =  itemView.findViewById(R.id.gift_iv);
            name_tv =  itemView.findViewById(R.id.name_tv);
        }

        ImageView gift_iv;
        TextView name_tv;

        void showExpression_List_AdapterHolder(final int position) {
            gift_iv.setImageResource(data.get(position));
            // Drops the first two characters of the name, so "abSmile" shows "Smile". A name
            // shorter than two characters would throw.
            name_tv.setText(imgName.get(position).substring(2));

            // Only the position is reported. The listener must be set before a tap, because it is
            // not checked for null.
            itemView.setOnClickListener(view -> expressionOnclickListener.Onclick(position));
        }
    }

    public interface ExpressionOnclickListener {
        void Onclick(int position);
    }

}
