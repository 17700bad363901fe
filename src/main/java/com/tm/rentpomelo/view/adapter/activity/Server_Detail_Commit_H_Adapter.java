/*
 * Shows counted tags as plain labels, each built from a tag's name and its count. setTags copies
 * the given list and redraws all rows.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.Server_CountBean;

import java.util.ArrayList;
import java.util.List;

public class Server_Detail_Commit_H_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Server_CountBean.TagsBean> tags = new ArrayList<>();

    public void setTags(List<Server_CountBean.TagsBean> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Server_Detail_Commit_H_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_server_detail_commit_h, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Server_Detail_Commit_H_AdapterHolder) holder).showServer_Detail_Commit_H_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }


    /**
     * The holder keeps only the text view, found once in the constructor so that binds don't
     * search the layout again.
     */
    public class Server_Detail_Commit_H_AdapterHolder extends RecyclerView.ViewHolder {
        TextView commit_tv;

        public Server_Detail_Commit_H_AdapterHolder(View itemView) {
            super(itemView);
            commit_tv = itemView.findViewById(R.id.commit_tv);
        }

        void showServer_Detail_Commit_H_AdapterHolder(int position) {
            // For example, a tag named A with num 3 shows A(3). A null name would show as the word
            // null, since string concatenation turns null into that word.
            commit_tv.setText(tags.get(position).getTag_name() + "(" + tags.get(position).getNum() + ")"+"");
        }
    }
}
