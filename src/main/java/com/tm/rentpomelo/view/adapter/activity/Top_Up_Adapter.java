/*
 * Shows a history of money records, one row per RollBean.DataBean, with a description, a creation
 * time and a trade type. setData copies the records and redraws. The static holder binds its three
 * text views with ButterKnife and fills them from the record that onBindViewHolder hands it.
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

public class Top_Up_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RollBean.DataBean> data = new ArrayList<>();

    /**
     * The caller's list is copied, so later changes to it are not shown until setData runs again.
     */
    public void setData(List<RollBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Top_Up_AdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.top_up_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Top_Up_AdapterHolder viewHolder = (Top_Up_AdapterHolder) holder;
        viewHolder.showTop_Up_AdapterHolder(data.get(position));

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Top_Up_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.price_name_tv)
        TextView priceNameTv;

        public Top_Up_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        void showTop_Up_AdapterHolder(RollBean.DataBean dataBean) {
            // Type 1 shows a fixed prefix, the amount and the remark run together with no
            // separator: amount 50 and remark abc give the prefix followed by 50abc. Every other
            // type shows a different prefix and the amount only.
            if (dataBean.getType() == 1) {
                contentTv.setText("充值" + dataBean.getMoney() + dataBean.getRemark());

            } else {
                contentTv.setText("提现" + dataBean.getMoney());
            }
            // The time and trade type are shown exactly as received, with no formatting.
            timeTv.setText(dataBean.getCreate_time());
            priceNameTv.setText(dataBean.getTrade_type());

        }


    }
}
