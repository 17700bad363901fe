/*
 * Draws a ranked list of winners, one row per DayBean, with avatar, name, rank label and winning
 * total, and marks the first three rows with medal images. setDay copies the given list and
 * rebinds all rows. Rank is the row index, so the order of the given list is the ranking shown.
 */
package com.tm.rentpomelo.dsview.dsadapter.inpopwindows;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.MicLuckBean;

import java.util.ArrayList;
import java.util.List;

public class Mic_Luck_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MicLuckBean.DayBean> day = new ArrayList<>();

    /**
     * Copies into the adapter's own list; passing an empty list clears the ranking.
     */
    public void setDay(List<MicLuckBean.DayBean> day) {
        this.day.clear();
        this.day.addAll(day);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Mic_Luck_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mic_luck_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Mic_Luck_AdapterHolder) holder).showMic_Luck_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return day.size();
    }

    public class Mic_Luck_AdapterHolder extends RecyclerView.ViewHolder {
        TextView num_tv;
        ImageView head_image;
        TextView name_tv;
        TextView z_price_tv;
        ImageView luck_iv;

        public Mic_Luck_AdapterHolder(View itemView) {
            super(itemView);
            this.num_tv = (TextView) itemView.findViewById(R.id.num_tv);
            this.head_image = (ImageView) itemView.findViewById(R.id.head_image);
            this.name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            this.z_price_tv = (TextView) itemView.findViewById(R.id.z_price_tv);
            this.luck_iv = (ImageView) itemView.findViewById(R.id.luck_iv);
        }

        void showMic_Luck_AdapterHolder(int position) {
            // The background and the grey text colours are set on every bind, so each row looks
            // the same whatever holder it reuses.
            itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_circular_yellpw_luck_0));
            num_tv.setTextColor(Color.parseColor("#999999"));
            name_tv.setTextColor(Color.parseColor("#999999"));
            z_price_tv.setTextColor(Color.parseColor("#999999"));
            // The avatar loads from getHeader_img on each bind, replacing the image of a recycled
            // holder.
            Glide.with(this.itemView.getContext()).load(day.get(position).getHeader_img()).into(this.head_image);
            // The rank label is 1-based: position 4 shows "No.5".
            this.num_tv.setText("No." + (position + 1));
            this.name_tv.setText(day.get(position).getNick_name());
            this.z_price_tv.setText("中奖金额 | " + day.get(position).getTotal());
            // Positions 0 to 2 are the top three, and every later row hides the medal. Example:
            // position 1 gets dsluck_2, while position 3 shows no medal.
            if (position > 2) {
                luck_iv.setVisibility(View.GONE);
            } else {
                // a recycled holder may have been hidden for a lower rank
                luck_iv.setVisibility(View.VISIBLE);
                if (position == 0) {
                    luck_iv.setImageResource(R.mipmap.dsluck_1);
                } else if (position == 1) {
                    luck_iv.setImageResource(R.mipmap.dsluck_2);
                } else if (position == 2) {
                    luck_iv.setImageResource(R.mipmap.dsluck_3);
                }
            }
        }
    }
}
