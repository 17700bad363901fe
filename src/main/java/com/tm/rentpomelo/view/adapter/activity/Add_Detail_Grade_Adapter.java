/*
 * Shows a list of strings, one per row, and reports taps back by position through an ItemOnclick
 * callback. setGrade replaces the adapter's own list and notifies. onBindViewHolder passes the
 * position on, and the holder sets the text plus a new click listener that calls the callback.
 * setItemOnclick must run before any row is tapped, since the handler calls it without a null
 * check.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.ArrayList;
import java.util.List;

public class Add_Detail_Grade_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the adapter's own list. setGrade copies into it, so later edits to the caller's list
     * don't reach the rows.
     */
    private List<String> grade = new ArrayList<>();
    ItemOnclick itemOnclick;

    public void setItemOnclick(ItemOnclick itemOnclick){
        this.itemOnclick = itemOnclick;
    }

    /**
     * A null argument throws at addAll after the old contents are already cleared, and then no
     * notify is sent.
     */
    public void setGrade(List<String> grade){
        this.grade.clear();
        this.grade.addAll(grade);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Add_Detail_Grade_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_detail_grade_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Add_Detail_Grade_AdapterHolder)holder).showAdd_Detail_Grade_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return grade.size();
    }

    public class Add_Detail_Grade_AdapterHolder extends RecyclerView.ViewHolder{
        TextView grade_tv;
        public Add_Detail_Grade_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            grade_tv = itemView.findViewById(R.id.grade_tv);
        }

        void showAdd_Detail_Grade_AdapterHolder(int position){
            grade_tv.setText(""+grade.get(position));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was last bound, not looked up at
                    // tap time.
                    itemOnclick.Onclick(position);
                }
            });
        }
    }

    public interface ItemOnclick{
        void Onclick(int position);
    }
}
