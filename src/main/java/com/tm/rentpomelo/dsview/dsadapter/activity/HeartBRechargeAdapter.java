/*
 * Fills a RecyclerView with membership recharge plans from a list of plan beans. Each plan's price
 * and give strings become a displayed price, a duration label and a per-day estimate. The host
 * supplies data through setItems, marks the highlighted row index through setItem and learns about
 * taps through HearListener. Binding reads the shared items list, the show_price mode and the
 * selected index, so each setter affects every row the next time it is bound.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.HeartBRechBean;

import java.util.ArrayList;
import java.util.List;

/**会员的adapter*/
public class HeartBRechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned copy of the plans. setItems replaces its contents rather than keeping the caller's
     * list, so later edits to that list do not reach the rows.
     */
    private List<HeartBRechBean.ItemsBean> items = new ArrayList<>();
    /**
     * Price display mode: 0 shows a derived per-month price with a "/月" suffix, and any other
     * value shows the raw price string.
     */
    private int show_price = 0;

    public void setItems(List<HeartBRechBean.ItemsBean> it, int show) {
        items.clear();
        items.addAll(it);
        show_price = show;
        // Redraws every visible row at once with the new list and price mode.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        return new HeartBRechargeAdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.heartbrechargeadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HeartBRechargeAdapterHolder) holder).showHeartBRechargeAdapterHolder(position);
    }

    /**
     * Index of the highlighted row, -1 for none. setItem stores it without notifying, so the
     * highlight moves only when rows are bound again, for example after the caller requests a
     * refresh.
     */
    private int item = -1;

    public void setItem(int i) {
        item = i;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HeartBRechargeAdapterHolder extends RecyclerView.ViewHolder {
        TextView c_price_tv;
        TextView pay_price_tv;//需支付价格
        TextView content_tv;//每日平均
        CardView hear_card;//布局
        TextView dw_tv;//1个月
        TextView pay_1tv;//支付
        ImageView iv1;//试会左边图
        ImageView iv2;//试会右边图

        public HeartBRechargeAdapterHolder(@NonNull View itemView) {
            super(itemView);
            c_price_tv = (TextView) itemView.findViewById(R.id.c_price_tv);
            pay_price_tv = (TextView) itemView.findViewById(R.id.pay_price_tv);
            content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            hear_card = (CardView) itemView.findViewById(R.id.hear_card);
            dw_tv = (TextView) itemView.findViewById(R.id.dw_tv);
            pay_1tv = (TextView) itemView.findViewById(R.id.pay_1tv);
            iv1 = (ImageView) itemView.findViewById(R.id.iv1);
            iv2 = (ImageView) itemView.findViewById(R.id.iv2);
        }

        void showHeartBRechargeAdapterHolder(int position) {
            // The third row gets the trial badge images and every other row hides them, which also
            // clears the badges from recycled views.
            if (position == 2) {
                iv1.setImageResource(R.mipmap.shihui);
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
            } else {
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
            }
            // The fifth row is a fixed lifetime plan: its labels are literal, and its price is
            // shown raw, ignoring give and show_price.
            if (position == 4) {
                pay_price_tv.setText(items.get(position).getPrice());
                c_price_tv.setText("神豪会员");
                dw_tv.setText("终身畅玩");
                content_tv.setText("终身会员任你玩");
            } else {
                c_price_tv.setText(items.get(position).getGive_explain());
                // A give of 0.5 marks a half-month plan, and 0.5 is exact as a float, so the
                // string "0.5" matches. Example with price "30": mode 0 shows "60/月", and the
                // daily figure 30/15 shows "约2.0元/天". A non-numeric price or give throws
                // NumberFormatException.
                if (Float.parseFloat(items.get(position).getGive()) == 0.5) {
                    dw_tv.setText("半个月");
                    String month = String.format("%.1f", Float.parseFloat(items.get(position).getPrice()) / 15);
                    if (show_price == 0) {
                        pay_price_tv.setText((int) (Float.parseFloat(items.get(position).getPrice()) * 2) + "/月");
                    } else {
                        pay_price_tv.setText(items.get(position).getPrice());
                    }
                    content_tv.setText("约" + month + "元/天");
                } else {
                    // Other plans treat give as a number of months. Example with price "90" and
                    // give "3": the monthly price is 90/3 = "30/月", the label is "3个月", and the
                    // daily figure is 90/(3*30) = "约1.0元/天". The int casts truncate, so give "1.5"
                    // shows "1个月".
                    if (show_price == 0) {
                        pay_price_tv.setText((int) (Float.parseFloat(items.get(position).getPrice()) / Float.parseFloat(items.get(position).getGive())) + "/月");
                    } else {
                        pay_price_tv.setText(items.get(position).getPrice());
                    }
                    dw_tv.setText((int) (Float.parseFloat(items.get(position).getGive())) + "个月");
                    String month = String.format("%.1f", Float.parseFloat(items.get(position).getPrice()) / (Float.parseFloat(items.get(position).getGive()) * 30));
                    content_tv.setText("约" + month + "元/天");
                }
            }
            // Each branch sets every styled view, so a recycled holder never keeps the colors or
            // background of the row it showed before.
            if (item == position) {
                hear_card.setCardBackgroundColor(Color.parseColor("#D8BC8B"));
                c_price_tv.setTextColor(Color.parseColor("#ffffff"));
                dw_tv.setTextColor(Color.parseColor("#ffffff"));
                pay_1tv.setTextColor(Color.parseColor("#ffffff"));
                pay_price_tv.setTextColor(Color.parseColor("#ffffff"));
                content_tv.setTextColor(Color.parseColor("#AC8E5A"));
                content_tv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_head_9));
            } else {
                hear_card.setCardBackgroundColor(Color.parseColor("#ffffff"));
                c_price_tv.setTextColor(Color.parseColor("#000000"));
                dw_tv.setTextColor(Color.parseColor("#000000"));
                pay_1tv.setTextColor(Color.parseColor("#D1A14F"));
                pay_price_tv.setTextColor(Color.parseColor("#D1A14F"));
                content_tv.setTextColor(Color.parseColor("#FFB502"));
                content_tv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__heart_10));
            }
            // The listener receives the position captured at bind time. hearListener must be set
            // before a tap, or the click throws NullPointerException.
            itemView.setOnClickListener(view -> hearListener.Onclick(position));
        }
    }

    HearListener hearListener;

    public void setHearListener(HearListener hearListener) {
        this.hearListener = hearListener;
    }

    /**
     * The host uses this to learn the tapped row index. A tap does not change item, so moving the
     * highlight is left to the host.
     */
    public interface HearListener {
        void Onclick(int position);
    }
}
