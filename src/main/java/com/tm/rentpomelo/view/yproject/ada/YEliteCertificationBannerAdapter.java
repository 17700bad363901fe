/*
 * Feeds a RecyclerView banner with cards built from ItemBean entries, each showing a title, a
 * subtitle and a drawable resource image on a transparent card. Taps on a card go to a
 * BannerLayout.OnBannerItemClickListener as the entry's index in the list.
 */
package com.tm.rentpomelo.view.yproject.ada;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.example.library.banner.BannerLayout;
import com.tm.rentpomelo.view.yproject.ent.ItemBean;

import java.util.List;

public class YEliteCertificationBannerAdapter extends RecyclerView.Adapter<YEliteCertificationBannerAdapter.MzViewHolder> {
    /**
     * The caller's list is stored as given, not copied, so later changes to it show up once the
     * adapter is notified.
     */
    private List<ItemBean> urlList;
    private Context context;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public YEliteCertificationBannerAdapter(Context context, List<ItemBean> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    /**
     * The click handler reads this field when the tap happens, so a listener set after binding
     * still receives taps on cards already shown.
     */
    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @NonNull
    @Override
    public MzViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.y_zz_zf_elite_certification_item_banner, parent, false);
        return new MzViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MzViewHolder holder, final int position) {
        // With no entries nothing is bound, which also keeps the modulo below from dividing by
        // zero.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        // The index wraps around the list; for example, position 7 with 3 entries gives index 1.
        final int index = position % urlList.size();
        holder.tv_text1.setText(urlList.get(index).getTitle());
        holder.tv_text2.setText(urlList.get(index).getSubtitle());
        holder.iv_img.setImageResource(urlList.get(index).getImg());
        // A fully transparent ARGB colour, so only the item layout's own backgrounds show.
        holder.cv_view.setCardBackgroundColor(Color.parseColor("#00000000"));
        // A new listener replaces the one left from the holder's previous binding and captures the
        // index computed for this binding.
        holder.cv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        if (urlList != null) {
            return urlList.size();
        } else {
            return 0;
        }
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text1;
        TextView tv_text2;
        CardView cv_view;
        LinearLayout ll_bg;
        ImageView iv_img;

        MzViewHolder(View itemView) {
            super(itemView);
            tv_text1 = (TextView) itemView.findViewById(R.id.tv_text1);
            tv_text2 = (TextView) itemView.findViewById(R.id.tv_text2);
            cv_view = (CardView) itemView.findViewById(R.id.cv_view);
            ll_bg = (LinearLayout) itemView.findViewById(R.id.ll_bg);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
