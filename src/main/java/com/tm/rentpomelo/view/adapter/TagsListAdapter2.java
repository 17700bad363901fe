/*
 * Binds feed posts into rows with avatar, nickname, online marker, a job and place line, an age
 * badge tinted by sex, title, like count, creation time, a relative time from the post's up update
 * time and a nested grid of images. Each bind builds a fresh DynamicImAdapter for the nested
 * RecyclerView and picks a one- or three-column grid from the image count. Taps leave the row in
 * different ways: avatar and yue_tv open the user profile, an image opens the video player or the
 * full-screen image viewer depending on the post type, and the like count hands the row position
 * to the listener set through setDzListener.
 */
package com.tm.rentpomelo.view.adapter;

import android.annotation.SuppressLint;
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

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.TagsListBean2;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Big_Image_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.home.VideoPlay_Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TagsListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows read on every bind; must be non-null since getItemCount calls size on it.
     */
    private List<TagsListBean2.DataDTO> data;

    /**
     * Swaps the reference only; the caller has to notify the adapter for rows to refresh.
     */
    public void setData(List<TagsListBean2.DataDTO> data) {
        this.data = data;
    }
    Activity activity;

    public TagsListAdapter2(List<TagsListBean2.DataDTO> data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagsListAdapter1Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tagslistadapter1,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TagsListAdapter1Holder)holder).showTagsListAdapter1Holder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class TagsListAdapter1Holder  extends RecyclerView.ViewHolder{
        ImageView head_iv;
        TextView name_tv;
        TextView content_tv;
        RecyclerView im_rv ;
        TextView dz_tv;
        TextView state_tv;
        TextView describe_tv;
        TextView create_time_tv;
        TextView dz_time_tv;
        ImageView more_iv;
        ImageView vip_iv;
        TextView ageTv;
        TextView yue_tv;
        /**
         * Replaced on every bind, so the nested list never reuses the adapter of a post the holder
         * showed before.
         */
        DynamicImAdapter imAdapter;
        public TagsListAdapter1Holder(@NonNull View itemView) {
            super(itemView);
            head_iv = (ImageView) itemView.findViewById(R.id.head_iv);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            im_rv = (RecyclerView) itemView.findViewById(R.id.im_rv);
            dz_tv = (TextView) itemView.findViewById(R.id.dz_tv);
            more_iv = (ImageView) itemView.findViewById(R.id.more_iv);
            vip_iv= (ImageView) itemView.findViewById(R.id.vip_iv);
            create_time_tv= (TextView) itemView.findViewById(R.id.create_time_tv);
            yue_tv= (TextView) itemView.findViewById(R.id.yue_tv);
            state_tv= (TextView) itemView.findViewById(R.id.state_tv);
            ageTv= (TextView) itemView.findViewById(R.id.age_tv);
            describe_tv= (TextView) itemView.findViewById(R.id.describe_tv);
            dz_time_tv= (TextView) itemView.findViewById(R.id.dz_time_tv);
        }
        @SuppressLint("CheckResult")
      void   showTagsListAdapter1Holder(int position){
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(position).getUrl(),head_iv);

            // Up_update_time is in seconds; relative label for the elapsed time, older than a day shows the date
            long currentTimeMillis = new Date().getTime()-data.get(position).getUp_update_time()*1000L;
            // Upper bounds in milliseconds tested in order: 3 hours elapsed is 10,800,000 ms, past
            // the 2-hour bound of 7,200,000 and within 14,400,000, so the fifth label shows. A
            // time later than now gives a negative difference and lands in the first bucket.
            if (currentTimeMillis<=5*60 *1000  ){
                dz_time_tv.setText("刚刚");
            }else if (currentTimeMillis<=30*60 *1000){
                dz_time_tv.setText("5分钟前");
            }else if (currentTimeMillis<=60*60 *1000){
                dz_time_tv.setText("1小时以内");
            }else if (currentTimeMillis<=60*60 *1000*2){
                dz_time_tv.setText("1小时前");
            }else if (currentTimeMillis<=60*60 *1000*4){
                dz_time_tv.setText("2小时前");
            }else if (currentTimeMillis<=12 * 60 * 60 * 1000){
                dz_time_tv.setText("今天");
            }else if (currentTimeMillis<=24 * 60 * 60 * 1000){
                dz_time_tv.setText("昨天");
            }else {
                // Past a day the seconds value is scaled by 1000L again for formatting; the L
                // suffix makes the product long, so a seconds count near current epoch values does
                // not wrap as int arithmetic would.
                dz_time_tv.setText(DateUtil.stampToDate2(data.get(position).getUp_update_time()*1000L));
            }
            // These views are forced visible and restyled on every bind, so a recycled holder
            // always ends up in the same state.
            yue_tv.setVisibility(View.VISIBLE);
            dz_tv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_adapter_8));
            create_time_tv.setVisibility(View.VISIBLE);
            create_time_tv.setText(data.get(position).getCreate_time());
            // Both taps pass the user id as a String built by concatenation, so the profile screen
            // receives text rather than a number.
            head_iv.setOnClickListener(view -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(),UserInfoActivity.class).putExtra("user_id",""+data.get(position).getUser_id()));
            });
            yue_tv.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(),UserInfoActivity.class).putExtra("user_id",""+data.get(position).getUser_id()));
            });
            // Only status 1 shows the online marker; setting empty text otherwise clears a marker
            // left by a recycled holder.
            if (data.get(position).getOnline_status()==1){
                state_tv.setText("·当前在线");
            }else {
                state_tv.setText("");
            }
            // With no job the line is just the place; otherwise job and place are joined by a
            // middle dot, so job "Designer" and place "Shanghai" give "Designer·Shanghai".
            if (Tools.isEmpty(data.get(position).getJob())){
                describe_tv.setText(data.get(position).getPlace());
            }else {
                describe_tv.setText(data.get(position).getJob()+"·"+data.get(position).getPlace());
            }


            ageTv.setText(""+data.get(position).getAge());

            if (data.get(position).getSex()==1){
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
                ageTv.setCompoundDrawables(drawable,null,null,null);
                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
            }else {
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
                ageTv.setCompoundDrawables(drawable,null,null,null);
                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
            }
            // Exactly one image gets a single-column grid; zero or several images use three
            // columns. getImgs must return a non-null list, since its size is read here and in the
            // tap handler.
            if (data.get(position).getImgs().size()==1){
                im_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(),1));
            }else {
                im_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(),3));
            }
            name_tv.setText(data.get(position).getNick_name());
            // Concatenating with "" turns a null title into the text "null" instead of passing
            // null to setText.
            content_tv.setText(data.get(position).getTitle()+"");
            dz_tv.setText(""+data.get(position).getUp_num());
          Drawable   drawable = itemView.getContext().getResources().getDrawable(R.mipmap.ddianzan);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
            dz_tv.setCompoundDrawables(drawable,null,null,null);

           imAdapter = new DynamicImAdapter();
            im_rv.setAdapter(imAdapter);
            // The nested adapter receives both the image URLs and the post type.
            imAdapter.setImgs(data.get(position).getImgs(),data.get(position).getType());
            // position1 is the index of the tapped image within this post, separate from the row
            // position captured at bind time.
            imAdapter.setDyListener(position1 -> {
                // type 2 is a video post, otherwise open the image viewer at the tapped image
                if (data.get(position).getType()==2){
                    Intent intent = new Intent(itemView.getContext(), VideoPlay_Activity.class);
                    Bundle bundle = new Bundle();
                    // The video extras travel inside one Bundle stored under the "video" key,
                    // holding the post's url and the tapped image as its cover.
                    bundle.putString("video",data.get(position).getUrl());
                    bundle.putString("video_img",data.get(position).getImgs().get(position1));
                    intent.putExtra("video",bundle);
                    itemView.getContext().startActivity(intent);
                }else {
                    // Builds the viewer list with the tapped image marked bid 1 and the rest -1;
                    // with three images and a tap on index 1 the bids are -1, 1, -1.
                    List<ImgsBean> imgsBeans = new ArrayList<>();
                    for (int i=0 ;i<data.get(position).getImgs().size() ;i++){
                        ImgsBean imgsBean = new ImgsBean();
                        imgsBean.setImg(data.get(position).getImgs().get(i));
                        if (position1==i){
                            imgsBean.setBid(1);
                        }else {
                            imgsBean.setBid(-1);
                        }
                        imgsBeans.add(imgsBean);
                    }
                    // The ArrayList is cast to Serializable so it can be put into the Intent as
                    // one extra.
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class).putExtra("ImgsBean", (Serializable) imgsBeans));
                }
            });
            dz_tv.setOnClickListener(view -> {
                // Every like tap passes type 1; the listener is called without a null check, so it
                // has to be set before rows can be tapped.
                dzListener.OnClick(position,1);
            });
        }
    }

    public interface DzListener{
        void OnClick(int position ,int type);
    }
    /**
     * Typed as DynamicAdapter's listener interface, not the DzListener declared above, so callers
     * pass a DynamicAdapter.DzListener to setDzListener.
     */
    DynamicAdapter.DzListener dzListener;
    public void setDzListener(DynamicAdapter.DzListener dzListener){
        this.dzListener = dzListener;
    }
}
