/*
 * Lists groups in a RecyclerView, each row showing the group's first image and its name and
 * opening the group chat when tapped. setData copies the given entries into the adapter's own list
 * and refreshes the view. onBindViewHolder hands the entry at a position to the holder, which
 * looks up its views once and fills them on each bind.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.GroupBean;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Group_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. It starts empty, so getItemCount is 0 until setData runs.
     */
    private List<GroupBean.DataBean> data =new ArrayList<>();

    public void setData(List<GroupBean.DataBean> data) {
        // Clears and then copies, so later changes to the caller's list do not reach the adapter;
        // a null argument makes addAll throw.
        this.data.clear();
        this.data.addAll(data);
        // Full refresh, since the whole content may have changed.
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_group_adapter, parent, false);
        return new Fragment_Group_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Group_AdapterHolder) holder).showFragment_Group_AdapterHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragment_Group_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView attention_image;
        TextView name_tv;
        TextView intro_tv;

        public Fragment_Group_AdapterHolder(View itemView) {
            super(itemView);
            // Views are found once per holder and reused across binds.
            attention_image=itemView.findViewById(R.id.attention_image);
            name_tv=itemView.findViewById(R.id.name_tv);
            intro_tv=itemView.findViewById(R.id.name_tv);
        }

        void showFragment_Group_AdapterHolder(GroupBean.DataBean dataBean) {
            // With no images, the image view is cleared so a recycled holder shows no old image.
            // getImg must be non-null.
            if (dataBean.getImg().size()>0){
                Glide.with(itemView.getContext()).load(dataBean.getImg().get(0)).into(attention_image);
            } else {
                Glide.with(itemView.getContext()).clear(attention_image);
            }

            name_tv.setText(dataBean.getGroup_name());

            // A new listener replaces the old one on each bind, so a recycled row opens the chat
            // of the group it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group id is turned into a String for RongIM, and the group name is
                    // passed as the chat title.
                    RongIM.getInstance().startGroupChat(itemView.getContext(),dataBean.getGroup_id()+"",dataBean.getGroup_name());
                }
            });
        }
    }
}
