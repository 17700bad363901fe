/*
 * Shows a list of text tags, one per row, each drawn on the same background image. setTags
 * replaces the adapter's copy of the list and redraws everything. Each holder finds its text view
 * once at creation and, on bind, reads the tag at its position.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.ArrayList;
import java.util.List;

public class Server_Detail_H_Childe_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the tags; the list passed to setTags is copied, not kept.
     */
    private List<String> tags = new ArrayList<>();

    public void setTags(List<String> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Server_Detail_H_Childe_Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_server_detail_commit_h, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Server_Detail_H_Childe_Holder viewhold = (Server_Detail_H_Childe_Holder) holder;
        viewhold.showServer_Detail_H_Childe_Holder(position);


    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public class Server_Detail_H_Childe_Holder extends RecyclerView.ViewHolder {
        TextView commit_tv;

        public Server_Detail_H_Childe_Holder(@NonNull View itemView) {
            super(itemView);
            commit_tv = itemView.findViewById(R.id.commit_tv);

        }


        void showServer_Detail_H_Childe_Holder(int position) {
            // The background is set on every bind rather than once at creation, so a reused row
            // gets the same drawable again.
            commit_tv.setBackground(itemView.getResources().getDrawable(R.mipmap.tag_type));
            // The empty-string append shows a null tag as the text null.
            commit_tv.setText(tags.get(position) + "");

        }


    }
}
