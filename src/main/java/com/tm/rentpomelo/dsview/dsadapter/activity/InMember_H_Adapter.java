/*
 * Shows membership tiers in a RecyclerView, one row per MemberNonle_Bean.RowsBean. setRows
 * replaces the list and setH_int_click picks the highlighted row, and both redraw every row. When
 * a row is bound, its inner holder reads the adapter's rows and h_int_click directly. It picks a
 * badge by noble_id, a border by whether the row is selected, and sets the price and gift texts.
 * Taps go to the ItemOnclick listener.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.MemberNonle_Bean;

import java.util.ArrayList;
import java.util.List;

public class InMember_H_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until another
     * index is set.
     */
    private int h_int_click=0;
   private List<MemberNonle_Bean.RowsBean>rows=new ArrayList<>();
    public void  setH_int_click(int h_int_click){
        this.h_int_click=h_int_click;
        notifyDataSetChanged();
    }
    ItemOnclick itemOnclick;
    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public interface ItemOnclick {
        void Onclick(int noble_id,int position);
    }
    public void setRows( List<MemberNonle_Bean.RowsBean> rows) {
        // The elements are copied into the adapter's own list, so later edits to the caller's list
        // do not show until setRows runs again.
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Member_H_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.member_h_adapterholder,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Member_H_AdapterHolder) holder).showMember_H_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
    /**
     * Non-static so that binding can read the outer adapter's rows, h_int_click and itemOnclick.
     */
    public  class  Member_H_AdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.vip_iv)
        ImageView vipIv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        public Member_H_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        void showMember_H_AdapterHolder(int position){
            // Each noble_id from 1 through 5 picks one badge. For any other value no load is made,
            // and vipIv keeps the image from the row this holder showed before.
            if (rows.get(position).getNoble_id()==1){
                Glide.with(itemView.getContext()).load(R.mipmap.dsimg_pw).into(vipIv);
            }else if (rows.get(position).getNoble_id()==2){
                Glide.with(itemView.getContext()).load(R.mipmap.dsimg_jw).into(vipIv);
            }else if (rows.get(position).getNoble_id()==3){
                Glide.with(itemView.getContext()).load(R.mipmap.dsimg_qw).into(vipIv);
            }else if (rows.get(position).getNoble_id()==4){
                Glide.with(itemView.getContext()).load(R.mipmap.dsimg_hd).into(vipIv);
            }else if (rows.get(position).getNoble_id()==5){
                Glide.with(itemView.getContext()).load(R.mipmap.dsimg_god).into(vipIv);
            }

           // Both branches set a background, so a recycled holder does not keep an earlier
           // highlight. For example, with h_int_click 2 only the row at position 2 gets
           // boder_all_circular_yellpw_10.
           if (position==h_int_click){
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_circular_yellpw_10));
           }else {
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle));
        }
            // Price and gift amounts are concatenated as the bean returns them, with no number
            // formatting.
            priceTv.setText(rows.get(position).getPrice()+"钻");
            contentTv.setText("赠送金额"+rows.get(position).getGive()+"钻");
        // Callback arguments are (noble_id, position); itemOnclick must be set before any tap or
        // the click throws a NullPointerException.
        itemView.setOnClickListener(v->itemOnclick.Onclick(rows.get(position).getNoble_id(),position));
    }
    }

}
