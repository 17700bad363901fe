/*
 * Feeds gift-income records into a RecyclerView. setData copies a new list into the adapter and
 * redraws. Each bound row looks up its IncomeBean.DataBean by position in the adapter's list. From
 * it, the row loads the header image with Glide and fills the giver/recipient line, the time and
 * the amount.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.bean.activity.IncomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists gift income rows; tapping the avatar opens UserInfoActivity for the row's sender.
 */
public class Income_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
 private List<IncomeBean.DataBean>data=new ArrayList<>();
 /**
  * Clears, then addAll into the adapter's own list, so the caller's list is not held and a later
  * setData fully replaces the earlier rows.
  */
 public void setData( List<IncomeBean.DataBean>data){
     this.data.clear();
     this.data.addAll(data);
     notifyDataSetChanged();
 }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Income_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.income_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    Income_AdapterHolder income_adapterHolder= (Income_AdapterHolder) holder;
    income_adapterHolder.showIncome_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public  class  Income_AdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.online_image)
        ImageView online_image;
        @BindView(R.id.dsz_tv)
        TextView dszTv;
        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        public Income_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void showIncome_AdapterHolder(int postion){
            Glide.with(itemView.getContext()).load(data.get(postion).getHeader_img()).into(online_image);
            dszTv.setText("["+data.get(postion).getNick_name()+"]"+"赠送["+data.get(postion).getTo_user()+"]");
            time_tv.setText(data.get(postion).getCreate_time());
            // getTotal is parsed as a double and rounded to a whole number, so "12.6" becomes "13"
            // and shows as "+13钻". A string that does not parse as a number makes Double.valueOf
            // throw.
            String money=  String.format("%.0f",Double.valueOf(data.get(postion).getTotal()));
            priceTv.setText("+"+money+"钻");
            // The listener looks up the row by the position captured at bind time and passes its
            // user_id as the "user_id" extra.
            online_image.setOnClickListener(v->itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",data.get(postion).getUser_id())));

        }
    }
}
