/*
 * Draws each user in one day's like group: avatar, badge, name, age with a sex style, and a like
 * button whose icon and action depend on the row's type. A stored is_pay preference chooses
 * between a blurred avatar with the text hidden and the full card with name and age. Clicks are
 * reported as row positions through LikeChildListener, which LikeAdapter installs to map them to
 * group positions or user ids.
 */
package com.tm.rentpomelo.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.LikeMeBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.textpic.BlurTransformation;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class LikeChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LikeMeBean.DataDTO.RowsDTO> rows = new ArrayList<>();
    /**
     * Called from item and button clicks; LikeAdapter sets it on each bind to forward positions to
     * its own listener.
     */
    LikeChildListener likeListener;

    public void setRows(List<LikeMeBean.DataDTO.RowsDTO> rows) {
        this.rows = rows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LikeChildAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.likechildadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LikeChildAdapterHolder likeChildAdapterHolder = (LikeChildAdapterHolder) holder;
        likeChildAdapterHolder.showLikeChildAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class LikeChildAdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        ImageView bc_iv;
        ImageView vip_iv;
        ImageView iv1_iv;
        TextView name_tv;
        TextView ageTv;
        ImageView like_iv;

        public LikeChildAdapterHolder(View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            bc_iv = itemView.findViewById(R.id.bc_iv);
            vip_iv = itemView.findViewById(R.id.vip_iv);
            iv1_iv = itemView.findViewById(R.id.iv1_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            ageTv = itemView.findViewById(R.id.age_tv);
            like_iv = itemView.findViewById(R.id.like_iv);
        }

        void showLikeChildAdapterHolder(int position) {
            // Badge order: coin_sort 5 gives svip_icon, any other nonzero coin_sort gives
            // look_vip, otherwise is_pay 1 gives pay_icon and anything else hides the badge.
            // Visibility is reset first so a recycled holder can show a badge again.
            vip_iv.setVisibility(View.VISIBLE);
            if (rows.get(position).getCoin_sort() == 5) {
                vip_iv.setImageResource(R.mipmap.svip_icon);
            } else if (rows.get(position).getCoin_sort() != 0) {
                vip_iv.setImageResource(R.mipmap.look_vip);
            } else {
                if (rows.get(position).getIs_pay() == 1) {
                    vip_iv.setImageResource(R.mipmap.pay_icon);
                } else {
                    vip_iv.setVisibility(View.GONE);
                }
            }
            // For sex 2 this overrides the result above: is_real 1 sets nvzricon, otherwise the
            // badge is hidden. Setting the image does not change visibility, so nvzricon shows
            // only if the earlier step left the badge visible.
            if (rows.get(position).getSex() == 2) {
                if (rows.get(position).getIs_real() == 1) {
                    vip_iv.setImageResource(R.mipmap.nvzricon);
                } else {
                    vip_iv.setVisibility(View.GONE);
                }
            }
            // The stored is_pay preference, defaulting to 0 when absent, picks between a blurred
            // avatar with name and age hidden and the full card.
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                Glide.with(itemView.getContext())
                        .load(rows.get(position).getHeader_img())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(itemView.getContext(), 18, 5)))
                        .into(head_iv);
                name_tv.setVisibility(View.GONE);
                ageTv.setVisibility(View.GONE);
                // In this branch bc_iv keeps whatever visibility it had and like_iv gets no click
                // listener.
                iv1_iv.setVisibility(View.VISIBLE);
            } else {
                bc_iv.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), rows.get(position).getHeader_img(), head_iv, 12);
                // Names longer than three characters are cut to their first two plus two dots,
                // e.g. a nine-letter name becomes its first two letters and ..; a three-character
                // name is shown whole.
                if (rows.get(position).getNick_name().length() > 3) {
                    String substring = rows.get(position).getNick_name().substring(0, 2);
                    name_tv.setText(substring + "..");
                } else {
                    name_tv.setText(rows.get(position).getNick_name());
                }
                name_tv.setVisibility(View.VISIBLE);
                ageTv.setVisibility(View.VISIBLE);
                iv1_iv.setVisibility(View.GONE);
                // Sex 1 gets the nan icon and background; every other value, including 0, gets the
                // nv style.
                if (rows.get(position).getSex() == 1) {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                    // Bounds are set by hand because setCompoundDrawables draws a drawable only
                    // within its bounds; width is intrinsic, height is the minimum height.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    ageTv.setCompoundDrawables(null, null, drawable, null);//只放右边
                    ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
                } else {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    ageTv.setCompoundDrawables(null, null, drawable, null);//只放右边
                    ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
                }
                ageTv.setText("" + rows.get(position).getAge());
                // Type 1 rows route the like button to StartOnclick, others to Onclick, matching
                // the icons set at the end of this method.
                like_iv.setOnClickListener(v -> {
                    if (rows.get(position).getType() == 1) {
                        likeListener.StartOnclick(position);
                    } else {
                        likeListener.Onclick(position);
                    }
                });
            }
            // A tap anywhere on the item always asks for this user, in both preference branches.
            itemView.setOnClickListener(v -> {
                likeListener.StartOnclick(position);
            });
            // Type 1 shows quliaot, any other type shows weixihuananniu.
            if (rows.get(position).getType() == 1) {
                like_iv.setImageResource(R.mipmap.quliaot);
            } else {
                like_iv.setImageResource(R.mipmap.weixihuananniu);
            }
        }
    }

    public void setLikeListener(LikeChildListener likeListener) {
        this.likeListener = likeListener;
    }

    public interface LikeChildListener {
        public void Onclick(int position);

        public void StartOnclick(int position);
    }

}
