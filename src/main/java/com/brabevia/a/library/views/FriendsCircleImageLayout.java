/*
 * Lays out a dynamic's photos in a three-column grid of square image views, loading each one
 * through GlideRoundTransUtils. Tapping a photo passes the whole list and that photo's index to
 * YABaseActivity.lookPullImg.
 */
package com.brabevia.a.library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.utils.GlideRoundTransUtils;

import java.util.ArrayList;

/**
 * The photos of a dynamic, three a row; a tap opens them in the image browser at that photo.
 */
public class FriendsCircleImageLayout extends GridLayout {

    public FriendsCircleImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setImageUrls(Context context, final ArrayList<String> urls) {
        // Clears earlier photos so that repeated calls replace the grid rather than append to it.
        removeAllViews();
        // 100dp in pixels; for example, a density of 3 gives 300px squares with 15px right and
        // bottom gaps.
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        // urls must not be null; an empty list leaves the grid empty.
        for (int i = 0; i < urls.size(); i++) {
            // The listener needs a final copy of the loop index, so each tap reports its own
            // photo.
            final int position = i;
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(0, 0, size / 20, size / 20);
            addView(imageView, params);
            GlideRoundTransUtils.loadZoneImg(context, imageView, urls.get(i));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    YABaseActivity.lookPullImg(v, urls, position);
                }
            });
        }
    }
}
