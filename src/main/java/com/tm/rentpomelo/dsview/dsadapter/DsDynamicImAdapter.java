/*
 * Shows a post's image URLs as square, rounded thumbnails sized from the screen width, adds a play
 * mark when the post type is 2, and reports taps by cell index. setImgs keeps the caller's list
 * and the type without refreshing the view. DsDynamicAdapter creates one of these for each row it
 * binds.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.textpic.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DsDynamicImAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> imgs = new ArrayList<String>();
    /**
     * Defaults to 1, a value for which the play mark stays in the layout's state.
     */
    private int type=1;
    public void setImgs(List<String> imgs,int type) {
        this.imgs = imgs;
        this.type=type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicImAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamicimadapter,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DynamicImAdapterHolder)holder).showDynamicImAdapterHolder(position);

    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    public class DynamicImAdapterHolder extends RecyclerView.ViewHolder{
        ImageView video_rv;
        ImageView video_iv;

        public DynamicImAdapterHolder(@NonNull View itemView) {
            super(itemView);
            video_rv=(ImageView) itemView.findViewById(R.id.video_rv);
            video_iv=(ImageView) itemView.findViewById(R.id.video_iv);
        }

        void showDynamicImAdapterHolder(int position){
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), imgs.get(position), video_rv,6);
            ViewGroup.LayoutParams params = video_rv.getLayoutParams();
            // Integer division comes first. Example: a 1080 px wide screen gives 1080/4 = 270,
            // minus 20 = 250 px, applied to both width and height, so each cell is square.
            params.width = ScreenUtil.getScreenWidthPix(itemView.getContext())/4-20;
            params.height = ScreenUtil.getScreenWidthPix(itemView.getContext())/4-20;
            video_rv.setLayoutParams(params);
            // Every cell of one adapter shares the same type, set once through setImgs.
            if (type==2){
                video_iv.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(v -> {
                // Passes the cell index; DsDynamicAdapter turns it into the video cover or the
                // image marked as tapped.
                dyListener.Onclick(position);

            });
        }
    }
    dyListener dyListener;

    public void setDyListener(DsDynamicImAdapter.dyListener dyListener) {
        this.dyListener = dyListener;
    }

    public interface dyListener{
        void Onclick(int position);
    }
}
