/*
 * Lists likes in day groups: each row shows a heading derived from the group's date and a
 * horizontal strip of the users in it, drawn by a LikeChildAdapter built per bind. setRows
 * supplies the groups; a holder turns the date into a 今天, 昨天 or month/day heading, links all_tv to
 * AllLikeActivity, and relays child clicks to the LikeListener as group and row positions or as a
 * user_id.
 */
package com.tm.rentpomelo.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.LikeMeBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.view.activity.msg.AllLikeActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setRows; setRows swaps in the caller's list
     * and does not call any notify method itself.
     */
    private List<LikeMeBean.DataDTO>data=new ArrayList<>();
    LikeListener likeListener;
    public void setRows(List<LikeMeBean.DataDTO>rows){
        this.data=rows;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new LikeAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.likeadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LikeAdapterHolder likeAdapterHolder=(LikeAdapterHolder)holder;
        likeAdapterHolder.showLikeAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * Onclick receives the day-group position plus the row position inside it; StartOnclick
     * receives the user_id already looked up from that row.
     */
    public interface LikeListener{
        public void Onclick(int purchasePosition,int po);
        public void StartOnclick(String user_id);
    }
    public class LikeAdapterHolder extends RecyclerView.ViewHolder {
        TextView like_tv;
        TextView all_tv;
        TextView like_tv1;
        RecyclerView like_rv;
        LikeChildAdapter adapter;
        public LikeAdapterHolder(View itemView) {
            super(itemView);
            like_tv=itemView.findViewById(R.id.like_tv);
            all_tv=itemView.findViewById(R.id.all_tv);
            like_rv=itemView.findViewById(R.id.like_rv);
            like_tv1=itemView.findViewById(R.id.like_tv1);
        }
        /**
         * Heading rules: a date found inside the current system time string shows "今天". Otherwise,
         * if it is not before yesterday's midnight, it shows "昨天". Otherwise the month and
         * day are shown from a "-" separated date.
         */
        void showLikeAdapterHolder(int position){
            // Midnight at the start of yesterday: the fields below the hour are zeroed, then one
            // day is subtracted.
            Calendar yesterday = Calendar.getInstance();
            yesterday.set(Calendar.HOUR_OF_DAY, 0);
            yesterday.set(Calendar.MINUTE, 0);
            yesterday.set(Calendar.SECOND, 0);
            yesterday.set(Calendar.MILLISECOND, 0);
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            long dateToTimeStamp1 = DateUtil.dateToTimeStamp1(data.get(position).getDate());
            if(DateUtil.getCurrentSystemTime().contains(data.get(position).getDate())){
                like_tv.setText("今天");
                like_tv1.setVisibility(View.GONE);
            }else if(dateToTimeStamp1>=yesterday.getTimeInMillis()){
                like_tv.setText("昨天");
                like_tv1.setVisibility(View.GONE);
            }else{
  like_tv1.setVisibility(View.VISIBLE);
                // For a year-month-day string, part 1 (the month) goes into like_tv and part 2
                // (the day) into like_tv1 after a slash.
                String[]str=data.get(position).getDate().split("-");
                if(str.length>1){
                    like_tv.setText(str[1]);
                    like_tv1.setText("/"+str[2]);
                }
            }




            // A new child adapter per bind, so a recycled row never keeps the previous group's
            // users or listener.
            adapter=new LikeChildAdapter();
            like_rv.setLayoutManager(new LinearLayoutManager(itemView.getContext(),RecyclerView.HORIZONTAL,false));
            like_rv.setAdapter(adapter);
            adapter.setRows(data.get(position).getRows());
            all_tv.setOnClickListener(v -> {
                // Opens the full list for this group, passing its whole DataDTO as the
                // Serializable extra named data.
                itemView.getContext().startActivity(new Intent(itemView.getContext(),AllLikeActivity.class).putExtra("data",(Serializable) data.get(position)));
            });
            // Translates child clicks for the outer listener: Onclick forwards both positions, and
            // StartOnclick turns the child position into that row's user_id.
            adapter.setLikeListener(new LikeChildAdapter.LikeChildListener() {
                @Override
                public void Onclick(int po) {
                    likeListener.Onclick(position,po);
                }
                @Override
                public void StartOnclick(int position1) {
                    likeListener.StartOnclick(data.get(position).getRows().get(position1).getUser_id());
                }
            });
        }
    }
}
