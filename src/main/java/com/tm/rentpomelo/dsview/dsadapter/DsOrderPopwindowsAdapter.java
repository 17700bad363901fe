/*
 * Lists a fixed array of option strings, and each row has a text and a checkbox. The checked state
 * is read from the static list OrderPopwindows.check at the row's position, so that list needs at
 * least as many entries as the array. A touch on a checkbox does not change that list here; it
 * only calls OrderPopListener.Onclick with the position, and the popup updates check and redraws
 * the list.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.dspopwindows.OrderPopwindows;

public class DsOrderPopwindowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The array is held by reference, and its length is the item count, so rows cannot be added
   * without replacing the adapter.
   */
  String []resun;
  OrderPopListener orderPopListener;
  public DsOrderPopwindowsAdapter(String []resun){
      this.resun=resun;
  }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderPopwindowsAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orderpopwindowsadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderPopwindowsAdapterHolder orderPopwindowsAdapterHolder=(OrderPopwindowsAdapterHolder) holder;
        orderPopwindowsAdapterHolder.showOrderPopwindowsAdapterHolder(position);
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
        void showOrderPopwindowsAdapterHolder(int position){
          content_tv.setText(resun[position]);
          // The state is set before the new listener is attached. A listener left from a recycled
          // row still sees this change, but its isPressed test drops it.
          balance_check.setChecked(OrderPopwindows.check.get(position));
          balance_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
              if (buttonView.isPressed()) {//当被手动点击时才触发
                 // setOrderPopListener must have been called before any touch, and the listener
                 // receives only the position, not the new checked value.
                 orderPopListener.Onclick(position);
              }
          });
        }
    }

    public void setOrderPopListener(OrderPopListener orderPopListener) {
        this.orderPopListener = orderPopListener;
    }

    public interface OrderPopListener{
      void Onclick(int pression);
    }
}
