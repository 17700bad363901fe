/*
 * Lists group rooms from RoomListBean data, showing each group's name and first picture, and opens
 * a RongIM group chat for the tapped row. setData copies the given items into the adapter's own
 * list and refreshes every row, so later changes to the caller's list are not seen until setData
 * is called again.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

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

import java.util.ArrayList;
import java.util.List;

public class Fragment_Family_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Never null; its contents change only through setData.
     */
    private List<RoomListBean.DataBean> data=new ArrayList<>();
    /**
     * Clearing before adding keeps items from piling up across calls; a null argument would throw
     * after the clear, leaving the list empty.
     */
    public void setData(List<RoomListBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_room_adapter,parent,false);
        return new Fragment_Room_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((Fragment_Room_AdapterHolder) holder).showFragment_Room_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class Fragment_Room_AdapterHolder extends RecyclerView.ViewHolder{
        TextView name_tv,title_tv,time_tv;
        ImageView attention_image;
        public Fragment_Room_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            name_tv=itemView.findViewById(R.id.name_tv);
            title_tv=itemView.findViewById(R.id.title_tv);
            time_tv=itemView.findViewById(R.id.time_tv);
            attention_image=itemView.findViewById(R.id.attention_image);
        }
        void showFragment_Room_AdapterHolder(int position){
            // Only the first image is shown, and only when the list is non-empty; getImg() must
            // not be null. A recycled row with no image has its picture cleared.
            if (data.get(position).getImg().size()>0){

                Glide.with(itemView.getContext()).load(data.get(position).getImg().get(0)).into(attention_image);
            } else {
                Glide.with(itemView.getContext()).clear(attention_image);
            }

            name_tv.setText(data.get(position).getGroup_name());
            // The listener reads data at the position captured at bind time, so it opens the group
            // that row showed when it was last bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group id is turned into a string by concatenating it with an empty
                    // string, since startGroupChat takes a string id; the group name is passed as
                    // the chat title.
                    RongIM.getInstance().startGroupChat(itemView.getContext(),""+data.get(position).getGroup_id(),data.get(position).getGroup_name());
                }
            });
        }
    }
}
