/*
 * Lists the preset packet options held in base, each with its amount and share count, and
 * highlights one of them as selected. The selected index lives in item_int, starting at 0, and
 * each bind compares the row position with it to choose the border drawable. A tap only forwards
 * the position to itemOnclick. The selection changes only when the owner calls setItem_int, which
 * redraws all rows so the old and new choices both repaint.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.SendRedBean;

import java.util.ArrayList;
import java.util.List;

public class Red_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index of the highlighted row. The default 0 selects the first option, and a value outside
     * the list highlights no row.
     */
    private int item_int=0;
    public void setItem_int(int item_int) {
        this.item_int = item_int;
        notifyDataSetChanged();
    }
    /**
     * Empty until setBase is called, so the list shows no rows at first. setBase keeps the
     * caller's list, which must be non-null because getItemCount calls size on it.
     */
    private List<SendRedBean.BaseDTO> base=new ArrayList<>();

    public void setBase(List<SendRedBean.BaseDTO> base) {
        this.base = base;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Red_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.red_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Red_AdapterHolder)holder).showRed_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return base.size();
    }

    public class Red_AdapterHolder extends RecyclerView.ViewHolder{

        TextView tv2;
        TextView num_tv;
        RelativeLayout red_layout;

        public Red_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            tv2 = (TextView)itemView.findViewById(R.id.tv2);
            num_tv = (TextView)itemView.findViewById(R.id.num_tv);
            red_layout = (RelativeLayout)itemView.findViewById(R.id.red_layout);
        }

        void showRed_AdapterHolder(int position){
            tv2.setText(base.get(position).getGive_amount());
            num_tv.setText(base.get(position).getNum()+"个");
            if (item_int==position){
                red_layout.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_red_4));
            }else {
                red_layout.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_red_4_1));
            }


            // itemOnclick must be set before the first tap, since this handler calls it without a
            // null check.
            itemView.setOnClickListener(view -> {
                itemOnclick.Onclick(position);
            });
        }
    }

    public interface ItemOnclick {
        void Onclick(int position);
    }

    private ItemOnclick itemOnclick;

    public void setItemOnclick(ItemOnclick itemOnclick){
        this.itemOnclick=itemOnclick;

    }
}
