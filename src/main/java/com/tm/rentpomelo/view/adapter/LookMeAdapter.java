/*
 * Shows a vertical list of day groups of people, each with a date header and a horizontal
 * LookMeAcAdapter strip under it, reusing the like list's item layout. Each bind rebuilds the
 * strip from that group's rows and wires two taps to LookListerner. A tap on a person becomes that
 * person's user id, and a tap on all_tv reports the group position. setData replaces the list
 * reference without notifying, so the caller refreshes afterwards.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.LookMeBean;
import com.tm.rentpomelo.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LookMeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LookMeBean.DataDTO> data=new ArrayList<>();
    public void  setData(List<LookMeBean.DataDTO> data){
        this.data=data;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates likeadapter, so this holder looks up the same view ids the like list uses, plus
        // look_tv.
        return new LookMeAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.likeadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LookMeAdapterHolder)holder).showLookMeAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class LookMeAdapterHolder extends RecyclerView.ViewHolder{
        TextView like_tv1;
        TextView like_tv;
        TextView all_tv;
        RecyclerView like_rv;
        TextView look_tv;
        public LookMeAdapterHolder(@NonNull View itemView) {
            super(itemView);
            like_tv1=itemView.findViewById(R.id.like_tv1);
            like_tv=itemView.findViewById(R.id.like_tv);
            all_tv=itemView.findViewById(R.id.all_tv);
            like_rv=itemView.findViewById(R.id.like_rv);
            look_tv=itemView.findViewById(R.id.look_tv);
        }
        LookMeAcAdapter adapter;
        void showLookMeAdapterHolder(int position){
            // Same date header rule as the like list: today, yesterday from yesterday's midnight,
            // otherwise month and "/day".
            Calendar yesterday=Calendar.getInstance();
            // Yesterday's midnight is the lower bound for the yesterday label. A date before it
            // shows as month plus "/day".
            yesterday.set(Calendar.HOUR_OF_DAY,0);
            yesterday.set(Calendar.MINUTE,0);
            yesterday.set(Calendar.SECOND,0);
            yesterday.set(Calendar.MILLISECOND,0);
            yesterday.add(Calendar.DAY_OF_MONTH,-1);
            long startDate= DateUtil.dateToTimeStamp1(data.get(position).getDate());
            // The substring test against the current time text runs before the timestamp test, so
            // today's dates get the today label rather than yesterday.
            if(DateUtil.getCurrentSystemTime().contains(data.get(position).getDate())){
                like_tv.setText("今天");
                like_tv1.setVisibility(View.GONE);
            }else if(startDate>=yesterday.getTimeInMillis()){//相差一天
                like_tv.setText("昨天");
                like_tv1.setVisibility(View.GONE);
            }else{
                like_tv1.setVisibility(View.VISIBLE);
                String date[]=data.get(position).getDate().split("-");
                // With fewer than three dash parts, the header texts are left as they were.
                if(date.length>2){
                    like_tv.setText(date[1]);
                    like_tv1.setText("/"+date[2]);
                }
            }
            // A fresh strip adapter on every bind keeps rows from a recycled group out of the new
            // one.
            adapter=new LookMeAcAdapter();
            like_rv.setLayoutManager(new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false));
            like_rv.setAdapter(adapter);
            adapter.setRows(data.get(position).getRows());
            adapter.setChildListener(new LookMeAcAdapter.ChildListener() {
                @Override
                public void onclick(int position1) {
                    // position is the group captured at bind time and position1 the child index,
                    // so together they pick one person from data.
                    lookListerner.Childonclick(data.get(position).getRows().get(position1).getUser_id());
                }
            });
            all_tv.setOnClickListener(view -> {
                lookListerner.onclick(position);
            });
        }
    }
    LookListerner lookListerner;
    /**
     * Callbacks for this list: onclick gets the group position when its all_tv is tapped, and
     * Childonclick gets a tapped person's user id.
     */
    public interface LookListerner{
        void onclick(int position);
        void Childonclick(String user_id);
    }
    public void  setLookListerner(LookListerner lookListerner){
        this.lookListerner=lookListerner;
    }
}
