/*
 * Builds the verification banner rows: each row shows an entry's main description, and the entry's
 * type code picks a matching background and logo. Binding reduces the adapter position modulo the
 * list size before reading an entry. The item count is the plain list size, so as written each
 * position maps to itself. The constructor's list is kept by reference. A BannerLayout click
 * listener can be stored through a setter.
 */
package com.tm.rentpomelo.view.yproject.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.example.library.banner.BannerLayout;
import com.tm.rentpomelo.view.yproject.ent.GetPassDataBean;

import java.util.List;

//认证banner
public class YVerBannerAdapter extends RecyclerView.Adapter<YVerBannerAdapter.MzViewHolder> {
    private Context context;
    private List<GetPassDataBean.DataDTO> urlList;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;
    /**
     * No inflater is cached; onCreateViewHolder inflates with the parent's context instead.
     */
    public YVerBannerAdapter(Context context, List<GetPassDataBean.DataDTO> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }


    @NonNull
    @Override
    public MzViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row; the parent supplies the layout
        // parameters.
        return new MzViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.y_items_showver, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MzViewHolder holder, final int position) {
        // The guard skips binding for a null or empty list, which also prevents the modulo below
        // from dividing by zero.
        if (urlList != null && !urlList.isEmpty()) {
            // With 3 items, position 4 would map to index 1; while getItemCount returns the plain
            // size, positions stay below it and each maps to itself.
            final int realPosition = position % urlList.size();

            holder.tv_content.setText(urlList.get(realPosition).getMain_desc());
            // Only types 1 to 5 set a background and logo; any other value sets neither, so a
            // recycled holder keeps the visuals of the item it showed before.
            switch (urlList.get(realPosition).getType()) {
                case 1:
                    holder.fl_bg.setBackgroundResource(R.drawable.y_rz_bg1);
                    holder.iv_logo.setImageResource(R.mipmap.yrz1);
                    break;
                case 2:
                    holder.fl_bg.setBackgroundResource(R.drawable.y_rz_bg2);
                    holder.iv_logo.setImageResource(R.mipmap.yrz2);
                    break;
                case 3:
                    holder.fl_bg.setBackgroundResource(R.drawable.y_rz_bg3);
                    holder.iv_logo.setImageResource(R.mipmap.yrz3);
                    break;
                case 4:
                    holder.fl_bg.setBackgroundResource(R.drawable.y_rz_bg4);
                    holder.iv_logo.setImageResource(R.mipmap.yrz4);
                    break;
                case 5:
                    holder.fl_bg.setBackgroundResource(R.drawable.y_rz_bg5);
                    holder.iv_logo.setImageResource(R.mipmap.yrz5);
                    break;

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return urlList != null ? urlList.size() : 0;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    class MzViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fl_bg;
        ImageView iv_logo;
        TextView tv_content;

        MzViewHolder(View view) {
            super(view);
            fl_bg = view.findViewById(R.id.fl_bg);
            iv_logo = view.findViewById(R.id.iv_logo);
            tv_content = view.findViewById(R.id.tv_content);
        }
    }
}
