/*
 * Supplies an endless list of picture cards built in code: each is a full-width image 200 dp tall
 * with 4 dp margins. The cards show rounded avatars that repeat the source list in order. The item
 * count is Integer.MAX_VALUE whenever the list has items, and binding maps each position back onto
 * the list with a modulo.
 */
package com.tm.rentpomelo.view.yproject.ada;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.yproject.ent.RecommendBean;

import java.util.List;

/**
 * The recommended users' pictures behind the login choice. The rows repeat without end, so the
 * auto-scrolling list never runs out.
 */
public class YRecommendAda extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<RecommendBean.DataDTO> mList;

    public YRecommendAda(Context context, List<RecommendBean.DataDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // The density converts dp to pixels. At density 3.0 this gives 600 px, and the margins
        // below give 12 px.
        int height = (int) (mContext.getResources().getDisplayMetrics().density * 200);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        int margin = (int) (mContext.getResources().getDisplayMetrics().density * 4);
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With 5 items, position 12 shows item 2, since 12 % 5 = 2.
        RecommendBean.DataDTO item = mList.get(position % mList.size());
        ImageLoaderUtil.getInstance().loadRoundImage(mContext, item.getHeader_img(), (ImageView) holder.itemView, 8);
    }

    @Override
    public int getItemCount() {
        // An empty list returns 0, which also stops onBindViewHolder from taking a modulo by zero.
        return mList == null || mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
