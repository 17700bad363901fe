/*
 * Shows one level of a place picker from whichever of three lists is non-empty, checked in
 * priority order: the JsonBean list, then the CityBean list, then the area strings. getItemCount
 * and the holder apply the same order, so both read the same source. To show a lower level, the
 * caller must empty every higher-priority list. One row, chosen with setItemClick, is drawn
 * highlighted, and taps report their position to a CityPopListener.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.JsonBean;

import java.util.ArrayList;
import java.util.List;

public class City_PopupWAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * -1 means no row is highlighted, since no position equals it.
     */
    private int itemClick=-1;
    private List<JsonBean.CityBean> city=new ArrayList<>();
    List<JsonBean> list=new ArrayList<>();
    private List<String>area=new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    public void setArea(List<String> area) {
        this.area.clear();
        this.area.addAll(area);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<JsonBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @SuppressLint("NotifyDataSetChanged")
    public void setCity(List<JsonBean.CityBean> city) {
        this.city.clear();
        this.city.addAll(city);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new City_PopupWAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.city_popupadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((City_PopupWAdapterHolder)holder).showCity_PopupWAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // Example: with list empty, city holding 3 entries and area 10, the count is 3 and area is
        // ignored until city is emptied too.
        List<?>data;
        if (list.size()>0){
            data=list;
        }else {
            if (city.size()>0){
                data=city;
            }else {
                data=area;
            }
        }
        return data.size();
    }

    public class City_PopupWAdapterHolder extends RecyclerView.ViewHolder {
        TextView city_1;
        public City_PopupWAdapterHolder(@NonNull View itemView) {
            super(itemView);
            city_1=itemView.findViewById(R.id.city_1);
        }
        void showCity_PopupWAdapterHolder(int position){
            String city=null;
            // Must follow the same priority as getItemCount, or position could index past the end
            // of a shorter list.
            if (list.size()>0){
                city=list.get(position).getName();
            }else {
                // Qualified with the outer class because the local variable city shadows the
                // field.
                if (City_PopupWAdapter.this.city.size()>0){
                    city=City_PopupWAdapter.this.city.get(position).getName();
                }else {
                    city=area.get(position);
                }
            }

            city_1.setText(city);
            // Only the row matching itemClick gets the blue background and white text; every other
            // row is reset to white and grey, which a recycled row needs to lose an earlier
            // highlight.
            if (position==itemClick){
                itemView.setBackgroundColor(Color.parseColor("#7DC2FF"));
                city_1.setTextColor(Color.parseColor("#ffffff"));
            }else {
                itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                city_1.setTextColor(Color.parseColor("#666666"));
            }
            // The adapter doesn't move the highlight on tap; the caller calls setItemClick to show
            // the choice, and the listener must be set before any tap.
            itemView.setOnClickListener(view ->cityPopListener.Onclick(position));


        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItemClick(int itemClick) {
        this.itemClick = itemClick;
        notifyDataSetChanged();
    }

    CityPopListener cityPopListener;

    public void setCityPopListener(CityPopListener cityPopListener) {
        this.cityPopListener = cityPopListener;
    }

    public interface CityPopListener{
        void Onclick(int position);
    }

}
