/*
 * Shows a list of city entries, each with an amount and a count, and outlines one chosen row with
 * a different red border. The owner fills the list with setCity, marks the chosen position with
 * setItem_int and receives taps through ItemOnclick. Both setters call notifyDataSetChanged, so
 * every visible row is rebound with the new data or selection.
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

public class City_Red_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SendRedBean.CityDTO> city=new ArrayList<>();
    /**
     * Position of the outlined row; -1 matches no index, so no row is outlined until setItem_int
     * is called.
     */
    private int item_int=-1;
    private  ItemOnclick itemOnclick;
    public City_Red_Adapter(){

        notifyDataSetChanged();
    }

    public void setItem_int(int item_int) {
        this.item_int = item_int;
        notifyDataSetChanged();

    }

    public void setCity(List<SendRedBean.CityDTO> city) {
        this.city = city;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return city.size();
    }
    public class City_Red_AdapterHolder extends RecyclerView.ViewHolder{
        TextView tv2;
        TextView num_tv;
        RelativeLayout city_red_layout;
        public City_Red_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            tv2=itemView.findViewById(R.id.tv2);
            num_tv=itemView.findViewById(R.id.num_tv);
            city_red_layout=itemView.findViewById(R.id.city_red_layout);

        }
        /**
         * Compares postion with item_int on every bind, so after setItem_int(2) row 2 gets
         * boder_all_red_4 and every other row gets boder_all_red_4_1; setting the background in
         * both branches keeps a recycled row from carrying the old outline.
         */
        void showCity_Red_Adapter(int postion){
            tv2.setText(city.get(postion).getGive_amount());
            num_tv.setText(city.get(postion).getNum()+"个");
            if(item_int==postion){
                city_red_layout.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_red_4));
            }else {
                city_red_layout.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_red_4_1));
            }

            // The tap only reports the position to itemOnclick, so the owner decides whether to
            // call setItem_int; setItemOnclick must be called before a row is tapped.
            itemView.setOnClickListener(v->{
                itemOnclick.Onclick(postion);

            });

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new City_Red_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.city_red_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        City_Red_AdapterHolder holder1=(City_Red_AdapterHolder)holder;
        holder1.showCity_Red_Adapter(position);

    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public interface ItemOnclick{
        public void Onclick(int postion);
    }
}
