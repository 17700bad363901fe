/*
 * Shows up to three images from a list as thumbnails, and a tap opens a full image screen with
 * every image and a mark on the one tapped. setImgs copies in a list of paths, while setImage
 * fills the list with three copies of a single path. Each thumbnail is centre-cropped and cached
 * on disk, but skips the memory cache.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.view.activity.home.Big_Image_Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Child_Img_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> imgs = new ArrayList<>();

    /**
     * Replaces the contents, not the reference. A list of 5 paths stores all 5, although only 3
     * rows show and all 5 go to the full screen.
     */
    public void setImgs(List<String> imgs) {
        this.imgs.clear();
        notifyDataSetChanged();
        this.imgs.addAll(imgs);
        notifyDataSetChanged();
    }

    /**
     * Adds the same path three times so the three-row strip is full. For example, a.jpg gives
     * three rows that all show a.jpg.
     */
    public void setImage(String image) {
        imgs.clear();
        notifyDataSetChanged();
        imgs.add(image);
        imgs.add(image);
        imgs.add(image);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Child_Img_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_child_img_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Child_Img_AdapterHolder) holder).showFragment_Child_Img_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three, so sizes 0, 2 and 7 give 0, 2 and 3 rows.
        if (imgs.size() > 3) {
            return 3;
        } else {
            return imgs.size();
        }
    }

    public class Fragment_Child_Img_AdapterHolder extends RecyclerView.ViewHolder {
        RoundImageView first_rv_iv;

        public Fragment_Child_Img_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            first_rv_iv = itemView.findViewById(R.id.first_rv_iv);
        }

        void showFragment_Child_Img_AdapterHolder(int position) {
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, while
            // skipMemoryCache(true) makes each bind read again from disk or the network.
            RequestOptions options = RequestOptions.centerCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true);

            Glide.with(itemView.getContext()).load(imgs.get(position)).apply(options).into(first_rv_iv);

            itemView.setOnClickListener(view -> {
                // Built from the full imgs list, not just the three visible rows. The tapped index
                // gets bid 1 and every other image gets -1, so tapping row 1 of 4 gives -1, 1, -1,
                // -1.
                List<ImgsBean> imgsBeanList = new ArrayList<ImgsBean>();
                for (int i = 0; i < imgs.size(); i++) {
                    ImgsBean bean = new ImgsBean();
                    bean.setImg(imgs.get(i));
                    if (position == i) {
                        bean.setBid(1);
                    } else {
                        bean.setBid(-1);
                    }
                    imgsBeanList.add(bean);
                }
                // The cast selects the Serializable overload of putExtra, and the list built above
                // is an ArrayList.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class)
                        .putExtra("ImgsBean", (Serializable) imgsBeanList));
            });
        }
    }
}
