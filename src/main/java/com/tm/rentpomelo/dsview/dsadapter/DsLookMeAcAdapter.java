/*
 * Renders a list of users who looked at the profile, with avatar, name, age, a sex-coloured age
 * tag and the time plus "看过我的资料". A coin_sort tier decides the badge, the SVGA frame animation
 * around the avatar and the name colour. Touches on the delete text and the avatar go to a
 * LookListener with the row position, and the owner does the deleting or navigating.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.BaseRecyclerViewAdapter;
import com.tm.rentpomelo.utils.RecyclerViewHolder;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.bean.usercenter.LookMeBean;

import java.util.List;

public class DsLookMeAcAdapter extends BaseRecyclerViewAdapter<LookMeBean.DataBean> {

    LookListener lookListener;
    private Context context;

    List<LookMeBean.DataBean> items;

    /**
     * Refills the same list object that was given to the constructor in place, so the caller's
     * list changes too, then redraws every row.
     */
    public void setItems(List<LookMeBean.DataBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public DsLookMeAcAdapter(Context context, List<LookMeBean.DataBean> items) {
        super(context, items, R.layout.lookmeacadapter);
        this.context = context;
        this.items = items;
    }

    /**
     * The count comes from the list kept in this class, not from the base adapter.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, LookMeBean.DataBean item, int position) {
        ImageView head_iv = holder.getView(R.id.head_iv);
        SVGAImageView u_head_image1 = holder.getView(R.id.u_head_image1);
        TextView tv_delete = holder.getView(R.id.tv_delete);
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView sex_tv = holder.getView(R.id.sex_tv);
        TextView time_tv = holder.getView(R.id.time_tv);
        ImageView vip_iv = holder.getView(R.id.vip_iv);
        Glide.with(context)
                .load(items.get(position).getHeader_img())
                .into(head_iv);
        name_tv.setText(items.get(position).getNick_name());
        sex_tv.setText(items.get(position).getAge() + "");

        // The suffix is appended to whatever getTime returns, with no formatting here.
        time_tv.setText(items.get(position).getTime() + "看过我的资料");
        // Sex 1 gets the rpicon_nan background; any other value, including 2, gets rpicon_nv.
        if (items.get(position).getSex() == 1) {
            sex_tv.setBackgroundResource(R.mipmap.rpicon_nan);
        } else {
            sex_tv.setBackgroundResource(R.mipmap.rpicon_nv);
        }
        // A new SvgaUtils is made on each bind for this row's SVGA view, and initAnimator runs
        // before any startAnimator call below.
        SvgaUtils svgaUtils = new SvgaUtils(context, u_head_image1);
        svgaUtils.initAnimator();
        // Visibility, colour and typeface are reset before the tier branches because holders are
        // recycled, and an earlier row may have hidden these views or made the name bold and
        // tinted.
        vip_iv.setVisibility(View.VISIBLE);
        u_head_image1.setVisibility(View.VISIBLE);
        name_tv.setTextColor(Color.parseColor("#333333"));
        name_tv.setTypeface(Typeface.DEFAULT);
        // Tiers by coin_sort: 3 or 4 gives vip1, the "wang" animation and a bold orange name; 5
        // gives vip2, "huang" and bold magenta; 1 or 2 gives the plain vip badge with a static
        // frame; any other value hides the badge.
        if (items.get(position).getCoin_sort() == 4 || items.get(position).getCoin_sort() == 3) {
            vip_iv.setImageResource(R.mipmap.vip1);
            svgaUtils.startAnimator("wang");
            name_tv.setTextColor(Color.parseColor("#FF8C00"));
            name_tv.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
        } else if (items.get(position).getCoin_sort() == 5) {
            name_tv.setTextColor(Color.parseColor("#C71585"));
            name_tv.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            vip_iv.setImageResource(R.mipmap.vip2);
            svgaUtils.startAnimator("huang");
        } else if (items.get(position).getCoin_sort() == 1 || items.get(position).getCoin_sort() == 2) {
            vip_iv.setImageResource(R.mipmap.vip);
            if (items.get(position).getSex() == 2) {
                Glide.with(context)
                        .load(R.drawable.girl_icon)
                        .into(u_head_image1);
            } else {
                u_head_image1.setImageResource(R.mipmap.toux_vip);
            }
        } else {
            // With no tier, a sex-2 row still shows girl_icon in the frame, and any other row
            // hides the frame.
            if (items.get(position).getSex() == 2) {
                Glide.with(context)
                        .load(R.drawable.girl_icon)
                        .into(u_head_image1);
            } else {
                u_head_image1.setVisibility(View.GONE);
            }
            vip_iv.setVisibility(View.GONE);
        }

        // Both lambdas capture the bound position, and setLookListener must be called before any
        // row is touched.
        tv_delete.setOnClickListener(v -> lookListener.LookClick(position));
        head_iv.setOnClickListener(v -> lookListener.startActivity(position));
    }

    public void setLookListener(LookListener lookListener) {
        this.lookListener = lookListener;
    }

    public interface LookListener {
        void LookClick(int position);

        void startActivity(int position);
    }

}
