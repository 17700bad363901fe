/*
 * Lists plain strings as toggle chips for SendOrder_Activity. The text comes from the adapter's
 * grade list, and the checked state comes from SendOrder_Activity.classStatic_beans at the same
 * index, so the two lists must line up. A tap flips that shared flag, with no limit on how many
 * can be checked, and then calls onclickItem.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.SendOrder_Activity;

import java.util.ArrayList;
import java.util.List;

public class Send_Order_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Copy of the caller's strings, replaced as a whole by setGrade.
     */
    private List<String> grade = new ArrayList<>();
    private int item = -1;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Frist_Child_List_Pop_AdapterHolder) holder).showFrist_Child_List_Pop_AdapterHolder(position);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Frist_Child_List_Pop_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frist_child_lst_pop_adapter, viewGroup, false));
    }

    @Override
    public int getItemCount() {

        return grade.size();
    }
    public void setGrade(List<String> grade) {
        this.grade.clear();
        this.grade.addAll(grade);
        notifyDataSetChanged();
    }
    public class Frist_Child_List_Pop_AdapterHolder extends RecyclerView.ViewHolder {

        TextView child_list_tv;
        LinearLayout linearLayout;
        public Frist_Child_List_Pop_AdapterHolder(View view) {
            super(view);
            child_list_tv=view.findViewById(R.id.child_list_tv);
            linearLayout=view.findViewById(R.id.linearLayout);
        }

        void showFrist_Child_List_Pop_AdapterHolder(int position) {
            // Background is chosen from the shared checked flag at this row's index.
            if (SendOrder_Activity.classStatic_beans.get(position).isCheck())
            {
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.dsserach_sex_icon));
            }else
            {
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.refund_icon));

            }
            child_list_tv.setText(grade.get(position));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the tag adapter, this has no cap on checked items; each tap simply
                    // flips the flag.
                    SendOrder_Activity.classStatic_beans.get(position).setCheck(!SendOrder_Activity.classStatic_beans.get(position).isCheck());

                   // Not null-checked, so setOnclickItem must be called before rows are tapped;
                   // the row redraws only on a later rebind.
                   onclickItem.onclick(position);
                }
            });
        }

    }
    OnclickItem onclickItem;
    public interface OnclickItem {
        void onclick(int position);
    }
    public void setOnclickItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }
    /**
     * Stores the index and rebinds every row, redrawing the backgrounds from the shared flags.
     */
    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }


}
