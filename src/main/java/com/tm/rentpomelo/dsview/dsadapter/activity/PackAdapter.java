/*
 * Shows pack items as rows with an image, a name and a count, and outlines one row as the current
 * choice. The owner sets the rows with setRows, sets the choice with setItemcheck and reads it
 * with getItemcheck. Taps come back through ItemClick, and the adapter itself never moves the
 * choice on a tap.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.PackBean;

import java.util.ArrayList;
import java.util.List;

public class PackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ItemClick itemClick;
    /**
     * Starts at 0, so the first row is outlined as soon as rows exist. An index past the end
     * outlines nothing.
     */
    private int itemcheck=0;

    public int getItemcheck() {
        return itemcheck;
    }

    public void setItemcheck(int itemcheck) {
        this.itemcheck = itemcheck;
        notifyDataSetChanged();
    }

    private List<PackBean.DataBean.RowsBean> rows=new ArrayList<>();
    /**
     * Copies the list but leaves the choice index as it is, so after new rows arrive the index may
     * point at a different item or past the end.
     */
    public void  setRows(List<PackBean.DataBean.RowsBean> rowsBeans){
        rows.clear();
        rows.addAll(rowsBeans);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.packadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PackAdapterHolder)holder).showPackAdapterHolder(rows.get(position),position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class PackAdapterHolder extends RecyclerView.ViewHolder {
        ImageView back_iv;
        TextView back_name_tv,back_num_tv,back_tv;
        RelativeLayout pack_adapter_layout;
        public PackAdapterHolder(@NonNull View itemView) {
            super(itemView);
            back_iv=itemView.findViewById(R.id.back_iv);
            back_name_tv=itemView.findViewById(R.id.back_name_tv);
            back_num_tv=itemView.findViewById(R.id.back_num_tv);
            back_tv=itemView.findViewById(R.id.back_tv);
            pack_adapter_layout=itemView.findViewById(R.id.pack_adapter_layout);
        }
        void showPackAdapterHolder(PackBean.DataBean.RowsBean rowsBean, int position){
            Glide.with(itemView.getContext()).load(rowsBean.getImg()).into(back_iv);
            back_name_tv.setText(""+rowsBean.getName());
            // The empty-string prefix turns the value into a String, so setText takes it as text.
            // A null value shows as "null".
            back_num_tv.setText(""+rowsBean.getNum());
            if (itemcheck==position){
                pack_adapter_layout.setBackground(itemView.getResources().getDrawable(R.drawable.round_bc_all_line_yellow_4));
            }else{
                // Clearing is needed because holders are reused across positions and would
                // otherwise keep another row's outline.
                pack_adapter_layout.setBackground(null);
            }
            // Reports the position captured at bind time. The listener must be set before the
            // first tap.
            itemView.setOnClickListener(v->{
                itemClick.onclickItem(position);
            });

        }
    }
    public interface ItemClick{
        void onclickItem(int postion);
    }
    public void setItemClick(ItemClick itemClicks){
        this.itemClick=itemClicks;
    }
}
