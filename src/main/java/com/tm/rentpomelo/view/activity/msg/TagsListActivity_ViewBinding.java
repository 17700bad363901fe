/*
 * Connects a TagsListActivity's tab strip, title image, pager and parent layout to the views with
 * matching ids. It forwards clicks on the left image to onViewClicked. The constructor must finish
 * before unbind, and unbind may run only once.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.CustomViewPager;

public class TagsListActivity_ViewBinding implements Unbinder {
    private TagsListActivity target;

    /**
     * Holds the clickable image after the target's field is nulled, so its listener can still be
     * detached.
     */
    private View view7f090128;

    public TagsListActivity_ViewBinding(TagsListActivity target) {
        // The decor view is searched, so the content view must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public TagsListActivity_ViewBinding(final TagsListActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is absent or the view is not a SlidingTabLayout; the quoted
        // text names the field in that message.
        target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id._slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activity_title_include_left_iv' and method 'onViewClicked'");
        target.activity_title_include_left_iv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activity_title_include_left_iv'", ImageView.class);
        view7f090128 = view;
        // Debouncing drops extra clicks that arrive before its main-thread reset runs, so a rapid
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.firstVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'firstVp'", CustomViewPager.class);
        target.order_parent_layout = Utils.findRequiredViewAsType(source, R.id.order_parent_layout, "field 'order_parent_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TagsListActivity target = this.target;
        // Null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentSlideTl = null;
        target.activity_title_include_left_iv = null;
        target.firstVp = null;
        target.order_parent_layout = null;

        // Removing the listener releases the anonymous class's reference to the activity.
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
    }
}
