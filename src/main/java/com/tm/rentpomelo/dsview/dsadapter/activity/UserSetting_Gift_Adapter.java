/*
 * Shows a list of gifts, each with a thumbnail, a name, and either a price or a count.
 * setGift_list replaces the rows, and setOffer chooses whether a price or a count is shown.
 * setItem marks one position as selected and refreshes every row, and the selected row gets a
 * bordered background. The holder reads isOffer and item when it binds, so each row reflects their
 * values at that moment.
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
import com.tm.rentpomelo.bean.login.SettingUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserSetting_Gift_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    GiftOnclick giftOnclick;
    /**
     * A boxed flag that is read at bind time: true shows the price with a suffix, false shows the
     * gift count. If null is passed to setOffer, the next bind throws when the flag is unboxed.
     */
    private Boolean isOffer = false;
    /**
     * The selected position. Its starting value of -1 matches no row, so nothing is highlighted
     * until setItem is called with a valid position.
     */
    private int item = -1;
    public void setItem(int item) {
        this.item = item;
        // Refreshes every row, so the old selection loses its border and the new one gains it in
        // the same pass.
        notifyDataSetChanged();
    }
    /**
     * Does not refresh the list. Rows already on screen keep their old text until they are bound
     * again.
     */
    public void setOffer(Boolean offer) {
        isOffer = offer;
    }

    public void setGiftOnclick(GiftOnclick giftOnclick) {
        this.giftOnclick = giftOnclick;
    }

    private List<SettingUserInfo.GiftListBean> gift_list = new ArrayList<>();


    /**
     * Clears and then refills the adapter's own list, so each call replaces the rows instead of
     * adding to them.
     */
    public void setGift_list(List<SettingUserInfo.GiftListBean> gift_list) {
        this.gift_list.clear();
        this.gift_list.addAll(gift_list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new UserSetting_Gift_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.usersetting_gift_adapter,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserSetting_Gift_AdapterHolder adapterHolder = (UserSetting_Gift_AdapterHolder) viewHolder;
        adapterHolder.showUserSetting_Gift_AdapterHolder(gift_list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return gift_list.size();
    }

    public class UserSetting_Gift_AdapterHolder extends RecyclerView.ViewHolder{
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
        void showUserSetting_Gift_AdapterHolder(SettingUserInfo.GiftListBean giftListBean,int position){
            Glide.with(itemView.getContext()).load(giftListBean.getThumbnail()).into(giftIv);
            giftAdapterNameTv.setText(""+giftListBean.getGift_name());
            // With isOffer true and a price of 10, the row reads 10 followed by the unit suffix.
            // With isOffer false, it shows getNum() as plain text.
            if(isOffer){
                giftNumTv.setText(giftListBean.getPrice()+"钻");
            }else{
                giftNumTv.setText(""+giftListBean.getNum());

            }
            // Only the row whose position equals item gets the border drawable. Every other row
            // has its background cleared, which matters because a recycled row may have been the
            // selected one.
            if(item==position){

                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle_gray_4));
            }else{
                itemView.setBackground(null);
            }
            itemView.setOnClickListener(v -> {
            });
        }
    }
    public interface GiftOnclick{
        /**
         * Callback for a gift choice, carrying a name, a Double amount and an int id.
         */
        void Onclick(String name,Double num,int id);
    }
}
