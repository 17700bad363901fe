/*
 * Shows gift entries in a RecyclerView, each row with a Glide-loaded image, a name and either a
 * price or a count. setGift_list replaces the adapter's own copy of the entries. setOffer chooses
 * which number the rows show, and setItem marks one position with a bordered background.
 * setGift_list and setItem redraw all rows, but setOffer does not, so its change appears only on
 * rows bound after it.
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
import com.tm.rentpomelo.bean.login.SettingUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserSetting_Gift_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SettingUserInfo.GiftListBean> gift_list = new ArrayList<>();
    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted until setItem
     * is called.
     */
    private int item = -1;
    /**
     * Boxed Boolean, which the holder unboxes, so passing null to setOffer makes the next bind
     * throw.
     */
    private Boolean isOffer = false;
    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }
    public void setOffer(Boolean offer) {
        isOffer = offer;
    }

    public void setGiftOnclick(GiftOnclick giftOnclick) {
        this.giftOnclick = giftOnclick;
    }

    public void setGift_list(List<SettingUserInfo.GiftListBean> gift_list) {
        this.gift_list.clear();
        this.gift_list.addAll(gift_list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserSetting_Gift_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usersetting_gift_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserSetting_Gift_AdapterHolder) holder).showUserSetting_Gift_AdapterHolder(gift_list.get(position), position);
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

        void showUserSetting_Gift_AdapterHolder(final SettingUserInfo.GiftListBean giftListBean,final int position) {
            Glide.with(itemView.getContext()).load(giftListBean.getThumbnail()).into(giftIv);
            giftAdapterNameTv.setText(""+giftListBean.getGift_name());
            // In offer mode the number shows the price with a fixed suffix; otherwise it shows the
            // count, and a null count becomes the text null.
            if(isOffer){
                giftNumTv.setText(giftListBean.getPrice() + "钻");
            }else{
                giftNumTv.setText("" + giftListBean.getNum());
            }
        // Both branches set the background so a reused holder loses the border when it moves off
        // the selected position; after setItem(2), only the row at position 2 has the border.
        if(item == position){
            itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle_gray_4));
        }else{
            itemView.setBackground(null);
        }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public interface GiftOnclick {
        void Onclick(String gift_name, Double price,int position);
    }

    GiftOnclick giftOnclick;

}
