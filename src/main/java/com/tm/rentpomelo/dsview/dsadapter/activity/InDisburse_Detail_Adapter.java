/*
 * Lists money records, each showing a title, a creation time, a signed amount with its currency,
 * and a remark. setData replaces the list. onBindViewHolder passes the bean at each position to
 * the static holder, whose fields ButterKnife fills when the holder is built.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.Money_Bean;

import java.util.ArrayList;
import java.util.List;

public class InDisburse_Detail_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Money_Bean.DataBean> data = new ArrayList<>();

    public void setData(List<Money_Bean.DataBean> money) {
        data.clear();
        data.addAll(money);
        // Every call redraws all rows, so setData is meant for whole-list replacement.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Disburse_Detail_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.disburse_detail_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Disburse_Detail_AdapterHolder) holder).showDisburse_Detail_AdapterHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Static, so the holder works only with the bean passed to it and never touches the adapter's
     * list.
     */
    public static class Disburse_Detail_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.price_name_tv)
        TextView priceNameTv;
        public Disburse_Detail_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four @BindView fields through the generated ViewBinding class. This must
            // run before any bind call uses them.
            ButterKnife.bind(this,itemView);
        }
        void showDisburse_Detail_AdapterHolder(Money_Bean.DataBean bean){
            String money = bean.getMoney();
            contentTv.setText(bean.getTitle() + "");
            // The sign and unit follow this order. Type 1 is always "+…钻". Otherwise coin_type 2
            // is "-…心币". Otherwise a remark containing "转换" is "+…钻" and anything else is "-…钻".
            // For example, type 0, coin_type 1, remark "转换" and money "10" gives "+10钻".
            if (bean.getType() == 1) {
                priceTv.setText("+" + money + "钻");
            } else {
                if (bean.getCoin_type() == 2) {
                    priceTv.setText("-" + money + "心币");
                }else {
                    if (bean.getRemark().contains("转换")) {
                        priceTv.setText("+" + money + "钻");
                    } else {
                        priceTv.setText("-" + money + "钻");
                    }
                }
            }
            // Concatenating with "" turns the time into text, whatever its type.
            timeTv.setText(""+bean.getCreate_time());
            priceNameTv.setText(bean.getRemark() + "");
        }
    }
}
