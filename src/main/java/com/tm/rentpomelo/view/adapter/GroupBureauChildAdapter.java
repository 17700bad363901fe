/*
 * Supplies the tag strings of one group card to the horizontal row inside that card, one text view
 * per tag. GroupBureauAdapter creates a new instance with the card's tag list on every bind, and
 * each holder simply shows the string at its position.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.List;

public class GroupBureauChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String>list;
    public GroupBureauChildAdapter( List<String>list) {
        this.list=list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GroupBureauChildAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.groupbureauchildadapter,parent,false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupBureauChildAdapterHolder groupBureauAdapterHolder=(GroupBureauChildAdapterHolder)holder;
        groupBureauAdapterHolder.showGroupBureauChildAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class GroupBureauChildAdapterHolder extends RecyclerView.ViewHolder {
        TextView group_child_tv;
        public GroupBureauChildAdapterHolder(View itemView) {
            super(itemView);
            group_child_tv=itemView.findViewById(R.id.group_child_tv);
        }
        void showGroupBureauChildAdapterHolder(int position){
            // The position indexes straight into the tag list that getItemCount measures, so both
            // read the same list.
            group_child_tv.setText(list.get(position));
        }
    }
}
