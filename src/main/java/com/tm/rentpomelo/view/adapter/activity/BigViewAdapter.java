/*
 * Pages through a caller-supplied list of ready-made views in a ViewPager, and the view itself
 * serves as each page's key object. instantiateItem attaches the list's view to the container and
 * destroyItem detaches it again, so each view must be free of any other parent when its page is
 * created.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BigViewAdapter  extends PagerAdapter {

    private List<View> datas;

    public BigViewAdapter(List<View> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the very view it adds.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = datas.get(position);
        // Android throws IllegalStateException if this view already has a parent.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes by list position rather than the passed object; these are the same view only
        // while the list is unchanged.
        container.removeView(datas.get(position));
    }
}
