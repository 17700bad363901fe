/*
 * Shows a user's media grid, where each ImgsBean holds a cover image and an optional video url.
 * Items with a url show a play overlay and open Player_Activity when tapped. Other items open the
 * image viewer over all images in the grid, starting at the tapped one.
 */
package com.tm.rentpomelo.view.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Big_Image_Activity;
import com.tm.rentpomelo.view.activity.user.Player_Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoPhoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty; setImgs swaps in the caller's list without notifying the adapter.
     */
    private List<ImgsBean> imgs = new ArrayList<>();

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserInfoPhoneAdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.userinfophoneadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserInfoPhoneAdapterHolder) holder).showUserInfoPhoneAdapterHolder(imgs.get(position), position);
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    public class UserInfoPhoneAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cover_image)
        ImageView cover_image;


        @BindView(R.id.cover_bc_image)
        ImageView cover_bc_image;
        @BindView(R.id.bofang_iv)
        ImageView bofang_iv;



        @BindView(R.id.cover_zz)
        ImageView cover_zz;

        public UserInfoPhoneAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showUserInfoPhoneAdapterHolder(final ImgsBean imgsBean, final int position) {
            Log.d("图片 ", imgsBean.getImg()+"...");

            // An empty url means a plain photo, so the play icon and its backing are hidden; any
            // other value is treated as a video.
            if (Tools.isEmpty(imgsBean.getUrl())) {
                bofang_iv.setVisibility(View.GONE);
                cover_bc_image.setVisibility(View.GONE);


            } else {
                bofang_iv.setVisibility(View.VISIBLE);
                cover_bc_image.setVisibility(View.VISIBLE);
            }
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),imgsBean.getImg(), cover_image,18);

            itemView.setOnClickListener((View view) -> {
                if (!Tools.isEmpty(imgsBean.getUrl())) {
                    // Sends the video url and the item's bid as a string extra under "id".
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Player_Activity.class).putExtra("url", imgsBean.getUrl()).putExtra("id", imgsBean.getBid() + ""));
                } else {
                    // Builds a viewer list from every item's image, videos included, with bid 1 at
                    // the tapped position and -1 elsewhere, e.g. tapping index 0 of two gives 1,
                    // -1.
                    List<ImgsBean> imgsBeans = new ArrayList<>();

                    for (int i = 0; i < imgs.size(); i++) {
                        ImgsBean imgsBean1 = new ImgsBean();
                        imgsBean1.setImg(imgs.get(i).getImg());
                        if (position == i) {

                            imgsBean1.setBid(1);
                        }else {
                            imgsBean1.setBid(-1);


                        }

                        imgsBeans.add(imgsBean1);
                    }
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class).putExtra("ImgsBean", (Serializable) imgsBeans));

                }
            });


        }
    }
}
