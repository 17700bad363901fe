/*
 * Lists ProfessionBean entries by their job text. The row at the selected index gets a white
 * background and a visible marker view, and every other row gets a gray background with the marker
 * hidden. Taps are only reported through ItemOnclick. The owner moves the selection with setItem,
 * which refreshes every row.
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
import com.tm.rentpomelo.bean.login.ProfessionBean;

import java.util.ArrayList;
import java.util.List;

public class Profession_Left_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selected position. The default of 0 highlights the first entry.
     */
    private int item=0;
    private List<ProfessionBean.DataBean> data=new ArrayList<>();
    /**
     * Copies the list and refreshes. The selected index is kept, so it can fall past the new end
     * and highlight nothing.
     */
    public void setData(List<ProfessionBean.DataBean> dataBeans){
        data.clear();
        data.addAll(dataBeans);
        notifyDataSetChanged();
    }
    ItemOnclick itemOnclick;
    public void setItemOnclick(ItemOnclick itemOnclicks){
        this.itemOnclick=itemOnclicks;
    }
    public void setItem(int item){
        this.item=item;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new Profession_Left_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.profession_left_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Profession_Left_AdapterHolder)holder).showProfession_Left_AdapterHolder(position,data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Profession_Left_AdapterHolder extends RecyclerView.ViewHolder {
        View left_v;
        TextView left_tv;
        public Profession_Left_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            left_v=itemView.findViewById(R.id.left_v);
            left_tv=itemView.findViewById(R.id.left_tv);

        }
        void showProfession_Left_AdapterHolder(int position,ProfessionBean.DataBean dataBean){
            left_tv.setText(dataBean.getJob());
            if (position==item){
                itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                left_v.setVisibility(View.VISIBLE);
            }else{
                itemView.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                // Both branches must run because holders are recycled. GONE takes the marker out
                // of the layout for unselected rows.
                left_v.setVisibility(View.GONE);
            }
            // The tap only reports the position. The highlight does not change until setItem is
            // called.
            itemView.setOnClickListener(v->{
                itemOnclick.onCLick(position);
            });
        }
    }
    public interface ItemOnclick{
        void onCLick(int position);
    }
}
