/*
 * Shows a preview of up to four profile photos, loaded with Glide. When more photos exist, the
 * fourth tile carries a "+n" overlay. setImgs replaces the list, and getItemCount caps the rows at
 * four while the list keeps every photo. Tapping any tile opens Big_Image_Activity with all the
 * photos, not just the four shown, and the tapped one is flagged.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.Big_Image_Activity;
import com.tm.rentpomelo.bean.login.ImgsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoPhoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds every photo given to setImgs, including any beyond the four shown. Both the overlay
     * count and the viewer list read its full size.
     */
    private List<ImgsBean> imgs = new ArrayList<>();

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs.clear();
        this.imgs.addAll(imgs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserInfoPhoneAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.userinfophoneadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserInfoPhoneAdapterHolder userInfoPhoneAdapterHolder = (UserInfoPhoneAdapterHolder) holder;
        userInfoPhoneAdapterHolder.showUserInfoPhoneAdapterHolder(imgs.get(position), position);
    }

    @Override
    public int getItemCount() {
        // With 2 photos the count is 2. With 7 it is 4, so only positions 0 to 3 are bound.
        if (imgs.size() <= 4) {
            return imgs.size();
        } else {
            return 4;
        }
    }

    public class UserInfoPhoneAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover_image)
        ImageView cover_image;
        @BindView(R.id.cover_bc_image)
        ImageView cover_bc_image;
        @BindView(R.id.video_num_tv)
        TextView video_num_tv;

        public UserInfoPhoneAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        void showUserInfoPhoneAdapterHolder(ImgsBean imgsBean, int position) {
            Glide.with(itemView.getContext()).load(imgsBean.getImg()).into(cover_image);
            // With 7 images, the row at index 3 shows "+3". Every other row hides the overlay, so
            // a recycled holder does not keep it visible.
            if (imgs.size() > 4 && position == 3) {
                cover_bc_image.setVisibility(View.VISIBLE);
                video_num_tv.setVisibility(View.VISIBLE);
                video_num_tv.setText("+" + (imgs.size() - 4));
            } else {
                cover_bc_image.setVisibility(View.GONE);
                video_num_tv.setVisibility(View.GONE);
            }

            // The list is rebuilt on every tap from imgs. Each entry is a new ImgsBean carrying
            // only the image and a flag: bid 1 for the tapped position and -1 for the rest. With 7
            // photos and a tap on the "+3" tile, the viewer gets 7 entries, and index 3 holds 1.
            itemView.setOnClickListener(view -> {
                List<ImgsBean> imgsBeanList = new ArrayList<>();
                for (int x = 0; x < imgs.size(); x++) {
                    ImgsBean imgsBean1 = new ImgsBean();
                    imgsBean1.setImg(imgs.get(x).getImg());
                    if (position == x) {
                        imgsBean1.setBid(1);
                    } else {
                        imgsBean1.setBid(-1);
                    }
                    imgsBeanList.add(imgsBean1);
                }

                // The list goes as a Serializable extra under the key "ImgsBean". The cast holds
                // because ArrayList implements Serializable.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class)
                        .putExtra("ImgsBean", (Serializable) imgsBeanList));
            });
        }
    }
}
