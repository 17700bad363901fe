/*
 * Shows a fixed list of five duration labels in a RecyclerView and reports a tapped row's position
 * to a registered timeListener. The list is filled only in the constructor and is private, so it
 * never changes afterwards. The listener receives only the index, 0 to 4, so any duration value
 * must be derived from that index by the caller.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.ArrayList;
import java.util.List;

public class Bannd_TimeList_Adapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String>list=new ArrayList<>();
    timeListener timeListener;
    public void setTimeListener(timeListener timeListener) {
        this.timeListener = timeListener;
    }


    public Bannd_TimeList_Adapter() {
        // Order matters: index 3 is five minutes and index 4 is thirty, so a position is not a
        // minute count.
        list.add("一分钟");
        list.add("两分钟");
        list.add("三分钟");
        list.add("五分钟");
        list.add("30分钟");
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        return new Microphone_TimeList_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.microphone_timelist_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Microphone_TimeList_AdapterHolder)holder).showMicrophone_TimeList_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class Microphone_TimeList_AdapterHolder extends RecyclerView.ViewHolder{
        TextView item_time_tv;
        public Microphone_TimeList_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            item_time_tv=itemView.findViewById(R.id.item_time_tv);
        }

        /**
         * Sets the label and registers a new click listener on every bind, so a recycled row
         * reports its current position.
         */
        void showMicrophone_TimeList_AdapterHolder(int position){
            item_time_tv.setText(list.get(position));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setTimeListener must have been called before the first tap.
                    timeListener.Onclick(position);
                }
            });

        }

    }
    public interface timeListener{
        void Onclick(int position);
    }
}
