/*
 * Shows a list of tag strings, one text cell per tag, each drawn on the same tag background image;
 * setTags replaces the whole list and redraws it.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.ArrayList;
import java.util.List;

public class Server_Detail_H_Childe_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> tags = new ArrayList<>();

    /**
     * The adapter keeps its own copy, so later changes to the caller's list do not appear until
     * setTags is called again.
     */
    public void setTags(List<String> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Server_Detail_H_Childe_Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_server_detail_commit_h, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Server_Detail_H_Childe_Holder) holder).showServer_Detail_H_Childe_Holder(position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public class Server_Detail_H_Childe_Holder extends RecyclerView.ViewHolder {

        TextView commit_tv;

        public Server_Detail_H_Childe_Holder(View itemView) {
            super(itemView);
            commit_tv = itemView.findViewById(R.id.commit_tv);
        }

        void showServer_Detail_H_Childe_Holder(int position) {
            commit_tv.setBackground(itemView.getResources().getDrawable(R.mipmap.tag_type));
            // A null tag is shown as the text "null" because of the empty-string concatenation.
            commit_tv.setText("" + tags.get(position));
        }
    }
}
