/*
 * Lists one profession's ItemsBean entries by job name. On a tap it passes the job name and its
 * j_id, as text, to a RightInterface.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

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

public class Profession_Right_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProfessionBean.DataBean.ItemsBean> items=new ArrayList<>();
    /**
     * Replaces the list instead of appending to it, so each call shows only the new entries. An
     * empty list clears the rows.
     */
    public void setItems(List<ProfessionBean.DataBean.ItemsBean> itemsBeans){
        items.clear();
        items.addAll(itemsBeans);
        notifyDataSetChanged();
    }
    RightInterface rightInterface;
    public void setRightInterface(RightInterface rightInterfaces){
        this.rightInterface=rightInterfaces;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Profession_Right_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.profession_right_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Profession_Right_AdapterHolder)holder).showProfession_Right_AdapterHolder(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Profession_Right_AdapterHolder extends RecyclerView.ViewHolder {
        TextView profession_name_tv;
        public Profession_Right_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            profession_name_tv=itemView.findViewById(R.id.profession_name_tv);
        }
        void showProfession_Right_AdapterHolder(ProfessionBean.DataBean.ItemsBean beanItem){
            // The empty-string prefix makes the label a String, so a null job shows as "null"
            // here, while the tap passes the raw value.
            profession_name_tv.setText(""+beanItem.getJob());
            itemView.setOnClickListener(v->{
                // The id becomes text by concatenation. The listener is read at tap time, so
                // setRightInterface must come before the first tap.
                rightInterface.onclick(beanItem.getJob(),""+beanItem.getJ_id());

            });
        }
    }
    public interface RightInterface{
        void onclick(String name,String id);
    }
}
