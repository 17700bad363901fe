/*
 * Lists money records from Money_Bean.DataBean. setData replaces the adapter's copy and redraws.
 * onBindViewHolder hands the row's bean straight to the static holder. The holder formats the
 * amount to one decimal, picks a sign and unit suffix from type, remark, title and coin_type, and
 * shows remark, title and time as text.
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
import com.tm.rentpomelo.bean.usercenter.Money_Bean;

import java.util.ArrayList;
import java.util.List;

public class Income_Detail_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Money_Bean.DataBean>data=new ArrayList<>();
   public void  setData(List<Money_Bean.DataBean>data){
       this.data.clear();
       this.data.addAll(data);
       notifyDataSetChanged();
   }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Income_Detail_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_income_detail,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    Income_Detail_AdapterHolder income_detail_adapterHolder= (Income_Detail_AdapterHolder) holder;
    income_detail_adapterHolder.showIncome_Detail_AdapterHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public static  class  Income_Detail_AdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.users_tv)
        TextView usersTv;

        public Income_Detail_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showIncome_Detail_AdapterHolder(Money_Bean.DataBean dataBean) {

            // Rounds to one decimal place, so money "12.34" becomes "12.3". Every branch below
            // uses this same string.
            String smony= String.format("%.1f",Double.valueOf(dataBean.getMoney()));
            if (dataBean.getType()==1){//type 1:收入
//            coin_type 2:心币
                if (dataBean.getRemark().equals("收入")||dataBean.getRemark().equals("解锁")){
                    priceTv.setText("+"+smony+"魅力值");
                }else if (dataBean.getRemark().equals("锁定")) {
                    priceTv.setText(smony+"钻");
                }
                else if (dataBean.getTitle().contains("红包退回")) {
                    priceTv.setText(smony+"心币");
                }else if (dataBean.getCoin_type()==2){
                    priceTv.setText("+"+smony+"心币");
                }else {


                    priceTv.setText("+"+smony+"钻");
                }
            }else {
                // Any type other than 1 shows a minus sign, such as "-12.3魅力值", whatever remark or
                // coin_type hold.
                priceTv.setText("-"+smony+"魅力值");
            }
            // Concatenating with "" turns a null field into the text "null" instead of throwing.
            usersTv.setText(""+dataBean.getRemark());
            contentTv.setText(""+dataBean.getTitle());
            timeTv.setText(""+dataBean.getCreate_time());
        }
    }
}
