/*
 * Lists reason strings, one row each with a checkbox, for the OrderPopwindows popup. Each box
 * shows the value at the same index in the static OrderPopwindows.check list, and a user tap is
 * passed to OrderPopListener with the row index. The adapter itself never writes that list, so a
 * box keeps a new state only once the list is changed and the row rebound.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.popwindows.OrderPopwindows;

public class OrderPopwindowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    String []resun;
    public OrderPopwindowsAdapter(String []resun) {
        this.resun = resun;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderPopwindowsAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orderpopwindowsadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((OrderPopwindowsAdapterHolder)holder).showOrderPopwindowsAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return resun.length;
    }
    public class OrderPopwindowsAdapterHolder extends RecyclerView.ViewHolder{
        TextView content_tv;
        CheckBox balance_check;
        public OrderPopwindowsAdapterHolder(@NonNull View itemView) {
            super(itemView);
            content_tv=itemView.findViewById(R.id.content_tv);
            balance_check=itemView.findViewById(R.id.balance_check);
        }
        /**
         * check must hold at least resun.length entries; the isPressed test stops setChecked and
         * any listener left from an earlier bind from reporting programmatic changes.
         */
        void showOrderPopwindowsAdapterHolder(int p){
            content_tv.setText(resun[p]);
            balance_check.setChecked(OrderPopwindows.check.get(p));
            balance_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()){
                orderPopListener.Onclick(p);
            }
            });
        }
    }
  public interface  OrderPopListener{
        void Onclick(int p);
  }
    OrderPopListener orderPopListener;

    public void setOrderPopListener(OrderPopListener orderPopListener) {
        this.orderPopListener = orderPopListener;
    }
}
