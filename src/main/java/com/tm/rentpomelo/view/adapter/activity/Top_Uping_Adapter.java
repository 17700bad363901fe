/*
 * Shows a list of top-up options, each with an amount, a price and a hot marker on the first row,
 * and tracks one selected row by its position. The caller sets the rows, the selected index
 * through setItme, and an ItemListener that receives the tapped position. A tap does not change
 * the selection by itself; the caller must call setItme.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.Top_UoingBean;

import java.util.ArrayList;
import java.util.List;

public class Top_Uping_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Top_UoingBean.RowsBean> rows = new ArrayList<>();
    /**
     * Selected position; -1 matches no row, so nothing is highlighted until setItme is called.
     */
    private int itme=-1;

    ItemListener itemListener;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setRows(List<Top_UoingBean.RowsBean> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    /**
     * Redraws every row so that the old and the new selection both change border. For example,
     * setItme(2) gives row 2 the top_up_18 border and every other row the red_18 one.
     */
    public void setItme(int itme) {
        this.itme = itme;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Top_Uping_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.top_uping_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Top_Uping_AdapterHolder) holder).showTop_Uping_AdapterHolder(rows.get(position),position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class Top_Uping_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_up_tv)
        TextView topUpTv;

        @BindView(R.id.price_tv)
        TextView price_tv;

        @BindView(R.id.hot_iv)
        ImageView hot_iv;

        public Top_Uping_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void showTop_Uping_AdapterHolder(Top_UoingBean.RowsBean rowsBean,int position){
            if(itme==position){
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_top_up_18));
            }else {
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_red_18));
            }
            // Only the row at position 0 shows the hot image, whatever its content.
            if(position==0){
                hot_iv.setVisibility(View.VISIBLE);
            }else {
                hot_iv.setVisibility(View.GONE);
            }
            topUpTv.setText(rowsBean.getMoney());
            // The price is shown after a ¥ sign.
            price_tv.setText("¥"+rowsBean.getPrice());

            // The position is captured at bind time and passed to itemListener, which must be set
            // before any row is tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.Onclick(position);
                }
            });


        }
    }

    public interface ItemListener{
        void Onclick(int position);
    }

}
