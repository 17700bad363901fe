/*
 * Shows a list of group chats, each row with the group's first image and its name. Tapping a row
 * opens that group's conversation in the RongIM chat kit. setData copies rows into the adapter's
 * own list, and each holder reads from that list by position when it is bound.
 */
package com.tm.rentpomelo.view.adapter.activity;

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

public class Family_Crowd_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter. setData replaces its contents but keeps the same list object, so later
     * changes to the caller's list do not reach the rows.
     */
    private List<RoomListBean.DataBean> data=new ArrayList<>();
    /**
     * Replaces every row and redraws the whole list. An empty list leaves zero rows.
     */
    public void setData(List<RoomListBean.DataBean> browseBeans){
        data.clear();
        data.addAll(browseBeans);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_family_crowd, parent, false);
        return new Family_Crowd_AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Family_Crowd_AdapterHolder crowd_adapterHolder=(Family_Crowd_AdapterHolder)holder;
        crowd_adapterHolder.showFamily_Crowd_AdapterHolder(position);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Family_Crowd_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView crowd_image;
        TextView crowd_name_tv;
        TextView crowd_content_tv;
        TextView time_tv;
        public Family_Crowd_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            crowd_image=(ImageView) itemView.findViewById(R.id.crowd_image);
            crowd_name_tv=(TextView) itemView.findViewById(R.id.crowd_name_tv);
            crowd_content_tv=(TextView) itemView.findViewById(R.id.crowd_content_tv);
            time_tv=(TextView) itemView.findViewById(R.id.time_tv);
        }
        void showFamily_Crowd_AdapterHolder(final int position){
            // A group with no images has its view cleared, so a reused row does not keep the
            // previous group's picture.
            if(data.get(position).getImg().size()>0){
                Glide.with(itemView.getContext()).load(data.get(position).getImg().get(0)).into(crowd_image);
            }else {
                Glide.with(itemView.getContext()).clear(crowd_image);
            }
            crowd_name_tv.setText(data.get(position).getGroup_name());
            // The listener is set again on every bind because the row view is reused for other
            // positions.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Concatenating with an empty string turns the group id into the string target
                    // id that the conversation call takes. The group name is passed as the
                    // conversation title.
                    RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.GROUP,""+data.get(position).getGroup_id(),data.get(position).getGroup_name());


                }
            });
        }
    }
}
