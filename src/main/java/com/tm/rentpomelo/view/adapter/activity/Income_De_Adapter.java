/*
 * Shows one row per Income_Detail_Bean.DataBean: a Glide-loaded avatar, a nickname label and the
 * total rounded to whole diamonds, with the avatar opening UserInfoActivity. setData replaces the
 * adapter's own list and refreshes every row. onBindViewHolder passes only the position to the
 * inner holder, which reads the outer data list directly because it is a non-static inner class.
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
import com.tm.rentpomelo.bean.activity.Income_Detail_Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-user income totals; each row shows the nickname, a rounded total and links to the
 * recipient's profile.
 */
public class Income_De_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setData copies the caller's elements in, so later changes to the
     * caller's list are not shown until setData runs again.
     */
    private List<Income_Detail_Bean.DataBean>data=new ArrayList<>();
    /**
     * Clears then copies, so the shown rows always equal the latest call; null input throws.
     */
    public void setData( List<Income_Detail_Bean.DataBean>data){
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderIncome_De_Adapter(LayoutInflater.from(parent.getContext()).inflate(R.layout.income_de_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder creates only HolderIncome_De_Adapter, and there is
    // a single view type.
    HolderIncome_De_Adapter holderIncome_de_adapter= (HolderIncome_De_Adapter) holder;
     holderIncome_de_adapter.showHolderIncome_De_Adapter(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Non-static, so its bind method can index the outer data list; the position it gets must be
     * valid for that list at bind time.
     */
    public  class  HolderIncome_De_Adapter extends RecyclerView.ViewHolder{
     @BindView(R.id.online_image)
     ImageView online_image;
        @BindView(R.id.dsz_tv)
        TextView dszTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        public HolderIncome_De_Adapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void showHolderIncome_De_Adapter(int postion){
         Glide.with(itemView.getContext()).load(data.get(postion).getHeader_img()).into(online_image);
         // The nickname is concatenated, so a null name shows as "[null]" instead of throwing.
         dszTv.setText("["+data.get(postion).getNick_name()+"]统计金额");

         // A total that is not numeric throws NumberFormatException during binding, e.g. "7.6"
         // displays "+8钻".
         String money=  String.format("%.0f",Double.valueOf(data.get(postion).getTotal()));
         priceTv.setText("+"+money+"钻");
         // Uses getTo_user as the profile id, not getUser_id.
         online_image.setOnClickListener(v->itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",data.get(postion).getTo_user())));

        }
    }
}
