/*
 * Shows VIP purchase options in a list, each row with a duration text, a price wrapped in a yuan
 * sign and suffix, and a checkbox. setRows replaces the adapter's own list and redraws every row.
 * Checkbox state is not kept here: binding reads it by position from the static buyCheck list on
 * DsBuy_Vip_Activity, so that list needs at least as many entries as there are rows. Only user
 * presses on a checkbox reach the registered listener, which gets the row position.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.user.DsBuy_Vip_Activity;
import com.tm.rentpomelo.bean.usercenter.VipBean;

import java.util.ArrayList;
import java.util.List;

public class InBuy_Vip_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VipBean.RowsBean> rows = new ArrayList<>();


    /**
     * Copies the elements into the adapter-owned list rather than keeping the caller's list, then
     * redraws all rows; a null argument throws at addAll.
     */
    public void setRows(List<VipBean.RowsBean> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Buy_Vip_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_vip_adapter, parent, false));

    }

    public class Buy_Vip_AdapterHolder extends RecyclerView.ViewHolder {
        TextView time_tv;
        CheckBox vip_check;
        TextView price_tv;

        public Buy_Vip_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            time_tv = itemView.findViewById(R.id.time_tv);
            vip_check = itemView.findViewById(R.id.vip_check);
            price_tv = itemView.findViewById(R.id.price_tv);
        }

        void showBuy_Vip_AdapterHolder(int position) {
            time_tv.setText(rows.get(position).getEnd_time_text());
            price_tv.setText("￥" + rows.get(position).getPrice() + "元");
            // A recycled holder still carries the previous row's listener at this point, so this
            // setChecked can fire it.
            vip_check.setChecked(DsBuy_Vip_Activity.buyCheck.get(position));
            vip_check.setOnCheckedChangeListener((compoundButton, b) -> {
                // The isPressed check lets a change made by a real touch through and drops the
                // programmatic setChecked above.
                if (compoundButton.isPressed()) {
                    // setBuy_vip_listener must have been called before the user taps.
                    buy_vip_listener.Onclick(position);
                }
            });
        }

    }

    Buy_VIP_Listener buy_vip_listener;

    public void setBuy_vip_listener(Buy_VIP_Listener buy_vip_listener) {
        this.buy_vip_listener = buy_vip_listener;
    }

    public interface Buy_VIP_Listener {
        void Onclick(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Buy_Vip_AdapterHolder) holder).showBuy_Vip_AdapterHolder(position);

    }


    @Override
    public int getItemCount() {
        return rows.size();
    }
}
