/*
 * Shows blacklisted users as rows with avatar, nickname, status, tag and a badge image, plus a
 * remove button. setData replaces the backing list. Each bind styles the nickname from the entry's
 * coin_sort and shows or hides the badge by sex. Tapping remove sends that row's user id through
 * RemoverInter, which is set with setRemoverInter.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.BlackBean;
import com.tm.rentpomelo.utils.SvgaUtils;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Blacklist_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BlackBean.DataBean> data = new ArrayList<>();
    /**
     * Receives remove taps; it has to be set before a remove button is tapped.
     */
    RemoverInter removerInter;

    public void setRemoverInter(RemoverInter removerInter) {
        this.removerInter = removerInter;
    }

    /**
     * Replaces the contents instead of keeping the caller's list, and redraws every row.
     */
    public void setData(List<BlackBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Fragment_Blacklist_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_blacklist_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Blacklist_AdapterHolder) holder).showFragment_Blacklist_AdapterHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class Fragment_Blacklist_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView attention_image;
        TextView name_tv;
        TextView time_tv;
        TextView title_tv;
        TextView remove_tv;
        SVGAImageView head_iv1;

        public Fragment_Blacklist_AdapterHolder(View itemView) {
            super(itemView);
            attention_image = itemView.findViewById(R.id.attention_image);
            name_tv = itemView.findViewById(R.id.name_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            title_tv = itemView.findViewById(R.id.title_tv);
            remove_tv = itemView.findViewById(R.id.remove_tv);
            head_iv1 = itemView.findViewById(R.id.head_iv1);
        }

        @SuppressLint("SetTextI18n")
        void showFragment_Blacklist_AdapterHolder(BlackBean.DataBean dataBean) {
            Glide.with(itemView.getContext()).load(dataBean.getHeader_img()).into(attention_image);
            name_tv.setText(dataBean.getNick_name());
            time_tv.setText(dataBean.getStatus());
            title_tv.setText(dataBean.getTag());
            // These defaults are applied before the branches below because a recycled holder may
            // still carry the bold colour, or the hidden badge, from an earlier row.
            head_iv1.setVisibility(View.VISIBLE);
            name_tv.setTextColor(Color.parseColor("#333333"));
            name_tv.setTypeface(Typeface.DEFAULT);
            // A new SvgaUtils is built around head_iv1 on every bind, and initAnimator is called
            // on it.
            SvgaUtils svgaUtils = new SvgaUtils(itemView.getContext(), head_iv1);
            svgaUtils.initAnimator();

            // coin_sort 3 or 4 makes the name bold orange and 5 makes it bold rose. Any other
            // value, such as 2, keeps the grey regular style set above.
            if (dataBean.getCoin_sort() == 4 || dataBean.getCoin_sort() == 3) {
                name_tv.setTextColor(Color.parseColor("#FF8C00"));//橙色
                name_tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else if (dataBean.getCoin_sort() == 5) {
                name_tv.setTextColor(Color.parseColor("#C71585"));//玫红色
                name_tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            }

            // Only sex 2 loads the girl_icon drawable into the badge; every other value hides the
            // badge for this row.
            if (dataBean.getSex() == 2) {
                //女生显示标签
                Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(head_iv1);
            } else {
                head_iv1.setVisibility(View.GONE);
            }
            // The lambda captures the bound bean, so a tap reports the user id of the entry shown
            // when the row was bound.
            remove_tv.setOnClickListener(view ->
                    removerInter.removerOnclick(dataBean.getUser_id())
            );

        }
    }

    /**
     * Callback for remove taps; it receives the user id string of the row's entry.
     */
    public interface RemoverInter {
        void removerOnclick(String id);
    }
}
