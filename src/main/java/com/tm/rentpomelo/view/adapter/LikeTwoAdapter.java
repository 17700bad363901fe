/*
 * Shows a vertical list of day groups, each with a date header and a three-column grid of the
 * people in that group. setRows swaps in the list of groups. Each bind works out the header from
 * the group's date, builds a fresh MeLikeChildAdapter over that group's rows, and routes the
 * child's taps through LikeListener with the group position added. The listener is read only when
 * a tap happens, so setLikeListener must be called before the user can tap a child.
 */
package com.tm.rentpomelo.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.MeLikeBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.view.activity.msg.AllLikeActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LikeTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns zero until setRows is called.
     */
    private List<MeLikeBean.DataDTO> data=new ArrayList<>();
    /**
     * Keeps the given list by reference and does not notify the adapter, so the caller refreshes
     * the view afterwards.
     */
    public void  setRows(List<MeLikeBean.DataDTO> data){
        this.data=data;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LikeAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.likeadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LikeAdapterHolder)holder). showLikeAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class LikeAdapterHolder extends RecyclerView.ViewHolder{
        TextView like_tv;
        RecyclerView like_rv;
        TextView all_tv;
        TextView like_tv1;
        public LikeAdapterHolder(@NonNull View itemView) {
            super(itemView);
            like_tv=itemView.findViewById(R.id.like_tv);
            like_rv=itemView.findViewById(R.id.like_rv);
            all_tv=itemView.findViewById(R.id.all_tv);
            like_tv1=itemView.findViewById(R.id.like_tv1);
        }
         MeLikeChildAdapter adapter;
        void showLikeAdapterHolder(int position){

            // The header reads "today" if the current date text contains the item's date,
            // "yesterday" if the item's date is not before yesterday's midnight, and otherwise
            // month and day split from a dash-separated date.
            Calendar yesterday=Calendar.getInstance();
            // Clearing the time fields and stepping back one day gives yesterday's midnight. An
            // item at exactly that instant still counts as yesterday, while any earlier one falls
            // through to the month/day form.
            yesterday.set(Calendar.HOUR_OF_DAY,0);
            yesterday.set(Calendar.MINUTE,0);
            yesterday.set(Calendar.SECOND,0);
            yesterday.set(Calendar.MILLISECOND,0);
            yesterday.add(Calendar.DAY_OF_MONTH,-1);
            long startDate= DateUtil.dateToTimeStamp1(data.get(position).getDate());
            // The today check is a substring match of the item's date text inside the current time
            // text. It runs before the timestamp comparison, which would also accept today's items
            // and label them yesterday.
            if(DateUtil.getCurrentSystemTime().contains(data.get(position).getDate())){
               like_tv.setText("今天");
               like_tv1.setVisibility(View.GONE);
            }else if(startDate>=yesterday.getTimeInMillis()){//相差一天
                like_tv.setText("昨天");
                like_tv1.setVisibility(View.GONE);
            }else{
                like_tv1.setVisibility(View.VISIBLE);
                // A date text with fewer than three dash-separated parts leaves both header views
                // with whatever text they last held.
                String date[]=data.get(position).getDate().split("-");
                if(date.length>2){
                    like_tv.setText(date[1]);
                    like_tv1.setText("/"+date[2]);
                }
            }
            all_tv.setVisibility(View.GONE);
            // A new child adapter is built on every bind, so nothing from a recycled row's grid
            // carries over.
            adapter=new MeLikeChildAdapter();
            like_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(),3));
            like_rv.setAdapter(adapter);
            adapter.setRows(data.get(position).getRows());
            all_tv.setOnClickListener(view -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), AllLikeActivity.class).putExtra("data", (Serializable) data.get(position)).putExtra("type",1));
            });
            adapter.setLikeListener(new MeLikeChildAdapter.LikeChildListener() {
                @Override
                public void Onclick(int po) {
                    // Passes the group index along with the child index so the listener can find
                    // the exact person inside data.
                    likeListener.Onclick(position,po);
                }

                @Override
                public void StartOnclick(int po) {
                    // Resolves the tapped child to its user id here, so the listener only sees the
                    // id.
                    likeListener.StartOnclick(data.get(position).getRows().get(po).getUser_id());
                }
            });
        }
    }
    LikeListener likeListener;
    /**
     * Callbacks for taps inside a group's grid: Onclick gets the group and child positions, and
     * StartOnclick gets the tapped person's user id.
     */
    public interface LikeListener{
        void  Onclick(int postion,int position);
        void  StartOnclick(String userId);
    }
    public void  setLikeListener(LikeListener likeListener){
        this.likeListener=likeListener;
    }
}
