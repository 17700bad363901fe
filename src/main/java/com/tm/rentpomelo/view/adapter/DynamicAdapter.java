/*
 * Binds a feed of posts in which each row shows the poster's avatar, name, age and sex badge, job
 * and place, membership badge, post text, like count and a nested grid of images or a video
 * thumbnail. The owner supplies the list and a user id through setData, then refreshes the list
 * itself, since setData does not notify. Each row's grid is a fresh DynamicImAdapter whose taps
 * open a video player or a full-screen image viewer. Like taps and more-menu taps go back through
 * DzListener with a position and a type code, while profile and report screens are started
 * directly from the row's context.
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
import com.tm.rentpomelo.bean.DyBean;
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

public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced wholesale by setData; getData returns this same list object, so changes made
     * through it show up after the next refresh.
     */
    private List<DyBean.DataEntity> data = new ArrayList<>();

    public List<DyBean.DataEntity> getData() {
        return data;
    }

    /**
     * Compared with each post's user id to choose how the header is filled, and checked in the
     * more-menu handler; equals is called on it, so it must be non-null before the first bind.
     */
    private String user_id;

    /**
     * Assigns both fields without notifying the RecyclerView, so callers follow it with
     * notifyDataSetChanged or a similar call.
     */
    public void setData(List<DyBean.DataEntity> data, String user_id) {
        this.data = data;
        this.user_id = user_id;
    }


    /**
     * Receives like taps with type 1 and more-menu taps with type 2; it must be set before either
     * button is tapped.
     */
    DynamicAdapter.DzListener dzListener;
    Activity activity;

    public DynamicAdapter(Activity activity){
        this.activity=activity;

    }

    public class DynamicAdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView state_tv;
        TextView name_tv;
        TextView describe_tv;
        TextView content_tv;
        RecyclerView im_rv;
        TextView dz_tv;
        ImageView more_iv;
        TextView jubao_iv;
        TextView yue_tv;
        SVGAImageView u_head_image1;
        ImageView vip_iv;
        TextView ageTv; //年龄
        TextView create_time_tv;
        /**
         * Rebuilt on every bind, so it never holds images from a previous post.
         */
        DynamicImAdapter imAdapter;

        public DynamicAdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = (ImageView) itemView.findViewById(R.id.head_iv);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            im_rv = (RecyclerView) itemView.findViewById(R.id.im_rv);
            dz_tv = (TextView) itemView.findViewById(R.id.dz_tv);
            more_iv = (ImageView) itemView.findViewById(R.id.more_iv);
            jubao_iv = (TextView) itemView.findViewById(R.id.jubao_iv);
            u_head_image1 = (SVGAImageView) itemView.findViewById(R.id.u_head_image1);
            vip_iv = (ImageView) itemView.findViewById(R.id.vip_iv);
            create_time_tv = (TextView) itemView.findViewById(R.id.create_time_tv);
            yue_tv = (TextView) itemView.findViewById(R.id.yue_tv);
            state_tv = (TextView) itemView.findViewById(R.id.state_tv);
            ageTv = (TextView) itemView.findViewById(R.id.age_tv);
            describe_tv = itemView.findViewById(R.id.describe_tv);
        }

        /**
         * Every view is set again on each bind because holders are recycled between posts; the
         * click listeners capture postion and read data only when tapped.
         */
        private void showDynamicAdapterHolder(int postion) {
            // The first eight characters of the stored token preference are compared with each
            // post's user id. When they match, yue_tv is hidden and taps on the avatar or yue_tv
            // start nothing. substring needs the stored value to have at least eight characters.
            String uid=Tools.getSharedPreferencesValues(AppContext.applicationContext,"token").substring(0,8);
            if(uid.equals(data.get(postion).getUser_id())){
                yue_tv.setVisibility(View.INVISIBLE);
            }else {
                yue_tv.setVisibility(View.VISIBLE);
            }
            dz_tv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_adapter_8));
            // The report button starts hidden on every bind, so a recycled row does not keep it.
            jubao_iv.setVisibility(View.GONE);
            create_time_tv.setVisibility(View.VISIBLE);
            create_time_tv.setText(data.get(postion).getUpdate_time());
            head_iv.setOnClickListener(v -> {
                if(!uid.equals(data.get(postion).getUser_id())){
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",""+data.get(postion).getUser_id()));
            }});
            yue_tv.setOnClickListener(v1 -> {
                if(!uid.equals(data.get(postion).getUser_id())){
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",""+data.get(postion).getUser_id()));
                }
            });

            // Posts whose user id equals user_id skip the online-status line; other posts show the
            // online text when online_status is 1 and an empty string otherwise. Both branches set
            // describe_tv to job·place, or to place alone when Tools.isEmpty reports the job
            // empty, so job A and place B give A·B.
            if(user_id.equals(data.get(postion).getUser_id())){
                if(Tools.isEmpty(data.get(postion).getJob())){
                    describe_tv.setText(data.get(postion).getPlace());
                }else {
                    describe_tv.setText(data.get(postion).getJob()+"·"+data.get(postion).getPlace());
                }
            }else {
                if (data.get(postion).getOnline_status()==1){
                    state_tv.setText("·当前在线");
                }else {
                    state_tv.setText("");
                }
                if(Tools.isEmpty(data.get(postion).getJob())){
                    describe_tv.setText(data.get(postion).getPlace());
                }else {
                    describe_tv.setText(data.get(postion).getJob()+"·"+data.get(postion).getPlace());
                }

            }
            ageTv.setText(""+data.get(postion).getAge());
            if(data.get(postion).getUser_sex() == 1) {//男
                Drawable snan=itemView.getResources().getDrawable(R.mipmap.nan);//男
                // setCompoundDrawables draws nothing without bounds, so the bounds use the icon's
                // intrinsic width and its minimum height.
                snan.setBounds(0,0, snan.getIntrinsicWidth(),snan.getMinimumHeight());
                ageTv.setCompoundDrawables(snan,null,null,null);
                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
            }else { //女
                Drawable snv=itemView.getResources().getDrawable(R.mipmap.nv);//女
                snv.setBounds(0,0, snv.getIntrinsicWidth(),snv.getMinimumHeight());
                ageTv.setCompoundDrawables(snv,null,null,null);
                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));

            }
            // The avatar frame is made visible on each bind, and only posts with user_sex 2 keep
            // it, loaded with girl_icon through Glide; all other posts hide it a few steps below.
            new SvgaUtils(itemView.getContext(), u_head_image1).initAnimator();
            vip_iv.setVisibility(View.VISIBLE);
            u_head_image1.setVisibility(View.VISIBLE);
            // Maps coin_sort to a badge: 3 or 4 gives vip1, 5 gives vip2, 1 or 2 gives vip, and
            // any other value hides the badge.
            if(data.get(postion).getCoin_sort() ==4||data.get(postion).getCoin_sort() ==3){
                vip_iv.setImageResource(R.mipmap.vip1);
            }else if(data.get(postion).getCoin_sort() ==5){
                vip_iv.setImageResource(R.mipmap.vip2);
            }else if(data.get(postion).getCoin_sort() ==1||data.get(postion).getCoin_sort() ==2){
                vip_iv.setImageResource(R.mipmap.vip);
            }else {
                vip_iv.setVisibility(View.GONE);
            }
            if(data.get(postion).getUser_sex() == 2) {
                Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(u_head_image1);
            }else {
                u_head_image1.setVisibility(View.GONE);
            }
            // One media item is laid out in a single column so it can be shown large. Two or more
            // use a three-column grid, so five images fill a row of three and a row of two.
            if(data.get(postion).getImgs().size()==1){
                //只有一张图片或者是一个视频
                im_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(),1));
            }else {
                //有多张图片
                im_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(),3));
            }
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(postion).getUser_header_img(), head_iv);
            name_tv.setText(data.get(postion).getUser_name());
            content_tv.setText(""+ data.get(postion).getTitle());
            dz_tv.setText(""+ data.get(postion).getUp_num());
            // An is_up of 1 selects the filled like icon; the count shown beside it comes from
            // up_num and is not changed here.
            if(data.get(postion).getIs_up()==1){
                Drawable dzDrawable=itemView.getContext().getResources().getDrawable(R.mipmap.ddianzan);
                dzDrawable.setBounds(0,0, dzDrawable.getIntrinsicWidth(),dzDrawable.getMinimumHeight());
                dz_tv.setCompoundDrawables(dzDrawable,null,null,null);
            }else {
                Drawable dzDrawable=itemView.getContext().getResources().getDrawable(R.mipmap.ddianzanw);
                dzDrawable.setBounds(0,0, dzDrawable.getIntrinsicWidth(),dzDrawable.getMinimumHeight());
                dz_tv.setCompoundDrawables(dzDrawable,null,null,null);
            }
            imAdapter = new DynamicImAdapter();
            im_rv.setAdapter(imAdapter );
            imAdapter.setImgs(data.get(postion).getImgs(),data.get(postion).getType());
            // For type 2 the tap opens the video player with a Bundle under the key video that
            // holds the post url and the tapped thumbnail. For any other type each image is
            // wrapped in an ImgsBean, with bid 1 on the tapped one and -1 on the rest, so tapping
            // index 1 of three images gives bids -1, 1, -1.
            imAdapter.setDyListener(index ->{
                if(data.get(postion).getType()==2){
                    Intent intent = new Intent(itemView.getContext(), VideoPlay_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("video", data.get(postion).getUrl());
                    bundle.putString("video_img",data.get(postion).getImgs().get(index));
                    intent.putExtra("video",bundle);
                    itemView.getContext().startActivity(intent);
                }else {
                    List<ImgsBean> imgsBeans = new ArrayList<>();
                    for (int i = 0; i < data.get(postion).getImgs().size(); i++) {
                        ImgsBean imgsBean = new ImgsBean();
                        imgsBean.setImg(data.get(postion).getImgs().get(i));
                        if (index == i) {
                            imgsBean.setBid(1);
                        } else {
                            imgsBean.setBid(-1);
                        }
                        imgsBeans.add(imgsBean);
                    }
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class).putExtra("ImgsBean", (Serializable) imgsBeans));
                }
            });

            // Only unliked posts report a tap, with type 1, and tapping an already liked post does
            // nothing. The icon and the count change only after the owner updates the data and
            // refreshes.
            dz_tv.setOnClickListener(v->{
                if(data.get(postion).getIs_up() != 1){
                  dzListener.OnClick(postion,1);
                }
            });
            // When Tools.isEmpty(user_id) holds and user_id is not -1, the tap toggles the report
            // button and points it at Report_Activity for this poster; otherwise the owner is told
            // through dzListener with type 2.
            more_iv.setOnClickListener(v->{
                if(Tools.isEmpty(user_id)&&!user_id.equals("-1")){
                    if(jubao_iv.getVisibility()==View.VISIBLE){
                        jubao_iv.setVisibility(View.GONE);
                    }else {
                        jubao_iv.setVisibility(View.VISIBLE);
                    }
                    jubao_iv.setOnClickListener(v1->{
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Report_Activity.class).putExtra("user_id",data.get(postion).getUser_id()));
                    });
                }else {
                    dzListener.OnClick(postion,2);
                }
            });
            // Tapping anywhere else on the row closes an open report button.
            itemView.setOnClickListener(v->{
                jubao_iv.setVisibility(View.GONE);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamicadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DynamicAdapterHolder holder1 = (DynamicAdapterHolder) holder;
        holder1.showDynamicAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * position is the adapter position of the row; type is 1 for a like tap and 2 for a more-menu
     * tap that takes the else branch.
     */
    public interface DzListener{
        public void OnClick(int position,int type);

    }

    public void setDzListener(DzListener dzListener) {
        this.dzListener = dzListener;
    }
}
