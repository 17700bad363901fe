/*
 * Backs a grid of picked images that ends with an add tile while there is still room. getCount
 * decides from the list size and the limit given to the constructor whether the add tile appears.
 * getView draws a list image through Glide, or the add icon for the one position past the end of
 * the list.
 */
package com.brabevia.a.library.ui.pictureselection;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.brabevia.a.library.R;
import com.brabevia.a.library.utils.DensityUtil;
import com.brabevia.a.library.views.YARoundImageView;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;
    /**
     * Largest number of tiles shown; once the list reaches it, the add tile is dropped.
     */
    private int picNum;
    public GridViewAdapter(Context context, List<String> list,int num) {
        mContext = context;
        mList = list;
        picNum = num;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Adds one tile for adding. With a limit of 9, three images give 4 tiles; nine images would
     * give 10, which is over 9, so only the 9 images show.
     */
    @Override
    public int getCount() {
        //+1 是最后一个＋号图片
        int count = (mList == null ? 1 : mList.size() + 1);
        //达到上限时不再显示＋号图片
        if (count > picNum)
            return mList.size();
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Positions are list indexes; the add tile's position equals the list size and has no
        // item.
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.items_ya_grid, null);
            holder.iv = (YARoundImageView) convertView.findViewById(R.id.pic_iv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        // Each tile is the window width divided by 3.5, truncated, so a 1080-pixel window gives
        // 308-pixel squares. The context must be an Activity for this cast. The size is set on
        // every call because a recycled view may come from any position.
        layoutParams.width = (int) (DensityUtil.getWindowWidth((Activity)mContext)/3.5);
        layoutParams.height = (int) (DensityUtil.getWindowWidth((Activity)mContext)/3.5);
        holder.iv.setLayoutParams(layoutParams);

        // Positions inside the list show that entry's image; the one position past the end shows
        // the add icon.
        if(i<mList.size()){
            Glide.with(mContext).load(mList.get(i)).into(holder.iv);
        }else{
            holder.iv.setImageResource(R.mipmap.ya_tj);
        }
        return convertView;
    }

    static class ViewHolder{
        public YARoundImageView iv;
    }
}
