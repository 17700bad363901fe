/*
 * Lists recharge plans from HeartBRechBean items. Each row shows the paid price, a struck-through
 * higher price, a duration label and a corner marker on the first row, plus icons and an extra
 * badge whose placement depends on the show_price flag. setItems copies the plans and the flag
 * together and rebinds, setItem marks one row as selected, and taps go back to the host through
 * HearListener with the row's position. Each row's icon, badge and label are chosen by position
 * rather than by its data, so the layout relies on the plans arriving in a fixed order.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.HeartBRechBean;

import java.util.ArrayList;
import java.util.List;

public class HeartBRechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the plans, refilled by setItems.
     */
    private List<HeartBRechBean.ItemsBean> items = new ArrayList<>();

    /**
     * Picks which of two fixed position-to-icon layouts is used. It only changes together with the
     * list in setItems.
     */
    private boolean show_price = false;

    public void setItems(List<HeartBRechBean.ItemsBean> items, boolean show_price) {
        this.items.clear();
        this.items.addAll(items);
        this.show_price = show_price;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeartBRechargeAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.heartbrechargeadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HeartBRechargeAdapterHolder) holder).showHeartBRechargeAdapterHolder(position);
    }

    /**
     * Selected row. -1 means none, so every row draws the unselected style until the host calls
     * setItem. setItem only stores the value, and rows pick it up the next time they are bound.
     */
    private int item = -1;

    public void setItem(int item) {
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HeartBRechargeAdapterHolder extends RecyclerView.ViewHolder {
        TextView pay_price_tv;
        TextView content_tv;
        LinearLayout hear_card;
        TextView pay_1tv;
        TextView dw_tv;
        View card_v;
        ImageView heart_iv;
        TextView svip_tv;

        public HeartBRechargeAdapterHolder(@NonNull View itemView) {
            super(itemView);
            pay_price_tv = itemView.findViewById(R.id.pay_price_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            hear_card = itemView.findViewById(R.id.hear_layout);
            pay_1tv = itemView.findViewById(R.id.pay_1tv);
            dw_tv = itemView.findViewById(R.id.dw_tv);
            card_v = itemView.findViewById(R.id.card_v);
            heart_iv = itemView.findViewById(R.id.heart_iv);
            svip_tv = itemView.findViewById(R.id.svip_tv);
        }

        void showHeartBRechargeAdapterHolder(final int position) {
            // Struck-through "original" price shown next to the actual price
            Double originalPrice = Double.valueOf(items.get(position).getPrice()) * 10 / 9;
            content_tv.setText("￥" + String.format("%.0f", originalPrice));
            // setFlags replaces the paint's flags, so strike-through and anti-aliasing are set
            // together here.
            content_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            pay_price_tv.setText(items.get(position).getPrice());
            // Only the first plan shows card_v. The else branch resets it for recycled rows.
            if (position == 0) {
                card_v.setVisibility(View.VISIBLE);
            } else {
                card_v.setVisibility(View.GONE);
            }
            // 0.5 is exact in float, so "0.5" matches and gets a fixed label. Other values are
            // truncated to whole months: "1.5" shows 1 and "12" shows 12.
            if (Float.parseFloat(items.get(position).getGive()) == 0.5) {
                dw_tv.setText("半个月");
            } else {
                dw_tv.setText((int) Float.parseFloat(items.get(position).getGive()) + "个月");
            }
            // In this layout the first plan replaces the duration label and shows svip_tv, and the
            // third plan has no icon.
            if (show_price) {
                if (position == 2) {
                    heart_iv.setVisibility(View.GONE);
                } else {
                    heart_iv.setVisibility(View.VISIBLE);
                }
                // Hidden for every row first, so after recycling only position 0 shows it.
                svip_tv.setVisibility(View.GONE);
                if (position == 0) {
                    dw_tv.setText("终身有效");
                    svip_tv.setVisibility(View.VISIBLE);
                    heart_iv.setImageResource(R.mipmap.xlsh);
                } else if (position == 1) {
                    heart_iv.setImageResource(R.mipmap.fsshf);
                } else if (position == 3) {
                    heart_iv.setImageResource(R.mipmap.rm);
                }
            } else {
                // Without show_price the second plan has no icon. The fixed label and svip_tv move
                // to the last row, whatever the list length.
                if (position == 1) {
                    heart_iv.setVisibility(View.GONE);
                } else {
                    heart_iv.setVisibility(View.VISIBLE);
                }
                if (position == 0) {
                    heart_iv.setImageResource(R.mipmap.rm);
                } else if (position == 2) {
                    heart_iv.setImageResource(R.mipmap.fsshf);
                } else if (position == 3) {
                    heart_iv.setImageResource(R.mipmap.xlsh);
                }
                // With a single plan, position 0 is also the last and gets this label.
                if (position == items.size() - 1) {
                    dw_tv.setText("终身有效");
                    svip_tv.setVisibility(View.VISIBLE);
                } else {
                    svip_tv.setVisibility(View.GONE);
                }
            }
            // The selected row gets orange text and the bgd_heart_line background. All other rows
            // revert, which matters for recycled holders.
            if (item == position) {
                dw_tv.setTextColor(Color.parseColor("#FF7C08"));
                content_tv.setTextColor(Color.parseColor("#FF7C08"));
                hear_card.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bgd_heart_line));
            } else {
                dw_tv.setTextColor(Color.parseColor("#999999"));
                content_tv.setTextColor(Color.parseColor("#999999"));
                hear_card.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bgd_heart_line1));
            }
            itemView.setOnClickListener(view -> {
                // Reports the bound position. The adapter does not change item itself.
                hearListener.Onclick(position);
            });
        }
    }

    public void setHearListener(HearListener hearListener) {
        this.hearListener = hearListener;
    }

    HearListener hearListener;

    /**
     * Implemented by the host to receive the tapped row's position.
     */
    public interface HearListener {
        void Onclick(int item);
    }

    private static long lastClickTime;
    public final static int DELAY = 5000;

}
