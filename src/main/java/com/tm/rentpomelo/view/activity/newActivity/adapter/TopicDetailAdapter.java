/*
 * Lists topic messages, each row showing an avatar, a name, the message text and a relative time
 * label. setMsg_list supplies the messages together with a row count given as a string, and only
 * that count drives getItemCount. The first row is labelled "刚刚" (just now) and every later row
 * "最近发布" (recently posted).
 */
package com.tm.rentpomelo.view.activity.newActivity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.NewUserBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NewUserBean.UserMsg> msg_list = new ArrayList<>();
    /**
     * Row count kept apart from msg_list; it must not exceed msg_list's size, or binding a row
     * past the list's end throws.
     */
    private int size = 0;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicDetailAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topicdetailadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TopicDetailAdapterHolder) holder).showTopicDetailAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public class TopicDetailAdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv;
        TextView time_tv;
        TextView content_tv;
        public TopicDetailAdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
        }
        /**
         * All fields come from the message at the same index, so row order follows msg_list order.
         */
        void showTopicDetailAdapterHolder(int position){
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),msg_list.get(position).getHead(),head_iv);
            name_tv.setText(msg_list.get(position).getName());
            content_tv.setText(msg_list.get(position).getMsg());
            name_tv.setText(msg_list.get(position).getName());
            // The time label depends only on the row position, not on any field of the message.
            if (position == 0){
                time_tv.setText("刚刚");
            }else {
                time_tv.setText("最近发布");
            }
        }
    }

    /**
     * size must be a decimal integer string; Integer.valueOf throws NumberFormatException on
     * anything else, e.g. "3" gives three rows while "" throws.
     */
    public void setMsg_list(List<NewUserBean.UserMsg> msg_list, String size) {
        this.msg_list = msg_list;
        this.size = Integer.valueOf(size);
        notifyDataSetChanged();
    }
}
