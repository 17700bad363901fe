/*
 * Shows the daily entries of a task list in the same row layout as the main task list, each with a
 * title, a reward amount and a status button styled from the status code. Row taps go by position
 * to the TaskAdapterListener, which is called without a null check and must be set before the list
 * can be tapped. setBeanList replaces the list reference without notifying, so the caller must
 * refresh the adapter.
 */
package com.tm.rentpomelo.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.TaskBean;

import java.util.List;

public class TaskAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Daily entries read on every bind; must be non-null since getItemCount calls size on it
     * directly.
     */
    private List<TaskBean.DaysDTO> days;

    public TaskAdapter1(List<TaskBean.DaysDTO> days) {
        this.days = days;
    }

    public void setBeanList(List<TaskBean.DaysDTO> days) {
        this.days = days;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        return new TaskAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.taskadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TaskAdapterHolder)holder).showTaskAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
    public class TaskAdapterHolder extends RecyclerView.ViewHolder{
        TextView tv_2;
        TextView qq_add_tv;
        TextView qq_state_tv;
        public TaskAdapterHolder(@NonNull View itemView) {
            super(itemView);
            tv_2 = (TextView) itemView.findViewById(R.id.tv_2);
            qq_add_tv = (TextView) itemView.findViewById(R.id.qq_add_tv);
            qq_state_tv = (TextView) itemView.findViewById(R.id.qq_state_tv);
        }

        void showTaskAdapterHolder(int position ){
            // Each bind replaces the click lambda, so the listener receives the position this row
            // was last bound to.
            itemView.setOnClickListener(view -> {
                taskAdapterListener.onclick(position);
            });
            tv_2.setText(days.get(position).getTitle());
            // The amount gets a leading plus and a yuan suffix, so an amount of 10 shows as
            // "+10元".
            qq_add_tv.setText("+"+days.get(position).getAmount()+"元");
            // status: -1 to do, 0 reward claimable, 1 done, 2 under review
            switch (days.get(position).getStatus()){
                // Without a default branch, a status outside -1 to 2 keeps the text, colour and
                // background from this holder's previous row.
                case -1:
                    qq_state_tv.setTextColor(Color.parseColor("#ffffff"));
                    qq_state_tv.setText("去完成");
                    qq_state_tv.setBackground(itemView.getResources().getDrawable(R.drawable.task_shade2));
                    break;
                case 0:
                    qq_state_tv.setTextColor(Color.parseColor("#ffffff"));
                    qq_state_tv.setBackground(itemView.getResources().getDrawable(R.drawable.task_shade1));
                    qq_state_tv.setText("领取奖励");
                    break;
                case 1:
                    // Done and review states switch to orange text, so a recycled holder coming
                    // from a white-text state is restyled too.
                    qq_state_tv.setTextColor(Color.parseColor("#FF5E00"));
                    qq_state_tv.setBackground(itemView.getResources().getDrawable(R.drawable.task_shade));
                    qq_state_tv.setText("已完成");
                    break;
                case 2:
                    qq_state_tv.setTextColor(Color.parseColor("#FFB387"));
                    qq_state_tv.setBackground(itemView.getResources().getDrawable(R.drawable.task_shade3));
                    qq_state_tv.setText("审核中");
                    break;
            }

        }
    }
    public void setTaskAdapterListener(TaskAdapterListener taskAdapterListener) {
        this.taskAdapterListener = taskAdapterListener;
    }
    /**
     * Stays null until setTaskAdapterListener is called.
     */
    TaskAdapterListener taskAdapterListener;
    public interface TaskAdapterListener{
        void onclick(int postion);

    }
}
