// Stand-in for the BannerLayout banner: a horizontal RecyclerView that snaps page by page, reports the page shown, and can turn pages on its own.
package com.example.library.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public interface OnBannerItemPosListener {
        void onPos(int position);
    }

    private static final long AUTO_PLAY_MILLIS = 4000;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private OnBannerItemPosListener posListener;
    private boolean autoPlaying = true;
    private int current = -1;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (autoPlaying && adapter != null && adapter.getItemCount() > 1) {
                recyclerView.smoothScrollToPosition((Math.max(current, 0) + 1) % adapter.getItemCount());
                postDelayed(this, AUTO_PLAY_MILLIS);
            }
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    report();
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void report() {
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position != RecyclerView.NO_POSITION && position != current) {
            current = position;
            if (posListener != null) {
                posListener.onPos(position);
            }
        }
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        current = -1;
        recyclerView.setAdapter(adapter);
        setAutoPlaying(autoPlaying);
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        removeCallbacks(next);
        if (autoPlaying) {
            postDelayed(next, AUTO_PLAY_MILLIS);
        }
    }

    public void setOnBannerItemPosListener(OnBannerItemPosListener listener) {
        posListener = listener;
    }
}
