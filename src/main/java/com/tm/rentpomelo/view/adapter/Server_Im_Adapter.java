/*
 * Shows a grid of image and video thumbnails for a skill detail page, and opens a full view when
 * one is tapped. setItems copies the given items into the adapter's own list and redraws. Each
 * bind loads a rounded thumbnail, shows the play badge only for video items, and sizes both views
 * square from the screen width. Tapping a video opens the player with its source and cover.
 * Tapping an image opens the image viewer with every image item, the tapped one marked.
 */
package com.tm.rentpomelo.view.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.SkillDetailBean;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.textpic.ScreenUtil;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.home.Big_Image_Activity;
import com.tm.rentpomelo.view.activity.home.VideoPlay_Activity;

import java.util.ArrayList;
import java.util.List;

public class Server_Im_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned list that setItems refills in place; it starts empty, so the adapter shows zero rows
     * before the first setItems call.
     */
    private List<SkillDetailBean.Items> items = new ArrayList<>();

    /**
     * Copies rather than keeps the caller's list, so later changes to that list do not reach the
     * adapter until setItems is called again.
     */
    public void setItems(List<SkillDetailBean.Items> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.server_im_adapter,parent,false);
        return new Server_Im_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Server_Im_AdapterHolder viewHolder = (Server_Im_AdapterHolder) holder;
        viewHolder.showServer_Im_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Server_Im_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView video_iv,video_rv;
        public Server_Im_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            video_iv = itemView.findViewById(R.id.video_iv);
            video_rv = itemView.findViewById(R.id.video_rv);
        }
        void showServer_Im_AdapterHolder(int position)
        {
            // The last argument is the corner radius passed to the loader.
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),items.get(position).getImg(),video_rv,4);
            // The type is compared by calling equals on the item's value, so each item needs a
            // non-null type; any value other than "video" hides the badge.
            if (items.get(position).getType().equals("video"))
            {
                video_iv.setVisibility(View.VISIBLE);
            }else {
                video_iv.setVisibility(View.GONE);
            }
            // With more than three items the width of the gd drawable is taken off before
            // splitting into thirds; e.g. a 1080 px screen and a 60 px drawable give (1080 - 60) /
            // 3 - 50 = 290 px per side.
            if (items.size() > 3)
            {
                ViewGroup.LayoutParams layoutParams = video_rv.getLayoutParams();
                Drawable drawable=itemView.getResources().getDrawable(R.mipmap.gd);
                layoutParams.width = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawable.getMinimumWidth()) / 3 - 50;
                layoutParams.height = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawable.getMinimumWidth()) / 3 - 50;
                video_rv.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams layoutParams1 = video_iv.getLayoutParams();
                Drawable drawable1=itemView.getResources().getDrawable(R.mipmap.gd);
                layoutParams1.width = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawable1.getMinimumWidth()) / 3 - 50;
                layoutParams1.height = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawable1.getMinimumWidth()) / 3 - 50;
                video_iv.setLayoutParams(layoutParams1);
            }else {
                // Three or fewer items split the full width; a 1080 px screen gives 1080 / 3 - 40
                // = 320 px per side, square.
                ViewGroup.LayoutParams layoutParams = video_rv.getLayoutParams();
                layoutParams.width = ScreenUtil.getScreenWidthPix(itemView.getContext())/3-40;
                layoutParams.height = ScreenUtil.getScreenWidthPix(itemView.getContext())/3-40;
                video_rv.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams layoutParams1 = video_iv.getLayoutParams();
                layoutParams1.width = ScreenUtil.getScreenWidthPix(itemView.getContext())/3-40;
                layoutParams1.height = ScreenUtil.getScreenWidthPix(itemView.getContext())/3-40;
                video_iv.setLayoutParams(layoutParams1);
            }
            // The listener captures the position given at bind time, and the holder gets a new
            // listener on each bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both values go inside a Bundle stored under the "video" extra, so the player
                    // must read that Bundle first.
                    if (items.get(position).getType().equals("video")) {
                        Intent intent = new Intent(itemView.getContext(), VideoPlay_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("video", items.get(position).getSrc());
                        bundle.putString("video_img", items.get(position).getImg());
                        intent.putExtra("video", bundle);
                        itemView.getContext().startActivity(intent);
                    }else {
                        // Only "img" items are collected and the tapped one gets bid 1, the rest
                        // -1; e.g. items [video, img, img] with position 2 tapped give two beans,
                        // the second marked 1.
                        List<ImgsBean> imgsBeans = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).getType().equals("img")) {
                                ImgsBean imgsBean = new ImgsBean();
                                imgsBean.setImg(items.get(i).getImg());
                                if (position == i) {
                                    imgsBean.setBid(1);
                                } else {
                                    imgsBean.setBid(-1);
                                }
                                imgsBeans.add(imgsBean);
                            }
                        }
                        Intent intent = new Intent(itemView.getContext(), Big_Image_Activity.class);
                        // The cast to ArrayList selects the Serializable overload of putExtra,
                        // which a plain List would not match.
                        intent.putExtra("ImgsBean", (ArrayList) imgsBeans);
                        itemView.getContext().startActivity(intent);

                    }
                }

            });

        }
    }
}
