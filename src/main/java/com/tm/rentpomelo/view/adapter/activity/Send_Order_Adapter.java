/*
 * Lists text options as chips whose checked state is kept in the static
 * SendOrder_Activity.classStatic_beans list, looked up by row position. A tap flips that flag,
 * with no limit on how many can be checked, and reports the position through OnclickItem. The
 * background is redrawn on the next bind, for example after setItem or setGrade.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.activity.home.SendOrder_Activity;

import java.util.ArrayList;
import java.util.List;

public class Send_Order_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned copy of the labels. classStatic_beans must have at least as many entries, or binding a
     * row throws.
     */
    private List<String> grade = new ArrayList<>();
    private int item = -1;

    public void setGrade(List<String> grade) {
        this.grade.clear();
        this.grade.addAll(grade);
        notifyDataSetChanged();
    }

    public interface OnclickItem{
        void onclick(int i);
    }
    OnclickItem onclickItem;

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    public void setOnclickItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Frist_Child_List_Pop_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frist_child_lst_pop_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Frist_Child_List_Pop_AdapterHolder) holder).showFrist_Child_List_Pop_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return grade.size();
    }


    public class Frist_Child_List_Pop_AdapterHolder extends RecyclerView.ViewHolder {
        TextView child_list_tv;
        LinearLayout linearLayout;

        public Frist_Child_List_Pop_AdapterHolder(View itemView) {
            super(itemView);
            child_list_tv = itemView.findViewById(R.id.child_list_tv);
            linearLayout = itemView.findViewById(R.id.linearLayout);
        }

        void showFrist_Child_List_Pop_AdapterHolder(int position) {

            // Each bind rereads the shared flag, and both branches set a background, so a recycled
            // row does not keep the previous row's look.
            if (SendOrder_Activity.classStatic_beans.get(position).isCheck()){
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.serach_sex_icon));
            }else{  linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.refund_icon));

            }

            child_list_tv.setText(grade.get(position));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The flag is flipped before the callback, so the listener sees the new state.
                    SendOrder_Activity.classStatic_beans.get(position).setCheck(!SendOrder_Activity.classStatic_beans.get(position).isCheck());
                    onclickItem.onclick(position);
                }
            });
        }
    }
}
