/*
 * Lists grade names as text rows and reports the tapped row index to the host through ItemOnclick.
 * The host supplies the names with setGrade, which replaces the whole list and redraws it.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.ArrayList;
import java.util.List;

/**等级列表的adapter*/
public class InAdd_Detail_Grade_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned copy of the names, filled only by setGrade; passing null to setGrade fails at addAll.
     */
    private List<String> grade = new ArrayList<>();

    public void setGrade(List<String> s) {
        grade.clear();
        grade.addAll(s);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Add_Detail_Grade_AdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_detail_grade_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Add_Detail_Grade_AdapterHolder) holder).showAdd_Detail_Grade_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return grade.size();
    }

    public class Add_Detail_Grade_AdapterHolder extends RecyclerView.ViewHolder {
        TextView grade_tv;

        public Add_Detail_Grade_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            grade_tv = (TextView) itemView.findViewById(R.id.grade_tv);
        }

        void showAdd_Detail_Grade_AdapterHolder(int position) {
            // Concatenating with "" turns a null entry into the text "null" instead of throwing.
            grade_tv.setText("" + grade.get(position));
            // Reports the position captured at bind time. itemOnclick must be set before a tap, or
            // the click throws NullPointerException.
            itemView.setOnClickListener(view -> itemOnclick.Onclick(position));
        }
    }

    ItemOnclick itemOnclick;

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public interface ItemOnclick {
        void Onclick(int position);
    }
}
