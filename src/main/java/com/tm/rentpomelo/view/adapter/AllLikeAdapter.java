/*
 * Renders user cards from one of two lists: rows when it is non-null, otherwise merows. Each card
 * gets a badge chosen from membership fields, a head image, and either the name and age or iv1_iv,
 * depending on a stored preference. It also gets a like button whose image and action depend on
 * the row's type and the adapter's type. The two branches repeat the badge and like logic, but
 * their preference checks differ: merows uses the is_member string and rows uses the is_pay int.
 * Taps open UserInfoActivity or go to AllListener.
 */
package com.tm.rentpomelo.view.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.LikeMeBean;
import com.tm.rentpomelo.bean.MeLikeBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.textpic.BlurTransformation;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.List;
import java.util.Objects;

public class AllLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only one list is read, and neither is ever replaced after construction. If rows is null,
     * merows must be non-null, or getItemCount throws.
     */
    private List<LikeMeBean.DataDTO.RowsDTO> rows;
    private List<MeLikeBean.DataDTO.RowsDTO> merows;
    /**
     * A value of 1 changes both the like image and what a like tap does.
     */
    private int type = 0;
    /**
     * Must be set before a like tap falls through to Onclick, or before a card tap in rows mode.
     */
    AllListener allListener;


    public AllLikeAdapter(List<LikeMeBean.DataDTO.RowsDTO> rows, int type, List<MeLikeBean.DataDTO.RowsDTO> merows) {
        this.rows = rows;
        this.merows = merows;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LikeChildAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.alllikeadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LikeChildAdapterHolder) holder).showLikeChildAdapterHolder(position);
    }


    @Override
    public int getItemCount() {
        return rows == null ? merows.size() : rows.size();
    }


    public class LikeChildAdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv, bc_iv, vip_iv, iv1_iv, like_iv;
        TextView name_tv, ageTv;


        public LikeChildAdapterHolder(@NonNull View itemView) {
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
            // Reset each bind because a recycled holder may still have the badge GONE from an
            // earlier row.
            vip_iv.setVisibility(View.VISIBLE);
            // This branch runs only when rows is null, and reads merows throughout.
            if (rows == null) {

                // Badges are checked in priority order. coin_sort 5 gives svip_icon; any other
                // non-zero value, for example 3, gives look_vip; coin_sort 0 with is_pay 1 gives
                // pay_icon; otherwise the badge is hidden.
                if (merows.get(position).getCoin_sort() == 5) {//svip
                    vip_iv.setImageResource(R.mipmap.svip_icon);
                } else if (merows.get(position).getCoin_sort() != 0) {//vip
                    vip_iv.setImageResource(R.mipmap.look_vip);
                } else if (merows.get(position).getIs_pay() == 1) {//充值
                    vip_iv.setImageResource(R.mipmap.pay_icon);
                } else {
                    vip_iv.setVisibility(View.GONE);
                }
                // For sex 2 this overrides the membership badge. When is_real is 1 it sets
                // nvzricon and leaves visibility as set above; otherwise it hides the badge.
                if (merows.get(position).getSex() == 2) {
                    if (merows.get(position).getIs_real() == 1) {
                        vip_iv.setImageResource(R.mipmap.nvzricon);
                    } else {
                        vip_iv.setVisibility(View.GONE);
                    }
                }


                // Objects.equals accepts a null preference value, so a missing is_member falls
                // into the else branch and shows name and age.
                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "0")) {
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), merows.get(position).getHeader_img(), head_iv, 6);
                    name_tv.setVisibility(View.GONE);
                    ageTv.setVisibility(View.GONE);
                    iv1_iv.setVisibility(View.VISIBLE);
                } else {
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), merows.get(position).getHeader_img(), head_iv, 6);
                    // Names longer than 3 characters keep their first 2 plus "..". For example,
                    // "Alexa" becomes "Al..", while "Ann" stays "Ann". A null nick name throws.
                    name_tv.setText(merows.get(position).getNick_name().length() > 3 ? merows.get(position).getNick_name().substring(0, 2) + ".." : merows.get(position).getNick_name());
                    name_tv.setVisibility(View.VISIBLE);
                    ageTv.setVisibility(View.VISIBLE);
                    iv1_iv.setVisibility(View.GONE);

                    // Only sex 1 gets the nan icon and background; every other value, including 0,
                    // gets the nv pair.
                    if (merows.get(position).getSex() == 1) {
                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                        // setCompoundDrawables draws with the drawable's own bounds, so without
                        // setBounds the icon would have zero size.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        ageTv.setCompoundDrawables(drawable, null, null, null);
                        ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
                    } else {
                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        ageTv.setCompoundDrawables(drawable, null, null, null);
                        ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
                    }

                    // Appending "" passes a String, so setText never reads the number as a
                    // resource id.
                    ageTv.setText(merows.get(position).getAge() + "");

                }

                // A row type of 1 gives quliaot. Otherwise an adapter type of 1 gives xihuananniu,
                // and anything else gives weixihuananniu.
                if (merows.get(position).getType() == 1) {
                    like_iv.setImageResource(R.mipmap.quliaot);
                } else {
                    if (type == 1) {
                        like_iv.setImageResource(R.mipmap.xihuananniu);
                    } else {
                        like_iv.setImageResource(R.mipmap.weixihuananniu);
                    }
                }


                like_iv.setOnClickListener(view -> {
                    // The position is the one captured at bind. When either type is 1 the tap
                    // opens the profile with user_id; otherwise it goes to Onclick.
                    if (merows.get(position).getType() == 1 || type == 1) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", merows.get(position).getUser_id()));
                    } else {
                        allListener.Onclick(position);
                    }
                });
            } else {

                if (rows.get(position).getCoin_sort() == 5) {//svip
                    vip_iv.setImageResource(R.mipmap.svip_icon);
                } else if (rows.get(position).getCoin_sort() != 0) {//vip
                    vip_iv.setImageResource(R.mipmap.look_vip);
                } else if (rows.get(position).getIs_pay() == 1) {//充值
                    vip_iv.setImageResource(R.mipmap.pay_icon);
                } else {
                    vip_iv.setVisibility(View.GONE);
                }
                if (rows.get(position).getSex() == 2) {
                    if (rows.get(position).getIs_real() == 1) {
                        vip_iv.setImageResource(R.mipmap.nvzricon);
                    } else {
                        vip_iv.setVisibility(View.GONE);
                    }
                }


                // Here is_pay defaults to 0 when unset, so the head is blurred with
                // BlurTransformation and the name and age are hidden.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    Glide.with(itemView.getContext())
                            .load(rows.get(position).getHeader_img())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(itemView.getContext(), 8, 5)))
                            .into(head_iv);
                    name_tv.setVisibility(View.GONE);
                    ageTv.setVisibility(View.GONE);
                    iv1_iv.setVisibility(View.VISIBLE);
                } else {
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), rows.get(position).getHeader_img(), head_iv, 6);
                    // Same truncation as the merows branch: more than 3 characters keeps 2 plus
                    // "..".
                    name_tv.setText(rows.get(position).getNick_name().length() > 3 ? rows.get(position).getNick_name().substring(0, 2) + ".." : rows.get(position).getNick_name());
                    name_tv.setVisibility(View.VISIBLE);
                    ageTv.setVisibility(View.VISIBLE);
                    iv1_iv.setVisibility(View.GONE);

                    if (rows.get(position).getSex() == 1) {
                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        ageTv.setCompoundDrawables(drawable, null, null, null);
                        ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
                    } else {
                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        ageTv.setCompoundDrawables(drawable, null, null, null);
                        ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
                    }

                    ageTv.setText(rows.get(position).getAge() + "");

                }

                if (rows.get(position).getType() == 1) {
                    like_iv.setImageResource(R.mipmap.quliaot);
                } else {
                    if (type == 1) {
                        like_iv.setImageResource(R.mipmap.xihuananniu);
                    } else {
                        like_iv.setImageResource(R.mipmap.weixihuananniu);
                    }
                }


                like_iv.setOnClickListener(view -> {
                    // Same rule as the merows branch: a row or adapter type of 1 opens
                    // UserInfoActivity, and anything else calls Onclick.
                    if (rows.get(position).getType() == 1 || type == 1) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", rows.get(position).getUser_id()));
                    } else {
                        allListener.Onclick(position);
                    }
                });


                // Only rows mode sets a whole-card tap, so merows cards never call StartOnclick.
                itemView.setOnClickListener(view -> allListener.StartOnclick(position));
            }
        }
    }


    /**
     * Onclick comes from the like button when neither type is 1. StartOnclick comes from a card
     * tap, in rows mode only.
     */
    public interface AllListener {


        public void Onclick(int position);

        public void StartOnclick(int position);
    }


    public void setAllListener(AllListener allListener) {
        this.allListener = allListener;
    }
}
