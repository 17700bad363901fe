/*
 * Lists profession categories as a vertical menu with one highlighted entry. The selected row gets
 * a white background and a visible marker view; the others get a light grey background with the
 * marker gone. setData replaces the categories, setItem moves the highlight and rebinds every row,
 * and a tap reports the row's position through ItemOnclick so the caller can update the highlight.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.ProfessionBean;

import java.util.ArrayList;
import java.util.List;

public class Profession_Left_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned copy of the categories, changed only through setData, which clears it and then adds
     * the new entries.
     */
    private List<ProfessionBean.DataBean>
            data=new ArrayList<>();

    public void setData(List<ProfessionBean.DataBean>
                                data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  view= LayoutInflater.from(parent.getContext()).inflate(R.layout.profession_left_adapter,parent,false);
        return new Profession_Left_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       ((Profession_Left_AdapterHolder)holder).showProfession_Left_AdapterHolder(position,data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface ItemOnclick{
        void onCLick(int position);
    }
   ItemOnclick itemOnclick;

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    /**
     * Highlighted index. It defaults to 0, so the first category is marked; an index outside the
     * list marks none.
     */
    private int item=0;
    /**
     * notifyDataSetChanged makes every visible row compare its position with the new value, so
     * exactly the matching row switches to the highlighted look.
     */
    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }
    public  class Profession_Left_AdapterHolder extends  RecyclerView.ViewHolder{
        View left_v;
        TextView left_tv;

        public Profession_Left_AdapterHolder(View itemView) {
            super(itemView);
            left_v=itemView.findViewById(R.id.left_v);
            left_tv=itemView.findViewById(R.id.left_tv);
        }

        /**
         * Both branches set the background and the marker visibility, because a recycled row must
         * not keep the look of the row it showed before.
         */
        void  showProfession_Left_AdapterHolder(final int position, ProfessionBean.DataBean dataBean){
            left_tv.setText(dataBean.getJob());
            if (position==item){
                itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                left_v.setVisibility(View.VISIBLE);
            }else{
                itemView. setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                left_v.setVisibility(View.GONE);
            }
            // Reset on each bind so the captured position matches the category this holder now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  itemOnclick.onCLick(position);
                }
            });
        }
    }
}
