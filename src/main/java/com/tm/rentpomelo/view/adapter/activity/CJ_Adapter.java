/*
 * Shows form options as labels, drawing the entry at index item as selected (white background,
 * grey text) and every other entry as yellow with white text. A tap on a label sends that entry's
 * form_id and position to the CJListener. The adapter does not move the highlight itself, so the
 * caller must call setItem to change which label is drawn as selected.
 */
package com.tm.rentpomelo.view.adapter.activity;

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

public class CJ_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index of the highlighted entry; the first entry is highlighted until setItem is called.
     */
    private int item = 0;
    private CJListener cjListener;

    /**
     * Rebinds every row, because both the old and the new highlighted labels must be redrawn.
     */
    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    private List<CateDetailBean.FormBean> form = new ArrayList<>();

    public void setForm(List<CateDetailBean.FormBean> form) {
        this.form.clear();
        this.form.addAll(form);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CJ_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cj_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CJ_AdapterHolder mholder = (CJ_AdapterHolder) holder;
        mholder.showCJ_Adapter(position);
    }

    @Override
    public int getItemCount() {
        return form.size();
    }

    public class CJ_AdapterHolder extends RecyclerView.ViewHolder {
        TextView offline_tv;

        public CJ_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            offline_tv = itemView.findViewById(R.id.offline_tv);
        }

        void showCJ_Adapter(final int position) {
            // For example, with item 2 only the third label gets the white style; an item outside
            // 0..size-1 leaves every label yellow.
            if (item == position) {
                offline_tv.setBackground(itemView.getResources().getDrawable( R.drawable.boder_all_circular_white_0));
                offline_tv.setTextColor(Color.parseColor("#999999"));
            }else{
                offline_tv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_circular_yellpw_cj_0));
                offline_tv.setTextColor(Color.parseColor("#ffffff"));
            }
            offline_tv.setText(form.get(position).getForm_name());
            // cjListener must be set through setCjListener before the first tap, because it is
            // called without a null check.
            itemView.setOnClickListener(view -> {
                    cjListener.cjOnclick(form.get(position).getForm_id(), position);
                }
            );

        }
    }


    public void setCjListener(CJListener cjListener) {
        this.cjListener = cjListener;
    }

    public interface CJListener {
        void cjOnclick(int form_id, int position);
    }
}
