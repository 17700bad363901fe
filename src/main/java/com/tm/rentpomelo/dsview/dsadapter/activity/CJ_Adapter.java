/*
 * Shows one row per form name, with one row drawn as selected, and reports taps back through
 * CJListener. The caller fills the rows with setForm and moves the highlight with setItem. A
 * listener must be registered with setCjListener before any row is tapped, because the click
 * handler calls it directly.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CJ_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * Index of the highlighted row. Starting at 0 means the first row is highlighted until setItem
     * is called, and an index outside the list highlights nothing.
     */
    private int item=0;
    private List<CateDetailBean.FormBean> form = new ArrayList<>();
    private CJListener cjListener;




    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    public void setForm(List<CateDetailBean.FormBean> form) {
        // The list is cleared and refilled rather than replaced, so later changes to the caller's
        // list do not reach the rows until the next call.
        this.form.clear();
        this.form.addAll(form);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CJ_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cj_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CJ_AdapterHolder)holder).showCJ_Adapter(position);
    }

    @Override
    public int getItemCount() {
        return form.size();
    }

    public class CJ_AdapterHolder extends RecyclerView.ViewHolder{
        TextView offline_tv;
        public CJ_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            offline_tv =itemView.findViewById(R.id.offline_tv);

        }
        void showCJ_Adapter(final int position){
            // The selected row gets the white background with grey text, and every other row gets
            // the yellow background with white text. For example, with item set to 2 and four
            // rows, rows 0, 1 and 3 are yellow.
            if (item==position){
                offline_tv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_circular_white_0));
                offline_tv.setTextColor(Color.parseColor("#999999"));
            }else{
                offline_tv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_circular_yellpw_cj_0));
                offline_tv.setTextColor(Color.parseColor("#ffffff"));
            }
            offline_tv.setText(form.get(position).getForm_name());
            itemView.setOnClickListener(v -> {
                // The position is captured when the row is bound, so the form id sent is that of
                // the entry this row was last bound to.
                cjListener.cjOnclick(form.get(position).getForm_id(),position);
            });
        }
    }

    public interface CJListener{
        void cjOnclick(int form_id,int position);
    }

    public void setCjListener(CJListener cjListener) {
        this.cjListener = cjListener;
    }
}
