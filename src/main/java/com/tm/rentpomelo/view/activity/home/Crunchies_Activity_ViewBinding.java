/*
 * Connects Crunchies_Activity's @BindView fields to views found in a root view. The back icon also
 * gets a debounced click listener that forwards to onViewClicked. unbind clears the fields and
 * removes that listener, and may run only once.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.CustomViewPager;

public class Crunchies_Activity_ViewBinding implements Unbinder {

    private Crunchies_Activity target;
    private View leftIvView;

    public Crunchies_Activity_ViewBinding(Crunchies_Activity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public Crunchies_Activity_ViewBinding(final Crunchies_Activity target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout; the quoted text names the field and method
        // in that error.
        View view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        // Kept separately so unbind can detach the listener after the activity's field has been
        // nulled.
        leftIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.chatRoomTl = Utils.findRequiredViewAsType(source, R.id.chat_room_tl, "field 'chatRoomTl'", SlidingTabLayout.class);
        target.chatRoomLayout = Utils.findRequiredViewAsType(source, R.id.chat_room_layout, "field 'chatRoomLayout'", RelativeLayout.class);
        target.lineV = Utils.findRequiredView(source, R.id.line_v, "field 'lineV'");
        target.crunVp = Utils.findRequiredViewAsType(source, R.id.crun_vp, "field 'crunVp'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        Crunchies_Activity target = this.target;
        // A second unbind fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.chatRoomTl = null;
        target.chatRoomLayout = null;
        target.lineV = null;
        target.crunVp = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        leftIvView.setOnClickListener(null);
        leftIvView = null;
    }
}
