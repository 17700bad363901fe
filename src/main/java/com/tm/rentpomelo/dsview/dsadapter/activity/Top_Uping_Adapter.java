/*
 * Shows a list of top-up amounts in which at most one row is highlighted as chosen. setRows copies
 * the amounts and setItme records the chosen position, and both redraw every row. Each bind gives
 * the chosen row a red border and the others a plain one. A tap reports the row's position to the
 * ItemListener.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.Top_UoingBean;

import java.util.ArrayList;
import java.util.List;

public class Top_Uping_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ItemListener itemListener;
    /**
     * The position of the highlighted row; -1 matches no position, so nothing is highlighted until
     * setItme is called.
     */
    private int itme = -1;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    private List<Top_UoingBean.RowsBean> rows = new ArrayList<>();

    public void setRows(List<Top_UoingBean.RowsBean> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    public void setItme(int itme) {
        this.itme = itme;
        // A full redraw is needed because both the old and the new highlighted rows must change
        // their background.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Top_Uping_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.top_uping_adapter
                , parent, false));


    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Top_Uping_AdapterHolder viewHolder = (Top_Uping_AdapterHolder) holder;
        viewHolder.showTop_Uping_AdapterHolder(rows.get(position), position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }


    public interface ItemListener {
        void Onclick(int position);

    }

    public class Top_Uping_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_up_tv)
        TextView topUpTv;

        public Top_Uping_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showTop_Uping_AdapterHolder(Top_UoingBean.RowsBean rowsBean, int position) {
            // This compares against the position passed at bind time, which the redraw from
            // setItme refreshes.
            if (itme == position) {
                topUpTv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_red_18));

            } else {
                topUpTv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_top_up_18));

            }
            // The amount is shown followed by a fixed one-character suffix.
            topUpTv.setText(rowsBean.getMoney() + "钻");
            itemView.setOnClickListener(v -> {
                // Reports the position from this bind. The highlight only moves if the caller then
                // passes that position to setItme.
                itemListener.Onclick(position);

            });


        }


    }
}
