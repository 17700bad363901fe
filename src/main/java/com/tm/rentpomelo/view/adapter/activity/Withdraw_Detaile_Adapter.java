/*
 * Lists money records from RollBean. Each row shows a signed amount with a unit label, a status, a
 * creation time and a trade type. setData replaces the adapter's copy of the records and refreshes
 * the whole list. The row count equals the record count, and each bind reads its own position.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.RollBean;

import java.util.ArrayList;
import java.util.List;

public class Withdraw_Detaile_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter. setData copies the caller's elements in, so changes the caller makes
     * later are not seen.
     */
    private List<RollBean.DataBean> data = new ArrayList<>();
    public void setData(List<RollBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Withdraw_Detaile_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.withdraw_detaile_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Withdraw_Detaile_AdapterHolder viewHolder = (Withdraw_Detaile_AdapterHolder) holder;
         viewHolder.showWithdraw_Detaile_AdapterHolder(data.get(position));

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public static class Withdraw_Detaile_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.price_name_tv)
        TextView priceNameTv;
        @BindView(R.id.wiht_tv)
        TextView wiht_tv;

        public Withdraw_Detaile_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

         void  showWithdraw_Detaile_AdapterHolder(RollBean.DataBean data){
             // Rounds to one decimal using the device's default locale, so 12.34 becomes "12.3"
             // and some locales write a comma. getMoney must not return null, because doubleValue
             // is called on its result.
             String mony = String.format("%.1f",data.getMoney().doubleValue());

             // Only type 1 gets a plus sign and the first unit label. Every other type, including
             // 0 or any unknown value, gets a minus sign and a different label. For example, type
             // 1 with money 5 shows "+5.0" followed by the first label.
             if(data.getType()==1){
                 contentTv.setText("+"+mony+"钻");
             }else {
                 contentTv.setText("-"+mony+"魅力值");
             }

             // Status, time and trade type go straight to setText with no formatting in this
             // adapter.
             wiht_tv.setText(data.getStatus());
             timeTv.setText(data.getCreate_time());

             priceNameTv.setText(data.getTrade_type());


         }
    }
}
