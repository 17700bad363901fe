/*
 * Shows up to three image URLs from a string list as a row of rounded, center-cropped thumbnails,
 * each sized from the screen width. setImgs replaces the list and refreshes the view, and each
 * holder binds by position into that same list. Tapping a thumbnail hands every URL, not just the
 * three shown, to Big_Image_Activity with the tapped one marked.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.Big_Image_Activity;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.textpic.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Child_Img_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter and refilled in place by setImgs, so holders always read the current
     * contents.
     */
    private List<String> imgs=new ArrayList<>();
    /**
     * The argument must not be null, since addAll would throw after the list had already been
     * cleared.
     */
    public void setImgs(List<String> imgs) {
        this.imgs.clear();
        notifyDataSetChanged();
        this.imgs.addAll(imgs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Child_Img_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_child_img_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Child_Img_AdapterHolder) holder).showFragment_Child_Img_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three: with five URLs only positions 0 to 2 are bound, though the click
        // handler still walks all five.
        if (imgs.size()>3){
            return 3;
        }
        return imgs.size();
    }
    public class Fragment_Child_Img_AdapterHolder extends RecyclerView.ViewHolder{
        RoundImageView first_rv_iv;
        public Fragment_Child_Img_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            first_rv_iv=itemView.findViewById(R.id.first_rv_iv);
        }
        void showFragment_Child_Img_AdapterHolder(int position){
            // Images go through Glide's disk cache but bypass its memory cache.
            RequestOptions options = RequestOptions.centerCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true);
            Glide.with(itemView.getContext()).load(imgs.get(position)).apply(options).into(first_rv_iv);
            // Copies the view's current params, so the width and margins are kept while weight and
            // height change.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(first_rv_iv.getLayoutParams());
            lp.weight=ScreenUtil.getScreenWidthPix(itemView.getContext())/3;
            // Height keeps a 140:375 ratio to the screen width in integer pixels; a
            // 1080-pixel-wide screen gives 1080*140/375 = 403.
            lp.height=ScreenUtil.getScreenWidthPix(itemView.getContext())*140/375;
            first_rv_iv.setLayoutParams(lp);
            itemView.setOnClickListener(v -> {
                // Rebuilt on each tap from the whole list: bid is 1 for the tapped index and -1
                // for every other image.
                List<ImgsBean>imgsBeans=new ArrayList<>();
                for (int i=0;i<imgs.size();i++){
                    ImgsBean imgsBean=new ImgsBean();
                    imgsBean.setImg(imgs.get(i));
                    if (position==i) {
                        imgsBean.setBid(1);
                    }else {
                        imgsBean.setBid(-1);
                    }
                    imgsBeans.add(imgsBean);
                }
                // The ArrayList is passed as a Serializable extra under the key "ImgsBean".
                itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class).putExtra("ImgsBean",(Serializable)imgsBeans));
            });
        }
    }
}
