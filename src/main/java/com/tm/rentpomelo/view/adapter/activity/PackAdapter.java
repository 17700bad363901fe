/*
 * Shows pack rows in a RecyclerView, each with an image, a name and a count, and outlines one
 * selected row in yellow. setRows replaces the backing list and setItemcheck moves the selection;
 * both force a full rebind. onBindViewHolder hands each row and its position to the holder, which
 * compares that position with itemcheck to pick the background. A tap only reports the position
 * through ItemClick, and the caller decides whether to move the selection with setItemcheck.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.PackBean;

import java.util.ArrayList;
import java.util.List;

public class PackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. setRows copies the entries in, so later changes to the caller's
     * list do not show until setRows is called again.
     */
    private List<PackBean.DataBean.RowsBean> rows=new ArrayList<>();

    public int getItemcheck() {
        return itemcheck;
    }

    /**
     * Rebinds every row so both the old and the new selected row redraw. For example, moving from
     * 0 to 2 clears row 0's outline and draws row 2's.
     */
    public void setItemcheck(int itemcheck) {
        this.itemcheck = itemcheck;
        notifyDataSetChanged();
    }

    /**
     * Index of the outlined row. It starts at 0, so the first row is marked once data arrives; a
     * value outside 0..size-1 outlines no row.
     */
    private int itemcheck=0;

    /**
     * Clears before adding, so the list is replaced rather than appended to. An empty list leaves
     * the adapter showing nothing.
     */
    public void setRows(List<PackBean.DataBean.RowsBean> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View   view=LayoutInflater.from(parent.getContext()).inflate(R.layout.packadapter,parent,false);
        return new PackAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       ((PackAdapterHolder) holder). showPackAdapterHolder(rows.get(position),position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public interface ItemClick{
        void onclickItem(int position);
    }
   ItemClick itemClick;
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public  class PackAdapterHolder extends   RecyclerView.ViewHolder{
        ImageView back_iv;
        TextView back_name_tv;
        TextView back_num_tv;
        TextView back_tv;
        RelativeLayout pack_adapter_layout;

        public PackAdapterHolder(View itemView) {
            super(itemView);
            back_iv=itemView.findViewById(R.id.back_iv);
            back_name_tv=itemView.findViewById(R.id.back_name_tv);
            back_num_tv=itemView.findViewById(R.id.back_num_tv);
            back_tv=itemView.findViewById(R.id.back_tv);
            pack_adapter_layout=itemView.findViewById(R.id.pack_adapter_layout);
        }

        void showPackAdapterHolder(PackBean.DataBean.RowsBean rowsBean, final int position){
            Glide.with(itemView.getContext()).load(rowsBean.getImg()).into(back_iv);
            // The "" + concatenation turns any value, including null, into text, so the name and
            // the count can be set the same way.
            back_name_tv.setText(""+rowsBean.getName());
            back_num_tv.setText(""+rowsBean.getNum());
            // The else branch must clear the background because holders are recycled; without it,
            // a reused holder would keep the outline of an earlier selected row.
            if (itemcheck==position){
                pack_adapter_layout.setBackground(itemView.getResources().getDrawable(R.drawable.round_bc_all_line_yellow_4));
            }else {
                pack_adapter_layout.setBackground(null);
            }
            // The listener is replaced on every bind, so it reports the position this holder was
            // last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.onclickItem(position);
                }
            });


        }
    }
}
