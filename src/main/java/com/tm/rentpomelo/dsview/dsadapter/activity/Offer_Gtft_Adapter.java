/*
 * Lists an offer form's gifts as rows with a thumbnail, a name and a rounded price, and reports
 * taps to a GiftOnclick callback. The one row whose position equals the selection index is
 * outlined. The owner supplies the data with setGift_list and moves the outline with setItem, and
 * both refresh every row. The holder's view fields are filled through ButterKnife by the companion
 * binding class.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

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
import com.tm.rentpomelo.bean.home.OfferBean;

import java.util.ArrayList;
import java.util.List;

public class Offer_Gtft_Adapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Position of the outlined row. The value -1 matches no position, so nothing is outlined until
     * setItem is called.
     */
    private int item=-1;
    public void setItem(int item){
        this.item=item;
        notifyDataSetChanged();
    }
    private List<OfferBean.RowsBean.FormsBean.GiftsBean> gift_list=new ArrayList<>();
    GiftOnclick giftOnclick;
    public void setGiftOnclick(GiftOnclick giftOnclick){
        this.giftOnclick=giftOnclick;
    }
    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list are
     * not shown until this is called again.
     */
    public void setGift_list(List<OfferBean.RowsBean.FormsBean.GiftsBean> gift_l){
        gift_list.clear();
        gift_list.addAll(gift_l);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserSetting_Gift_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usersetting_gift_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserSetting_Gift_AdapterHolder)holder).showUserSetting_Gift_AdapterHolder(gift_list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return gift_list.size();
    }

    public class UserSetting_Gift_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_iv)
        ImageView giftIv;
        @BindView(R.id.gift_adapter_name_tv)
        TextView giftAdapterNameTv;
        @BindView(R.id.gift_num_tv)
        TextView giftNumTv;
        public UserSetting_Gift_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void showUserSetting_Gift_AdapterHolder(OfferBean.RowsBean.FormsBean.GiftsBean g_bean,int position){
            Glide.with(itemView.getContext()).load(g_bean.getThumbnail()).into(giftIv);
            giftAdapterNameTv.setText(""+g_bean.getGift_name());
            // Formats the price with no decimals before the unit is appended, e.g. 12.6 becomes
            // "13".
            String s= String.format("%.0f", g_bean.getPrice().doubleValue());
            giftNumTv.setText(s+"钻");
            if (item==position){
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle_gray_4));
            }else{
                itemView.setBackground(null);
            }
            // The listener is read at tap time, so setGiftOnclick must come before the first tap.
            // The id is sent as text, and the position is the one captured at bind time.
            itemView.setOnClickListener(v->{
                giftOnclick.Onclick(""+g_bean.getGift_id(), g_bean.getPrice(),position);

            });
        }
    }
    public interface GiftOnclick{
        void Onclick(String id, Double price, int position);
    }
}
