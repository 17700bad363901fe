/*
 * Adapter showing VIP options as images taken from resource ids in each Vip_bean, and reporting
 * the tapped position through OnitemCheck. setIntegerList replaces the rows with a copy of the
 * given list and redraws them all.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.Vip_bean;

import java.util.ArrayList;
import java.util.List;

public class Open_Vip_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Vip_bean> integerList=new ArrayList<>();
    public void setIntegerList(List<Vip_bean> integerList) {
        this.integerList.clear();
       this.integerList.addAll(integerList);
       notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Open_Vip_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.open_vip_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Open_Vip_AdapterHolder)holder).showOpen_Vip_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return integerList.size();
    }

     public class Open_Vip_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView vip_iv;
        public Open_Vip_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            vip_iv=itemView.findViewById(R.id.vip_iv);
        }

        void showOpen_Vip_AdapterHolder(int position){

                // getImgid must return a resource id, not a URL, because setImageResource loads
                // from the app's resources.
                vip_iv.setImageResource(integerList.get(position).getImgid());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler calls onitemCheck directly, so setOnitemCheck must run
                    // before a row is tapped; position is the one captured at this bind.
                    onitemCheck.itemCheck(position);
                }
            });
        }
    }
    OnitemCheck onitemCheck;
    public void setOnitemCheck(OnitemCheck onitemCheck){
        this.onitemCheck=onitemCheck;
    }
    public interface OnitemCheck{
        /**
         * position is zero-based in the list given to setIntegerList.
         */
        void itemCheck(int position);
    }
}
