/*
 * Shows a horizontal row of text tabs from a copied list of strings and highlights the one whose
 * index equals the selected item, which starts at 0. The host sets the list with setStringList,
 * picks the highlight with setItem, and receives taps through the FristInterface callback. Both
 * setters call notifyDataSetChanged, so every visible cell is rebound and the old highlight is
 * cleared. Each cell's size comes from the screen width, so five cells fill one screen width.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.textpic.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class Frist_Child_List_H_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy. setStringList empties it and refills it from the caller's list, so
     * later edits to that list do not show here.
     */
    private List<String> stringList = new ArrayList<>();

    /**
     * Index of the highlighted tab. Any value outside 0..size-1 leaves every tab unhighlighted.
     */
    private int item = 0;

    public void setFristInterface(FristInterface fristInterface) {
        this.fristInterface = fristInterface;
    }

    FristInterface fristInterface;

    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    public void setStringList(List<String> list) {
        stringList.clear();
        stringList.addAll(list);
        notifyDataSetChanged();
    }

    public interface FristInterface{
        /**
         * Receives the adapter position of the tapped tab.
         */
        void Onclick(int item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Frist_Child_List_H_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frist_child_kist_h_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Frist_Child_List_H_AdapterHolder) holder).showFrist_Child_List_H_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public class Frist_Child_List_H_AdapterHolder extends RecyclerView.ViewHolder {
        TextView h_tv;
        View h_v;
        RelativeLayout item_layout;

        public Frist_Child_List_H_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            h_tv = itemView.findViewById(R.id.h_tv);
            h_v = itemView.findViewById(R.id.h_v);
            item_layout = itemView.findViewById(R.id.item_layout);
        }

        void showFrist_Child_List_H_AdapterHolder(final int position) {
            // Width is a fifth of the screen width and height keeps a 40:375 ratio to that width,
            // both in integer pixels. On a 1080 px wide screen this gives 216 by 115, since
            // 43200/375 = 115.2 is truncated.
            item_layout.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidthPix(itemView.getContext())/5, ScreenUtil.getScreenWidthPix(itemView.getContext())*40/375));
            h_tv.setText(stringList.get(position));
            // Both branches set size (sp), color and indicator visibility because recycled holders
            // keep the look of whatever they showed last.
            if (item==position){
                h_tv.setTextSize(17);
                h_tv.setTextColor(Color.parseColor("#202020"));
                h_v.setVisibility(View.VISIBLE);
            }else {
                h_tv.setTextSize(15);
                h_tv.setTextColor(Color.parseColor("#999999"));
                h_v.setVisibility(View.GONE);
            }
            item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time. setItem is not called here, so
                    // the host decides whether a tap moves the highlight.
                    fristInterface.Onclick(position);
                }
            });
        }
    }
}
