/*
 * Lists red packet records in a RecyclerView, each row showing two users with avatars and
 * nicknames, an amount, a fixed caption and an update time. priceType, set in the constructor,
 * chooses whether the amount comes from getMoney (value 1) or from getAmount (any other value).
 * The adapter keeps a reference to the caller's list rather than a copy. Tapping either avatar
 * opens UserInfoActivity for that user, unless the user's id equals the first eight characters of
 * the stored token.
 */
package com.tm.rentpomelo.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.RedBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.List;

public class RedAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RedBean.DataDTO> data;

    /**
     * Swaps the reference only; nothing here tells the RecyclerView to redraw.
     */
    public void setData(List<RedBean.DataDTO> data) {
        this.data = data;
    }

    public RedAcAdapter(List<RedBean.DataDTO> data, int priceType) {
        this.data = data;
        this.priceType = priceType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RedAcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.redacadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RedAcAdapterHolder) holder).showRedAcAdapterHolder(position);
    }

    /**
     * Read on every bind; the constructor always overwrites the default of 0.
     */
    int priceType = 0;

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class RedAcAdapterHolder extends RecyclerView.ViewHolder {

        ImageView left_iv;
        ImageView right_iv;
        TextView left_name_tv;
        TextView right_name_tv;
        TextView name1_tv;
        TextView name2_tv;
        TextView time_tv;
        TextView price_tv;
        TextView red_tv;

        /**
         * Views are looked up once per holder and reused on every later bind.
         */
        public RedAcAdapterHolder(View itemView) {
            super(itemView);
            left_iv = itemView.findViewById(R.id.left_iv);
            right_iv = itemView.findViewById(R.id.right_iv);
            left_name_tv = itemView.findViewById(R.id.left_name_tv);
            right_name_tv = itemView.findViewById(R.id.right_name_tv);
            name1_tv = itemView.findViewById(R.id.name1_tv);
            name2_tv = itemView.findViewById(R.id.name2_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            red_tv = itemView.findViewById(R.id.red_tv);
        }

        void showRedAcAdapterHolder(int position) {
            // The left side is the record's own user and the right side is the user of the
            // record's red packet; each nickname is written into two labels.
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getUser().getHeader_img(), left_iv);
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getRed_packet().getUser().getHeader_img(), right_iv);
            left_name_tv.setText(data.get(position).getUser().getNick_name());
            name1_tv.setText(data.get(position).getUser().getNick_name());
            right_name_tv.setText(data.get(position).getRed_packet().getUser().getNick_name());
            name2_tv.setText(data.get(position).getRed_packet().getUser().getNick_name());
            red_tv.setText("开通会员赠送的红包");
            // For example, with priceType 1 and a money value of 5 the label reads "5元"; with any
            // other priceType the amount field is shown instead.
            if (priceType == 1) {
                price_tv.setText(data.get(position).getMoney() + "元");
            } else {
                price_tv.setText(data.get(position).getAmount() + "元");
            }
            time_tv.setText(data.get(position).getUpdate_time());
            left_iv.setOnClickListener(view -> {
                // The viewer's id is taken as the first eight characters of the saved token; when
                // the left user has that id, the tap does nothing.
                String user_id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                if (!data.get(position).getUser().getUser_id().equals(user_id)) {
                    // The id goes to the profile screen as the "user_id" string extra.
                    itemView.getContext().startActivity(new Intent(itemView.getContext(),
                            UserInfoActivity.class).putExtra("user_id", "" + data.get(position).getUser().getUser_id()));
                }
            });
            // Same check as for the left avatar, applied to the red packet's user.
            right_iv.setOnClickListener(view -> {
                String user_id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                if (!data.get(position).getRed_packet().getUser().getUser_id().equals(user_id)) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(),
                            UserInfoActivity.class).putExtra("user_id", "" +
                            data.get(position).getRed_packet().getUser().getUser_id()));
                }
            });
        }
    }
}
