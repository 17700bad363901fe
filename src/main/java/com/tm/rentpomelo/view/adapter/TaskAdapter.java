/*
 * Shows a list of tasks, each row with a title, a reward amount and a status button whose text,
 * colour and background follow the task status. Row taps are forwarded by position to the
 * TaskAdapterListener, which is called without a null check and so must be set before the list can
 * be tapped. setBeanList only swaps the list reference, so the caller must notify the adapter
 * afterwards.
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

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows read on every bind; must be non-null because getItemCount calls size on it.
     */
    private List<TaskBean.TasksDTO> beanList;

    public TaskAdapter(List<TaskBean.TasksDTO> beanList) {
        this.beanList = beanList;
    }

    public void setBeanList(List<TaskBean.TasksDTO> beanList) {
        this.beanList = beanList;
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
        return beanList.size();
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
            // The listener gets the bound position, not the task itself, so it has to look the
            // task up in the same list.
            itemView.setOnClickListener(view -> {
                taskAdapterListener.onclick(position);
            });
            tv_2.setText(beanList.get(position).getTitle());
            // The amount gets a leading plus and a yuan suffix, so an amount of 5 shows as "+5元".
            qq_add_tv.setText("+"+beanList.get(position).getAmount()+"元");
            // status: -1 to do, 0 reward claimable, 1 done, 2 under review
            switch (beanList.get(position).getStatus()){
                // There is no default branch: any other status leaves the text, colour and
                // background from the row this holder last showed.
                case -1:
                    // The to-do and claim states use white text on their shaded backgrounds; the
                    // done and review states use orange text on their own shades.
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
