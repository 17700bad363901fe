/*
 * Lists group chats, showing each group's first image and its name. setData replaces the list that
 * holders read by position. Tapping a row opens a RongIM group conversation for that group, using
 * the group id as the target and the group name as the title.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.RoomListBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class InFamily_Crowd_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter. setData copies entries into it rather than keeping the caller's list.
     */
    private List<RoomListBean.DataBean> data = new ArrayList<>();

    /**
     * Clears the list, adds the new groups and redraws all rows.
     */
    public void setData(List<RoomListBean.DataBean> mainlist) {
        data.clear();
        data.addAll(mainlist);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the row view to its parent
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_family_crowd, parent, false);
        return new Family_Crowd_AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Family_Crowd_AdapterHolder) holder).showFamily_Crowd_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class Family_Crowd_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView crowd_image;
        TextView crowd_name_tv,crowd_content_tv,time_tv;
        public Family_Crowd_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            crowd_image=itemView.findViewById(R.id.crowd_image);
            crowd_name_tv=itemView.findViewById(R.id.crowd_name_tv);
            crowd_content_tv=itemView.findViewById(R.id.crowd_content_tv);
            time_tv=itemView.findViewById(R.id.time_tv);
        }
        void showFamily_Crowd_AdapterHolder(int position){
            // Only the first image is shown; with an empty list the image view is cleared, so a
            // recycled holder does not keep what it last loaded.
            if ( data.get(position).getImg().size() > 0) {
                Glide.with(itemView.getContext()).load(data.get(position).getImg().get(0)).into(crowd_image);
            } else {
                Glide.with(itemView.getContext()).clear(crowd_image);
            }
            // The name is set on each bind so a recycled holder does not keep an old group's name.
            crowd_name_tv.setText(data.get(position).getGroup_name());
            // The id is turned into a String because startConversation takes a String target id.
            // The group name is passed as the conversation title.
            itemView.setOnClickListener(view -> RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.GROUP,""+ data.get(position).getGroup_id(), data.get(position).getGroup_name()));
        }
    }
}
