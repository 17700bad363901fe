/*
 * Shows user avatars loaded with Glide and opens the user-info screen for the tapped user. The
 * list is held by reference, from the constructor or setData, with no change notification, so the
 * caller decides when rows redraw. Only the first row plays a grow-in animation.
 */
package com.tm.rentpomelo.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.SquareBean;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.List;

public class FirstHeadAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Shared with the caller, not copied. It must be non-null before the first layout, because
     * getItemCount reads its size.
     */
    private List<SquareBean.DataBean> data;

    public void setData(List<SquareBean.DataBean> data) {
        this.data = data;
    }

    public FirstHeadAdapte(List<SquareBean.DataBean> data) {
        this.data = data;
    }

    private int addCount = 0;

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public int getAddCount() {
        return addCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FirstHeadAdapteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.firstheadadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FirstHeadAdapteHolder)holder).showFirstHeadAdapteHolder(position);

    }

    @Override
    public int getItemCount() {
        // A list of more than three entries shows three rows fewer than it holds, so the last three
        // entries are never drawn; for example, 10 entries give 7 rows. Three or fewer give 0.
        return data.size()>3?data.size()-3:0;
    }

    public class FirstHeadAdapteHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        View head_v;

        public FirstHeadAdapteHolder(@NonNull View itemView) {
            super(itemView);

            head_iv = itemView.findViewById(R.id.head_iv);
             head_v = itemView.findViewById(R.id.head_v);
        }

        void showFirstHeadAdapteHolder(int position) {
          // While loading or after a failure the app icon is shown instead, and only the final
          // resized image is cached on disk, not the source.
          RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.app_icon) //占位图
                    .error(R.mipmap.app_icon) //错误占位图
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存最终的图片;
            Glide.with(itemView.getContext())
                    .load(data.get(position).getHeader_img())
                    .apply(requestOptions)
                    .into(head_iv);

            if(position==0){

                // Scales from 0 to full size on both axes around the view's centre, over 1000 ms
                // with no start delay.
                Animation mHiddenAction = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mHiddenAction.setDuration(1000);
                mHiddenAction.setStartOffset(0);
                // The same Animation object is attached to both the image and the overlay view, so
                // the two grow in step.
                head_iv.setAnimation(mHiddenAction);
                head_v.setAnimation(mHiddenAction);

            }

            // The user id is turned into a string with "" + id, so the receiving screen gets a
            // String extra under "user_id". The position used is the one captured when the row was
            // bound.
            itemView.setOnClickListener(view ->
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                            .putExtra("user_id",""+data.get(position).getUser_id()))
            );
        }
    }
}
