/*
 * Lists seven fixed countdown choices in a RecyclerView and reports the index of the tapped row to
 * a timeListener. The constructor fills in the labels, and each bind sets a row's text and its
 * click listener, which passes the row position on.
 */
package com.tm.rentpomelo.view.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.ArrayList;
import java.util.List;

public class Microphone_TimeList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> list = new ArrayList<>();

    public void setTimeListener(timeListener timeListener) {
        this.timeListener = timeListener;
    }

    timeListener timeListener;

    /**
     * Indices are fixed by insertion order: 0 is 30秒, 1 to 5 are one to five minutes, and 6 is
     * 取消倒计时. The timeListener implementation must read the same numbers.
     */
    public Microphone_TimeList_Adapter() {
        list.add("30秒");
        list.add("一分钟");
        list.add("两分钟");
        list.add("三分钟");
        list.add("四分钟");
        list.add("五分钟");
        list.add("取消倒计时");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Microphone_TimeList_AdapterHolder(LayoutInflater.
                from(parent.getContext()).inflate(
                R.layout.microphone_timelist_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Microphone_TimeList_AdapterHolder) holder).showMicrophone_TimeList_AdapterHolder(position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Microphone_TimeList_AdapterHolder extends RecyclerView.ViewHolder {
        TextView item_time_tv;

        public Microphone_TimeList_AdapterHolder(View itemView) {
            super(itemView);
            item_time_tv = itemView.findViewById(R.id.item_time_tv);
        }

        void showMicrophone_TimeList_AdapterHolder(final int position) {
            item_time_tv.setText(list.get(position));
            // The listener is set again on every bind, so a recycled row reports the position it
            // was last bound to. timeListener must be set before the first tap, because it is
            // called without a null check.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeListener.Onclick(position);
                }
            });
        }
    }

    public interface timeListener {
        void Onclick(int position);
    }
}
