/*
 * Shows selectable gifts for an offer, one row per GiftsBean with a thumbnail, name and
 * whole-number price. setGift_list replaces the gifts. setItem marks one position as selected and
 * refreshes, so the border is redrawn on the row that matches. Clicking a row reports the gift id,
 * its price and its position through the GiftOnclick listener, which the caller can use to pick
 * the selection passed back to setItem.
 */
package com.tm.rentpomelo.view.adapter.activity;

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

public class Offer_Gtft_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    /**
     * -1 matches no position, so no row has the border until setItem is called.
     */
    private int item = -1;

    public void setOffer(Boolean offer) {
        isOffer = offer;
    }

    private Boolean isOffer = false;

    public void setGiftOnclick(Offer_Gtft_Adapter.GiftOnclick giftOnclick) {
        this.giftOnclick = giftOnclick;
    }

    Offer_Gtft_Adapter.GiftOnclick giftOnclick;

    public interface GiftOnclick {
        /**
         * Receives the gift id as a string, the unrounded price and the clicked adapter position.
         */
        void Onclick(String gifi_id, Double price, int po);
    }


    /**
     * Copies into the adapter's own list. The selected index is kept as it is, so it may point at
     * a different gift, or none, after a replacement.
     */
    public void setGift_list(List<OfferBean.RowsBean.FormsBean.GiftsBean> gift_list) {
        this.gift_list.clear();
        this.gift_list.addAll(gift_list);
        notifyDataSetChanged();
    }

    private List<OfferBean.RowsBean.FormsBean.GiftsBean> gift_list = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        UserSetting_Gift_AdapterHolder userSetting_Gift_AdapterHolder = new UserSetting_Gift_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offer_gtft_adapter, viewGroup, false));

        return userSetting_Gift_AdapterHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UserSetting_Gift_AdapterHolder userSetting_Gift_AdapterHolder = (UserSetting_Gift_AdapterHolder) viewHolder;
        userSetting_Gift_AdapterHolder.showUserSetting_Gift_AdapterHolder(gift_list.get(i), i);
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
            ButterKnife.bind(this, itemView);
        }

        void showUserSetting_Gift_AdapterHolder(OfferBean.RowsBean.FormsBean.GiftsBean gift_list_bean, int po) {
            Glide.with(itemView.getContext()).load(gift_list_bean.getThumbnail()).into(giftIv);

            giftAdapterNameTv.setText("" + gift_list_bean.getGift_name());
            // %.0f rounds the price to a whole number for display: 9.6 shows as "10" and 12.0 as
            // "12".
            String p = String.format("%.0f", gift_list_bean.getPrice().doubleValue());

            giftNumTv.setText(p);

            // The else branch clears the background, so a recycled holder does not keep the
            // selected border from another position.
            if (item == po) {
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle_gray_4));
            } else {
                itemView.setBackground(null);
            }
            // A listener must be set through setGiftOnclick before rows are clicked. The click
            // passes the original Double price, not the rounded text.
            itemView.setOnClickListener(view -> {
                giftOnclick.Onclick("" + gift_list_bean.getGift_id(), gift_list_bean.getPrice(), po);
            });
        }
    }
}
