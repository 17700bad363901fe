/*
 * Renders a feed of posts: avatar, a name styled by coin_sort, time, text, like count, a
 * horizontal skill strip and a four-column media grid. setData keeps the caller's list reference
 * and user_id without refreshing the view. Each bind builds fresh child adapters for the row and
 * sends media taps either to the video player or to the big image viewer, depending on the post
 * type. Like taps, and more taps when there is no user id, go to dzListener as (position, 1) and
 * (position, 2). More taps with a user id toggle a report button instead.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.Big_Image_Activity;
import com.tm.rentpomelo.dsview.activity.home.Report_Activity;
import com.tm.rentpomelo.dsview.activity.home.VideoPlay_Activity;
import com.tm.rentpomelo.dsview.dsadapter.activity.DynamicSkillAdapter;
import com.tm.rentpomelo.bean.DyBean;
import com.tm.rentpomelo.bean.login.ImgsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DsDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reassigned, not copied, by setData, so edits made to the caller's list appear here on the
     * next bind.
     */
    private List<DyBean.DataEntity> data = new ArrayList<>();
    /**
     * When Tools.isEmpty reports this empty, the more button calls dzListener with type 2 instead
     * of toggling the report button.
     */
    private String user_id;
    /**
     * No refresh happens here, so new data shows only after a notify call or a rebind.
     */
    public void setData(List<DyBean.DataEntity> data,String user_id) {
        this.data = data;
        this.user_id=user_id;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamicadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DynamicAdapterHolder) holder).showDynamicAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class DynamicAdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        RecyclerView skill_rv;
        TextView name_tv;
        TextView time_tv;
        TextView content_tv;
        RecyclerView im_rv;
        LinearLayout skill_layout;
        TextView dz_tv;
        ImageView more_iv;
        ImageView jubao_iv;
        DynamicSkillAdapter adapter;
        DsDynamicImAdapter imAdapter;
        ImageView vip_iv;
        SVGAImageView u_head_image1;


        public DynamicAdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = (ImageView) itemView.findViewById(R.id.head_iv);
            skill_rv = (RecyclerView) itemView.findViewById(R.id.skill_rv);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            im_rv = (RecyclerView) itemView.findViewById(R.id.im_rv);
            skill_layout = (LinearLayout) itemView.findViewById(R.id.skill_layout);
            dz_tv = (TextView) itemView.findViewById(R.id.dz_tv);
            more_iv = (ImageView) itemView.findViewById(R.id.more_iv);
            jubao_iv = (ImageView) itemView.findViewById(R.id.jubao_iv);
            u_head_image1=(SVGAImageView)itemView.findViewById(R.id.u_head_image1);
            vip_iv=(ImageView)itemView.findViewById(R.id.vip_iv);


        }


        private void showDynamicAdapterHolder(int position) {
            // A new SvgaUtils is made on each bind around the row's avatar frame view; an
            // animation is started only for coin_sort 3, 4 or 5.
            SvgaUtils svgaUtils = new SvgaUtils(itemView.getContext(), u_head_image1);
            svgaUtils.initAnimator();
            // Both badge views start visible, and the name starts with the default colour and
            // typeface, so the branches below only change what differs from this reset.
            vip_iv.setVisibility(View.VISIBLE);
            u_head_image1.setVisibility(View.VISIBLE);
            // The report button starts hidden on every bind, so a recycled row does not keep it.
            jubao_iv.setVisibility(View.GONE);
            name_tv.setTextColor(Color.parseColor("#333333"));

            // 正常字体
            Typeface normalTypeface = Typeface.DEFAULT;
            name_tv.setTypeface(normalTypeface);

            // coin_sort 3 or 4 and coin_sort 5 each get their own name colour, bold text, badge
            // icon and animation name. 1 or 2 keep the plain name with the vip badge, and any
            // other value hides the badge.
            if (data.get(position).getCoin_sort()==4||data.get(position).getCoin_sort()==3) {
                //王
                name_tv.setTextColor(Color.parseColor("#FF8C00"));

                // 粗体字体
                name_tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                svgaUtils.startAnimator("wang");
                vip_iv.setImageResource(R.mipmap.vip1);

            }else if(data.get(position).getCoin_sort()==5){
                name_tv.setTextColor(Color.parseColor("#C71585"));

                // 粗体字体
                name_tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                vip_iv.setImageResource(R.mipmap.vip2);
                svgaUtils.startAnimator("huang");

            }
            else if(data.get(position).getCoin_sort()==1||data.get(position).getCoin_sort()==2){
                vip_iv.setImageResource(R.mipmap.vip);
                // In the 1 or 2 case, user_sex 2 loads girl_icon into the frame and any other
                // value shows toux_vip.
                if (data.get(position).getUser_sex() == 2) {
                    Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(u_head_image1);
                }else {
                    u_head_image1.setImageResource(R.mipmap.toux_vip);
                }
            }else {
                // No badge here: the frame shows girl_icon only for user_sex 2, and is hidden
                // otherwise.
                if (data.get(position).getUser_sex() == 2) {
                    Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(u_head_image1);
                }else {
                    u_head_image1.setVisibility(View.GONE);
                }
                vip_iv.setVisibility(View.GONE);
            }


            // Layout managers and the media adapter are created anew on every bind, so a recycled
            // row keeps nothing of its previous post's grid.
            skill_rv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            im_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getUser_header_img(), head_iv);
            name_tv.setText(data.get(position).getUser_name());
            time_tv.setText(data.get(position).getCreate_time());
            content_tv.setText(data.get(position).getTitle() + "");
            dz_tv.setText(data.get(position).getUp_num() + "");
            // An empty skill list hides the whole strip; otherwise a new DynamicSkillAdapter is
            // given this post's skills.
            if (data.get(position).getSkills().size() > 0) {
                adapter = new DynamicSkillAdapter();
                skill_rv.setAdapter(adapter);
                adapter.setSkills(data.get(position).getSkills());
                adapter.notifyDataSetChanged();
                skill_layout.setVisibility(View.VISIBLE);
            } else {
                skill_layout.setVisibility(View.GONE);
            }
            // is_up 1 shows the selected like icon and any other value shows the plain one. Bounds
            // are set by hand because setCompoundDrawables draws a drawable only at the bounds it
            // already has.
            if (data.get(position).getIs_up() == 1) {
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.mipmap.dianzan_xz);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                dz_tv.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.mipmap.dianzan);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                dz_tv.setCompoundDrawables(drawable, null, null, null);
            }


            imAdapter = new DsDynamicImAdapter();
            im_rv.setAdapter(imAdapter);
            // The post type is passed so the grid cells can show a play mark when it is 2.
            imAdapter.setImgs(data.get(position).getImgs(), data.get(position).getType());
            imAdapter.setDyListener(imPosition -> {
                // Type 2 treats the tapped cell's image as the video cover and sends it, with the
                // post url, in a bundle stored under the extra "video".
                if (data.get(position).getType() == 2) {
                 //播放视频
                    Intent i = new Intent(itemView.getContext(), VideoPlay_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("video", data.get(position).getUrl());
                    bundle.putString("video_img", data.get(position).getImgs().get(imPosition));
                    i.putExtra("video", bundle);
                    itemView.getContext().startActivity(i);
                } else{
                     //查看大图
                    List<ImgsBean> list = new ArrayList<>();
                    // Example: three images with a tap on index 1 give bid values -1, 1, -1,
                    // marking the tapped image.
                    for (int i = 0; i < data.get(position).getImgs().size(); i++) {
                        ImgsBean imgsBean = new ImgsBean();
                        imgsBean.setImg(data.get(position).getImgs().get(i));
                        if (imPosition == i) {
                            imgsBean.setBid(1);
                        }else {
                            imgsBean.setBid(-1);
                        }
                        list.add(imgsBean);

                    }
                    // Casting to Serializable picks the putExtra overload that carries the whole
                    // list.
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class).putExtra("ImgsBean", (Serializable) list));
                }

            });

            dz_tv.setOnClickListener(v -> {
            // Type 1 tells the listener this is a like tap at this row.
            dzListener.OnClick(position,1);
            });

            more_iv.setOnClickListener(v -> {

                if (Tools.isEmpty(user_id)){
                    dzListener.OnClick(position,2);
                    return;
                }else {
                    // Each tap on more flips the report button; a tap on the row body hides it
                    // again.
                    if(jubao_iv.getVisibility()==View.VISIBLE){
                        jubao_iv.setVisibility(View.GONE);

                    }else {
                        jubao_iv.setVisibility(View.VISIBLE);
                    }
                    // The report listener is set again on each toggle, and it reads the post's
                    // user_id from data only when tapped.
                    jubao_iv.setOnClickListener(v1 -> {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Report_Activity.class).putExtra("user_id" ,data.get(position).getUser_id()));
                    });
                }


            });
            itemView.setOnClickListener(v -> {
                jubao_iv.setVisibility(View.GONE);
            });

        }
    }
    DzListener dzListener;
    public void setDzListener(DzListener dzListener) {
        this.dzListener = dzListener;
    }

    /**
     * type is 1 for a like tap, and 2 for a more tap made while user_id is empty.
     */
    public interface DzListener{
        void OnClick(int position,int type);

    }
}
