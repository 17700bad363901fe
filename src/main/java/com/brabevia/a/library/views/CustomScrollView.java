/*
 * Passes every scroll change on to an optional listener, then also reports reaching the top or the
 * bottom. The top check comes first, so at y 0 only onScrolledToTop fires, even when the content
 * is shorter than the view. Nothing is reported until a listener is set.
 */
package com.brabevia.a.library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change to its listener, and when it reaches the top or the
 * bottom.
 */
public class CustomScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrolledToTop();

        void onScrolledToBottom();

        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A later call replaces the listener, and null stops all callbacks.
     */
    public void setScanScrollChangedListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(x, y, oldx, oldy);
            if (y == 0) {
                scrollViewListener.onScrolledToTop();
            } else if (getChildCount() > 0 && y + getHeight() >= getChildAt(0).getHeight()) {
                // Reached when the visible bottom edge, y plus the view height, meets the first
                // child's height. For example, with a 2000px child in an 800px view this fires
                // once y reaches 1200.
                scrollViewListener.onScrolledToBottom();
            }
        }
    }
}
