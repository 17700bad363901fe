/*
 * Binds one user's posts into a list of cards, where each card mixes per-post data (title, update
 * time, like count, images, video url) with profile data (avatar, nickname, age, sex style,
 * badges). The profile comes from the single OtherUserInfoBean shared by every row. setData has to
 * supply that profile before the list is bound, because binding reads it without a null check.
 * Each bind rebuilds the row's views and click handlers. Image taps open a video player or an
 * image viewer, like taps go out through DzListener, and the more button toggles a report button
 * that opens the report screen.
 */
package com.tm.rentpomelo.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Big_Image_Activity;
import com.tm.rentpomelo.view.activity.home.Report_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.home.VideoPlay_Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Starts empty so getItemCount returns 0 before setData; setData swaps in the caller's list
     * reference.
     */
    private List<OtherUserInfoBean.Posts> data = new ArrayList<>();

    /**
     * Must be set before any like counter is tapped, since both like handlers call it directly.
     */
    DzListener dzListener;

    public void setDzListener(DzListener dzListener) {
        this.dzListener = dzListener;
    }

   /**
    * One profile for every row; all header, age and badge views read from it rather than from the
    * post.
    */
   OtherUserInfoBean otherUserInfoBean;


    private String user_id;

    /**
     * Stores the posts, the user id used by the appointment and report screens, and the profile;
     * nothing here notifies the adapter, so the caller refreshes the list itself.
     */
    public void setData(List<OtherUserInfoBean.Posts> data,String user_id,
                        OtherUserInfoBean otherUserInfoBean) {
        this.data = data;
        this.user_id = user_id;

        this.otherUserInfoBean = otherUserInfoBean;

    }
    /**
     * Optional location shown on every card; when it is null the address view is left as it was,
     * which on a recycled row can be the previous text.
     */
    private String address;

    Activity activity;

    public UserDynamicAdapter(Activity activity){
        this.activity=activity;
    }
    public  void Set_Address(String address){
     this.address = address;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicAdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.userdynamicadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DynamicAdapterHolder) holder).showDynamicAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Views are looked up once per holder; showDynamicAdapterHolder then resets their content and
     * replaces every click listener on each bind.
     */
    public class DynamicAdapterHolder extends RecyclerView.ViewHolder {
        DynamicImAdapter imAdapter;

        ImageView head_iv, more_iv,vip_iv,ImageView_UserDynamic_vip;
        TextView name_tv, TextView_UserDynamicadapter_address,content_tv, dz_tv, dz_tv1,state_tv, jubao_iv;
        RecyclerView im_rv;

        TextView create_time_tv,yue_tv,ageTv;

        SVGAImageView u_head_image1;

        public DynamicAdapterHolder(View itemView) {
            super(itemView);
            ImageView_UserDynamic_vip=itemView.findViewById(R.id.ImageView_UserDynamic_vip);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            im_rv = itemView.findViewById(R.id.im_rv);
            dz_tv = itemView.findViewById(R.id.dz_tv);
            more_iv = itemView.findViewById(R.id.more_iv);
            dz_tv1 = itemView.findViewById(R.id.dz_tv1);
            jubao_iv = itemView.findViewById(R.id.jubao_iv);
            u_head_image1 = itemView.findViewById(R.id.u_head_image1);
            vip_iv = itemView.findViewById(R.id.vip_iv);
            create_time_tv = itemView.findViewById(R.id.create_time_tv);
            yue_tv = itemView.findViewById(R.id.yue_tv);
            state_tv=itemView.findViewById(R.id.state_tv);
            ageTv = itemView.findViewById(R.id.age_tv);
            TextView_UserDynamicadapter_address = itemView.findViewById(R.id.TextView_UserDynamicadapter_address);
        }


        /**
         * The click handlers set up here capture postion and reread data when tapped, so they act
         * on whatever post sits at that index at tap time.
         */
        private void showDynamicAdapterHolder(final int postion) {
            if (address != null){
                TextView_UserDynamicadapter_address.setText(address);
            }
            int img_size = data.get(postion).getImgs().size();
            // More than one image shows the dz_tv1 counter and hides dz_tv; zero or one image does
            // the reverse, e.g. three images leave only dz_tv1 visible.
            if (img_size > 1) {
                dz_tv1.setVisibility(View.VISIBLE);
                dz_tv.setVisibility(View.GONE);

            } else {
                dz_tv1.setVisibility(View.GONE);
                dz_tv.setVisibility(View.VISIBLE);
            }
            // This is only a first pass; the badge block further down decides the final visibility
            // and icon.
            if (otherUserInfoBean.getIs_real()!=0) {
                ImageView_UserDynamic_vip.setVisibility(View.VISIBLE);
            }

            create_time_tv.setVisibility(View.VISIBLE);
            create_time_tv.setText(data.get(postion).getUpdate_time());
            yue_tv.setOnClickListener((View v) ->{
                // An "is_pay" preference of 0, which is also the default when it is absent, routes
                // to certification; anything else opens UserInfoActivity, where ""+user_id gives
                // "null" if setData passed null.
                if(Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0)
                    AppContext.getInstance().goToCertification(activity);
                else itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",""+user_id));
            });


            ageTv.setText(otherUserInfoBean.getAge() + "");
            // Sex 1 gets the nan icon and background; any other value, 0 or 2 included, gets the
            // nv style.
            if (otherUserInfoBean.getSex() == 1) {

                Drawable nanDrawable = itemView.getResources().getDrawable(R.mipmap.nan);

                // setCompoundDrawables draws nothing without bounds, so the bounds are sized from
                // the drawable itself.
                nanDrawable.setBounds(0, 0,

                        nanDrawable.getIntrinsicWidth(), nanDrawable.getMinimumHeight());

                ageTv.setCompoundDrawables(nanDrawable, null, null, null);

                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));

            } else {

                Drawable nvDrawable = itemView.getResources().getDrawable(R.mipmap.nv);

                nvDrawable.setBounds(0, 0,

                        nvDrawable.getIntrinsicWidth(), nvDrawable.getMinimumHeight());

                ageTv.setCompoundDrawables(nvDrawable, null, null, null);

                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));

            }

            // A new SvgaUtils is built for the avatar frame on every bind.
            SvgaUtils svgaUtils = new SvgaUtils(itemView.getContext(), u_head_image1);
            svgaUtils.initAnimator();

                vip_iv.setVisibility(View.VISIBLE);
                u_head_image1.setVisibility(View.VISIBLE);
               // Coin_sort mapping: 1 or 2 shows vip, 3 or 4 shows vip1, 5 shows vip2, and any
               // other value hides vip_iv.
               if (otherUserInfoBean.getCoin_sort()==4||otherUserInfoBean.getCoin_sort()==3){
                    vip_iv.setImageResource(R.mipmap.vip1);

                }else if (otherUserInfoBean.getCoin_sort()==5) {
                    vip_iv.setImageResource(R.mipmap.vip2);

                }else  if (otherUserInfoBean.getCoin_sort()==1||otherUserInfoBean.getCoin_sort()==2){

                    vip_iv.setImageResource(R.mipmap.vip);
                }else {
                    vip_iv.setVisibility(View.GONE);

                }


            // Only sex 2 loads girl_icon into the frame; otherwise the frame is hidden, overriding
            // the VISIBLE set just above.
            if (otherUserInfoBean.getSex() == 2) {
                Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(u_head_image1);

            } else {

                u_head_image1.setVisibility(View.GONE);

            }


            // One image gives a single-column grid; zero or several give three columns.
            if (data.get(postion).getImgs().size() == 1) {
                im_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 1));
            } else {
                im_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            }

                // The badge is forced visible, then the branches settle it. Sex 2 and real gives
                // nvzricon. Sex 1 with is_pay 1 gives svip_icon for coin_sort 5, mine_vip1 for
                // 1–4, and mine_e otherwise, e.g. coin_sort 0. Every other case hides it.
                ImageView_UserDynamic_vip.setVisibility(View.VISIBLE);
                if(otherUserInfoBean.getSex()==2&&otherUserInfoBean.getIs_real()!=0){
                    ImageView_UserDynamic_vip.setImageResource(R.mipmap.nvzricon);
                    ImageView_UserDynamic_vip.setVisibility(View.VISIBLE);
                }else if (otherUserInfoBean.getSex()==1&&otherUserInfoBean.getIs_pay()==1){
                    ImageView_UserDynamic_vip.setVisibility(View.VISIBLE);
                    if (otherUserInfoBean.getCoin_sort()==5){
                        ImageView_UserDynamic_vip.setImageResource(R.mipmap.svip_icon);
                        ImageView_UserDynamic_vip.setVisibility(View.VISIBLE);

                    }else  if (otherUserInfoBean.getCoin_sort()>0&&otherUserInfoBean.getCoin_sort()<5){
                        ImageView_UserDynamic_vip.setImageResource(R.mipmap.mine_vip1);
                        ImageView_UserDynamic_vip.setVisibility(View.VISIBLE);
                    }else {
                        ImageView_UserDynamic_vip.setImageResource(R.mipmap.mine_e);
                        ImageView_UserDynamic_vip.setVisibility(View.VISIBLE);
                    }


                }else {
                    ImageView_UserDynamic_vip.setVisibility(View.GONE);
                }


            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),otherUserInfoBean.getHeader_img(), head_iv);
            name_tv.setText(otherUserInfoBean.getNick_name());
            // The +"" turns a null title into the text "null".
            content_tv.setText(data.get(postion).getTitle()+"");
            dz_tv.setText(data.get(postion).getUp_num() + "");
            dz_tv1.setText(data.get(postion).getUp_num() + "");

            // The like icon depends on is_up: 1 gives ddianzan and anything else gives ddianzanw;
            // both counters get the same icon, so whichever one is visible matches.
            if (data.get(postion).getIs_up() == 1) {
                Drawable dzDrawable = itemView.getContext().getResources().getDrawable(R.mipmap.ddianzan);
                dzDrawable.setBounds(0, 0,
                        dzDrawable.getIntrinsicWidth(), dzDrawable.getMinimumHeight());
                dz_tv.setCompoundDrawables(dzDrawable, null, null, null);
            } else {
                Drawable dzDrawable = itemView.getContext().getResources().getDrawable(R.mipmap.ddianzanw);
                dzDrawable.setBounds(0, 0,
                        dzDrawable.getIntrinsicWidth(), dzDrawable.getMinimumHeight());
                dz_tv.setCompoundDrawables(dzDrawable, null, null, null);
            }

            if (data.get(postion).getIs_up() == 1) {
                Drawable dzDrawable = itemView.getContext().getResources().getDrawable(R.mipmap.ddianzan);
                dzDrawable.setBounds(0, 0,
                        dzDrawable.getIntrinsicWidth(), dzDrawable.getMinimumHeight());
                dz_tv1.setCompoundDrawables(dzDrawable, null, null, null);
            } else {
                Drawable dzDrawable = itemView.getContext().getResources().getDrawable(R.mipmap.ddianzanw);
                dzDrawable.setBounds(0, 0,
                        dzDrawable.getIntrinsicWidth(), dzDrawable.getMinimumHeight());
                dz_tv1.setCompoundDrawables(dzDrawable, null, null, null);
            }
            // A fresh image adapter per bind; mode 1 when the post has no url (photos) and 2 when
            // it carries a video url.
            imAdapter = new DynamicImAdapter();
            im_rv.setAdapter(imAdapter);
            imAdapter.setImgs(data.get(postion).getImgs(),Tools.isEmpty(data.get(postion).getUrl())?1:2);

            imAdapter.setDyListener(index -> {
                // Video post: VideoPlay_Activity gets a bundle under "video" holding the url and
                // the tapped image as its cover.
                if (!Tools.isEmpty(data.get(postion).getUrl())) {
                    Intent p = new Intent(itemView.getContext(), VideoPlay_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("video", data.get(postion).getUrl());
                    bundle.putString("video_img", data.get(postion).getImgs().get(index));
                    p.putExtra("video", bundle);
                    itemView.getContext().startActivity(p);
                }
                else{
                    // Photo post: each image becomes an ImgsBean with bid 1 for the tapped one and
                    // -1 for the rest, e.g. tapping the second of three gives -1, 1, -1.
                    List<ImgsBean> imgsBeans = new ArrayList<>();

                    for (int i = 0; i < data.get(postion).getImgs().size(); i++) {
                        ImgsBean imgsBean = new ImgsBean();
                        imgsBean.setImg(data.get(postion).getImgs().get(i));
                        if (index==i) {

                            imgsBean.setBid(1);
                        }else {
                            imgsBean.setBid(-1);


                        }

                        imgsBeans.add(imgsBean);
                    }


                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class).putExtra("ImgsBean", (Serializable) imgsBeans));
                }
            });


            dz_tv.setOnClickListener((View view) -> {
                // A like is sent only when is_up isn't already 1, so tapping an already liked post
                // does nothing; the type is always 1.
                if (data.get(postion).getIs_up() != 1) {

                    dzListener.OnClick(postion,1 );
                }
            });
            dz_tv1.setOnClickListener((View view) -> {
                if (data.get(postion).getIs_up() != 1) {

                    dzListener.OnClick(postion,1 );
                }
            });

            // Each tap flips the report button's visibility and rebinds its click, which opens
            // Report_Activity for user_id.
            more_iv.setOnClickListener((View view) -> {

                if (jubao_iv.getVisibility() == View.VISIBLE) {
                    jubao_iv.setVisibility(View.GONE);

                } else {
                    jubao_iv.setVisibility(View.VISIBLE);

                }

                jubao_iv.setOnClickListener((View view1) -> {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Report_Activity.class).putExtra("user_id", user_id));

                });
            });
            // A tap anywhere else on the card hides the report button again.
            itemView.setOnClickListener((View view) -> {


                jubao_iv.setVisibility(View.GONE);


            });


        }
    }

    public interface DzListener {
        /**
         * Receives the post's index and an action type; this adapter only ever passes 1.
         */
        void OnClick(int position,int type);

    }
}
