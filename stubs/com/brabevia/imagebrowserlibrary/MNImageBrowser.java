// Stand-in for MNImageBrowser: a full-screen dialog that pages through a list of images (loaded by the ImageEngine) with an "n/total" indicator; a tap on an image reports it and closes the browser.
package com.brabevia.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brabevia.imagebrowserlibrary.listeners.OnClickListener;
import com.brabevia.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.brabevia.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class MNImageBrowser {
    private final Context context;
    private List<String> images = new ArrayList<>();
    private int position;
    private ImageEngine engine;
    private boolean indicatorHidden;
    private int progressLayout;
    private OnClickListener clickListener;
    private OnPageChangeListener pageChangeListener;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setImageList(ArrayList<String> images) {
        this.images = images;
        return this;
    }

    public MNImageBrowser setCurrentPosition(int position) {
        this.position = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine engine) {
        this.engine = engine;
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean hidden) {
        indicatorHidden = hidden;
        return this;
    }

    /** A layout shown over each image while it loads, in place of the plain progress bar. */
    public MNImageBrowser setCustomProgressViewLayoutID(int layoutId) {
        progressLayout = layoutId;
        return this;
    }

    public MNImageBrowser setOnClickListener(OnClickListener listener) {
        clickListener = listener;
        return this;
    }

    public MNImageBrowser setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    // One plain look only: these choices change nothing here.
    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType type) { return this; }
    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType type) { return this; }
    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) { return this; }
    public MNImageBrowser setFullScreenMode(boolean fullScreen) { return this; }
    public MNImageBrowser setActivityOpenAnime(int anim) { return this; }
    public MNImageBrowser setActivityExitAnime(int anim) { return this; }

    /**
     * The view argument is not used, and the browser is a Dialog here, whereas the library opens
     * its own browser activity and can start it with a transition from that view.
     */
    public void show(View view) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setVisibility(indicatorHidden ? View.GONE : View.VISIBLE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View page, @NonNull Object object) {
                return page == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                FrameLayout page = new FrameLayout(context);
                ImageView image = new ImageView(context);
                // Pages are plain ImageViews with no pinch zoom, unlike the library's pages, which
                // zoom.
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                View progress = progressLayout != 0 ? LayoutInflater.from(context).inflate(progressLayout, page, false) : new ProgressBar(context);
                page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                if (engine != null) {
                    engine.loadImage(context, images.get(index), image, progress);
                }
                image.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onClick(context instanceof FragmentActivity ? (FragmentActivity) context : null, image, index, images.get(index));
                    }
                    dialog.dismiss();
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                indicator.setText((index + 1) + "/" + images.size());
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(index);
                }
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = (int) (32 * context.getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);
        int start = Math.max(0, Math.min(position, images.size() - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + images.size());
        dialog.setContentView(root);
        dialog.show();
    }
}
