/*
 * Shows a list of VIP purchase options from the rows passed to setRows, each row with an end-time
 * label, a price and a check box. A row's checked state is not kept here; it is read from the
 * static Buy_Vip_Activity.buyCheck by position. When the user taps a box, the row's position goes
 * to the registered Buy_VIP_Listener, and the caller must update buyCheck and refresh the list.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.VipBean;
import com.tm.rentpomelo.view.activity.user.Buy_Vip_Activity;

import java.util.ArrayList;
import java.util.List;

public class Buy_Vip_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int itemCheck = 0;

    public void setItemCheck(int itemCheck) {
        this.itemCheck = itemCheck;
    }

    Buy_VIP_Listener buy_vip_listener;

    /**
     * The adapter owns this copy of the rows, because setRows replaces its contents rather than
     * keeping the caller's list. Later edits to the caller's list do not show until setRows is
     * called again.
     */
    private List<VipBean.RowsBean> rows = new ArrayList<>();

    public void setRows(List<VipBean.RowsBean> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Buy_Vip_AdapterHolder buy_vip_adapterHolder = new Buy_Vip_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_vip_adapter, parent, false));
        return buy_vip_adapterHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Buy_Vip_AdapterHolder mholder = (Buy_Vip_AdapterHolder) holder;
        mholder.showBuy_Vip_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class Buy_Vip_AdapterHolder extends RecyclerView.ViewHolder {


        TextView time_tv, price_tv;
        CheckBox vip_check;

        public Buy_Vip_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            time_tv = itemView.findViewById(R.id.time_tv);
            vip_check = itemView.findViewById(R.id.vip_check);
            price_tv = itemView.findViewById(R.id.price_tv);
        }


        void showBuy_Vip_AdapterHolder(final int position) {

            time_tv.setText(rows.get(position).getEnd_time_text());
            // The price is wrapped in yuan symbols, so a price of 30 shows as "￥30元".
            price_tv.setText("￥" + rows.get(position).getPrice() + "元");
            // Buy_Vip_Activity.buyCheck must have an entry for every position in rows. setChecked
            // runs while the previous bind's listener is still attached, so that listener also
            // sees this change.
            vip_check.setChecked(Buy_Vip_Activity.buyCheck.get(position));
            vip_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // only react to user taps, not to programmatic setChecked calls
                    if (compoundButton.isPressed()){
                        buy_vip_listener.Onclick(position);

                    }
                }
            });
        }
    }


    /**
     * Call this before any box can be tapped, since the check listener calls buy_vip_listener
     * without a null check.
     */
    public void setBuy_vip_listener(Buy_Vip_Adapter.Buy_VIP_Listener buy_vip_listener) {
        this.buy_vip_listener = buy_vip_listener;
    }

    public interface Buy_VIP_Listener {
        void Onclick(int position);
    }

}
