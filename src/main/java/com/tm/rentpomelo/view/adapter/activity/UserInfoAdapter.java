/*
 * Lists a user's interest tags, one text row per tag, each showing the tag's skill name. setTags
 * replaces the adapter's own copy of the tags and redraws every row.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the tags, changed only by setTags.
     */
    private List<OtherUserInfoBean.InterestTag> tags = new ArrayList<>();

    public void setTags(List<OtherUserInfoBean.InterestTag> tags) {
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

    public class Server_Detail_Commit_H_AdapterHolder extends RecyclerView.ViewHolder {
        TextView commit_tv;

        public Server_Detail_Commit_H_AdapterHolder(View itemView) {
            super(itemView);
            commit_tv = itemView.findViewById(R.id.commit_tv);
        }

        /**
         * Reads the tag at this position from the current list. Appending an empty string turns
         * the name into text, so a null name is shown as the word null.
         */
        void showServer_Detail_Commit_H_AdapterHolder(int position) {
            commit_tv.setText(tags.get(position).getSkill_name() + "");

        }
    }
}
