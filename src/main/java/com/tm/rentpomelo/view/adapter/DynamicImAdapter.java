/*
 * Shows the media of one post as tiles with rounded corners and adds a play overlay when the post
 * is a video. setImgs sets the list and type without notifying, so it has to run before the first
 * layout pass, as the parent row does right after attaching the adapter. Taps are read through
 * dyListener, which only reports the tile index.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicImAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> imgs = new ArrayList<>();
    /**
     * Defaults to 1; a value of 2 marks the list as a video's thumbnails and turns on the play
     * overlay.
     */
    private int type = 1;
    public void setImgs(List<String > imgs,int type){
        this.imgs = imgs;
        this.type = type;
    }

    dyListener dyListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicImAdapterHolder( LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamicimadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DynamicImAdapterHolder holder1=( DynamicImAdapterHolder)holder;
        holder1.showDynamicImAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    public class DynamicImAdapterHolder extends RecyclerView.ViewHolder{
        ImageView video_rv;
        ImageView video_iv;
        ImageView video_zz;
        public DynamicImAdapterHolder(@NonNull View itemView) {
            super(itemView);
            video_rv = itemView.findViewById(R.id.video_rv);
            video_iv=itemView.findViewById(R.id.video_iv);
            video_zz = itemView.findViewById(R.id.video_zz);
        }

        void showDynamicImAdapterHolder(int postion){
            // A single tile is fixed at 350 by 350 pixels, since LayoutParams sizes are in pixels.
            // With more tiles the image keeps its layout size, and the overlay is given the same
            // params object so it covers the image exactly.
            if(imgs.size()==1){
                ViewGroup.LayoutParams params = video_rv.getLayoutParams();
                params.width = 350;
                params.height =350;
                video_rv.setLayoutParams(params);
                video_zz.setLayoutParams(params);
            }else {
                ViewGroup.LayoutParams params = video_rv.getLayoutParams();
                video_rv.setLayoutParams(params);
                video_zz.setLayoutParams(params);
            }

            if(type==2){
                //视频
                video_iv.setVisibility(View.VISIBLE);
                video_zz.setVisibility(View.VISIBLE);
            }
            // Loads each URL with a corner radius of 18 through ImageLoaderUtil.
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),imgs.get(postion) ,video_rv,18);

            // Reports the tile index, which the parent uses to pick the thumbnail or the image to
            // open first.
            itemView.setOnClickListener(v->{
                dyListener.Onclick(postion);
            });
        }
    }
    public interface dyListener{
        public void  Onclick(int postion);
    }

    public void setDyListener(DynamicImAdapter.dyListener dyListener) {
        this.dyListener = dyListener;
    }
}
