/*
 * Shows a service's media items as Glide-loaded thumbnails, with a marker view shown on video
 * entries. The caller fills the adapter through setItems, and each bind reads the item at its
 * position from the adapter's own list. Tapping a video opens VideoPlay_Activity with its source
 * and cover image. Tapping any other item opens Big_Image_Activity with every "img" item, and the
 * tapped one is flagged.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.Big_Image_Activity;
import com.tm.rentpomelo.dsview.activity.home.VideoPlay_Activity;
import com.tm.rentpomelo.bean.home.SkillDetailBean;
import com.tm.rentpomelo.bean.login.ImgsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Server_Im_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list. setItems clears and refills it, so changes the caller later makes to
     * its list are not seen until setItems runs again.
     */
    private List<SkillDetailBean.Items> items = new ArrayList<>();

    public void setItems(List<SkillDetailBean.Items> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Server_Im_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_im_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Server_Im_AdapterHolder serverImAdapterHolder = (Server_Im_AdapterHolder) holder;
        serverImAdapterHolder.showServer_Im_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Server_Im_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView video_iv;
        ImageView video_rv;

        public Server_Im_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            video_iv = (ImageView) itemView.findViewById(R.id.video_iv);
            video_rv = (ImageView) itemView.findViewById(R.id.video_rv);
        }

        /**
         * Runs on each bind. It reloads the thumbnail into video_rv and attaches a new click
         * listener, which replaces the one left from the holder's previous row.
         */
        void showServer_Im_AdapterHolder(int position) {
            Glide.with(itemView.getContext()).load(items.get(position).getImg()).into(video_rv);
            // Only a type equal to "video" shows the video_iv marker. The else branch hides it, so
            // a recycled row does not keep it.
            if (items.get(position).getType().equals("video")) {
                video_iv.setVisibility(View.VISIBLE);
            } else {
                video_iv.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (items.get(position).getType().equals("video")) {
                        Intent intent = new Intent(itemView.getContext(), VideoPlay_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("video", items.get(position).getSrc());
                        bundle.putString("video_img", items.get(position).getImg());
                        // The source and cover go in a Bundle stored under the extra key "video",
                        // not as top-level extras.
                        intent.putExtra("video", bundle);
                        itemView.getContext().startActivity(intent);
                    } else {
                        List<ImgsBean> imgsBeanList = new ArrayList<>();
                        // Only entries of type "img" are collected, so videos are left out of the
                        // viewer. With items [img, video, img] and a tap on index 2, the list
                        // holds two entries, with bid -1 and 1.
                        for (int x = 0; x < items.size(); x++) {
                            if (items.get(x).getType().equals("img")) {
                                ImgsBean imgsBean = new ImgsBean();
                                imgsBean.setImg(items.get(x).getImg());
                                if (position == x) {
                                    imgsBean.setBid(1);
                                } else {
                                    imgsBean.setBid(-1);
                                }
                                imgsBeanList.add(imgsBean);
                            }
                        }

                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class)
                                .putExtra("ImgsBean", (Serializable) imgsBeanList));
                    }
                }
            });

        }
    }


}
