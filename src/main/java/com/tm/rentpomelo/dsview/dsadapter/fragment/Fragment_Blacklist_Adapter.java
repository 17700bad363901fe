/*
 * Shows blocked users as fragment_blacklist_adapter rows with avatar, nickname, status and tag.
 * The head_iv1 frame is decorated according to the entry's coin_sort tier and sex. setData
 * replaces the adapter's own copy of the list. A tap on a row's remove_tv hands the entry's
 * user_id to the RemoverInter set on the adapter.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.bean.fragment.BlackBean;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Blacklist_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BlackBean.DataBean> data = new ArrayList<>();
    RemoverInter removerInter;

    public void setRemoverInter(RemoverInter removerInter) {
        this.removerInter = removerInter;
    }

    public void setData(List<BlackBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Blacklist_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_blacklist_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Blacklist_AdapterHolder) holder).showFragment_Blacklist_AdapterHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragment_Blacklist_AdapterHolder extends RecyclerView.ViewHolder {
        SVGAImageView head_iv1;
        ImageView attention_image;
        TextView name_tv, time_tv, remove_tv, title_tv;

        public Fragment_Blacklist_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            attention_image = itemView.findViewById(R.id.attention_image);
            name_tv = itemView.findViewById(R.id.name_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            title_tv = itemView.findViewById(R.id.title_tv);
            remove_tv = itemView.findViewById(R.id.remove_tv);
            head_iv1 = itemView.findViewById(R.id.head_iv1);
        }

        void showFragment_Blacklist_AdapterHolder(final BlackBean.DataBean data) {
            Glide.with(itemView.getContext()).load(data.getHeader_img()).into(attention_image);
            name_tv.setText(data.getNick_name());
            time_tv.setText(data.getStatus());

            title_tv.setText(data.getTag());

            // Visibility, color and typeface are reset to plain defaults first, so a recycled row
            // from a decorated entry does not keep its look.
            head_iv1.setVisibility(View.VISIBLE);
            name_tv.setTextColor(Color.parseColor("#333333"));
            name_tv.setTypeface(Typeface.DEFAULT);
            // A fresh SvgaUtils wraps head_iv1 on each bind. initAnimator runs for every row, even
            // those that then show a static image or hide the frame.
            SvgaUtils svgaUtils = new SvgaUtils(itemView.getContext(), head_iv1);
            svgaUtils.initAnimator();
            // Tiers 3 and 4 play the "wang" animation with an orange bold name, and tier 5 plays
            // "huang" with a magenta bold name. For example, coin_sort 4 with sex 2 still gets
            // "wang", since sex is checked only outside tiers 3 to 5.
            if (data.getCoin_sort() == 4 || data.getCoin_sort() == 3) {
                svgaUtils.startAnimator("wang");
                name_tv.setTextColor(Color.parseColor("#FF8C00"));
                name_tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else if ((data.getCoin_sort() == 5)) {
                name_tv.setTextColor(Color.parseColor("#C71585"));
                name_tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                svgaUtils.startAnimator("huang");
            } else {
                // Tiers 1 and 2 show the toux_vip image unless sex is 2, and any other tier hides
                // the frame unless sex is 2. Sex 2 gets girl_icon through Glide in both cases.
                if (data.getCoin_sort() == 1 || data.getCoin_sort() == 2) {
                    if (data.getSex() == 2) {
                        Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(head_iv1);
                    } else {
                        head_iv1.setImageResource(R.mipmap.toux_vip);
                    }
                } else {
                    if (data.getSex() == 2) {
                        Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(head_iv1);
                    } else {
                        head_iv1.setVisibility(View.GONE);
                    }
                }
            }
            // The lambda captures this bind's entry, so the id sent is the one from the row's last
            // bind.
            remove_tv.setOnClickListener(view -> removerInter.removerOnclick(data.getUser_id()));
        }
    }

    public interface RemoverInter {
        void removerOnclick(String id);
    }
}
