/*
 * Lists text options whose selected state lives outside the adapter. The text comes from the
 * adapter's own grade list, set through setGrade. Each row's background comes from the check flag
 * of the entry at the same index in the static Frist_Child_List_Activity.classStatic_beans list,
 * so both lists must hold entries for the same positions. A click flips that flag and reports the
 * position to the OnclickItem listener.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.activity.home.Frist_Child_List_Activity;

import java.util.ArrayList;
import java.util.List;

public class Frist_Child_List_Pop_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> grade;

    /**
     * Replaces the list's contents rather than the list itself, then redraws every row.
     * classStatic_beans must have at least as many entries as oter, or binding a row throws an
     * IndexOutOfBoundsException.
     */
    public void setGrade(List<String> oter) {
        grade.clear();
        grade.addAll(oter);
        notifyDataSetChanged();
    }

    /**
     * Stays -1 until setItem is called. setItem stores the value and redraws all rows.
     */
    private int item = -1;

    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Frist_Child_List_Pop_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frist_child_lst_pop_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Frist_Child_List_Pop_AdapterHolder) holder).showFrist_Child_List_Pop_AdapterHolder(position);
    }

    public class Frist_Child_List_Pop_AdapterHolder extends RecyclerView.ViewHolder {
        TextView child_list_tv;
        LinearLayout linearLayout;

        public Frist_Child_List_Pop_AdapterHolder(View itemView) {
            super(itemView);
            child_list_tv = itemView.findViewById(R.id.child_list_tv);
            linearLayout = itemView.findViewById(R.id.linearLayout);
        }

        void showFrist_Child_List_Pop_AdapterHolder(final int postion) {
            // Both branches set a background, which matters because a recycled row view keeps
            // whatever background was set last. A checked entry gets serach_sex_icon and an
            // unchecked one gets refund_icon.
            if (Frist_Child_List_Activity.classStatic_beans.get(postion).isCheck()) {
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.serach_sex_icon));
            } else {
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.refund_icon));
            }

            child_list_tv.setText(grade.get(postion));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the listener runs, so the listener sees the new
                    // state. Nothing here redraws the row. onclickItem has no null check, so
                    // setOnclickItem must be called before any click.
                    Frist_Child_List_Activity.classStatic_beans.get(postion).setCheck(!Frist_Child_List_Activity.classStatic_beans.get(postion).isCheck());
                    onclickItem.onclick(postion);
                }
            });
        }
    }

    public Frist_Child_List_Pop_Adapter() {
        grade = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return grade.size();
    }

    public interface OnclickItem {
        void onclick(int pos);
    }

    OnclickItem onclickItem;

    public void setOnclickItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }
}
