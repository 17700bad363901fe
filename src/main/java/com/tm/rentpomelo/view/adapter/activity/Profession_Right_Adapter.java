/*
 * Lists the professions of one category, one text row each, and reports a tapped profession's name
 * and id through RightInterface. setItems swaps in a new list and rebinds everything. Each bind
 * writes the name and attaches a click listener that captures that row's bean, so the callback
 * gets the data directly rather than a position.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.ProfessionBean;

import java.util.ArrayList;
import java.util.List;

public class Profession_Right_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned list. setItems replaces its contents instead of keeping a reference to the caller's
     * list.
     */
    private List<ProfessionBean.DataBean.ItemsBean> items=new ArrayList<>();

    public void setItems(List<ProfessionBean.DataBean.ItemsBean>
                                 items) {
        this.items.clear();
        this.items .addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.profession_right_adapter,parent,false);
        return new Profession_Right_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         ((Profession_Right_AdapterHolder) holder).showProfession_Right_AdapterHolder(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public   interface RightInterface{
        void onclick(String job,String jId);
    }
    RightInterface rightInterface;

    public void setRightInterface(RightInterface rightInterface) {
        this.rightInterface = rightInterface;
    }

    public  class    Profession_Right_AdapterHolder extends    RecyclerView.ViewHolder{
        TextView profession_name_tv;

        public Profession_Right_AdapterHolder(View itemView) {
            super(itemView);
            profession_name_tv=itemView.findViewById(R.id.profession_name_tv);
        }

        void showProfession_Right_AdapterHolder(final ProfessionBean.DataBean.ItemsBean itemsBean){
            // "" + turns the job value into text, so a null job shows as the word null instead of
            // reaching setText as null.
            profession_name_tv.setText(""+itemsBean.getJob());
            // The listener captures the bean itself, so the reported values belong to the row as
            // it was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     // Only the id is converted with "" +; the job name is passed unchanged, so
                     // the receiver gets the raw value for the name and a string for the id.
                     rightInterface.onclick(itemsBean.getJob(),""+itemsBean.getJ_id());
                }
            });
        }
    }
}
