// Stand-in for XMarqueeView's adapter: makes and binds the view of each item that the marquee shows in turn.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class XMarqueeViewAdapter<T> {
    private List<T> data;
    XMarqueeView marqueeView;

    public XMarqueeViewAdapter(List<T> data) {
        this.data = data;
    }

    /** Replaces the items and rebuilds the marquee that shows them. */
    public void setData(List<T> data) {
        this.data = data;
        if (marqueeView != null) {
            marqueeView.setAdapter(this);
        }
    }

    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);
}
