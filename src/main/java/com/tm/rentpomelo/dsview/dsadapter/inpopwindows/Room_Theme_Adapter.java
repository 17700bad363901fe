/*
 * Adapter for a list of room theme backgrounds: each row loads its item's image with Glide, and a
 * tap passes the row position to the registered themeListener. setData replaces the rows with a
 * copy of the given list and redraws them all.
 */
package com.tm.rentpomelo.dsview.dsadapter.inpopwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.BGBean;

import java.util.ArrayList;
import java.util.List;

public class Room_Theme_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BGBean.DataBean> data=new ArrayList<>();
    public void setData(List<BGBean.DataBean> data){
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Must be set before any row is tapped, since the click handler calls the listener directly.
     */
    public void setThemeListener(themeListener themeListener) {
        this.themeListener = themeListener;
    }

    themeListener themeListener;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.room_theme_adapter,parent,false);
        return new Room_Theme_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Room_Theme_AdapterHolder)holder).showRoom_Theme_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

   public class Room_Theme_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView room_them_image;
        public Room_Theme_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            room_them_image=itemView.findViewById(R.id.room_them_image);
        }
        void showRoom_Theme_AdapterHolder(int position){
            Glide.with(itemView.getContext()).load(data.get(position).getImg()).into(room_them_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time matches the data because data changes
                    // only through setData, which rebinds every row.
                    themeListener.Onclick(position);
                }
            });
        }
    }
    public  interface themeListener{
        /**
         * Receives the zero-based index of the tapped theme in the list passed to setData.
         */
        void  Onclick(int potion);
    }
}
